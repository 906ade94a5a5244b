/*
 * LoadSir state with a fixed layout; returning true from onReloadEvent consumes taps on it so the
 * reload listener is not triggered.
 */
package com.jaldavan.base.loadsir;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class ShimmerCallback extends Callback {

    @Override
    public int onCreateView() {
        return 2131558501;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
