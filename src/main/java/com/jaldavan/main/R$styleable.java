/*
 * Declares an empty final class whose body contains no members.
 */
package com.jaldavan.main;

public final class R$styleable {}
