/*
 * Abstract base for timed, text-sized items whose position and bounds come from subclasses.
 * measure sizes the text with a paint from the shared MeasureState and stamps the current measure
 * phase. hasSize, isFinished and isActive compare the item's own counters with layoutInfo, so
 * advancing a phase there invalidates every item that shares it. The timing helpers all measure
 * the tracker's lastTime against getTime2 and config.delay.
 */
package app.path;

import android.text.TextPaint;
import android.util.SparseArray;

import render.MeasureState;
import render.TextLayout;
import render.TextMeasure;

public abstract class TimelineItem {

    public int lastIndex;
    public int selected;
    public int activeIndex;
    /**
     * Most checks below use layoutInfo without a null test. It must be set before measure,
     * setActive, isFinished, hasSize or isActive is called; getTime2 alone accepts null.
     */
    public  LayoutInfo layoutInfo;
    public  TimelineConfig config;
    public  String text;
    public  String[] lines;
    public  int lineCount;
    public  long startTime;
    /**
     * Extra delay added to startTime only while layoutInfo.itemIndex matches index.
     */
    public  long offsetTime;
    public  TimeTracker timeTracker;
    public  cache.MeasureCache measureCache;
    /**
     * Fixed at 0 by the only constructor.
     */
    public  final int index;
    public  float minWidth;
    public  float height;
    public  float width;
    public  int gap;
    public  int order;
    public  int phase;
    public  int measuredPhase;
    /**
     * 1 while the item is placed in the current phase, 0 otherwise; set by setActive and by the
     * subclasses' setOffset.
     */
    public  int mode;
    public  int state;

    public abstract float[] getBounds(MeasureContext measureContext, long l);
    public abstract float getRight();
    public abstract int getType();
    public abstract float getTop();
    public abstract void setOffset(MeasureContext measureContext, float f);
    public abstract float getMaxX();
    public abstract float getMinX();

    public TimelineItem() {
        this.index = 0;
        this.minWidth = -1.0f;
        // -1 means not yet measured; hasSize requires both values to be above -1.
        this.width = -1.0f;
        this.height = -1.0f;
        this.gap = 0;
        this.order = -1;
        this.phase = 0;
        this.measuredPhase = 0;
        this.lastIndex = -1;
        this.selected = 0;
        this.activeIndex = -1;
        this.layoutInfo = null;
        new SparseArray();
    }

    public final long getTime2() {
        LayoutInfo layoutAttributes = this.layoutInfo;
        // Without a matching layoutInfo the offset is cleared, so later calls return the plain
        // start even if layoutInfo matches again.
        if (layoutAttributes == null || layoutAttributes.itemIndex != this.index) {
            this.offsetTime = 0;
            return this.startTime;
        }
        return this.startTime + this.offsetTime;
    }

    public final boolean isActive() {
        // Active requires a non-zero selection and the same activeIndex as layoutInfo.
        return this.activeIndex == this.layoutInfo.activeIndex && this.selected != 0;
    }

    public final void setActive(boolean value) {
        if (value) {
            // Storing the current phaseIndex makes isFinished true until layoutInfo moves to
            // another phase.
            this.phase = this.layoutInfo.phaseIndex;
            this.mode = 1;
            return;
        }
        this.mode = 0;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
        this.offsetTime = 0L;
    }

    public boolean isFinished() {
        return this.mode == 1 && this.phase == this.layoutInfo.phaseIndex;
    }

    public final boolean isExpired() {
        TimeTracker timeTracker = this.timeTracker;
        // A null tracker counts as expired; otherwise the item expires once elapsed time reaches
        // delay.
        return timeTracker == null || timeTracker.lastTime - getTime2() >= this.config.delay;
    }

    public final boolean hasSize() {
        // Sizes from an older measurePhase count as missing, so a new measure is needed.
        return this.width > -1.0f && this.height > -1.0f && this.measuredPhase == this.layoutInfo.measurePhase;
    }

    public final boolean isReady() {
        TimeTracker timeTracker = this.timeTracker;
        if (timeTracker != null) {
            long j = timeTracker.lastTime - getTime2();
            // Not ready only strictly inside (0, delay). Before the start, at or after delay, or
            // without a tracker, the item is ready.
            if (j > 0 && j < this.config.delay) {
                return false;
            }
        }
        return true;
    }

    public void measure(MeasureContext measureContext, boolean z) {
        MeasureState measureState = (MeasureState) measureContext;
        TextPaint resource2 = null;
        // The paint is obtained while holding the MeasureState lock; all later calls on it run
        // outside the lock.
        synchronized (measureState) {
            resource2 = measureState.layout.obtainPaint(this,z);
        }
        TextLayout textLayout = measureState.layout;
        // When enabled, applyPaint is called with true before measuring and with false after,
        // bracketing the text measurement.
        if (textLayout.enabled) {
            textLayout.applyPaint(this,resource2,true);
        }
        // Throws NullPointerException if owner is null.
        measureState.owner.getClass();
        float f = 0.0f;
        float measuredHeight = 0.0f;
        // Single text gets the width of the whole string and one font height; null text measures
        // as 0 by 0.
        if (this.lines == null) {
            String str = this.text;
            if (str == null) {
                this.width = 0.0f;
                this.height = 0.0f;
            } else {
                this.width = resource2.measureText(str.toString());
                this.height = TextMeasure.measureFontHeight(resource2);
            }
        } else {
            // Multi-line width is the widest non-empty line, and height is font height times line
            // count, so empty lines still add height. For example, 3 lines at 20 give 60.
            measuredHeight = TextMeasure.measureFontHeight(resource2);
            float f2 = 0.0f;
            for (String str2 : this.lines) {
                if (str2.length() > 0) {
                    f2 = Math.max(resource2.measureText(str2), f2);
                }
            }
            this.width = f2;
            this.height = measuredHeight * this.lines.length;
        }
        float f3 = this.width + 0;
        float f4 = this.height + 0;
        // Horizontal padding: with both flags set the larger space wins, so left 4 and right 6 add
        // 6. With one flag, only that side's space is added.
        if (textLayout.leftEnabled && textLayout.enabled) {
            f = Math.max(textLayout.leftSpace, textLayout.rightSpace);
        } else if (textLayout.leftEnabled) {
            f = textLayout.leftSpace;
        } else if (textLayout.enabled) {
            f = textLayout.rightSpace;
        }
        this.width = f3 + f;
        this.height = f4;
        if (textLayout.enabled) {
            textLayout.applyPaint(this,resource2,false);
        }
        // Stamping the phase last makes hasSize true only after a completed measurement.
        this.measuredPhase = this.layoutInfo.measurePhase;
    }
}
