/*
 * Builds 3x3 projective transforms between quadrilaterals, using the unit square as the shared
 * intermediate: one map goes from the square to each quad, and compose joins the inverse of the
 * first with the second. Results are not normalized, so only ratios of the entries carry meaning.
 */
package transform;

public final class Homography {

    /**
     * A point (u, v) maps to x = (m00 u + m10 v + m20) / w and y = (m01 u + m11 v + m21) / w, with
     * w = m02 u + m12 v + m22.
     */
    public final float m00, m01, m02, m10, m11, m12, m20, m21, m22;

    /**
     * The first three arguments are the x numerator's coefficients, the next three are y's, and
     * the last three are w's.
     */
    public Homography(float m00, float m10, float m20, float m01, float m11, float m21, float m02, float m12, float m22) {
        this.m00 = m00;
        this.m01 = m01;
        this.m02 = m02;
        this.m10 = m10;
        this.m11 = m11;
        this.m12 = m12;
        this.m20 = m20;
        this.m21 = m21;
        this.m22 = m22;
    }

    // Maps the first quadrilateral onto the second one; the adjugate stands in for the inverse,
    // since a projective matrix is only defined up to scale.
    public static Homography compose(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float x0p, float y0p, float x1p, float y1p, float x2p, float y2p, float x3p, float y3p) {
        Homography a = Homography.fromPointPairs(x0, y0, x1, y1, x2, y2, x3, y3);
        float inv00 = a.m11 * a.m22 - a.m12 * a.m21;
        float inv10 = a.m21 * a.m02 - a.m22 * a.m01;
        float inv20 = a.m01 * a.m12 - a.m02 * a.m11;
        float inv01 = a.m12 * a.m20 - a.m10 * a.m22;
        float inv11 = a.m00 * a.m22 - a.m02 * a.m20;
        float inv21 = a.m02 * a.m10 - a.m00 * a.m12;
        float inv02 = a.m10 * a.m21 - a.m11 * a.m20;
        float inv12 = a.m01 * a.m20 - a.m00 * a.m21;
        float inv22 = a.m00 * a.m11 - a.m01 * a.m10;
        Homography b = Homography.fromPointPairs(x0p, y0p, x1p, y1p, x2p, y2p, x3p, y3p);
        // Mapping the first quad onto itself gives det(a) times the identity, which sends every
        // point to itself.
        return new Homography(b.m00 * inv00 + b.m10 * inv10 + b.m20 * inv20, b.m00 * inv01 + b.m10 * inv11 + b.m20 * inv21, b.m00 * inv02 + b.m10 * inv12 + b.m20 * inv22, b.m01 * inv00 + b.m11 * inv10 + b.m21 * inv20, b.m01 * inv01 + b.m11 * inv11 + b.m21 * inv21, b.m01 * inv02 + b.m11 * inv12 + b.m21 * inv22, b.m02 * inv00 + b.m12 * inv10 + b.m22 * inv20, b.m02 * inv01 + b.m12 * inv11 + b.m22 * inv21, b.m02 * inv02 + b.m12 * inv12 + b.m22 * inv22);
    }

    // Projective map from the unit square onto the given quadrilateral.
    public static Homography fromPointPairs(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        float dx1 = x1 - x2;
        float dy1 = y1 - y2;
        float dx2 = x3 - x2;
        float dy2 = y3 - y2;
        float sx = x0 - x1 + x2 - x3;
        float sy = y0 - y1 + y2 - y3;
        // Equal diagonal sums mean a parallelogram, so w stays 1; the unit square itself, (0,0),
        // (1,0), (1,1), (0,1), yields the identity.
        if (sx == 0 && sy == 0) {
            return new Homography(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0, 0, 1);
        }
        // If corners 1, 2 and 3 are collinear the shared denominator is zero, and float division
        // gives infinity or NaN rather than an exception.
        float g = (sx * dy2 - dx2 * sy) / (dx1 * dy2 - dx2 * dy1);
        float h = (dx1 * sy - sx * dy1) / (dx1 * dy2 - dx2 * dy1);
        return new Homography(g * x1 + (x1 - x0), h * x3 + (x3 - x0), x0, g * y1 + (y1 - y0), h * y3 + (y3 - y0), y0, g, h, 1);
    }
}
