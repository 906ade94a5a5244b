/*
 * Holds this module's boolean resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$bool {
}
