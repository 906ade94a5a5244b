/*
 * Packages a GL step on an ArVideoRendererNative as a Runnable so it can be posted and run later:
 * kind 0 releases, kind 1 initializes, and any other kind clears the surface.
 */
package com.jaldavan.arplayer;

public final class RendererTask implements Runnable {
    public final int kind;
    public final ArVideoRendererNative renderer;

    public RendererTask(ArVideoRendererNative renderer, int kind) {
        this.kind = kind;
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArVideoRendererNative.releaseGlTask(renderer);
                return;
            case 1:
                ArVideoRendererNative.initGlTask(renderer);
                return;
            default:
                ArVideoRendererNative.clearSurfaceGl(renderer);
                return;
        }
    }
}
