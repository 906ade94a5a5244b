/*
 * Empty holder for this package's layout resource ids.
 */
package com.jaldavan.user;

public final class R$layout {}
