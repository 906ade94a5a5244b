/*
 * Click handler for one ShareDialogAdapter row that reports the row's position to the adapter's
 * listener. The listener is read at click time, so one assigned after binding still hears clicks;
 * with no listener the click is dropped.
 */
package app.feed;

import android.view.View;

import app.handler.ActionHandler;

public final class ItemClickListener implements View.OnClickListener {
    public final ShareDialogAdapter adapter;
    public final int position;

    public ItemClickListener(ShareDialogAdapter shareDialogAdapter, int i10) {
        this.adapter = shareDialogAdapter;
        this.position = i10;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ActionHandler actionHandler = this.adapter.listener;
        if (actionHandler != null) {
            actionHandler.onOptionClick(this.position);
        }
    }
}
