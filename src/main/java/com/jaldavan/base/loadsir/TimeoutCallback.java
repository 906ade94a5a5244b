/*
 * LoadSir state giving a fixed layout resource id for its view.
 */
package com.jaldavan.base.loadsir;

import com.kingja.loadsir.callback.Callback;

public class TimeoutCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558502;
    }

}
