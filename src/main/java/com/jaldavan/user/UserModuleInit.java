/*
 * Start-up hooks for the user component. onInitAhead logs a completion line at level 4 and returns
 * false. onInitLow only returns false.
 */
package com.jaldavan.user;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.IModuleInit;

import logging.LogManager;

public class UserModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication application) {
        LogManager.Companion.log(4,  "user组件初始化完成 -- onInitAhead", new Object[0]);
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }

}
