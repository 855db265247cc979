package unnamed;

import java.util.Arrays;

/**
 * A class which wraps a 2D array of bytes. The default usage is signed. If you want to use it as a
 * unsigned container, it's up to you to do byteValue & 0xff at each location.
 */
public final class ByteMatrix {

    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        // Rows are indexed by y, as cells[y][x]. Negative sizes throw NegativeArraySizeException.
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The cast keeps the low 8 bits, so 300 stores 44 and 255 stores -1.
     */
    public void setValue(int x, int y, int value) {
        this.cells[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

    public void fill(byte b) {
        for (byte[] row : this.cells) {
            Arrays.fill(row, b);
        }
    }

    public void set(int x, int y, byte b) {
        this.cells[y][x] = b;
    }

    /**
     * Returns the backing array itself, so writes through it change this matrix.
     */
    public byte[][] getCells() {
        return cells;
    }

    public byte get(int x, int y) {
        return this.cells[y][x];
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
        for (int y = 0; y < this.height; ++y) {
            byte[] bytes = this.cells[y];
            for (int x = 0; x < this.width; ++x) {
                // Only 0 and 1 print as digits; any other value, such as 2 or -1, prints as two
                // spaces.
                switch (bytes[x]) {
                    case 0 -> result.append(" 0");
                    case 1 -> result.append(" 1");
                    default -> result.append("  ");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }
}
