/*
 * Holds this module's animation resource ids; it declares none here.
 */
package com.jaldavan.common;

public final class R$anim {
}
