package com.google.android.exoplayer2;

/** One window of a timeline,: h tells whether the window's content can still change (a live stream). */
public final class j0 {
    public boolean h;
}
