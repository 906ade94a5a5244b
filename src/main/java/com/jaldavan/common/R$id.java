/*
 * Holds this module's view id resources; it declares none here.
 */
package com.jaldavan.common;

public final class R$id {
}
