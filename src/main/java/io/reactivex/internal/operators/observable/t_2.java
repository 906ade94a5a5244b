package io.reactivex.internal.operators.observable;

import app.projectscreen.ConnectListener;
import cn.jzvd.Jzvd;
import com.jaldavan.user.MyCertificationActivity;
import listener.UploadCallback;
import logging.Logger2;

/**
 * The app's small callbacks, kept under this name by their callers; kind picks the job. Kinds 1
 * (vertical video card) and 11 (video card) follow the cast started from a card's share dialog.
 */
public final class t_2 implements ConnectListener, UploadCallback {
    public final int kind;

    public t_2(int kind) {
        this.kind = kind;
    }

    /** MyCertificationActivity's front-image upload callback (kind 6). */
    public t_2(Object owner, int kind) {
        this(kind);
    }

    /** Kind 6: the ID card front's address, kept for the certification form. */
    @Override
    public void onUploaded(String url) {
        MyCertificationActivity.idCardImage = url;
    }

    /**
     * The card's player was paused when casting began: it stays paused while a device plays the
     * video, and goes on locally when the connection fails or drops.
     */
    @Override
    public void onConnectDevice(boolean result) {
        Logger2.log("ProjectScreenHelper", "card cast connected: " + result);
        if (!result) {
            Jzvd.goOnPlayOnResume();
        }
    }
}
