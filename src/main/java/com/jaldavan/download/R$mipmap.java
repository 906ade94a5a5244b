/*
 * An empty final class; its body declares nothing.
 */
package com.jaldavan.download;

public final class R$mipmap {}
