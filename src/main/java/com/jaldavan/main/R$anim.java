/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.jaldavan.main;

public final class R$anim {}
