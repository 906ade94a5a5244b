package app.exposure;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the tracker's exposure check each time the list comes to rest, replacing a check still
 * pending from an earlier stop.
 */
public final class ExposureScrollListener extends RecyclerView.OnScrollListener {
    public final ExposureTracker tracker;

    public ExposureScrollListener(ExposureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || tracker.handler == null || tracker.checkRunnable == null) {
            return;
        }
        tracker.handler.removeCallbacks(tracker.checkRunnable);
        tracker.handler.post(tracker.checkRunnable);
    }
}
