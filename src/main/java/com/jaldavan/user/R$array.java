/*
 * Empty holder for this package's array resource ids.
 */
package com.jaldavan.user;

public final class R$array {}
