/*
 * Empty final class; no fields or methods are declared in it.
 */
package com.jaldavan.main;

public final class R$id {}
