/*
 * Declares this empty final class; nothing is defined within it.
 */
package com.jaldavan.main;

public final class R$string {}
