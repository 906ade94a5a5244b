package click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import adapter.BaseQuickAdapter;

/**
 * A tap on a part of a comment row (the row, its like button, the "more" row): handed to the
 * adapter's child click listener with the row's position, which tells the parts apart by view.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;
    /** Which part of which row type was set up with this listener. */
    public final int part;

    public ItemClickListener(BaseQuickAdapter adapter, BaseViewHolder holder, int part) {
        this.adapter = adapter;
        this.holder = holder;
        this.part = part;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position - adapter.getHeaderLayoutCount());
        }
    }
}
