/*
 * Applies a boolean state to one of three targets chosen by kind. Kind 1 sets the buffering
 * indicator on the AR glasses host of the listener's activity. Kind 3 passes flag to
 * ARPlayerManager.dispatchBuffering. Any other kind uses flag to hide the featured video title and
 * its expand controls.
 */
package app.audio;

import android.widget.TextView;

import app.mibenor.listeners.RaldaLixListener;
import featured.player.holder.FeaturedVideoHolder;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.player.mibenor.MibeNorActivity;

public final class StateTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 1 -> {
                RaldaLixListener target1 = (RaldaLixListener) target;
                MibeNorActivity activity = target1.activity;
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.glassesHost != null) {
                    ((IArGlassesVideoHost) activity.glassesHost).setBufferingIndicatorVisible(flag);
                }
            }
            case 3 -> ARPlayerManager.dispatchBuffering((ARPlayerManager) target, flag);
            default -> {
                FeaturedVideoHolder itemHolder = (FeaturedVideoHolder) target;
                TextView title = (TextView) itemHolder.getTitleText();
                // The value is positive only when the title has more lines than it may show. For
                // example, 5 lines with a maximum of 3 gives 2, so the more text and its touch
                // area appear while flag is false.
                int additionalLineCount = title.getLineCount() - title.getMaxLines();
                if (additionalLineCount > 0) {
                    boolean show = !flag;
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.getMoreText(), show);
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.getCollectTouch(), show);
                } else {
                    // With no overflow there is nothing to expand, so both controls are hidden
                    // whatever flag is.
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.getMoreText(), false);
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.getCollectTouch(), false);
                }
                FeaturedVideoHolder.setVisibleOrGone(title, !flag);
            }
        }
    }
}
