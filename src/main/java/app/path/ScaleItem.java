/*
 * Timeline item of type 5 that stays horizontally centred instead of moving. computeOffset derives
 * the centred left edge and caches it, and getBounds pairs that edge with the current row.
 * setOffset places the item on a row only while the tracker's elapsed time lies strictly inside
 * (0, delay); otherwise it parks the item past the right edge.
 */
package app.path;

public class ScaleItem extends TimelineItem {

    public float scaleBase;
    public int cachedDivisor;
    public float scaleValue;
    public float offsetX;
    public float offsetY;
    public float[] bounds;

    @Override
    public final float[] getBounds(MeasureContext measureContext, long j) {
        if (!hasSize()) {
            return null;
        }
        // The time argument is ignored, because the horizontal position depends only on the
        // container and item widths.
        float computeOffset = computeOffset(measureContext);
        if (this.bounds == null) {
            this.bounds = new float[4];
        }
        float[] fArr = this.bounds;
        fArr[0] = computeOffset;
        fArr[1] = this.offsetY;
        fArr[2] = computeOffset + this.width;
        fArr[3] = this.offsetY + this.height;
        return fArr;
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public final float getMaxX() {
        // Returns the bottom edge, row top plus height.
        return this.offsetY + this.height;
    }

    @Override
    public final float getMinX() {
        return this.offsetX;
    }

    @Override
    public final float getTop() {
        return this.offsetY;
    }

    @Override
    public final float getRight() {
        return this.offsetX + this.width;
    }

    @Override
    public final void setOffset(MeasureContext measureContext, float f) {
        if (this.timeTracker != null) {
            long j = this.timeTracker.lastTime - getTime2();
            // Outside the active window the item is reset: mode 0, the row cleared to -1, and the
            // left edge moved to totalWidth, just past the right side. A null tracker leaves
            // everything unchanged.
            if (j <= 0 || j >= this.config.delay) {
                this.mode = 0;
                this.offsetY = -1.0f;
                this.offsetX = ((render.MeasureState) measureContext).totalWidth;
            } else if (!isFinished()) {
                this.offsetX = computeOffset(measureContext);
                this.offsetY = f;
                setActive(true);
            }
        }
    }

    // Horizontally centred position, cached until the container width or item width changes.
    public final float computeOffset(MeasureContext measureContext) {
        if (this.cachedDivisor == ((render.MeasureState) measureContext).totalWidth && this.scaleBase == this.width) {
            return this.scaleValue;
        }
        int i = ((render.MeasureState) measureContext).totalWidth;
        // For example, totalWidth 1080 and width 280 give (1080 - 280) / 2 = 400. An item wider
        // than the container gets a negative edge.
        float f = (i - this.width) / 2.0f;
        this.cachedDivisor = i;
        this.scaleBase = this.width;
        this.scaleValue = f;
        return f;
    }

    public ScaleItem(app.path.TimelineConfig config2) {
        this.offsetX = 0.0f;
        this.offsetY = -1.0f;
        this.bounds = null;
        this.config = config2;
    }
}
