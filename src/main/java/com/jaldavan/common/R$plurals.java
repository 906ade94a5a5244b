/*
 * Holds this module's plurals resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$plurals {
}
