package com.jaldavan.arplayer;

import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.view.Surface;

/**
 * Plain stand-in for the glasses' native GL renderer (libarplayer_native.so), which is not part of
 * this build: isNativeLoaded() says so, and the glasses screens then show their "not loaded"
 * error instead of starting a pipeline. An instance keeps the settings it is given and draws
 * nothing; it offers no input surface, and starting it reports that as a render error.
 */
public class ArVideoRendererNative {

    /** How the video frame is mapped onto the glasses' two eyes. */
    public enum ShaderMode {
        PASSTHROUGH,
        SBS_LEFT_EYE,
        OU_TOP_HALF,
        OU_TO_SBS,
        DUPLICATE_2D
    }

    public interface OnRenderErrorListener {
        void onRenderError(Exception exc);
    }

    public interface OnRendererSurfaceReadyListener {
        void onRendererSurfaceReady(Surface surface);
    }

    private OnRenderErrorListener errorListener;
    private OnRendererSurfaceReadyListener surfaceReadyListener;
    private ShaderMode mode = ShaderMode.PASSTHROUGH;
    private float videoAspectRatio;
    private int inputWidth;
    private int inputHeight;
    private boolean started;

    /** The native library is not shipped, so there is no renderer to load. */
    public static boolean isNativeLoaded() {
        return false;
    }

    public static void initGlTask(ArVideoRendererNative renderer) {
        renderer.started = true;
    }

    public static void releaseGlTask(ArVideoRendererNative renderer) {
        renderer.started = false;
    }

    public static void clearSurfaceGl(ArVideoRendererNative renderer) {
    }

    /** Ends a render thread once the work queued on it is done. */
    public static void quitThread(HandlerThread thread) {
        thread.quitSafely();
    }

    public static void applyMode(ArVideoRendererNative renderer, ShaderMode mode) {
        renderer.mode = mode;
    }

    public static void dispatchRenderError(ArVideoRendererNative renderer, Exception exc) {
        if (renderer.errorListener != null) {
            renderer.errorListener.onRenderError(exc);
        }
    }

    public static void notifySurfaceReady(ArVideoRendererNative renderer, Surface surface) {
        if (renderer.surfaceReadyListener != null) {
            renderer.surfaceReadyListener.onRendererSurfaceReady(surface);
        }
    }

    public void setOnRenderErrorListener(OnRenderErrorListener listener) {
        errorListener = listener;
    }

    public void setOnRendererSurfaceReadyListener(OnRendererSurfaceReadyListener listener) {
        surfaceReadyListener = listener;
    }

    public void start(SurfaceTexture output, int width, int height) {
        initGlTask(this);
        dispatchRenderError(this, new IllegalStateException("libarplayer_native.so is not available"));
    }

    public void stop() {
        releaseGlTask(this);
    }

    /** No input surface: nothing renders the video. */
    public Surface getInputSurface() {
        return null;
    }

    public void setInputBufferSize(int width, int height) {
        inputWidth = width;
        inputHeight = height;
    }

    public void setVideoAspectRatio(float aspect) {
        videoAspectRatio = aspect;
    }

    public void setMode(ShaderMode mode) {
        applyMode(this, mode);
    }

    public void clearSurface() {
        clearSurfaceGl(this);
    }
}
