package com.google.android.exoplayer2;

/** The metadata (title, artist and the like) of what a player plays, handed to its listeners when it changes. */
public class F_2 {
}
