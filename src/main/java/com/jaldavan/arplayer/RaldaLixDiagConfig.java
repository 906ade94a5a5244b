/*
 * Compile-time switch for diagnostic logging, set to true here.
 */
package com.jaldavan.arplayer;

/**
 * 诊断日志总开关。
 */
public final class RaldaLixDiagConfig {
    private RaldaLixDiagConfig() {}

    public static final boolean ENABLED = true;
}
