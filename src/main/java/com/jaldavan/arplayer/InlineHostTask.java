/*
 * Wraps one of nine no-argument actions on an ArGlassesInlineHost as a Runnable, chosen by kind,
 * so a caller can post the action to a handler or thread and have it run later against the same
 * host.
 */
package com.jaldavan.arplayer;

public final class InlineHostTask implements Runnable {
    public final int kind;
    public final ArGlassesInlineHost host;

    public InlineHostTask(ArGlassesInlineHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArGlassesInlineHost.reportNativeNotLoaded(host);
                return;
            case 1:
                ArGlassesInlineHost.clearSuppressHandoff(host);
                return;
            case 2:
                ArGlassesInlineHost.showBufferingNow(host);
                return;
            case 3:
                ArGlassesInlineHost.hideSeekIndicator(host);
                return;
            case 4:
                ArGlassesInlineHost.stopRendererNow(host);
                return;
            case 5:
                ArGlassesInlineHost.hideLoadingNow(host);
                return;
            case 6:
                ArGlassesInlineHost.hideBufferingNow(host);
                return;
            case 7:
                ArGlassesInlineHost.syncSubtitleWidth(host);
                return;
            // Any kind above 7, or a negative kind, reaches this branch, so an unmatched value
            // still applies the subtitle rather than doing nothing.
            default:
                ArGlassesInlineHost.applySubtitleNow(host);
                return;
        }
    }
}
