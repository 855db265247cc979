/*
 * One shared instance that decodes images from file paths on demand. It keeps no cache, so each
 * getImage call reads and decodes the file again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Images the ad downloaded, each stored as a file under its key (the file's path).
 */
public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    /** The image stored under key, or null when the key names no readable image. */
    public Bitmap getImage(String key) {
        return BitmapFactory.decodeFile(key);
    }
}
