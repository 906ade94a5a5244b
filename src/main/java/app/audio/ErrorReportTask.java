/*
 * Runs one deferred analytics report. It reaches the SessionController through the holder's
 * secondary object, which must be a c0_2, stamps the event with the controller's current event
 * time and sends it. Type 0 sends event 1037 with an EventDispatcher built from 19; every other
 * type sends event 1018 with one built from 9.
 */
package app.audio;

import com.google.android.exoplayer2.c0_2;

import app.analytics.EventDispatcher;
import app.analytics.SessionController;
import app.common.DataHolder;
import app.player.PlayerUtil;

public final class ErrorReportTask implements Runnable {

    public final int type;
    public final DataHolder dispatcher;
    public final Exception error;

    public ErrorReportTask(DataHolder dispatcher, Exception exception, int type) {
        this.type = type;
        this.dispatcher = dispatcher;
        this.error = exception;
    }

    @Override
    public final void run() {
        int i10;
        DataHolder dispatcher;
        dispatcher = this.dispatcher;
        i10 = this.type;
        // Throws NullPointerException here when no holder was given, before any cast or send.
        dispatcher.getClass();
        switch (i10) {
            case 0:
                int i11 = PlayerUtil.sdkLevel;
                c0_2 c0Var = (c0_2) dispatcher.secondary;
                SessionController sessionController = c0Var.a.j;
                sessionController.sendEvent(sessionController.currentEventTime(), 1037, new EventDispatcher(19));
                return;
            default:
                int i12 = PlayerUtil.sdkLevel;
                c0_2 c0Var2 = (c0_2) dispatcher.secondary;
                SessionController sessionController2 = c0Var2.a.j;
                sessionController2.sendEvent(sessionController2.currentEventTime(), 1018, new EventDispatcher(9));
                return;
        }
    }
}
