/*
 * A final class with an empty body: no fields or methods.
 */
package com.jaldavan.download;

public final class R$string {}
