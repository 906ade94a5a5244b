package com.bytedance.msdk.core.corelogic;

import android.os.Message;

/**
 * Stand-in for the ByteDance ad SDK's bidding request core (com.bytedance.msdk), which no registry
 * serves. No bid is ever requested, so its messages carry nothing to act on.
 */
public final class TTAdHeaderBidingRequestCore {

    /** Takes one message of the bidding flow. */
    public void a(Message message) {
    }
}
