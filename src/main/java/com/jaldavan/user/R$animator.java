/*
 * Empty holder for this package's animator resource ids.
 */
package com.jaldavan.user;

public final class R$animator {}
