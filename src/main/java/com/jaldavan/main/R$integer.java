/*
 * Declares an empty final class holding no constants or methods.
 */
package com.jaldavan.main;

public final class R$integer {}
