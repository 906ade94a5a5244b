/*
 * Holds this module's array resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$array {
}
