/*
 * Holds this module's dimension resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$dimen {
}
