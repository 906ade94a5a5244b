/*
 * Null-object timeline item of type 0. It reports no bounds and zero for every edge, never counts
 * as finished, and ignores offset requests.
 */
package app.path;

public final class EmptyItem extends TimelineItem {

    @Override
    public final float[] getBounds(MeasureContext measureContext, long j) {
        // Null bounds is the same answer the other items give before they have a size.
        return null;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final float getMaxX() {
        return 0.0f;
    }

    @Override
    public final float getMinX() {
        return 0.0f;
    }

    @Override
    public final float getTop() {
        return 0.0f;
    }

    @Override
    public final float getRight() {
        return 0.0f;
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

    @Override
    public final void setOffset(MeasureContext measureContext, float f) {
    }
}
