/*
 * Holds this module's font resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$font {
}
