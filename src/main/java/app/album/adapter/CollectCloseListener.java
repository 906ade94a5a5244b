/*
 * Closes the collection sheet, then notifies the provider's inner episode adapter and its outer
 * card adapter, so both the horizontal episode strip and the card around it rebind.
 */
package app.album.adapter;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class CollectCloseListener implements View.OnClickListener {
    public final CollectPopupBinder owner;

    public CollectCloseListener(CollectPopupBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CollectPopupBinder binder = owner;
        binder.dialog.getClass();
        BaseDialogFragment.dismissDialog();
        binder.episodeProvider.episodeAdapter.notifyDataSetChanged();
        binder.episodeProvider.getAdapter().notifyDataSetChanged();
    }
}
