/*
 * Receives a loaded image either as a decoded Bitmap or as raw GIF bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Told, on a worker thread, of an image ImageLoader has loaded.
 */
public interface ImageLoadCallback {

    void onBitmapLoaded(String url, Bitmap bitmap);

    /** A GIF: its bytes, and its file when it was loaded from one (else null). */
    void onGifLoaded(String url, byte[] data, File file);
}
