/*
 * Holds this module's interpolator resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$interpolator {
}
