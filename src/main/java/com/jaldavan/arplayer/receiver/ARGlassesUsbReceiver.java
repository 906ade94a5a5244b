/*
 * Reacts to USB broadcasts: on a device attach it either finds USB permission already held or asks
 * the system for it, and once permission is held or granted it posts a StartupTaskRunner to the
 * main looper after 800 ms. The runner is built with 1 when permission was already held and with 2
 * after a grant arrives. The two paths are joined by the ACTION_USB_PERMISSION broadcast that the
 * PendingIntent from requestUsbPermission carries, which the second branch of onReceive handles.
 * Both static rescan methods make the same call on GlassesHelper's shared instance.
 */
package com.jaldavan.arplayer.receiver;

import app.main.callbacks.StartupTaskRunner;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jaldavan.arplayer.glasses.GlassesHelper;

public class ARGlassesUsbReceiver extends BroadcastReceiver {

    private static final String TAG = "ARGlassesUsbReceiver";
    /**
     * Used both to build the permission PendingIntent and to recognise its result in onReceive, so
     * the two must stay the same string.
     */
    public static final String ACTION_USB_PERMISSION = "com.szsj.video.android.AR_USB_PERMISSION";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored, which keeps the equals checks below from
        // seeing null.
        if (action == null) {
            return;
        }
        if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (device != null) {
                Log.d(TAG, "USB接入: vid=0x"
                        + Integer.toHexString(device.getVendorId()));
                requestUsbPermission(context, device);
            }
        } else if (ACTION_USB_PERMISSION.equals(action)) {
            // A missing extra defaults to false and counts as a denial; a denial does nothing, so
            // no retry is made.
            boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            if (granted) {
                Log.d(TAG, "USB权限已获取");
                new Handler(Looper.getMainLooper()).postDelayed(
                        new StartupTaskRunner(2), 800);
            }
        }
    }

    private void requestUsbPermission(Context context, UsbDevice device) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // If the USB service is unavailable, the attach is dropped without a permission request or
        // startup task.
        if (usbManager == null) {
            return;
        }
        // An attach with permission already held skips the system dialog and goes straight to the
        // delayed startup task.
        if (usbManager.hasPermission(device)) {
            Log.d(TAG, "已有USB权限");
            new Handler(Looper.getMainLooper()).postDelayed(
                    new StartupTaskRunner(1), 800);
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT gives every request the same PendingIntent.
        // FLAG_MUTABLE lets the system add the grant result; the intent is made explicit to this
        // package, which newer Android versions require for mutable PendingIntents.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName()),
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        usbManager.requestPermission(device, pi);
    }

    public static void rescanAfterAttach() {
        GlassesHelper.getInstance().rescanDisplays();
    }

    public static void rescanAfterPermission() {
        GlassesHelper.getInstance().rescanDisplays();
    }
}
