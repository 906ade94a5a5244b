/*
 * Empty holder for this package's attribute resource ids.
 */
package com.jaldavan.user;

public final class R$attr {}
