/*
 * Empty holder for this package's dimension resource ids.
 */
package com.jaldavan.user;

public final class R$dimen {}
