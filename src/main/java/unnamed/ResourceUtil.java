package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads an image that the library ships in its assets, by file name.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The asset image of that name, or null when there is none. */
    public static Drawable getDrawable(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }
}
