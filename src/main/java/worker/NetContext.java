package worker;

import logging.NetLogger;

/** What the network workers share: the logger of their failures. */
public final class NetContext {
    public static final NetLogger logger = new NetLogger();

    private NetContext() {
    }
}
