/*
 * A final class whose body is empty, with no declared members.
 */
package com.jaldavan.download;

public final class R$styleable {}
