/*
 * Wraps one of ten no-argument actions on an ArGlassesPresentation as a Runnable, chosen by kind,
 * so callers can post buffering, overlay, subtitle, renderer and indicator updates to a handler
 * and have them run later.
 */
package com.jaldavan.arplayer;

public final class PresentationTask implements Runnable {
    public final int kind;
    public final ArGlassesPresentation presentation;

    /**
     * Both fields are final, so one instance runs the same action every time it is run and can be
     * posted more than once.
     */
    public PresentationTask(ArGlassesPresentation presentation, int kind) {
        this.kind = kind;
        this.presentation = presentation;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArGlassesPresentation.invokeHideBuffering(presentation);
                return;
            case 1:
                ArGlassesPresentation.invokeShowBuffering(presentation);
                return;
            case 2:
                ArGlassesPresentation.invokeStartAutoPlayTest(presentation);
                return;
            case 3:
                ArGlassesPresentation.invokeHideKeyIndicator(presentation);
                return;
            case 4:
                ArGlassesPresentation.invokeHideOverlay(presentation);
                return;
            case 5:
                ArGlassesPresentation.invokeHideLoadingProgress(presentation);
                return;
            case 6:
                ArGlassesPresentation.invokeSyncSubtitleLayout(presentation);
                return;
            case 7:
                ArGlassesPresentation.invokeApplySubtitleText(presentation);
                return;
            case 8:
                ArGlassesPresentation.invokeStopRenderer(presentation);
                return;
            // Kind 9 and any value outside 0 to 8 hide the seek progress, so an unmatched kind
            // still runs this action.
            default:
                ArGlassesPresentation.invokeSeekProgressHidden(presentation);
                return;
        }
    }
}
