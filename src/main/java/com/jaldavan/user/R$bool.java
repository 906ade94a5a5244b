/*
 * Empty holder for this package's boolean resource ids.
 */
package com.jaldavan.user;

public final class R$bool {}
