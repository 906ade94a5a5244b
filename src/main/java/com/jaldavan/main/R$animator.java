/*
 * Empty final class; it declares no members of its own at all.
 */
package com.jaldavan.main;

public final class R$animator {}
