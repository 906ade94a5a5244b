/*
 * A final class whose body is empty, with no fields or methods.
 */
package com.jaldavan.download;

public final class R$dimen {}
