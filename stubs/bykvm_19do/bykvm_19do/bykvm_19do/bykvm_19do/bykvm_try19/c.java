package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ByteDance ad SDK's ad unit configuration, an obfuscated part of that SDK that
 * no registry serves: the unit's two lists of ad sources that this app checks for entries.
 */
public final class c {
    public final List<i_2> sources = new ArrayList<>();
    public final List<i_2> biddingSources = new ArrayList<>();

    public List<i_2> e() {
        return sources;
    }

    public List<i_2> s() {
        return biddingSources;
    }
}
