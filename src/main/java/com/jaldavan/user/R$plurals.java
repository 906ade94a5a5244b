/*
 * Empty holder for this package's plurals resource ids.
 */
package com.jaldavan.user;

public final class R$plurals {}
