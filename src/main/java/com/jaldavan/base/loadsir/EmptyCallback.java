/*
 * LoadSir state whose view is the fixed layout resource id returned by onCreateView below.
 */
package com.jaldavan.base.loadsir;

import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558497;
    }

}
