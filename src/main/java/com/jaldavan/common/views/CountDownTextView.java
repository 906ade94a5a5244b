package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

/**
 * The "get code" button of the sign-in and phone screens: once tapped it counts the seconds down
 * until a new code may be asked for, showing them, and shows its normal text again at the end.
 */
public class CountDownTextView extends AppCompatTextView {
    /** Text shown when no count runs. */
    public String normalText;
    private String prefix = "";
    private String suffix = "";
    /** Text shown when a count ends; normalText when null. */
    private String finishedText;
    private long secondsLeft;
    private long endSeconds;
    private boolean clickLocked;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > endSeconds) {
                setText(prefix + secondsLeft + suffix);
                secondsLeft--;
                postDelayed(this, 1000L);
            } else {
                setText(finishedText != null ? finishedText : normalText);
                if (clickLocked) {
                    setEnabled(true);
                }
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** While counting the view shows prefix, the seconds left and suffix ("剩" 59 "秒"). */
    public void setCountDownText(String prefix, String suffix) {
        this.prefix = prefix == null ? "" : prefix;
        this.suffix = suffix == null ? "" : suffix;
    }

    /**
     * While counting the view shows countingText before the seconds left; when the count ends it
     * shows finishedText instead of normalText.
     */
    public void setCountDownListener(String countingText, String finishedText) {
        this.prefix = countingText == null ? "" : countingText + " ";
        this.suffix = "s";
        this.finishedText = finishedText;
    }

    /**
     * Counts down from from to to (in unit, shown in seconds), restarting any count that runs;
     * with lockClick the view takes no taps until the count ends.
     */
    public void startCountDown(long from, long to, TimeUnit unit, boolean lockClick) {
        removeCallbacks(tick);
        secondsLeft = unit.toSeconds(from);
        endSeconds = unit.toSeconds(to);
        clickLocked = lockClick;
        if (lockClick) {
            setEnabled(false);
        }
        tick.run();
    }

    /** Same as startCountDown, under the name the phone binding screen calls. */
    public void start(long from, long to, TimeUnit unit, boolean lockClick) {
        startCountDown(from, to, unit, lockClick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
