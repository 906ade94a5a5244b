package com.pedaily.yc.ycdialoglib.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ui.listener.ViewClickCallback;

/**
 * Stand-in for ycdialoglib's bottom dialog under the short name a_2 that this app's files use.
 * Java callers set the one-letter fields and call h(); Kotlin callers use the named accessors
 * (layoutId, dimAmount, dialogTag, cancelable, dialogWidth, clickListener), which read and write
 * the same fields.
 */
public class a_2 extends BottomDialogFragment {

    /** Fragment manager that h() shows with. */
    public FragmentManager d;
    /** Whether a touch outside closes the dialog. */
    public boolean e = true;
    /** Fragment tag. */
    public String f = "base_bottom_dialog";
    /** Dim amount behind the dialog. */
    public float g = 0.2f;
    /** Height in pixels; 0 wraps the content. */
    public int h;
    /** Layout inflated as the content. */
    public int i;
    /** Fills the inflated layout. */
    public ViewClickCallback j;

    private int width;

    /** Shows the dialog with d. */
    public void h() {
        show(d);
    }

    @Override
    public void show(FragmentManager manager) {
        d = manager;
        super.show(manager);
    }

    @Override
    public void bindView(View view) {
        if (j != null) {
            j.onViewClicked(view);
        }
    }

    @Override
    public int getLayoutRes() {
        return i;
    }

    public int getLayoutId() {
        return i;
    }

    public void setLayoutId(int layoutId) {
        i = layoutId;
    }

    @Override
    public float getDimAmount() {
        return g;
    }

    public void setDimAmount(float dimAmount) {
        g = dimAmount;
    }

    @Override
    public String getFragmentTag() {
        return f;
    }

    public String getDialogTag() {
        return f;
    }

    public void setDialogTag(String tag) {
        f = tag;
    }

    @Override
    public boolean getCancelOutside() {
        return e;
    }

    public boolean getCancelable() {
        return e;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        e = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public int getHeight() {
        return h;
    }

    @Override
    public int getWidth() {
        return width;
    }

    public int getDialogWidth() {
        return width;
    }

    public void setDialogWidth(int dialogWidth) {
        width = dialogWidth;
    }

    public ViewClickCallback getClickListener() {
        return j;
    }

    public void setClickListener(ViewClickCallback listener) {
        j = listener;
    }
}
