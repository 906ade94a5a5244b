/*
 * FadeItem variant of type 6 that moves rightwards. computeFade starts at -width and advances by
 * fadeRate, reaching totalWidth at delay. getBounds and setOffset repeat FadeItem's logic but call
 * this computeFade, while measurement and fields come from FadeItem.
 */
package app.path;

public final class SmoothFadeItem extends FadeItem {
    @Override
    public final int getType() {
        return 6;
    }
    public SmoothFadeItem(TimelineConfig config2) {
        super(config2);
    }

    @Override
    public final float getMaxX() {
        return this.offsetY + this.height;
    }

    @Override
    public final float computeFade(MeasureContext measureContext, long j) {
        long time2 = j - getTime2();
        if (time2 >= this.config.delay) {
            // At or past delay the item sits at totalWidth, fully beyond the right edge.
            return ((render.MeasureState) measureContext).totalWidth;
        }
        // fadeRate covers totalWidth + width per delay. With rate 0.3, width 200 and 2000 elapsed,
        // the edge is 600 - 200 = 400.
        return (this.fadeRate * ((float) time2)) - this.width;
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
    public final float[] getBounds(MeasureContext measureContext, long j) {
        if (!hasSize()) {
            return null;
        }
        float computeFade = computeFade(measureContext,j);
        if (this.bounds == null) {
            this.bounds = new float[4];
        }
        float[] fArr = this.bounds;
        fArr[0] = computeFade;
        fArr[1] = this.offsetY;
        fArr[2] = computeFade + this.width;
        fArr[3] = this.offsetY + this.height;
        return fArr;
    }

    @Override
    public final void setOffset(MeasureContext measureContext, float f) {
        if (this.timeTracker != null) {
            long j = this.timeTracker.lastTime;
            long time2 = j - getTime2();
            // Same window rule as FadeItem: only an elapsed time strictly inside (0, delay) places
            // the item; otherwise mode drops to 0.
            if (time2 > 0 && time2 < this.config.delay) {
                this.offsetX = computeFade(measureContext,j);
                if (!isFinished()) {
                    this.offsetY = f;
                    setActive(true);
                    return;
                }
                return;
            }
        }
        this.mode = 0;
    }

    @Override
    public final float getRight() {
        return this.offsetX + this.width;
    }
}
