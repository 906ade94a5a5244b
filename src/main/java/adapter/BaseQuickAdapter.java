package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import download.DownloadItem;
import downloadlist.OnDownloadItemClickListener;

/**
 * The list adapter base of the comment and download lists: BRVAH's adapter with its rows and
 * clickable child ids open as fields, since the subclasses and screens read them so. A tap on a
 * row goes to listener, when one is set.
 */
public abstract class BaseQuickAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, BaseViewHolder> {
    /** The rows; the same list as getData(), also after setNewInstance or setList. */
    public List data;
    /** The same rows under the name the download screens read, where the rows are download items. */
    public List<DownloadItem> items;
    /** Ids of row children whose clicks reach the child click listener. */
    public final LinkedHashSet<Integer> childClickViewIds;
    /** Told of a tap on a row. */
    public OnDownloadItemClickListener listener;

    public BaseQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        this.childClickViewIds = getChildClickViewIds();
        keepRows();
        setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onItemClick(this, position);
            }
        });
    }

    /** Shows list as the adapter's rows, in place of the old ones. */
    public void m(List list) {
        setNewInstance(list);
    }

    /** Shows list as the adapter's rows, under the name the downloaded page uses. */
    public void setItems(List list) {
        setNewInstance(list);
    }

    /** Adds a row at the end. */
    public void addItem(Object item) {
        addData(item);
    }

    /** Removes the row that holds item, if any. */
    public void removeItem(Object item) {
        remove(item);
    }

    @Override
    public void setNewInstance(List<Object> list) {
        super.setNewInstance(list);
        keepRows();
    }

    @Override
    public void setList(Collection<?> list) {
        super.setList(list);
        keepRows();
    }

    private void keepRows() {
        data = getData();
        items = (List) data;
    }
}
