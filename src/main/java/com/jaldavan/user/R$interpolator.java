/*
 * Empty holder for this package's interpolator resource ids.
 */
package com.jaldavan.user;

public final class R$interpolator {}
