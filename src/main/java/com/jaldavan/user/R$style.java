/*
 * Empty holder for this package's style resource ids.
 */
package com.jaldavan.user;

public final class R$style {}
