/*
 * A final class with no declared members at all.
 */
package com.jaldavan.download;

public final class R$font {}
