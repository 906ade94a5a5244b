package com.just.agentweb;

/**
 * Stand-in for AgentWeb's default client (com.just.agentweb), which no registry serves: only the
 * choice of how a link into another app is opened.
 */
public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** How a link that another app handles is opened: straight away, after asking, or never. */
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
