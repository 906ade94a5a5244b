package com.bytedance.msdk.api;

/**
 * Stand-in for the ByteDance ad SDK's ad request slot (com.bytedance.msdk), which no registry
 * serves: only the values that this app reads.
 */
public final class AdSlot {
    public TTRequestExtraParams requestParams;
    public int imgAcceptedWidth;
    public int imgAcceptedHeight;
    public int adType;

    public TTRequestExtraParams getReuestParam() {
        return requestParams;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public int getAdType() {
        return adType;
    }
}
