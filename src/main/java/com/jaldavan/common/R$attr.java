/*
 * Holds this module's attribute resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$attr {
}
