/*
 * On click, it dereferences the binder's dialog field, which throws NullPointerException when it
 * is null, then calls the static BaseDialogFragment.d. The view is unused.
 */
package app.album.adapter;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class DismissQualityListener implements View.OnClickListener {
    public final QualityListBinder binder;

    public DismissQualityListener(QualityListBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        this.binder.dialog.getClass();
        BaseDialogFragment.d();
    }
}
