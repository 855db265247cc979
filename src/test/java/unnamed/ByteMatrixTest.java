/*
 * Checks ByteMatrix cells addressed as (x, y) on a 3-wide, 2-high grid after fill, set, flag and
 * value writes, and its text form of two characters per cell, one row per line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

    @Test
    public void cellsByXYFillAndRendering() {
        ByteMatrix m = new ByteMatrix(3, 2);
        m.fill((byte) 1);
        m.set(2, 0, (byte) 0);
        m.setFlag(0, 1, false);
        m.setValue(1, 1, 300);
        assertEquals(0, m.get(2, 0));
        // 300 reads back as 44, its low byte (300 - 256).
        assertEquals(44, m.get(1, 1));
        assertEquals(1, m.get(2, 1));
        assertEquals(" 1 1 0\n 0   1\n", m.toString());
    }
}
