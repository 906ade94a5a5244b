package com.jaldavan.common.contract;

import java.io.Serializable;

/**
 * Common base of the cards that the lists show (videos, albums, episodes, follows...): the
 * adapters hold them in one list and tell them apart by type.
 */
public class BaseCustomViewModel implements Serializable {
}
