/*
 * Carries a host and an exception into a Runnable so the report can be posted and run later; kind
 * 0 goes to the render-error report, and every other kind to the native-create-error report.
 */
package com.jaldavan.arplayer;

public final class InlineHostErrorTask implements Runnable {
    public final int kind;
    public final ArGlassesInlineHost host;
    public final Exception error;

    public InlineHostErrorTask(ArGlassesInlineHost host, Exception error, int kind) {
        this.kind = kind;
        this.host = host;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArGlassesInlineHost.reportRenderError(host, error);
                return;
            default:
                ArGlassesInlineHost.reportNativeCreateError(host, error);
                return;
        }
    }
}
