package app.tagflow;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the adapter of the tag flow layout library (com.zhy.view.flowlayout), which no
 * registry serves, under the name this app's code uses: one tag view for each item of a list.
 */
public abstract class TagAdapter {
    private final List items;

    public TagAdapter(List items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /** The view that shows item. */
    public abstract View createView(Object item);
}
