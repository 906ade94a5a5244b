package luminance;

/**
 * A grey image of width x height pixels, one luminance byte each, row by row; subclasses give the
 * pixels from their own image format.
 */
public abstract class LuminanceData {
    public final int width;
    public final int height;

    protected LuminanceData(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Row y, in row when it is long enough and in a new array otherwise. */
    public abstract byte[] getRow(int y, byte[] row);

    /** All rows one after the other. */
    public abstract byte[] getMatrix();
}
