/*
 * Adapts the PixelCopy finished callback into a call to
 * ThreeDDuplexSpike.Renderer.captureFinishBridge, passing the renderer, bitmap and activity fixed
 * at construction along with the copy's result code.
 */
package com.jaldavan.arplayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final ThreeDDuplexSpike.Renderer renderer;
    public final Bitmap bitmap;
    public final Activity activity;

    public PixelCopyListener(ThreeDDuplexSpike.Renderer renderer, Bitmap bitmap, Activity activity) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        ThreeDDuplexSpike.Renderer.captureFinishBridge(renderer, bitmap, activity, i);
    }
}
