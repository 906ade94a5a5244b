package G0;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base of the app's multi-type list rows, BRVAH's item provider under the short names the rows
 * use: a binds an item to its row, c is the row's view type, d its layout, and e runs once a
 * row's holder has been made.
 */
public abstract class ItemProvider extends BaseItemProvider<Object> {

    public abstract void a(BaseViewHolder holder, Object item);

    public abstract int c();

    public abstract int d();

    public void e(BaseViewHolder holder) {
    }

    @Override
    public final int getItemViewType() {
        return c();
    }

    @Override
    public final int getLayoutId() {
        return d();
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        a(holder, item);
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        e(holder);
    }
}
