/*
 * An empty final class that declares no fields or methods.
 */
package com.jaldavan.main;

public final class R$raw {}
