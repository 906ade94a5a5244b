/*
 * An empty final class: nothing is declared inside its body here.
 */
package com.jaldavan.main;

public final class R$attr {}
