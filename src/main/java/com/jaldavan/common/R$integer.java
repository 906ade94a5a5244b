/*
 * Holds this module's integer resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$integer {
}
