package baseadapter;

import androidx.annotation.NonNull;

import adapter.QuickListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * List adapter whose rows are data-binding layouts: each new row is bound once, in bindItem,
 * and convert then reads the row's binding from its holder. Its rows are QuickListAdapter's items
 * and data, as the favourites' click listener reads them.
 */
public abstract class BaseBindingAdapter extends QuickListAdapter {
    public BaseBindingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Binds a newly created row's layout, so that its holder's getBinding() finds the binding. */
    public abstract void bindItem(BaseViewHolder holder);

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        bindItem(holder);
    }

    /** Replaces the rows with list (none for null). */
    public void setNewList(List list) {
        setNewInstance(list);
    }
}
