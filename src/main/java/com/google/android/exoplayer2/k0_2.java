package com.google.android.exoplayer2;

/**
 * What a player can play, as a row of windows. Repeat modes: 0 off, 1 repeat the window, 2 repeat
 * all. Windows follow one another in order (no shuffle order is kept).
 */
public abstract class k0_2 {

    public abstract int getWindowCount();

    /** Fills window with the window at windowIndex and returns it. */
    public abstract j0 m(int windowIndex, j0 window, long defaultPositionProjectionUs);

    /** Whether there are no windows. */
    public final boolean o() {
        return getWindowCount() == 0;
    }

    /** The window after windowIndex, or -1 when there is none. */
    public int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == getWindowCount() - 1) {
            return repeatMode == 2 ? 0 : -1;
        }
        return windowIndex + 1;
    }

    /** The window before windowIndex, or -1 when there is none. */
    public int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex == 0) {
            return repeatMode == 2 ? getWindowCount() - 1 : -1;
        }
        return windowIndex - 1;
    }
}
