/*
 * Empty holder for this package's raw resource ids.
 */
package com.jaldavan.user;

public final class R$raw {}
