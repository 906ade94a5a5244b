/*
 * Holds one untyped target and one flag that each method reads in its own way, so an instance
 * serves one role: an HTTP status listener, a one-shot builder of true-valued sparse keys, a
 * handler-backed releaser of buffers, or a step switch on the password screen. Each method casts
 * target to the type its role needs, so calling a method meant for another role throws
 * ClassCastException.
 */
package ui.widget;

import callback.MessageCallback;

import user.databinding.AdolescentModelPasswordBinding;

import engine.ReusableBuffer;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.View;

import com.bumptech.glide.manager.r_2;
import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;

import app.util6.InputListener;
import app.util6.Logger2;

import util.Assertions;
import util.BooleanArrayWrapper;

import input.TextListener;

public class CallbackHolder implements TextListener, InputListener {

    /**
     * For the builder it marks that build() has run; for release it is set while a direct recycle
     * is in progress; for responses it picks the error code.
     */
    public boolean enabled;
    public Object target;

    public CallbackHolder(Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public void onHttpResponse(int responseCode) {

        Logger2.debug("TbsDownload", "[TbsDownloader.sendRequest] httpResponseCode=" + responseCode);

        // Codes of 300 and above are reported; for example 404 with enabled false passes -207, and
        // with enabled true passes -107.
        if (responseCode >= 300) {
            ((com.tencent.smtt.sdk.g_2) target).G(this.enabled ? -107 : -207);
        }
    }

    public void appendKey(int i) {
        Assertions.checkState(!this.enabled);
        ((SparseBooleanArray)this.target).append(i, true);
    }

    /**
     * One-shot: after this, both build and appendKey fail the state check.
     */
    public BooleanArrayWrapper build() {
        Assertions.checkState(!this.enabled);
        this.enabled = true;
        SparseBooleanArray sparseBooleanArray = (SparseBooleanArray)this.target;
        return new BooleanArrayWrapper(sparseBooleanArray);
    }

    /**
     * A release that comes while a direct recycle is running, or that is forced by z, is posted to
     * the handler as message 1 instead; synchronized is reentrant, so a nested call from inside
     * recycle sees enabled true and is deferred.
     */
    public synchronized void release(ReusableBuffer tbsFlake, boolean z) {
        if (this.enabled || z) {
            ((Handler)this.target).obtainMessage(1, tbsFlake).sendToTarget();
            return;
        }
        this.enabled = true;
        tbsFlake.recycle();
        this.enabled = false;
    }

    @Override
    public void onMessage(String str) {
        // Moves the screen to the confirm step: the tip and forgot-password views are hidden, the
        // input is cleared, and the listener is rebuilt with the string just entered.
        AdolescentModelPasswrodActivity bindingUtils = (AdolescentModelPasswrodActivity)this.target;
        ((AdolescentModelPasswordBinding)bindingUtils.binding).verifyTip.setVisibility(View.GONE);
        ((AdolescentModelPasswordBinding)bindingUtils.binding).forgetPasswordView.setVisibility(View.GONE);
        ((AdolescentModelPasswordBinding)bindingUtils.binding).passwordInput.clearInput();
        ((AdolescentModelPasswordBinding)bindingUtils.binding).titleView.setText("确认密码");
        ((AdolescentModelPasswordBinding)bindingUtils.binding).hintView.setText("请输入4位密码");
        ((AdolescentModelPasswordBinding)bindingUtils.binding).passwordInput.setOnInputListener(new r_2(bindingUtils, str, this.enabled));
    }

    /**
     * Kind 4 makes the sparse array used by appendKey and build; any other kind makes a
     * main-looper handler for release. enabled starts false in both.
     */
    public CallbackHolder(int kind) {
        switch (kind) {
            case 4:
                this.target = new SparseBooleanArray();
                break;
            default:
                this.target = new Handler(Looper.getMainLooper(), new MessageCallback(1));
                break;
        }
    }

    /**
     * Leaves target null, so every method that casts or uses target fails until it is set.
     */
    public CallbackHolder() {
    }
}
