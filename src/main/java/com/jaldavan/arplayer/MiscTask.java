/*
 * Runs one of five unrelated single-target actions as a Runnable, picked by kind; most branches
 * cast target to the type they need, so a kind paired with the wrong target throws
 * ClassCastException when run.
 */
package com.jaldavan.arplayer;

import android.os.HandlerThread;

public final class MiscTask implements Runnable {
    public final int kind;
    public final Object target;

    public MiscTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ThreeDDuplexSpike.Duplex) target).addOverlayIfAlive();
                return;
            case 1:
                RaldaLixDiagLog.appendToLog((String) target);
                return;
            case 2:
                RaldaLixDiagLog.notifyLock(target);
                return;
            case 3:
                ArVideoRendererNative.quitThread((HandlerThread) target);
                return;
            // Kind 4 and any unmatched kind run the USB HID poll loop, which UsbHidMonitor starts
            // on its own thread with kind 4.
            default:
                UsbHidMonitor.runPollLoop((UsbHidMonitor) target);
                return;
        }
    }
}
