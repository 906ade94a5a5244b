/*
 * Empty holder for animation resource ids; it declares no fields.
 */
package com.jaldavan.base;

public final class R$anim {}
