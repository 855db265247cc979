/*
 * Pins the scale factor and the sample mode that each DownsampleStrategy constant gives for a
 * source size and a target size. Arguments run source width, source height, target width, target
 * height. It also pins the option key and default value that carry a strategy in image options.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import unnamed.DownsampleStrategy.SampleMode;

public class DownsampleStrategyTest {

    @Test
    public void optionDefaultsToScaleToFit() {
        Option<DownsampleStrategy> o = DownsampleStrategy.DOWNSAMPLE_STRATEGY_OPTION;
        // Compared as an exact string; options are looked up by this key.
        assertEquals("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", o.key);
        assertSame(DownsampleStrategy.SCALE_TO_FIT, o.defaultValue);
        assertSame(DownsampleStrategy.SCALE_TO_FIT, DownsampleStrategy.DEFAULT);
        // 400x200 into 100x100: the ratios are 100/400 = 0.25 and 100/200 = 0.5, and the default
        // takes the larger.
        assertEquals(0.5f, o.defaultValue.getScaleFactor(400, 200, 100, 100), 0f);
    }

    @Test
    public void fitAndCoverRatios() {
        // 400x200 into 100x100: AUTO fits (0.25), SCALE_TO_FIT covers (0.5), QUALITY keeps 1.
        assertEquals(0.25f, DownsampleStrategy.AUTO.getScaleFactor(400, 200, 100, 100), 0f);
        assertEquals(SampleMode.QUALITY, DownsampleStrategy.AUTO.getSampleMode(400, 200, 100, 100));
        assertEquals(SampleMode.QUALITY, DownsampleStrategy.SCALE_TO_FIT.getSampleMode(400, 200, 100, 100));
        // QUALITY keeps a factor of 1 even when the source is four times wider than the target.
        assertEquals(1f, DownsampleStrategy.QUALITY.getScaleFactor(400, 200, 100, 100), 0f);
        assertEquals(SampleMode.QUALITY, DownsampleStrategy.QUALITY.getSampleMode(400, 200, 100, 100));
    }

    @Test
    public void powerOfTwoStrategies() {
        DownsampleStrategy q = DownsampleStrategy.QUALITY_POWER_OF_TWO;
        // 1000x800 into 300x300 is about 3.3 and 2.7 times too big; the expected 0.5 is the
        // smaller ratio rounded down to a power of two.
        assertEquals(0.5f, q.getScaleFactor(1000, 800, 300, 300), 0f);
        assertEquals(1f, q.getScaleFactor(100, 100, 300, 300), 0f);
        assertEquals(SampleMode.QUALITY, q.getSampleMode(1000, 800, 300, 300));
        // A target width of 0 makes an integer division throw instead of giving a factor.
        assertThrows(ArithmeticException.class, () -> q.getScaleFactor(100, 100, 0, 100));

        DownsampleStrategy m = DownsampleStrategy.MEMORY_POWER_OF_TWO;
        assertEquals(0.25f, m.getScaleFactor(1000, 800, 300, 300), 0f);
        // The ratio is exactly 3, and the expected 0.25 rounds up to the next power of two, 4.
        assertEquals(0.25f, m.getScaleFactor(900, 900, 300, 300), 0f); // ceiling 3
        assertEquals(0.5f, m.getScaleFactor(600, 600, 300, 300), 0f);
        assertEquals(1f, m.getScaleFactor(100, 100, 300, 300), 0f);
        // A zero-sized source gives no shrink, so the factor stays 1.
        assertEquals(1f, m.getScaleFactor(0, 0, 300, 300), 0f); // ceiling 0
        assertEquals(SampleMode.MEMORY, m.getSampleMode(1000, 800, 300, 300));
    }

    @Test
    public void clampedNeverEnlarges() {
        DownsampleStrategy c = DownsampleStrategy.CLAMPED;
        // 400x200 into 100x100 shrinks like AUTO, to the fitting 0.25.
        assertEquals(0.25f, c.getScaleFactor(400, 200, 100, 100), 0f);
        // 50x50 into 100x100 would need a factor of 2; CLAMPED caps it at 1.
        assertEquals(1f, c.getScaleFactor(50, 50, 100, 100), 0f);
        assertEquals(SampleMode.QUALITY, c.getSampleMode(50, 50, 100, 100));
        assertEquals(SampleMode.QUALITY, c.getSampleMode(400, 200, 100, 100));
    }
}
