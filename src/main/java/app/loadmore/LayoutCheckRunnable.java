package app.loadmore;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Posted by LoadMoreHelper.checkNotFullScreen once the list is laid out: auto-load comes back on
 * only when the items overflow the screen, so a short list doesn't keep asking for more pages.
 * kind 0 reads a LinearLayoutManager, kind 1 a StaggeredGridLayoutManager.
 */
public final class LayoutCheckRunnable implements Runnable {
    private final LoadMoreHelper helper;
    private final RecyclerView.LayoutManager layoutManager;
    private final int kind;

    public LayoutCheckRunnable(LoadMoreHelper helper, RecyclerView.LayoutManager layoutManager, int kind) {
        this.helper = helper;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        int itemCount = helper.adapter.getItemCount();
        int lastVisible;
        if (kind == 0) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);
            lastVisible = -1;
            for (int position : positions) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // The last row fully shown before the end means there is more than a screen of items.
        if (lastVisible + 1 != itemCount) {
            helper.setAutoLoadMore(true);
        }
    }
}
