package com.google.android.exoplayer2;

/** One window of a timeline, filled in by k0_2.m: h tells whether the window's content can still change (a live stream). */
public final class j0 {
    public boolean h;
}
