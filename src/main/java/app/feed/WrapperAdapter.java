/*
 * Base for adapters that present another adapter's items. The constructor registers a
 * ForwardingDataObserver on the wrapped adapter, so its change notifications reach the wrapper's
 * observers. Binding and the attach, detach, recycle and failed-recycle callbacks are passed to
 * the wrapped adapter, while item count and holder creation are left to subclasses.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WrapperAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because the constructor calls it at once.
     */
    public final RecyclerView.Adapter wrapped;

    public WrapperAdapter(RecyclerView.Adapter adapter) {
        this.wrapped = adapter;
        // Without this observer the RecyclerView would not hear about changes made through the
        // wrapped adapter.
        adapter.registerAdapterDataObserver(new ForwardingDataObserver(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        this.wrapped.onBindViewHolder(viewHolder, i10);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder) {
        return this.wrapped.onFailedToRecycleView(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        this.wrapped.onViewAttachedToWindow(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        this.wrapped.onViewDetachedFromWindow(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        this.wrapped.onViewRecycled(viewHolder);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Observers registered on the wrapper receive the wrapper's own notifications.
        super.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void setHasStableIds(boolean z6) {
        // The stable id setting applies to the wrapper; the wrapped adapter supplies the ids.
        super.setHasStableIds(z6);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // Like registration, this acts only on the wrapper's own observers; the forwarding
        // observer on the wrapped adapter stays in place.
        super.unregisterAdapterDataObserver(adapterDataObserver);
    }
}
