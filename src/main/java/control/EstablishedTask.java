package control;

import session.GenaSubscription;

/** Tells a service that its subscription is established, on the task runner's thread. */
public final class EstablishedTask implements Runnable {
    public final CoreService service;
    public final GenaSubscription subscription;
    public final int kind;

    public EstablishedTask(CoreService service, GenaSubscription subscription, int kind) {
        this.service = service;
        this.subscription = subscription;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.service.established(this.subscription);
    }
}
