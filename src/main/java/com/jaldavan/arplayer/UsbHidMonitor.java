/*
 * Finds a USB device with an HID interface or an interrupt IN endpoint, gets permission for it,
 * claims the interface holding that endpoint and reads its reports on a background thread, turning
 * brightness and volume reports into listener calls on the main looper. Control runs from
 * findAndConnect to requestPermission, then straight to connect if permission is held, or later
 * through permReceiver on a grant. connect starts the poll thread, whose loop parses each report
 * and posts changes through UsbPostTask. The running flag, connection and endpoint are shared
 * between the calling thread and the poll thread, and stop clears them and unregisters the
 * receiver.
 */
package com.jaldavan.arplayer;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.ReceiverRegistrar;

import java.util.concurrent.atomic.AtomicBoolean;

public class UsbHidMonitor {
    private static final String TAG = "UsbHidMonitor";
    private static final String ACTION_USB_PERM = "com.szsj.video.android.HID_PERM";
    private static final int REPORT_BRIGHTNESS = 9;
    private static final int REPORT_VOL_UP = 81;
    private static final int REPORT_VOL_DOWN = 82;
    /**
     * Cap for the brightness level and divisor for its percent, so changing it changes both the
     * clamp and every reported percentage.
     */
    private static final int BR_MAX = 7;
    /**
     * Cap for the volume level; a report level of 20 is clamped to 12 and reported as 100 percent.
     */
    private static final int VOL_MAX = 12;

    private final UsbManager usbManager;
    private final Context context;
    /**
     * parse posts through this main-looper handler, so the listener callbacks it triggers run on
     * the main thread, not the poll thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnKeyChangeListener listener;

    /**
     * Null until connect opens and claims a device, and set back to null by stop or a failed
     * claim.
     */
    private UsbDeviceConnection connection;
    private UsbEndpoint inEndpoint;
    private Thread pollThread;
    /**
     * True while the poll loop should keep reading; startPolling sets it atomically so a second
     * connect does not start a second thread, and stop clears it to end the loop.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Last level dispatched for each report kind; starting at -1, below any clamped level, makes
     * the first report always dispatch, and repeats of the same level are dropped.
     */
    private int lastBr = -1;
    private int lastVol = -1;

    public interface OnKeyChangeListener {
        void onVolumeChanged(int vol, int volMax, int percent);
        void onBrightnessChanged(int br, int brMax, int percent);
    }

    public UsbHidMonitor(Context context, OnKeyChangeListener listener) {
        this.context = context.getApplicationContext();
        // getSystemService can return null here, and findAndConnect returns early in that case.
        this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
        ReceiverRegistrar.s(this.context, permReceiver,
                new IntentFilter(ACTION_USB_PERM));
    }

