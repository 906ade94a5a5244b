package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppWorker;

/**
 * A broadcast receiver whose role kind picks; kind 1 watches the battery for a scanner's
 * inactivity timer (an AppWorker of kind 7): on battery power the timer runs, while charging it
 * is cancelled.
 */
public final class f0_2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public f0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 1 && Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            AppWorker timer = (AppWorker) target;
            boolean onBattery = intent.getIntExtra("plugged", -1) <= 0;
            if (onBattery) {
                timer.scheduleInactivityTask();
            } else {
                timer.cancelInactivityTask();
            }
        }
    }
}
