/*
 * An empty final class; no constants or methods are declared.
 */
package com.jaldavan.main;

public final class R$xml {}
