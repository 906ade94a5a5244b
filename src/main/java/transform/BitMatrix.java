package transform;

/**
 * A two-dimensional grid of bits (a scanned barcode): x is the column, y the row; a set bit is a
 * dark module. Each row is packed into rowSize ints, 32 bits each, lowest bit first.
 */
public final class BitMatrix {
    public final int width;
    public final int height;
    public final int rowSize;
    public final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    private int index(int x, int y) {
        return y * rowSize + x / 32;
    }

    public boolean get(int x, int y) {
        return ((bits[index(x, y)] >>> (x & 31)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[index(x, y)] |= 1 << (x & 31);
    }

    public void flip(int x, int y) {
        bits[index(x, y)] ^= 1 << (x & 31);
    }

    /** Sets every bit of the width x height rectangle whose top left corner is (left, top). */
    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0 || height < 1 || width < 1
                || left + width > this.width || top + height > this.height) {
            throw new IllegalArgumentException("Region must fit inside the matrix");
        }
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                set(x, y);
            }
        }
    }
}
