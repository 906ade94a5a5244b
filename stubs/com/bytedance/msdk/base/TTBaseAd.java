package com.bytedance.msdk.base;

/**
 * Stand-in for the ByteDance ad SDK's loaded ad (com.bytedance.msdk), which no registry serves.
 * No ad is ever loaded here; only what this app reads of one.
 */
public class TTBaseAd {
    public double cpm;
    public int adNetworkPlatformId;
    public String adNetworkSlotId;

    public double getCpm() {
        return cpm;
    }

    public int getAdNetworkPlatformId() {
        return adNetworkPlatformId;
    }

    public String getAdNetworkSlotId() {
        return adNetworkSlotId;
    }
}
