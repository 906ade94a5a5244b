/*
 * Empty holder for this package's XML resource ids.
 */
package com.jaldavan.user;

public final class R$xml {}
