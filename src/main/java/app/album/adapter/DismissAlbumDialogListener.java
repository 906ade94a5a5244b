/*
 * On click, it dereferences the binder's dialog field, which throws NullPointerException if the
 * field is null, then calls the static BaseDialogFragment.d. The clicked view is unused.
 */
package app.album.adapter;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class DismissAlbumDialogListener implements View.OnClickListener {
    public final QualityDialogBinder parent;

    public DismissAlbumDialogListener(QualityDialogBinder parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.dialog.getClass();
        BaseDialogFragment.d();
    }
}
