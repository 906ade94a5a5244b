/*
 * A final class with no fields or methods declared.
 */
package com.jaldavan.download;

public final class R$layout {}
