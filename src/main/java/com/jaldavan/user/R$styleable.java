/*
 * Empty holder for this package's styleable resource ids.
 */
package com.jaldavan.user;

public final class R$styleable {}
