/*
 * Holds this module's style resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$style {
}
