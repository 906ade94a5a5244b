package listener;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager;

/**
 * Catches the paged list's position changes that come without a scroll state change (the first
 * layout, a jump or a data change), and has the layout manager report the page it shows then,
 * as it does when a scroll settles.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final AUIVideoFunctionListLayoutManager manager;

    public ScrollListener(AUIVideoFunctionListLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While dragging or settling, the idle state change reports the page.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
