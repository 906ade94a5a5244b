/*
 * Countdown timer ticking once per second that copies the remaining milliseconds into the
 * activity's playUnitTime; when it finishes it zeroes that field and the stored adolescent-mode
 * play time, then asks the activity to show the adolescent dialog.
 */
package app.main.callbacks;

import android.os.CountDownTimer;

import app.media.AppConfig;

import com.jaldavan.main.ui.MainActivity;

public final class MainCountdownTimer extends CountDownTimer {

    public final MainActivity activity;

    public MainCountdownTimer(MainActivity mainActivity, long l) {
        super(l, 1000L);
        this.activity = mainActivity;
    }

    @Override
    public final void onFinish() {
        MainActivity mainActivity = this.activity;
        mainActivity.playUnitTime = 0L;
        AppConfig.getInstance().getClass();
        AppConfig.setAdolescentModelPlayUnitTime(0L);
        mainActivity.showAdolescentDialog();
    }

    @Override
    public final void onTick(long l) {
        MainActivity mainActivity = this.activity;
        mainActivity.playUnitTime = l;
    }
}
