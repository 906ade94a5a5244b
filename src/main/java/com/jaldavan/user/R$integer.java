/*
 * Empty holder for this package's integer resource ids.
 */
package com.jaldavan.user;

public final class R$integer {}
