/*
 * Declares an empty final class with nothing inside its body.
 */
package com.jaldavan.main;

public final class R$font {}
