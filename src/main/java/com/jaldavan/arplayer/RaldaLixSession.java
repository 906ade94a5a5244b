/*
 * Holds one process-wide volatile flag for an active AR session, and logs each change as a PATH
 * line.
 */
package com.jaldavan.arplayer;

/** AR 播放会话标记。 */
public final class RaldaLixSession {

    private static volatile boolean active;

    private RaldaLixSession() {
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean value) {
        active = value;
        RaldaLixDiagLog.logPath("RaldaLixSession.setActive", "active=" + value);
    }
}
