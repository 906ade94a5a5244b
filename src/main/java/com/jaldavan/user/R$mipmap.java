/*
 * Empty holder for this package's mipmap resource ids.
 */
package com.jaldavan.user;

public final class R$mipmap {}
