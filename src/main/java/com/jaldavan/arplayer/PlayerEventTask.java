/*
 * Defers a single-argument event or action to one of several handlers across ARPlayerManager,
 * PipelinePlaybackListener, ArVideoRendererNative, ThreeDDuplexSpike and ArGlassesPresentation,
 * chosen by kind. Both target and arg are held as Object and cast only inside run, so the creator
 * must pair each kind with matching types or the cast throws when the task runs rather than when
 * it is built.
 */
package com.jaldavan.arplayer;

import android.app.Activity;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.PlaybackException;

import java.util.List;

public final class PlayerEventTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public PlayerEventTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ARPlayerManager.dispatchTracksChanged((ARPlayerManager) target, (List) arg);
                return;
            case 1:
                ARPlayerManager.dispatchCues((ARPlayerManager) target, (CharSequence) arg);
                return;
            case 2:
                ARPlayerManager.dispatchPlayerError((ARPlayerManager) target, (PlaybackException) arg);
                return;
            case 3:
                PipelinePlaybackListener.invokePlaybackError((PipelinePlaybackListener) target, (PlaybackException) arg);
                return;
            // Kinds 4 and 10 make the same call, so either value reports the exception as a render
            // error on the native renderer.
            case 4:
                ArVideoRendererNative.dispatchRenderError((ArVideoRendererNative) target, (Exception) arg);
                return;
            case 5:
                ThreeDDuplexSpike.Duplex.addOverlayBridge((ThreeDDuplexSpike.Duplex) target, (View) arg);
                return;
            case 6:
                ThreeDDuplexSpike.Renderer.captureBridge((ThreeDDuplexSpike.Renderer) target, (Activity) arg);
                return;
            case 7:
                ARPlayerManager.dispatchVideoSurface((ARPlayerManager) target, (Surface) arg);
                return;
            case 8:
                ArGlassesPresentation.invokePipelineError((ArGlassesPresentation) target, (Exception) arg);
                return;
            case 9:
                ArVideoRendererNative.applyMode((ArVideoRendererNative) target, (ArVideoRendererNative.ShaderMode) arg);
                return;
            case 10:
                ArVideoRendererNative.dispatchRenderError((ArVideoRendererNative) target, (Exception) arg);
                return;
            // Kind 11 and every kind outside 0 to 10 end here, handing arg to notifySurfaceReady
            // as a Surface.
            default:
                ArVideoRendererNative.notifySurfaceReady((ArVideoRendererNative) target, (Surface) arg);
                return;
        }
    }
}
