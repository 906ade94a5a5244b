/*
 * An empty final class; nothing is declared inside it.
 */
package com.jaldavan.download;

public final class R$color {}
