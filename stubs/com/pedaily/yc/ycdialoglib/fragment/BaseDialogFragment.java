package com.pedaily.yc.ycdialoglib.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * Stand-in for ycdialoglib's BaseDialogFragment (com.pedaily.yc.ycdialoglib), which no registry
 * serves: only what this app calls. A dialog at the bottom of the screen that inflates the layout
 * given by getLayoutRes and hands the view to bindView. The last one shown can be closed from
 * anywhere through dismissDialog (also named d).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** The dialog shown last, held weakly so a closed screen can be collected. */
    private static WeakReference<BaseDialogFragment> current;

    /** Closes the dialog shown last, if it is still showing. */
    public static void dismissDialog() {
        BaseDialogFragment dialog = current == null ? null : current.get();
        current = null;
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /** Same as dismissDialog. */
    public static void d() {
        dismissDialog();
    }

    /** The layout inflated as the dialog's content. */
    public abstract int getLayoutRes();

    /** Called with the inflated content before it is shown. */
    public void bindView(View view) {
    }

    /** Height in pixels; 0 or less wraps the content. */
    public int getHeight() {
        return 0;
    }

    /** Width in pixels; 0 or less fills the screen's width. */
    public int getWidth() {
        return 0;
    }

    public float getDimAmount() {
        return 0.2f;
    }

    public boolean getCancelOutside() {
        return true;
    }

    public String getFragmentTag() {
        return "base_bottom_dialog";
    }

    /** Shows this dialog with the given manager and remembers it as the current one. */
    public void show(FragmentManager manager) {
        // A dialog that is still showing is not added a second time.
        if (isAdded()) {
            return;
        }
        current = new WeakReference<>(this);
        show(manager, getFragmentTag());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // The layout draws its own background; the window only dims what lies behind it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.gravity = Gravity.BOTTOM;
        params.width = getWidth() > 0 ? getWidth() : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getHeight() > 0 ? getHeight() : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (current != null && current.get() == this) {
            current = null;
        }
    }
}
