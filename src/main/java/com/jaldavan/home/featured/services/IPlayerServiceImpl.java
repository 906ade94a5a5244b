/*
 * Registers a player service with ARouter under /home/featured_player, so other modules can obtain
 * IPlayerService by that path.
 */
package com.jaldavan.home.featured.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaldavan.common.services.IPlayerService;

@Route(path = "/home/featured_player", name = "精选播放服务")
public class IPlayerServiceImpl implements IPlayerService {

    @Override
    public final void init(Context context) {

    }
}
