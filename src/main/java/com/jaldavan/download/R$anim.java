/*
 * An empty final class that declares no fields or methods.
 */
package com.jaldavan.download;

public final class R$anim {}
