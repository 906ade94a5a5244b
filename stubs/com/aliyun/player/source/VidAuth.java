package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player's play-auth source (com.aliyun.player.source), which no registry
 * serves: this app only receives it in a verify callback and reads nothing from it.
 */
public class VidAuth {
}
