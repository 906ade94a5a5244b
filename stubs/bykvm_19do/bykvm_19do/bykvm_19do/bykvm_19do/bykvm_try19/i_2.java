package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

/**
 * Stand-in for the ByteDance ad SDK's ad source entry, an obfuscated part of that SDK that no
 * registry serves: only the values that this app reads to sort sources and build requests.
 */
public final class i_2 {
    public String networkName;
    public String slotId;
    public int loadSort;
    public int showSort;
    public int originType;
    public double price;

    /** The ad network's name. */
    public String e() {
        return networkName;
    }

    /** The network's ad slot id. */
    public String d() {
        return slotId;
    }

    /** The load order. */
    public int l() {
        return loadSort;
    }

    /** The order within one load order. */
    public int v() {
        return showSort;
    }

    /** Where the source comes from. */
    public int o() {
        return originType;
    }

    /** The source's price. */
    public double p() {
        return price;
    }
}
