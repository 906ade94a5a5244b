/*
 * Fixed tuning constants for video scale, black lift, contrast and vertical offset, read by both
 * 2D and 3D display paths.
 */
package com.jaldavan.arplayer;

/**
 * AR 影像显示调参（2D/3D 共用）。
 */
public final class ArGlassesDisplayConfig {
    /**
     * Private constructor blocks instantiation, so only the static constants are used.
     */
    private ArGlassesDisplayConfig() {}

    /**
     * 整幅影像缩放；<b>1.0</b> 为铺满。
     */
    public static final float VIDEO_SCALE = 1.0F;

    /**
     * 暗部提升，值越大暗部越亮。
     */
    public static final float VIDEO_BLACK_LIFT = 0.06F;

    /**
     * 对比度，1 为不变。
     */
    public static final float VIDEO_CONTRAST = 1.12F;

    /**
     * 画面在整屏中的纵向偏移（占屏高比例）。
     */
    public static final float VIDEO_OFFSET_Y = 0.10F;
}
