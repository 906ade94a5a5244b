/*
 * Empty holder for this package's drawable resource ids.
 */
package com.jaldavan.user;

public final class R$drawable {}
