/*
 * A single shared loader. load reads all the bytes on a background thread through ThreadUtils,
 * from HTTP(S) or from the file system. Data starting with "GIF8" goes to onGifLoaded undecoded;
 * other data is decoded with BitmapFactory and passed to onBitmapLoaded. Failures end the task
 * with only a log line, so the caller gets no callback at all.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image's bytes from an http(s) URL or a file (a path or file: URL) on a background
 * thread, and hands the callback either the decoded bitmap or, for a GIF, the bytes and file.
 */
public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Does nothing for an empty URL; a failed load is logged and the callback is not called. */
    public void load(final String url, final ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.executeBackground(new SafeRunnable() {
            @Override
            public void safeRun() {
                try {
                    File file = null;
                    byte[] data;
                    // Only these two prefixes go to the network; any other string, including other
                    // schemes, is treated as a file path.
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        try (InputStream in = connection.getInputStream()) {
                            data = readAll(in);
                        } finally {
                            // disconnect runs after the stream closes, even when reading throws.
                            connection.disconnect();
                        }
                    } else {
                        file = new File(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
                        try (InputStream in = new FileInputStream(file)) {
                            data = readAll(in);
                        }
                    }
                    // GIF data starts with "GIF87a" or "GIF89a", so the first four bytes identify
                    // it. Data shorter than four bytes skips this check.
                    if (data.length >= 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8') {
                        callback.onGifLoaded(url, data, file);
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // decodeByteArray returns null for data it cannot decode; such data is logged
                    // and dropped.
                    if (bitmap == null) {
                        Log.w("ImageLoader", "not an image: " + url);
                        return;
                    }
                    callback.onBitmapLoaded(url, bitmap);
                } catch (IOException e) {
                    Log.w("ImageLoader", "load failed: " + url, e);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads 8 KB chunks until end of stream, so the whole image is held in memory at once.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
