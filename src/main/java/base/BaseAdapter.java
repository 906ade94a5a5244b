package base;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.loadmore.ItemTypeProvider;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

/**
 * The multi-type list adapter of the feeds and card lists: BRVAH's provider adapter, whose rows
 * each go to the item provider of the view type that getItemType (or getItemViewType) gives. Its
 * rows are open as data and items, since the lists' screens read them so. BRVAH's type
 * parameters are left raw, so that subclasses take RecyclerView's holder callbacks as they are.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseAdapter extends BaseProviderMultiAdapter implements ItemTypeProvider {
    /** The rows; the same list as getData(), also after setNewInstance or setList. */
    public List data;
    /** The same rows under the name the feed screens read. */
    public List items;

    public BaseAdapter() {
        super();
        keepRows();
    }

    /** The view type of the row at position, from the subclass's getItemType/getItemViewType. */
    @Override
    protected int getItemType(List list, int position) {
        return getItemType(position, list);
    }

    /**
     * Adds a row provider of the app's own kind (app.adapter.BaseItemProvider), which BRVAH reaches
     * through a provider that hands each call on to it.
     */
    public void addItemProvider(app.adapter.BaseItemProvider provider) {
        provider.setAdapterRef(new WeakReference<>(this));
        addItemProvider(new ProviderBridge(provider));
    }

    /** Adds the provider of one row kind, under the short name the video feed uses. */
    public void n(BaseItemProvider provider) {
        addItemProvider(provider);
    }

    /** Shows list as the adapter's rows, in place of the old ones. */
    public void setItems(List list) {
        setNewInstance(list);
    }

    /** Shows list as the adapter's rows (none for null). */
    public void setData(List list) {
        setNewInstance(list);
    }

    @Override
    public void setNewInstance(List list) {
        super.setNewInstance(list);
        keepRows();
    }

    @Override
    public void setList(Collection list) {
        super.setList(list);
        keepRows();
    }

    /** A row's holder came on screen: BRVAH's own handling (full-span rows, the provider's hook). */
    public void onHolderAttached(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /** A row's holder left the screen. */
    public void onHolderDetached(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onHolderAttached((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((BaseViewHolder) holder);
    }

    private void keepRows() {
        data = getData();
        items = data;
    }

    /** Hands BRVAH's provider calls on to an app.adapter.BaseItemProvider. */
    static final class ProviderBridge extends G0.ItemProvider {
        final app.adapter.BaseItemProvider provider;

        ProviderBridge(app.adapter.BaseItemProvider provider) {
            this.provider = provider;
        }

        @Override
        public void a(BaseViewHolder holder, Object item) {
            provider.convert(holder, item);
        }

        @Override
        public int c() {
            return provider.getItemViewType();
        }

        @Override
        public int d() {
            return provider.getLayoutResId();
        }

        /** A row's holder was made: the provider gets the list's context, then binds the row's layout. */
        @Override
        public void e(BaseViewHolder holder) {
            provider.setContext(holder.itemView.getContext());
            provider.onViewAttached(holder);
        }
    }
}
