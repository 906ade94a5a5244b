/*
 * An empty final class; it holds no fields or methods.
 */
package com.jaldavan.download;

public final class R$id {}
