/*
 * Forwards a row click to the adapter's current listener together with the row's position.
 */
package app.download.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final DownloadAdapter adapter;
    public final DownloadViewHolder holder;

    public ItemClickListener(DownloadAdapter adapter, DownloadViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        OnItemClickListener listener = adapter.listener;
        // The position is read at click time and can be RecyclerView.NO_POSITION while the row is
        // not laid out.
        if (listener != null) listener.onItemClick(adapter, holder.getAdapterPosition());
    }
}
