/*
 * An empty final class, declaring no fields, methods or constructors.
 */
package com.jaldavan.main;

public final class R$drawable {}
