package com.bumptech.glide.manager;

import androidx.lifecycle.MutableLiveData;

import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;

import app.util5.AppUtils;

import featured.player.callbacks.PlayerPreloader;

import input.TextListener;

/**
 * Serves two roles, picked by the constructor. Kind 3 holds a list player's state: c_3 its
 * preloader, d whether the list is loading, b_3 whether a shown item may start playing. The other
 * one listens to the confirming entry of the adolescent-mode password: c_3 is the activity, d the
 * first entry, b_3 the isVerify flag handed on from setup.
 */
public final class r_2 implements TextListener {
    public Object c_3;
    public Object d;
    public boolean b_3;

    public r_2(int kind) {
        if (kind == 3) {
            this.c_3 = new PlayerPreloader();
            this.d = new MutableLiveData<Boolean>(false);
            this.b_3 = true;
        }
    }

    public r_2(AdolescentModelPasswrodActivity activity, String firstEntry, boolean isVerify) {
        this.c_3 = activity;
        this.d = firstEntry;
        this.b_3 = isVerify;
    }

    /**
     * A confirming entry equal to the first saves it as the password, turns the mode on (the home and
     * settings screens hear of it) and closes the screen; any other starts the setup again.
     */
    @Override
    public void onMessage(String str) {
        AdolescentModelPasswrodActivity activity = (AdolescentModelPasswrodActivity) this.c_3;
        if (str.equals(this.d)) {
            AppUtils.putPreference(activity, "settings", "AdolescentModelPassword", str);
            AppUtils.putPreference(activity, "settings", "AdolescentModel", true);
            util.AppUtils.showToast(activity, "密码设置成功");
            app.media.handler.EventBus.getDefault().post(new app.event.AdolescentModelEvent(true));
            activity.finish();
            return;
        }
        util.AppUtils.showToast(activity, "两次输入的密码不一致");
        activity.showPasswordSetup(this.b_3);
    }
}