    /**
     * Makes two passes over the attached devices: first any device with an HID-class interface,
     * then, only if none has one, any device with an interrupt IN endpoint. The first match wins
     * and the method returns after requesting permission, so at most one device is picked per
     * call; with no match nothing happens.
     */
    public void findAndConnect() {
        if (usbManager == null) return;
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            for (int i = 0; i < d.getInterfaceCount(); i++) {
                UsbInterface iface = d.getInterface(i);
                // A device picked by class must still expose an interrupt IN endpoint, since
                // connect looks for one and only logs a warning if there is none.
                if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                    Log.d(TAG, "Found HID: " + d.getDeviceName());
                    requestPermission(d);
                    return;
                }
            }
        }
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            for (int i = 0; i < d.getInterfaceCount(); i++) {
                UsbInterface iface = d.getInterface(i);
                for (int j = 0; j < iface.getEndpointCount(); j++) {
                    UsbEndpoint ep = iface.getEndpoint(j);
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN
                            && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                        Log.d(TAG, "Found INT IN: " + d.getDeviceName());
                        requestPermission(d);
                        return;
                    }
                }
            }
        }
    }

    /**
     * With permission already held it connects at once; otherwise the system asks the user and the
     * answer arrives as an ACTION_USB_PERM broadcast to permReceiver, which connects only on a
     * grant.
     */
    private void requestPermission(UsbDevice device) {
        if (usbManager.hasPermission(device)) {
            connect(device);
        } else {
            // Mutable so the system can fill in the device and grant extras
            PendingIntent pi = PendingIntent.getBroadcast(
                    context, 0,
                    new Intent(ACTION_USB_PERM).setPackage(context.getPackageName()),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            usbManager.requestPermission(device, pi);
        }
    }

    /**
     * Opens the device and claims the first interface that has an interrupt IN endpoint, with
     * force set so a kernel driver is detached, then stores the endpoint and starts polling. If
     * opening or claiming fails, connection ends up null and no thread starts.
     */
    private void connect(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            for (int j = 0; j < iface.getEndpointCount(); j++) {
                UsbEndpoint ep = iface.getEndpoint(j);
                if (ep.getDirection() == UsbConstants.USB_DIR_IN
                        && ep.getType() == UsbConstants.USB_ENDPOINT_XFER_INT) {
                    connection = usbManager.openDevice(device);
                    if (connection == null) {
                        Log.w(TAG, "Failed to open USB device");
                        return;
                    }
                    // A failed claim closes the opened connection before returning, so the device
                    // handle is not left open.
                    if (!connection.claimInterface(iface, true)) {
                        Log.w(TAG, "Failed to claim HID interface");
                        connection.close();
                        connection = null;
                        return;
                    }
                    inEndpoint = ep;
                    Log.d(TAG, "Connected to " + device.getDeviceName() +
                            " endpoint=" + ep.getAddress());
                    startPolling();
                    return;
                }
            }
        }
        Log.w(TAG, "No suitable HID endpoint found");
    }

    /**
     * getAndSet returns the old value, so only the first call since construction or the last stop
     * starts a thread; the thread runs MiscTask kind 4, which calls runPollLoop on this monitor.
     */
    private void startPolling() {
        if (running.getAndSet(true)) return;
        pollThread = new Thread(new MiscTask(4, this), "UsbHidPoll");
        pollThread.start();
    }

    // Entry point of the poll thread
    public static void runPollLoop(UsbHidMonitor monitor) {
        monitor.pollLoop();
    }

    // Posted to the main thread when the brightness level changes
    public static void dispatchBrightness(UsbHidMonitor monitor, int level, int percent) {
        monitor.notifyBrightness(level, percent);
    }

    // Posted to the main thread when the volume level changes
    public static void dispatchVolume(UsbHidMonitor monitor, int level, int percent) {
        monitor.notifyVolume(level, percent);
    }

    /**
     * Each read waits at most 100 ms, so the loop rechecks running at least that often even when
     * the device is silent, and stop ends it within about one timeout. A timeout or failed read
     * returns a non-positive length and is skipped, and exceptions are swallowed so the loop keeps
     * reading.
     */
    private void pollLoop() {
        // One buffer of the endpoint's max packet size is reused for every read; parse is done
        // with it before the next transfer overwrites it.
        int packetSize = inEndpoint.getMaxPacketSize();
        byte[] buf = new byte[packetSize];
        while (running.get()) {
            try {
                int len = connection.bulkTransfer(inEndpoint, buf, packetSize, 100);
                if (len > 0) parse(buf, len);
            } catch (Exception ignored) {}
        }
    }

    private void notifyBrightness(int level, int percent) {
        if (listener != null) listener.onBrightnessChanged(level, BR_MAX, percent);
    }

    private void notifyVolume(int level, int percent) {
        if (listener != null) listener.onVolumeChanged(level, VOL_MAX, percent);
    }

    private void parse(byte[] buf, int len) {
        // A length under 10 means byte 9 is missing, so such reports are dropped instead of
        // reading past len.
        if (len < 10) return;
        // Byte 8 holds the report's key code, byte 9 its level
        int keyCode = buf[8] & 0xFF;
        int level = buf[9] & 0xFF;

        // Any other key code matches no case and is ignored.
        switch (keyCode) {
            case REPORT_BRIGHTNESS:
                // Example: a level of 5 gives br 5 and 5 * 100 / 7 = 71 percent by integer
                // division; a level of 200 is clamped to 7 and gives 100.
                int br = Math.min(level, BR_MAX);
                if (br != lastBr) {
                    lastBr = br;
                    int pct = br * 100 / BR_MAX;
                    handler.post(new UsbPostTask(this, br, pct, 0));
                }
                break;
            case REPORT_VOL_UP:
            // Up and down share one path because the code takes byte 9 as the new level in both
            // cases, not as a step.
            case REPORT_VOL_DOWN:
                int vol = Math.min(level, VOL_MAX);
                if (vol != lastVol) {
                    lastVol = vol;
                    // Example: level 6 gives 6 * 100 / 12 = 50 percent, and every level of 12 or
                    // more reports 100.
                    int pct = vol * 100 / VOL_MAX;
                    handler.post(new UsbPostTask(this, vol, pct, 1));
                }
                break;
        }
    }

    /**
     * Connects only when the grant flag is true and the device extra is present; a denial leaves
     * the monitor unconnected until findAndConnect is called again.
     */
    private final BroadcastReceiver permReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (ACTION_USB_PERM.equals(intent.getAction())) {
                UsbDevice dev = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        && dev != null) {
                    connect(dev);
                }
            }
        }
    };

    /**
     * Clears running first so the poll loop exits at its next check, then interrupts and drops the
     * thread, unregisters the receiver and closes the connection.
     */
    public void stop() {
        running.set(false);
        if (pollThread != null) {
            pollThread.interrupt();
            pollThread = null;
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // as on a second stop, and the catch turns that into a no-op.
        try {
            context.unregisterReceiver(permReceiver);
        } catch (Exception ignored) {}
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }
}
