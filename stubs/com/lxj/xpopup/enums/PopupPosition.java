package com.lxj.xpopup.enums;

/**
 * Stand-in for XPopup's PopupPosition (com.lxj.xpopup), which no registry serves: the side of the
 * screen that a popup comes from.
 */
public enum PopupPosition {
    Left, Right, Top, Bottom
}
