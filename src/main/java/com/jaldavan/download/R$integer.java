/*
 * A final class with an empty body and no declared members.
 */
package com.jaldavan.download;

public final class R$integer {}
