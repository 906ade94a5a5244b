/*
 * Empty holder for this package's colour resource ids.
 */
package com.jaldavan.user;

public final class R$color {}
