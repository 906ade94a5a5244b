package com.jaldavan.user.ui.removeCount;

import android.os.Bundle;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.user.R;

import app.loading.LoadingActivity;
import removeaccount.listeners.ApplyRemoveAcountClickListener;
import user.databinding.TwoButtonBinding;

/**
 * First step of closing the account: the user reads the agreement (title) and ticks it (confirm
 * button); only then does the next button lead on to the phone check.
 */
public class ApplyRemoveAcountActivity extends LoadingActivity {

    public static int mode;

    // Whether the agreement is ticked.
    public boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TwoButtonBinding buttons = (TwoButtonBinding) binding;
        buttons.cancelButton.setEnabled(false);
        buttons.confirmButton.setOnClickListener(new ApplyRemoveAcountClickListener(this, 0));
        buttons.titleText.setOnClickListener(new ApplyRemoveAcountClickListener(this, 1));
        buttons.cancelButton.setOnClickListener(new ApplyRemoveAcountClickListener(this, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_apply_remove_count;
    }

    // The screen loads nothing.
    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public void onRetry() {
    }
}
