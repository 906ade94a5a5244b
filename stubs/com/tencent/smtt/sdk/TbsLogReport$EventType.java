package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 SDK's log report event types (com.tencent.smtt.sdk), which no registry
 * serves; its callers import it under this name: only the type that they report.
 */
public enum TbsLogReport$EventType {
    TYPE_DOWNLOAD
}
