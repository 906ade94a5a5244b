/*
 * Holds this module's mipmap resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$mipmap {
}
