/*
 * Holds this module's string resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$string {
}
