package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager;

/**
 * Tells the paged video list when a page leaves the window, so the list can report how far that
 * video was watched.
 */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final AUIVideoFunctionListLayoutManager manager;

    public ChildAttachListener(AUIVideoFunctionListLayoutManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        AUIVideoFunctionListView listener = manager.listener;
        int position = manager.getPosition(view);
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onPageReleased(position);
        }
    }
}
