/*
 * An empty final class; it has no fields or methods.
 */
package com.jaldavan.download;

public final class R$animator {}
