package dispatch;

import android.view.View;

import device.DeviceIdFetcher;
import featured.player.holder.FeaturedVideoHolder;

/**
 * A step posted to run later; kind 16 ends the wait for the device id, kind 1 hides a feed row's
 * bottom controls.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((DeviceIdFetcher) target).onTimeout();
        } else if (kind == 1) {
            // A feed row's bottom controls hide again, back to how a bind leaves them.
            FeaturedVideoHolder holder = (FeaturedVideoHolder) target;
            holder.getBottomSeekBar().setVisibility(View.GONE);
            FeaturedVideoHolder.setVisibleOrGone(holder.getSpeedText(), false);
            FeaturedVideoHolder.setVisibleOrGone(holder.getSpeedBadge(), false);
            FeaturedVideoHolder.setVisibleOrGone(holder.getProgressBar(), !holder.isLandscape());
        }
    }
}
