/*
 * Holds this module's color resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$color {
}
