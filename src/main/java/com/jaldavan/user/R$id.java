/*
 * Empty holder for this package's view id resources.
 */
package com.jaldavan.user;

public final class R$id {}
