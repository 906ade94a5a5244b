/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.jaldavan.main;

public final class R$bool {}
