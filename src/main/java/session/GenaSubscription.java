/*
 * Subscription that reports the lifecycle of a remote service's event feed to a
 * SubscriptionCallback, and casts that callback to CoreService for logging and task scheduling.
 * When the subscription is established, it registers itself as the callback's current subscription
 * and queues an EstablishedTask. When it fails or ends, it clears that slot and forwards the
 * event. Each of these steps locks the callback object, so changes to its current subscription are
 * serialized with any other code that locks it.
 */
package session;

import device.ServiceInfo;
import device.ServiceMetadata;

import control.CoreService;
import control.EstablishedTask;
import control.TaskRunner;
import gena.SubscriptionBase;
import logging.LogUtil;
import message.SubscriptionListener;

import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.LinkedHashMap;

import org.fourthline.cling.model.gena.CancelReason;

public final class GenaSubscription extends SubscriptionBase {

    /**
     * onEstablished and onEventsMissed cast this to CoreService, so any other SubscriptionCallback
     * type throws ClassCastException there.
     */
    public final SubscriptionCallback manager;

    public GenaSubscription(SubscriptionCallback manager, ServiceMetadata serviceInfo, int timeoutSeconds) {
        this.manager = manager;
        this.timeoutSeconds = 1800;
        this.headers = new LinkedHashMap();
        this.serviceInfo = serviceInfo;
        this.timeoutSeconds = timeoutSeconds;
        new PropertyChangeSupport(this);
    }

    public final synchronized URL getEventUrl() {
        // Builds the event URL from the service's ServiceInfo and its eventPath; getService must
        // return a ServiceMetadata whose info is a ServiceInfo.
        return ((ServiceInfo) ((ServiceMetadata) getService()).info).toUrl(((ServiceMetadata) getService()).eventPath);
    }

    public final synchronized void notifyEvent(SubscriptionListener subscriptionListener) {
        synchronized (this.manager) {
            // The slot is cleared before failed runs, so the callback no longer sees this
            // subscription as active while it handles the failure.
            this.manager.setSubscription(null);
            this.manager.failed(this, subscriptionListener, null);
        }
    }

    public final void onEstablished() {
        synchronized (this.manager) {
            this.manager.setSubscription(this);
            CoreService coreService = (CoreService) this.manager;
            String message = CoreService.describe(this) + " established";
            LogUtil.info(coreService.tag, message);
            // The registration and the log line happen under the lock, while the follow-up work is
            // handed to TaskRunner.
            TaskRunner.execute(new EstablishedTask(coreService, this, 0));
        }
    }

    public final synchronized void end(CancelReason cancelReason, SubscriptionListener subscriptionListener) {
        synchronized (this.manager) {
            this.manager.setSubscription(null);
            this.manager.ended(this, cancelReason, subscriptionListener);
        }
    }

    /**
     * Missed events are only logged as a warning; the subscription stays registered.
     */
    public final void onEventsMissed(int i) {
        synchronized (this.manager) {
            CoreService coreService = (CoreService) this.manager;
            String message = CoreService.describe(this) + " eventsMissed: " + i;
            LogUtil.warn(coreService.tag, message);
        }
    }

    @Override
    public final String toString() {
        // Produces "(SID: " plus the subscription id, then ") " and the service's own text.
        return "(SID: " + getSubscriptionId() + ") " + getService();
    }
}
