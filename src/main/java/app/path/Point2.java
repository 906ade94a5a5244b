/*
 * Mutable float x/y pair; the no-argument constructor leaves both at zero.
 */
package app.path;

public final class Point2 {

    public float x;
    public float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2() {
    }
}
