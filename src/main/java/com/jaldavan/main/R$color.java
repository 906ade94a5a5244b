/*
 * Empty final class with no members, constants or constructors declared.
 */
package com.jaldavan.main;

public final class R$color {}
