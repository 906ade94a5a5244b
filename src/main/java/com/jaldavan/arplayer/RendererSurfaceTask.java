/*
 * Delivers a ready renderer Surface to an OnRendererSurfaceReadyListener as a deferred Runnable;
 * kind 0 goes through the inline host's notify helper and any other kind through the
 * presentation's, both given the same listener and surface.
 */
package com.jaldavan.arplayer;

import android.view.Surface;

public final class RendererSurfaceTask implements Runnable {
    public final int kind;
    public final IArGlassesVideoHost.OnRendererSurfaceReadyListener listener;
    public final Surface surface;

    public RendererSurfaceTask(IArGlassesVideoHost.OnRendererSurfaceReadyListener listener, Surface surface, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArGlassesInlineHost.notifySurfaceReady(listener, surface);
                return;
            default:
                ArGlassesPresentation.invokeSurfaceReadyListener(listener, surface);
                return;
        }
    }
}
