package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player's PlayerConfig (com.aliyun.player.nativeclass), which no registry
 * serves: the settings this app sets. Times are in milliseconds.
 */
public class PlayerConfig {
    public int mNetworkTimeout = 15000;
    public int mNetworkRetryCount = 2;
    public String mUserAgent = "";
    public int mMaxDelayTime = 5000;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
