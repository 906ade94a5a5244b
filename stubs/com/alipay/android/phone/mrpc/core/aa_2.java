package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for Alipay's RPC call settings (com.alipay.android.phone.mrpc.core), which no registry
 * serves: only the gateway address that callers set.
 */
public final class aa_2 {
    public String gatewayUrl;

    /** Sets the gateway address. */
    public void a(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }
}
