/*
 * LoadSir state that inflates a fixed layout resource as its view.
 */
package com.jaldavan.base.loadsir;

import com.kingja.loadsir.callback.Callback;

public class EmptyCommentCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558671;
    }
}
