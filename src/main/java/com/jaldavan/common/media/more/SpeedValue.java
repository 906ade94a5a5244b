package com.jaldavan.common.media.more;

/**
 * Playback speeds offered by the player's menus; the player maps each to its rate (OneQuartern
 * is 0.5x, OneMINUSQuartern 0.75x, One 1x, OnePLUSQuartern 1.25x, OneHalf 1.5x, Twice 2x).
 */
public enum SpeedValue {
    OneQuartern,
    OneMINUSQuartern,
    One,
    OnePLUSQuartern,
    OneHalf,
    Twice
}
