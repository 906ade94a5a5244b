package com.bytedance.msdk.adapter;

/**
 * Stand-in for the ByteDance ad SDK's ad network loader base (com.bytedance.msdk), which no
 * registry serves. No ad network loader exists here, so looking one up by name finds none and no
 * ad is loaded.
 */
public abstract class TTAbsAdLoaderAdapter {
}
