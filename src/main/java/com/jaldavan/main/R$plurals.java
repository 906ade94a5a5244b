/*
 * Declares an empty final class with no fields or constructors.
 */
package com.jaldavan.main;

public final class R$plurals {}
