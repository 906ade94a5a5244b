/*
 * Empty final class with no fields, methods or nested types.
 */
package com.jaldavan.main;

public final class R$style {}
