package com.jaldavan.community.tikTok;

import android.content.Context;
import android.util.AttributeSet;

import app.main.callbacks.BackgroundTaskRunner;
import cn.jzvd.JzvdStd;

/**
 * The player of the swipe feed's pages: a standard player whose controls, once hidden, leave the
 * picture bare (no start button, no bars) while a clip plays.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the controls on the UI thread unless nothing plays (normal, error or ended). */
    @Override
    public void dissmissControlView() {
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(new BackgroundTaskRunner(2, this));
        }
    }
}
