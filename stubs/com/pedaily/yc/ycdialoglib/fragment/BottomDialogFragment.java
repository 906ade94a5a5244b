package com.pedaily.yc.ycdialoglib.fragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import ui.listener.ViewClickCallback;

/**
 * Stand-in for ycdialoglib's BottomDialogFragment (com.pedaily.yc.ycdialoglib), which no registry
 * serves: a bottom dialog set up through its fields, whose view listener fills the inflated layout.
 */
public class BottomDialogFragment extends BaseDialogFragment {

    public FragmentManager mFragmentManager;
    public ViewClickCallback mViewListener;
    public int mLayoutRes;
    public float mDimAmount = 0.2f;
    public String mTag = "base_bottom_dialog";
    public boolean mIsCancelOutside = true;
    public int mHeight;

    /** Shows the dialog with mFragmentManager. */
    public void show() {
        show(mFragmentManager);
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View view) {
        if (mViewListener != null) {
            mViewListener.onViewClicked(view);
        }
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }
}
