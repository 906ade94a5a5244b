package com.google.android.exoplayer2;

/** An item of a player's playlist, handed to listeners when playback moves to it. */
public class D_2 {
}
