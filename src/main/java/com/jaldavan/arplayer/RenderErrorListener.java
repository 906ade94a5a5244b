/*
 * Forwards a native renderer's error callback to an owner chosen by kind: kind 0 posts it to an
 * ArGlassesInlineHost, and any other kind hands it to an ArGlassesPresentation, with target cast
 * to match.
 */
package com.jaldavan.arplayer;

public final class RenderErrorListener implements ArVideoRendererNative.OnRenderErrorListener {
    public final int kind;
    public final Object target;

    public RenderErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRenderError(Exception exc) {
        switch (kind) {
            case 0:
                ArGlassesInlineHost.postRenderError((ArGlassesInlineHost) target, exc);
                return;
            default:
                ArGlassesPresentation.invokeRenderError((ArGlassesPresentation) target, exc);
                return;
        }
    }
}
