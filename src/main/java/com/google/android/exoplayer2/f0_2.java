package com.google.android.exoplayer2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tasks.NetworkStateReceiver;
import app.util.AppWorker;
import network.NetworkListener;

/**
 * A broadcast receiver whose role kind picks; kind 2 watches connectivity for a download screen
 * (a NetworkStateReceiver); kind 1 watches the battery for a scanner's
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
        if (kind == 2) {
            // A download screen's connectivity watch: its listener hears whether a network is up.
            NetworkListener listener = ((NetworkStateReceiver) target).listener;
            if (listener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    listener.onNetConnected();
                } else {
                    listener.onNetUnConnected();
                }
            }
            return;
        }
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
