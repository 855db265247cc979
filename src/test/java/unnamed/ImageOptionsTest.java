/*
 * Covers the static ImageOptions factories. Factories without arguments return one cached, locked
 * instance. Factories with arguments build a new instance holding the value. A locked instance
 * throws IllegalStateException from every mutator and keeps its state. skipMemoryCache keeps one
 * cached instance for each boolean value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageOptionsTest {

    @Test
    public void cachedFactoryReturnsOneLockedInstance() {
        ImageOptions o = ImageOptions.centerCrop();
        // Checks identity, not equality, and the shared instance is locked so no caller can change
        // it for the others.
        assertSame(o, ImageOptions.centerCrop());
        assertTrue(o.locked);
        assertEquals(BaseImageOptions.Crop.CENTER, o.crop);
        assertSame(ImageOptions.circleCrop(), ImageOptions.circleCrop());
        assertEquals(BaseImageOptions.Crop.CIRCLE, ImageOptions.circleCrop().crop);
        // autoClone is both flagged and locked.
        assertTrue(ImageOptions.autoClone().autoClone && ImageOptions.autoClone().locked);
        assertTrue(ImageOptions.noAnimation().dontAnimate);
        assertSame(ImageOptions.fitCenter(), ImageOptions.fitCenter());
    }

    @Test
    public void argumentFactoriesBuildFreshInstancesWithTheValue() {
        // Each call allocates a new instance, so one caller's changes never reach another.
        assertNotSame(ImageOptions.placeholderResource(7), ImageOptions.placeholderResource(7));
        assertEquals(7, ImageOptions.placeholderResource(7).placeholderId);
        ImageOptions d = ImageOptions.downsampleOf(DownsampleStrategy.CLAMPED);
        assertSame(DownsampleStrategy.CLAMPED, d.options.get(DownsampleStrategy.DOWNSAMPLE_STRATEGY_OPTION));
        Option<String> tag = Option.create("tag", "none");
        // Lookup through another Option with the same key finds the value, so options match by
        // key, not by default value.
        assertEquals("x", ImageOptions.setOption(tag, "x").options.get(Option.create("tag", "other")));
        Transformation<Bitmap> t = new Transformation<Bitmap>() { };
        assertSame(t, ImageOptions.bitmapTransform(t).transformation);
        assertSame(t, ImageOptions.transformation(t).transformation);
        // The one argument sets both width and height.
        ImageOptions s = ImageOptions.squareSize(200);
        assertEquals(200, s.width);
        assertEquals(200, s.height);
    }

    @Test
    public void lockedInstanceRefusesChanges() {
        ImageOptions o = ImageOptions.fitCenter();
        assertThrows(IllegalStateException.class, () -> o.placeholder(1));
        assertThrows(IllegalStateException.class, () -> o.set(Option.create("k", 1), 2));
        assertThrows(IllegalStateException.class, () -> o.resize(1, 1));
        // The rejected calls left width at 0 and the options empty, so each throw happens before
        // any change.
        assertEquals(0, o.width);
        assertTrue(o.options.isEmpty());
    }

    @Test
    public void skipMemoryCacheKeepsOneInstancePerFlag() {
        ImageOptions skip = ImageOptions.skipMemoryCache(true);
        ImageOptions keep = ImageOptions.skipMemoryCache(false);
        // One cached instance per flag value, each returned again when asked for the same flag.
        assertNotSame(skip, keep);
        assertTrue(skip.skipMemoryCache);
        assertFalse(keep.skipMemoryCache);
        assertSame(skip, ImageOptions.skipMemoryCache(true));
        assertSame(keep, ImageOptions.skipMemoryCache(false));
    }
}
