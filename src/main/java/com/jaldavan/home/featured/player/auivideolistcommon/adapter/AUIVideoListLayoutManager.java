/*
 * Base vertical list layout manager; subclasses use the protected no-argument constructor.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 视频列表布局 LayoutManager
 */
public class AUIVideoListLayoutManager extends LinearLayoutManager {

    protected AUIVideoListLayoutManager() {
        super(null);
    }

}
