/*
 * Sets the width of the 2D and 3D subtitle TextViews from one width resolved off an anchor view,
 * either as a fixed pixel width or as match_parent. sync resolves the width once and leaves both
 * views untouched when no positive width is found, even when match_parent was requested.
 */
package com.jaldavan.arplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * 玻璃侧双行字幕宽度同步。
 */
public final class ArGlassesSubtitleLayout {
    private ArGlassesSubtitleLayout() {
    }

    /**
     * @param fillFullWidth true：每行宽度 = 锚点解析出的全宽像素；
     *                      false：match_parent
     */
    public static void sync(
            @Nullable TextView sub2D,
            @Nullable TextView sub3D,
            @Nullable View anchorUnderOsd,
            boolean fillFullWidth
    ) {
        int w = resolveFullWidth(anchorUnderOsd);
        if (w <= 0) {
            return;
        }
        applyWidth(sub2D, w, fillFullWidth);
        applyWidth(sub3D, w, fillFullWidth);
    }

    private static void applyWidth(@Nullable TextView v, int full, boolean fill) {
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            return;
        }
        // Example: with fill true and a resolved width of 1920, lp.width becomes 1920; with fill
        // false it becomes MATCH_PARENT whatever the width.
        int tw = fill ? full : ViewGroup.LayoutParams.MATCH_PARENT;
        // Layout params are reassigned only on a change, so repeated syncs with the same width
        // trigger no new layout pass.
        if (lp.width != tw) {
            lp.width = tw;
            v.setLayoutParams(lp);
        }
    }

    private static int resolveFullWidth(@Nullable View anchorUnderOsd) {
        // 依次取锚点宽、根 View 宽、Display 逻辑宽
        if (anchorUnderOsd == null) {
            return 0;
        }
        if (anchorUnderOsd.getWidth() > 0) {
            return anchorUnderOsd.getWidth();
        }
        View r = anchorUnderOsd.getRootView();
        if (r != null && r.getWidth() > 0) {
            return r.getWidth();
        }
        // The Display width is the last fallback; a null Display yields 0, which makes sync return
        // without changes.
        if (anchorUnderOsd.getDisplay() != null) {
            return anchorUnderOsd.getDisplay().getWidth();
        }
        return 0;
    }
}
