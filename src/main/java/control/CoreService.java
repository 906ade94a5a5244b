package control;

import logging.LogUtil;
import message.SubscriptionListener;
import session.GenaSubscription;
import session.SubscriptionCallback;

import org.fourthline.cling.model.gena.CancelReason;

/** Subscription callback of the cast control point: logs each step of a subscription under its tag. */
public class CoreService extends SubscriptionCallback {
    public final String tag;

    public CoreService(String tag) {
        this.tag = tag;
    }

    /** How a subscription shows in log lines. */
    public static String describe(GenaSubscription subscription) {
        return "subscription " + subscription;
    }

    /** Runs on the task runner once the subscription is established. */
    public void established(GenaSubscription subscription) {
        LogUtil.info(this.tag, describe(subscription) + " ready");
    }

    @Override
    public void failed(GenaSubscription subscription, SubscriptionListener response, Exception exception) {
        LogUtil.warn(this.tag, describe(subscription) + " failed: " + response + (exception != null ? " " + exception : ""));
    }

    @Override
    public void ended(GenaSubscription subscription, CancelReason reason, SubscriptionListener response) {
        LogUtil.info(this.tag, describe(subscription) + " ended: " + reason + " " + response);
    }

    @Override
    public void onSubscriptionEvent(GenaSubscription subscription) {
        LogUtil.info(this.tag, describe(subscription) + " event: " + subscription.headers.keySet());
    }
}
