/*
 * Rescales the overlay views on the glasses display so that, in 3D playback, they undo the stretch
 * between the display's logical size and its physical mode size. apply derives one horizontal and
 * one vertical factor from the Display and hands each view to applyScale, which posts the scale so
 * it runs after the view has a size. Each request stamps the view with a new generation number and
 * replaces its pending runnable, so only the latest request for a view takes effect.
 */
package com.jaldavan.arplayer;

import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 玻璃侧 OSD 补偿：2D 不缩放，3D 按逻辑尺寸与物理尺寸之比设置 scale（不设平移 translate）。
 */
public final class ArGlassesOsdCompensation {
    private static final String TAG = "ArGlassesOsdCompensation";

    /**
     * Shared by all views: each applyScale call takes the next value and tags it on its view,
     * letting older posted runnables see they are stale and exit.
     */
    private static final AtomicInteger GENERATION = new AtomicInteger();

    private ArGlassesOsdCompensation() {
    }

    public static void apply(
            @Nullable View osdColumnA,
            @Nullable View osdColumnB,
            @Nullable View hudOverlay,
            @Nullable Display display,
            boolean is3DPlayback
    ) {
        float sx = 1f;
        float syLr = 1f;
        float syHud = 1f;
        // In 2D, or with no Display, all factors stay 1; with no Mode the physical size equals the
        // logical size, which also gives 1.
        if (is3DPlayback && display != null) {
            int w = display.getWidth();
            int h = display.getHeight();
            int pw = w;
            int ph = h;
            Display.Mode mode = display.getMode();
            if (mode != null) {
                pw = mode.getPhysicalWidth();
                ph = mode.getPhysicalHeight();
            }
            if (w > 0 && h > 0 && pw > 0 && ph > 0) {
                // 横向：逻辑宽/物理宽；竖向：(物理宽×逻辑高) / (逻辑宽×物理高)
                sx = (float) w / (float) pw;
                // Example: logical 1920x1080 on a physical 3840x1080 mode gives sx = 1920/3840 =
                // 0.5 and syLr = (3840*1080)/(1920*1080) = 2.
                syLr = ((float) (pw * h)) / ((float) (w * ph));
                syHud = syLr;
            }
        }
        Log.i(TAG, "apply is3D=" + is3DPlayback
                + " columnScaleX=" + sx
                + " columnScaleY=" + syLr
                + " overlayScaleY=" + syHud
                + " display=" + (display != null
                        ? (display.getWidth() + "x" + display.getHeight())
                        : "?"));
        applyScale(osdColumnA, is3DPlayback ? sx : 1f, is3DPlayback ? syLr : 1f);
        applyScale(osdColumnB, !is3DPlayback ? 1f : sx, !is3DPlayback ? 1f : syLr);
        // The HUD overlay is only scaled vertically; its width factor is always 1.
        applyScale(hudOverlay, 1f, !is3DPlayback ? 1f : syHud);
    }

    private static void applyScale(
            @Nullable View osdView,
            float sx,
            float sy
    ) {
        if (osdView == null) {
            return;
        }
        int gen = GENERATION.incrementAndGet();
        // This tag is the one the runnable compares against, so a later call on the same view
        // makes this request a no-op.
        osdView.setTag(R.id.ar_osd_scale_gen, gen);

        Runnable apply = () -> {
            // 仅应用最新一次请求
            Object tag = osdView.getTag(R.id.ar_osd_scale_gen);
            if (!(tag instanceof Integer) || (Integer) tag != gen) {
                return;
            }
            int w = osdView.getWidth();
            int h = osdView.getHeight();
            // An unlaid-out view has no centre to pivot on, so the scale is skipped here and left
            // to the delayed retry below.
            if (w <= 0 || h <= 0) {
                return;
            }
            // Pivot at the centre so the view shrinks or grows around its middle instead of its
            // top-left corner.
            osdView.setPivotX(w * 0.5f);
            osdView.setPivotY(h * 0.5f);
            osdView.setScaleX(sx);
            osdView.setScaleY(sy);
        };

        // removeCallbacks drops both the immediate and delayed posts of the previous runnable for
        // this view.
        Runnable pending = (Runnable) osdView.getTag(R.id.ar_osd_scale_pending);
        if (pending != null) {
            osdView.removeCallbacks(pending);
        }
        osdView.setTag(R.id.ar_osd_scale_pending, apply);

        osdView.post(apply);
        // When the view has no size yet, a second attempt runs 48 ms later; the generation check
        // keeps it from overriding a newer request.
        if (osdView.getWidth() <= 0 || osdView.getHeight() <= 0) {
            // 尚未布局时稍后再试一次
            osdView.postDelayed(apply, 48L);
        }
    }
}
