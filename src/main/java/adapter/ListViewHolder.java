package adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A row of a {@link BaseListAdapter}: finds and fills the row's views by id. */
public class ListViewHolder extends BaseViewHolder {
    public ListViewHolder(View view) {
        super(view);
    }
}
