package com.jaldavan.common;

import com.jaldavan.base.base.BaseApplication;

/**
 * One module's start-up hooks, run when the application is created: onInitAhead first, for what
 * the first screen needs, then onInitLow. The return values are not read.
 */
public interface IModuleInit {
    boolean onInitAhead(BaseApplication application);

    boolean onInitLow(BaseApplication application);
}
