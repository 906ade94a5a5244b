/*
 * Carries a level and its percent from the USB poll thread to the main-looper handler; kind 0
 * delivers them as brightness and any other kind as volume, through the monitor's dispatch
 * helpers.
 */
package com.jaldavan.arplayer;

public final class UsbPostTask implements Runnable {
    public final int kind;
    public final UsbHidMonitor monitor;
    public final int first;
    public final int second;

    public UsbPostTask(UsbHidMonitor monitor, int first, int second, int kind) {
        this.kind = kind;
        this.monitor = monitor;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                UsbHidMonitor.dispatchBrightness(monitor, first, second);
                return;
            default:
                UsbHidMonitor.dispatchVolume(monitor, first, second);
                return;
        }
    }
}
