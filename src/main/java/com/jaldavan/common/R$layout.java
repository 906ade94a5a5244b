/*
 * Holds this module's layout resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$layout {
}
