package B0;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The list adapter base under its short names: b binds one row's item, j runs once on each new
 * row (where the row's data binding is set up).
 */
public abstract class RowAdapter extends adapter.BaseQuickAdapter {

    public RowAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Fills one row. */
    public abstract void b(BaseViewHolder holder, Object item);

    /** Prepares a newly created row. */
    public void j(BaseViewHolder holder) {
    }

    @Override
    protected final void convert(@NonNull BaseViewHolder holder, Object item) {
        b(holder, item);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        j(holder);
    }
}
