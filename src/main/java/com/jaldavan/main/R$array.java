/*
 * Declares only an empty final class, with no fields or methods.
 */
package com.jaldavan.main;

public final class R$array {}
