/*
 * Empty holder for this package's string resource ids.
 */
package com.jaldavan.user;

public final class R$string {}
