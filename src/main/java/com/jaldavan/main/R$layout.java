/*
 * Declares only an empty final class, without fields or methods.
 */
package com.jaldavan.main;

public final class R$layout {}
