/*
 * Empty holder for this package's animation resource ids.
 */
package com.jaldavan.user;

public final class R$anim {}
