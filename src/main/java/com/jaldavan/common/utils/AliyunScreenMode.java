package com.jaldavan.common.utils;

/** Whether the player is shown in its place on the page (Small) or full screen (Full). */
public enum AliyunScreenMode {
    Small,
    Full
}
