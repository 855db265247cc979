/*
 * Drives DiskCacheFetcher against real files in a temporary folder, naming them with DiskCache and
 * DataCacheKey so they match the files the fetcher probes. A DecodeHelper supplies the model, the
 * source keys, the resource classes, a 100x50 size, the options and the cache root. The fetcher
 * walks key and class pairs. At the first pair whose file exists, it reports the file's bytes or
 * the read failure through the FetcherReadyCallback and returns true. The tests cover resuming
 * across calls, empty inputs, a missing load path, file names that do not depend on the strategy
 * instance, and a cancel that arrives while a read is blocked.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheFetcherTest {
    /**
     * A record compares by value, so two Ids with the same name are equal keys.
     */
    record Id(String name) implements Key { }

    /** Records each callback as [kind, sourceKey, data or error, fetcher, source, attempted key]. */
    static class Calls implements DataFetcherGenerator.FetcherReadyCallback {
        /**
         * Entries stay in callback order; index 0 is the first callback received.
         */
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public void 〇Ooo(Key sourceKey, Object data, DataFetcher<?> f, DataSource s, Key attempted) {
            calls.add(new Object[] {"ready", sourceKey, data, f, s, attempted});
        }

        @Override
        public void O8〇oO8〇88(Key attempted, Exception e, DataFetcher<?> f, DataSource s) {
            calls.add(new Object[] {"failed", null, e, f, s, attempted});
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    final Id a = new Id("a");
    final Id b = new Id("b");
    final Calls calls = new Calls();
    /**
     * Shared by helper and cached, so the file names the test writes match the keys the fetcher
     * builds from these options.
     */
    final ImageOptions options = ImageOptions.bitmapTransform(new Transformation<Bitmap>() { });

    /**
     * Model, size, options and root are fixed, so only the transcode class, keys and resource
     * classes vary between tests.
     */
    DecodeHelper<?> helper(Class<?> transcode, List<Key> keys, List<Class<?>> classes) {
        return new DecodeHelper<>("model", transcode, keys, classes, 100, 50, options, tmp.getRoot());
    }

    /**
     * Builds the path the fetcher should probe for one source key, transformation and resource
     * class; the fixed model, size and null argument must stay in step with helper.
     */
    File cached(Key source, Transformation<?> t, Class<?> resourceClass) {
        return new DiskCache(tmp.getRoot()).file(new DataCacheKey(
                "model", source, null, 100, 50, t, resourceClass, options.options));
    }

    @Test
    public void walksPairsAndDeliversCachedFile() throws Exception {
        // Files for pairs (a, Drawable) and (b, Bitmap): a before b, each with every class.
        Files.write(cached(a, null, Drawable.class).toPath(), "first".getBytes(StandardCharsets.UTF_8));
        // The test expects the Bitmap pair's key to carry the options' transformation and the
        // Drawable pair's key to carry none.
        Files.write(cached(b, options.transformation, Bitmap.class).toPath(), "second".getBytes(StandardCharsets.UTF_8));
        DiskCacheFetcher fetcher = new DiskCacheFetcher(
                helper(Bitmap.class, List.of(a, b), List.of(Bitmap.class, Drawable.class)), calls);

        // Pair (a, Bitmap) has no file, so the first hit is (a, Drawable).
        assertTrue(fetcher.startNext());
        Object[] c = calls.calls.get(0);
        assertEquals("ready", c[0]);
        assertSame(a, c[1]);
        assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), (byte[]) c[2]);
        // The callback receives the fetcher that loadData exposes as 〇O8.
        assertSame(fetcher.loadData.〇O8, c[3]);
        assertEquals(DataSource.RESOURCE_DISK_CACHE, c[4]);
        assertEquals(Drawable.class, ((DataCacheKey) c[5]).resourceClass);

        // A later call resumes after the last pair.
        assertTrue(fetcher.startNext());
        assertSame(b, calls.calls.get(1)[1]);
        assertArrayEquals("second".getBytes(StandardCharsets.UTF_8), (byte[]) calls.calls.get(1)[2]);
        // After (b, Bitmap), the remaining pair (b, Drawable) has no file, so the walk ends with
        // false and no third callback.
        assertFalse(fetcher.startNext());
        assertEquals(2, calls.calls.size());
    }

    @Test
    public void missingKeysOrClasses() {
        // No source keys means nothing to walk.
        assertFalse(new DiskCacheFetcher(helper(Bitmap.class, List.of(), List.of(Bitmap.class)), calls).startNext());
        // A File transcode with no resource classes returns false without throwing, unlike the
        // Bitmap case below.
        assertFalse(new DiskCacheFetcher(helper(File.class, List.of(a), List.of()), calls).startNext());
        DiskCacheFetcher noPath = new DiskCacheFetcher(helper(Bitmap.class, List.of(a), List.of()), calls);
        // A Bitmap transcode with no resource classes has no load path from the String model, so
        // startNext throws.
        IllegalStateException e = assertThrows(IllegalStateException.class, noPath::startNext);
        assertEquals("Failed to find any load path from class java.lang.String to class android.graphics.Bitmap",
                e.getMessage());
        // No cache file at all.
        assertFalse(new DiskCacheFetcher(helper(Bitmap.class, List.of(a), List.of(Bitmap.class)), calls).startNext());
        // None of these cases ever reaches the callback.
        assertTrue(calls.calls.isEmpty());
    }

    @Test
    public void failedLoadReachesFailedCallback() {
        // A directory in place of the cache file: found, but reading it fails.
        assertTrue(cached(a, options.transformation, Bitmap.class).mkdir());
        // startNext still returns true because a file was found; the read failure goes to the
        // failed callback.
        DiskCacheFetcher fetcher = new DiskCacheFetcher(helper(Bitmap.class, List.of(a), List.of(Bitmap.class)), calls);
        assertTrue(fetcher.startNext());
        Object[] c = calls.calls.get(0);
        assertEquals("failed", c[0]);
        assertTrue(c[2] instanceof java.io.IOException);
        assertSame(fetcher.loadData.〇O8, c[3]);
        assertEquals(DataSource.RESOURCE_DISK_CACHE, c[4]);
        // On failure the attempted key is the fetcher's own cacheKey object.
        assertSame(fetcher.cacheKey, c[5]);
    }

    @Test
    public void sameRequestNamesOneFileWhateverStrategyInstance() {
        // Another run holds other instances of the strategies: the file name must not depend on them.
        DiskCache cache = new DiskCache(tmp.getRoot());
        // The keys differ only in the strategy instance: the shared CLAMPED constant against a new
        // ClampedStrategy.
        assertEquals(cache.file(new DataCacheKey("model", a, null, 10, 10, null, Bitmap.class,
                        ImageOptions.downsampleOf(DownsampleStrategy.CLAMPED).options)),
                cache.file(new DataCacheKey("model", a, null, 10, 10, null, Bitmap.class,
                        ImageOptions.downsampleOf(new DownsampleStrategy.ClampedStrategy()).options)));
    }

    @Test
    public void cancelDuringLoadReachesFailedCallback() throws Exception {
        DiskCacheFetcher fetcher = new DiskCacheFetcher(helper(Bitmap.class, List.of(a), List.of(Bitmap.class)), calls);
        // Cancelling before startNext must not throw and leaves loadData null.
        fetcher.cancel(); // nothing started yet
        assertNull(fetcher.loadData);
        // A named pipe as the cache file: its read blocks until a writer comes.
        File pipe = cached(a, options.transformation, Bitmap.class);
        // Needs a mkfifo command on the test host; a non-zero exit fails the test here.
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        Thread load = new Thread(fetcher::startNext);
        load.start();
        // Polls until the background thread has picked its pair and set loadData, so the cancel
        // lands during the blocked read.
        while (fetcher.loadData == null) {
            Thread.sleep(10);
        }
        fetcher.cancel();
        // Writing one byte unblocks the read, so the thread can finish and report the cancel.
        Files.write(pipe.toPath(), new byte[] {1});
        // The join is bounded so a stuck read cannot hang the test; the callback is then read from
        // the shared list.
        load.join(10_000);
        Object[] c = calls.calls.get(0);
        assertEquals("failed", c[0]);
        assertTrue(((Exception) c[2]).getMessage().endsWith("cancelled"));
    }
}
