package com.jaldavan.arplayer;

/**
 * Stereo layout of a video for the AR glasses: plain 2D, side by side, over/under or a 360°
 * panorama (packed side by side). AUTO stands for "no choice made", so detection decides.
 */
public enum ThreeDFormat {
    AUTO("自动"),
    NORMAL("2D"),
    SBS("3D 左右"),
    OVER_UNDER("3D 上下"),
    EQUIRECT_360("360°");

    private final String displayName;

    // Layout given by the server for the video now playing; null while it gives none.
    private static volatile ThreeDFormat serverOverride;

    ThreeDFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public static ThreeDFormat getServerOverride() {
        return serverOverride;
    }

    public static ThreeDFormat detect(int width, int height) {
        return detect(width, height, null);
    }

    /**
     * The user's choice when one is made (not AUTO), else the server's, else 2D: the frame size
     * alone does not tell a 3D video from a wide 2D one.
     */
    public static ThreeDFormat detect(int width, int height, ThreeDFormat override) {
        if (override != null && override != AUTO) {
            return override;
        }
        ThreeDFormat server = serverOverride;
        return server != null ? server : NORMAL;
    }
}
