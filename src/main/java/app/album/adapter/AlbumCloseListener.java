/*
 * Closes the episode selection sheet opened by AlbumPopupBinder, then refreshes the album card's
 * adapter so the card list rebinds once the sheet is gone.
 */
package app.album.adapter;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class AlbumCloseListener implements View.OnClickListener {
    public final AlbumPopupBinder owner;

    public AlbumCloseListener(AlbumPopupBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlbumPopupBinder binder = owner;
        binder.dialog.getClass();
        // The dismissal goes through the static method on the class, not through the held dialog
        // instance.
        BaseDialogFragment.dismissDialog();
        binder.parent.getAdapter().notifyDataSetChanged();
    }
}
