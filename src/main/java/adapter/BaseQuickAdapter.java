package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The list adapter base of the comment and download lists: BRVAH's adapter with its rows and
 * clickable child ids open as fields, since the subclasses read them so.
 */
public abstract class BaseQuickAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, BaseViewHolder> {
    /** The rows; the same list as getData(), also after setNewInstance or setList. */
    public List data;
    /** Ids of row children whose clicks reach the child click listener. */
    public final LinkedHashSet<Integer> childClickViewIds;

    public BaseQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.data = getData();
        this.childClickViewIds = getChildClickViewIds();
    }

    @Override
    public void setNewInstance(List<Object> list) {
        super.setNewInstance(list);
        data = getData();
    }

    @Override
    public void setList(Collection<?> list) {
        super.setList(list);
        data = getData();
    }
}
