/*
 * Two-value flag enum with the constants UPDATE and AD, in that order.
 */
package com.jaldavan.main.upgrade;

public enum IGetUpdateListener$DIALOG_FLAG {
    UPDATE, AD
}
