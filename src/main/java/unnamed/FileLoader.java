/*
 * Reads a whole file into a byte array and reports the result through the DataCallback on the
 * thread that started the fetch. Cancel only sets a flag that is checked after the read, so a
 * started read always runs to its end before the result is dropped.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/** Loads the bytes of a file. */
public class FileLoader implements ModelLoader<File, byte[]> {

    @Override
    public LoadData<byte[]> 〇Ooo(File model, int width, int height, Map<Option<?>, Object> options) {
        // Size and options are not consulted. A fetcher is built even for a missing file, which
        // then fails in the read with onLoadFailed.
        return new LoadData<>(new FileFetcher(model));
    }

    public static class FileFetcher implements DataFetcher<byte[]> {
        public final File file;
        /**
         * volatile so a cancel from another thread is seen when the read finishes.
         */
        public volatile boolean cancelled;

        public FileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void 〇o0〇o0(LoadPriority priority, DataCallback<? super byte[]> callback) {
            byte[] data;
            try {
                data = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                callback.onLoadFailed(e);
                return;
            }
            // A cancel that came in while reading drops the data.
            if (cancelled) {
                callback.onLoadFailed(new IOException("Load of " + file + " cancelled"));
            } else {
                callback.onDataReady(data);
            }
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public Class<byte[]> O8〇oO8〇88() {
            return byte[].class;
        }
    }
}
