/*
 * Forwards player callbacks into an ArGlassesPresentation. Video-size and error callbacks are
 * posted to the presentation's main handler. Buffering changes go straight to
 * setBufferingIndicatorVisible, which does its own posting, and state changes are ignored. The
 * static helpers do the same UI work directly, for callers already on the main thread.
 */
package com.jaldavan.arplayer;

import android.util.Log;

import androidx.media3.common.PlaybackException;

class PipelinePlaybackListener implements ARPlayerManager.PlaybackListener {
    final ArGlassesPresentation presentation;

    public PipelinePlaybackListener(ArGlassesPresentation arGlassesPresentation) {
        this.presentation = arGlassesPresentation;
    }

    @Override
    public void onStateChanged(boolean playing, long posMs, long totalMs) {
    }

    @Override
    public void onVideoFormatReady(int width, int height) {
        presentation.handler.post(() -> {
            // The 3D format is guessed from the frame size alone, because no hint is passed to
            // detect.
            ThreeDFormat format = ThreeDFormat.detect(width, height, null);
            presentation.onVideoFormatChanged(width, height, format);
            Log.i("ArGlassesPresentation", "Video format ready: " + width + "x" + height + " " + format);
        });
    }

    @Override
    public void onBufferingChanged(boolean buffering) {
        // Safe to call off the main thread: setBufferingIndicatorVisible only posts its view
        // changes to the handler.
        presentation.setBufferingIndicatorVisible(buffering);
    }

    @Override
    public void onPlaybackError(PlaybackException error) {
        Log.e("ArGlassesPresentation", "Playback error: " + error.getErrorCodeName(), error);
        presentation.handler.post(() -> presentation.showPlayError("播放失败: " + error.getErrorCodeName()));
    }

    /** The UI half of onVideoFormatReady, for IntPairTask. */
    static void invokeVideoFormatReady(PipelinePlaybackListener listener, int width, int height) {
        ThreeDFormat format = ThreeDFormat.detect(width, height, null);
        listener.presentation.onVideoFormatChanged(width, height, format);
        Log.i("ArGlassesPresentation", "Video format ready: " + width + "x" + height + " " + format);
    }

    /** The UI half of onPlaybackError, for PlayerEventTask. */
    static void invokePlaybackError(PipelinePlaybackListener listener, PlaybackException error) {
        listener.presentation.showPlayError("播放失败: " + error.getErrorCodeName());
    }
}
