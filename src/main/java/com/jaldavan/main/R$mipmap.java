/*
 * Empty final class; its body declares no members of any kind.
 */
package com.jaldavan.main;

public final class R$mipmap {}
