package com.jaldavan.common.bean;

/** An entry of a film channel's symbol card. */
public class SymbolBean {
}
