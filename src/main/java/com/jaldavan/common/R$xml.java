/*
 * Holds this module's XML resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$xml {
}
