/*
 * Opens the named asset and decodes it; try-with-resources closes the stream either way. A missing
 * asset's IOException becomes null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped in the assets, looked up by file name.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The asset image file of that name as a drawable, or null when there is none. */
    public static Drawable getDrawable(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            // An asset that opens but does not decode also gives null, from
            // Drawable.createFromStream.
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            return null;
        }
    }
}
