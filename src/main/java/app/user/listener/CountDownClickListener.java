/*
 * Each click starts the activity's countdown view at 60 seconds and then asks
 * BindPhoneCodeActivity to request a verification code, so the timer and the request begin
 * together.
 */
package app.user.listener;

import android.view.View;

import com.jaldavan.user.ui.BindPhoneCodeActivity;

import java.util.concurrent.TimeUnit;

public final class CountDownClickListener implements View.OnClickListener {

    public final BindPhoneCodeActivity activity;

    public CountDownClickListener(BindPhoneCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.countDownView.startCountDown(60L, 0L, TimeUnit.SECONDS, true);
        activity.requestVerifyCode();
    }
}
