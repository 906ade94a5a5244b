/*
 * Binds a list of items to a RecyclerView with one row layout: onCreateViewHolder inflates
 * layoutResId into a ListViewHolder, and onBindViewHolder hands the item at each position to the
 * subclass's bindItem.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A one-layout list adapter: each row inflates layoutResId and the subclass binds its item. */
public abstract class BaseListAdapter extends RecyclerView.Adapter<ListViewHolder> {
    public final int layoutResId;
    public List data;

    public BaseListAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list becomes a new empty one, so getItemCount and onBindViewHolder never read
        // through null; any other list is kept as passed.
        this.data = data == null ? new ArrayList() : data;
    }

    /** Fills one row for item at position. */
    public abstract void bindItem(ListViewHolder holder, Object item, int position);

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
