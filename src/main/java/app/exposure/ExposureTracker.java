package app.exposure;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.runner.TaskRunner;

/**
 * Exposure reporting for a list: the list watched, its scroll listener, the check run on handler
 * once scrolling stops, and the last position reported (-1 for none yet).
 */
public final class ExposureTracker {
    public RecyclerView recyclerView;
    public ExposureScrollListener scrollListener;
    public Handler handler;
    public TaskRunner checkRunnable;
    public int lastPosition = -1;
}
