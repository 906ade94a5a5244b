/*
 * LoadSir state that shows a fixed layout resource id as its view.
 */
package com.jaldavan.base.loadsir;

import com.kingja.loadsir.callback.Callback;

public class NetworkErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558500;
    }

}
