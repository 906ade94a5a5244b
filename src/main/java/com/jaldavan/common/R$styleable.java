/*
 * Holds three fixed arrays of attribute ids, grouped by name. Styled-attribute lookups read
 * results by position in these arrays, so their order and lengths (2, 17 and 2) must stay as
 * listed.
 */
package com.jaldavan.common;

public final class R$styleable {
    public static final int[] ui = {
            2130969583, 2130969584
    };
    public static final int[] rec = {
            2130968922, 2130968923, 2130968935, 2130968936, 2130968937, 2130969132, 2130969133,
            2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969646, 2130969694, 2130969695, 2130969783,
            2130969784
    };
    public static final int[] swiperefresh = {
            2130969208, 2130969920
    };
}
