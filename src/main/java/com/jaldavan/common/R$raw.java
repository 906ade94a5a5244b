/*
 * Holds this module's raw resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$raw {
}
