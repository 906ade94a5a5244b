/*
 * Declares only this empty final class; its body has no members.
 */
package com.jaldavan.main;

public final class R$dimen {}
