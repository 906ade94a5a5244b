/*
 * Empty holder for this package's font resource ids.
 */
package com.jaldavan.user;

public final class R$font {}
