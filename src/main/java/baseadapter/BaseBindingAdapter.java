package baseadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * List adapter whose rows are data-binding layouts: each new row is bound once, in bindItem,
 * and convert then reads the row's binding from its holder. items and data both are the
 * adapter's data list, under the two names its users read.
 */
public abstract class BaseBindingAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /** The rows' data; the same list as getData(), also after setNewInstance. */
    public List items;
    public List data;

    public BaseBindingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.items = getData();
        this.data = this.items;
    }

    /** Binds a newly created row's layout, so that its holder's getBinding() finds the binding. */
    public abstract void bindItem(BaseViewHolder holder);

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        bindItem(holder);
    }

    @Override
    public void setNewInstance(List<Object> list) {
        super.setNewInstance(list);
        items = getData();
        data = items;
    }

    /** Replaces the rows with list (none for null). */
    public void setNewList(List list) {
        setNewInstance(list);
    }
}
