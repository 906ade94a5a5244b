/*
 * Timeline item of type 1 that slides leftwards across the measured width over config.delay time
 * units. measure sizes the text and derives fadeRate, and computeFade turns elapsed time into a
 * left edge. getBounds uses that edge for a given time, while setOffset uses it with the tracker's
 * last time and the row value passed in.
 */
package app.path;

public class FadeItem extends TimelineItem {

    public float fadeRate;
    public float offsetY;
    public float offsetX;
    public float[] bounds;

    @Override
    public float getMaxX() {
        // Returns the bottom edge, row top plus height, not an x value.
        return this.offsetY + this.height;
    }

    @Override
    public float getMinX() {
        return this.offsetX;
    }

    @Override
    public float getTop() {
        return this.offsetY;
    }

    @Override
    public float getRight() {
        return this.offsetX + this.width;
    }

    @Override
    public final void measure(MeasureContext measureContext, boolean z) {
        super.measure(measureContext,z);
        // Speed per time unit that carries the item from the right edge to fully past the left
        // edge in one delay. For example, totalWidth 1000, width 200 and delay 4000 give 1200 /
        // 4000 = 0.3. The sum is truncated to int before dividing.
        this.fadeRate = (float) ((int) (((render.MeasureState) measureContext).totalWidth + this.width)) / this.config.delay;
    }

    @Override
    public int getType() {
        return 1;
    }

    public float computeFade(MeasureContext measureContext, long time) {
        // At or past delay the item sits at -width, just beyond the left edge. Otherwise, with
        // totalWidth 1000, rate 0.3 and 2000 elapsed, the edge is 1000 - 600 = 400.
        long time2 = time - getTime2();
        if (time2 >= this.config.delay) {
            return -this.width;
        }
        return ((float) ((render.MeasureState) measureContext).totalWidth) - (((float) time2) * this.fadeRate);
    }

    @Override
    public float[] getBounds(MeasureContext measureContext, long j) {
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
    public void setOffset(MeasureContext measureContext, float f) {
        // Placement needs a tracker and an elapsed time strictly inside (0, delay). Any other
        // case, including a null tracker, drops to mode 0 and leaves both offsets as they were.
        if (this.timeTracker != null) {
            long j = this.timeTracker.lastTime;
            long time2 = j - getTime2();
            if (time2 > 0 && time2 < this.config.delay) {
                // offsetX is refreshed even when the item is already placed in this phase; the row
                // and the active mark are set only once per phase.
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

    public FadeItem(TimelineConfig config2) {
        this.offsetX = 0.0f;
        // -1 marks the row as not yet assigned.
        this.offsetY = -1.0f;
        this.bounds = null;
        this.config = config2;
    }
}
