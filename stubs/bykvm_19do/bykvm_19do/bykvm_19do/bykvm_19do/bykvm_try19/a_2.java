package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

/**
 * Stand-in for the ByteDance ad SDK's ad network set-up, an obfuscated part of that SDK that no
 * registry serves: the network's app id and key.
 */
public final class a_2 {
    public String appId;
    public String appKey;

    public String a() {
        return appId;
    }

    public String b() {
        return appKey;
    }
}
