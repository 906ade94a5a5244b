/*
 * Final class with no members, so it declares no view ids.
 */
package com.jaldavan.search;

public final class R$id {}
