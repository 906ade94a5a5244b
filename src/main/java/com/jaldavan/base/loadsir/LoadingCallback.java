/*
 * LoadSir state with a fixed layout that defers success-view visibility to the base class and, by
 * returning true from onReloadEvent, consumes taps so the reload listener is not triggered.
 */
package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558499;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
