/*
 * Holds this module's drawable resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$drawable {
}
