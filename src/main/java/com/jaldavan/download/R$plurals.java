/*
 * A final class with no members beyond the implicit constructor.
 */
package com.jaldavan.download;

public final class R$plurals {}
