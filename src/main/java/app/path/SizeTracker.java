/*
 * Keeps the latest size both in pixels and in float units. changeCount goes up on each update
 * whose float width or height differs from the previous one; pixel-only changes are stored but not
 * counted.
 */
package app.path;

public final class SizeTracker {
    public int widthPx;
    public int heightPx;
    public float width;
    public float height;
    public int changeCount;

    public void update(int widthPx, int heightPx, float width, float height) {
        if (Float.compare(this.width, width) != 0 || Float.compare(this.height, height) != 0) {
            this.changeCount++;
        }
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.width = width;
        this.height = height;
    }
}
