/*
 * Observer that WrapperAdapter registers on its wrapped adapter, so each change the inner adapter
 * announces is re-announced by the wrapper to its own observers, such as the RecyclerView.
 * Positions and counts pass through unchanged.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

public final class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
    public final WrapperAdapter wrapper;

    public ForwardingDataObserver(WrapperAdapter wrapperAdapter) {
        this.wrapper = wrapperAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        this.wrapper.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeChanged(int i10, int i11) {
        this.wrapper.notifyItemRangeChanged(i10, i11);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeInserted(int i10, int i11) {
        this.wrapper.notifyItemRangeInserted(i10, i11);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeMoved(int i10, int i11, int i12) {
        // The item count argument is not passed on; notifyItemMoved moves one item from the first
        // position to the second.
        this.wrapper.notifyItemMoved(i10, i11);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int i10, int i11) {
        this.wrapper.notifyItemRangeRemoved(i10, i11);
    }
}
