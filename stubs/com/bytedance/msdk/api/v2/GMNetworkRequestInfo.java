package com.bytedance.msdk.api.v2;

/**
 * Stand-in for the ByteDance ad SDK's ad network request info (com.bytedance.msdk), which no
 * registry serves: the network and its app id and key.
 */
public final class GMNetworkRequestInfo {
    public int adNetworkFlatFromId;
    public String appId;
    public String appKey;

    public int getAdNetworkFlatFromId() {
        return adNetworkFlatFromId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
