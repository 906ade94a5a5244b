/*
 * Holds this module's animator resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$animator {
}
