package com.alipay.tscenter.biz.rpc.deviceFp;

/**
 * Stand-in for Alipay's device fingerprint error service (com.alipay.tscenter), which no registry
 * serves: the app only obtains it, and calls nothing on it.
 */
public interface BugTrackMessageService {
}
