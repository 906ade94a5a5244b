/*
 * An empty final class with no members declared in its body.
 */
package com.jaldavan.main;

public final class R$interpolator {}
