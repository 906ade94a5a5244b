/*
 * Forwards glasses events to UserCenterFragment.updateGlassesButton: a connection or a
 * display-mode change passes true and a disconnect passes false, so the button follows the last
 * event received.
 */
package com.jaldavan.user;

import android.view.Display;

import com.jaldavan.arplayer.glasses.GlassesHelper;

public final class GlassesStateListener implements GlassesHelper.OnGlassesListener {
    public final UserCenterFragment fragment;

    public GlassesStateListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDisplayModeChanged(Display display) {
        fragment.updateGlassesButton(true);
    }

    @Override
    public final void onGlassesConnected(Display display) {
        fragment.updateGlassesButton(true);
    }

    @Override
    public final void onGlassesDisconnected() {
        fragment.updateGlassesButton(false);
    }
}
