package app.projectscreen;

import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger2;

import errors.Errors;

import hooks.ExecutionHook;

import observers.SafeObserver;

import plugins.ErrorHandler;

import pool.SchedulerPool;

import reactive.EventStream;
import reactive.SubscribeAction;
import rx.Subscription;

import scheduling.MainThreadSchedulers;
import scheduling.Scheduler;

import subscriptions.ClosedSubscription;

import rx.exceptions.OnErrorFailedException;
import rx.internal.operators.o_2;
import rx.internal.schedulers.q_2;
import rx.internal.util.v_2;

/**
 * Refresh handler: cancels any running search timer and subscribes a new one whose ticks go to
 * SearchTimerAction.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final ProjectDialogView dialog;

    public SearchClickListener(ProjectDialogView dialogView) {
        dialog = dialogView;
    }

    @Override
    public void onClick(View view) {
        ProjectScreenHelper helper = dialog.helper;
        ProjectScreenHelper instance = ProjectScreenHelper.instance;
        Logger2.log("ProjectScreenHelper", "startSearchTimer");
        Logger2.log("ProjectScreenHelper", "stopSearchTimer");

        // Only one timer should drive the search, so the previous subscription is cancelled before
        // a new one starts.
        if (helper.searchSubscription != null && !helper.searchSubscription.isUnsubscribed()) {
            helper.searchSubscription.unsubscribe();
        }
        TimeUnit unit = TimeUnit.SECONDS;
        ExecutionHook hook = EventStream.hook;

        // Obtain the shared scheduler pool, creating it once.
        SchedulerPool pool;
        // Lazy creation by compare-and-set: the thread whose compareAndSet succeeds publishes its
        // pool, and every other thread reads that pool.
        poolLookup:
        while (true) {
            AtomicReference poolRef = SchedulerPool.INSTANCE;
            pool = (SchedulerPool) poolRef.get();
            if (pool != null) {
                break;
            }
            pool = new SchedulerPool();
            do {
                if (poolRef.compareAndSet(null, pool)) {
                    break poolLookup;
                }
            } while (poolRef.get() == null);
            // Another thread set the pool first: release the schedulers of this instance.
            synchronized (pool) {
                q_2 defaultScheduler = pool.defaultScheduler;
                if (defaultScheduler != null) {
                    defaultScheduler.shutdown();
                }
                q_2 auxiliaryScheduler = pool.auxiliaryScheduler;
                if (auxiliaryScheduler != null) {
                    auxiliaryScheduler.shutdown();
                }
                Scheduler genericScheduler = pool.genericScheduler;
                if (genericScheduler instanceof q_2) {
                    ((q_2) genericScheduler).shutdown();
                }
            }
        }
        rx.internal.schedulers.k_2 timerScheduler = pool.defaultScheduler;
        rx.internal.operators.i_2 timerSource = new rx.internal.operators.i_2(timerScheduler);
        EventStream timer = new EventStream(timerSource);

        // Obtain the shared main-thread schedulers, creating them once.
        MainThreadSchedulers mainSchedulers;
        // Same compare-and-set pattern; a losing instance is dropped without any shutdown.
        mainLookup:
        while (true) {
            AtomicReference mainRef = MainThreadSchedulers.INSTANCE;
            mainSchedulers = (MainThreadSchedulers) mainRef.get();
            if (mainSchedulers != null) {
                break;
            }
            mainSchedulers = new MainThreadSchedulers();
            do {
                if (mainRef.compareAndSet(null, mainSchedulers)) {
                    break mainLookup;
                }
            } while (mainRef.get() == null);
        }
        Scheduler mainThread = mainSchedulers.mainThread;
        int bufferSize = v_2.b;
        o_2 observeOnMain = new o_2(mainThread, bufferSize);
        Object streamHook = EventStream.hook;
        Object liftHook = rx.internal.operators.e_2.c_3;
        SubscribeAction source = timer.onSubscribe;
        SubscribeAction lifted = new rx.internal.operators.e_2(source, observeOnMain);

        SearchTimerAction onNext = new SearchTimerAction(helper);
        IgnoreErrorAction onError = new IgnoreErrorAction();
        rx.internal.util.a_2 actionSubscriber = new rx.internal.util.a_2(onNext, onError);
        SafeObserver safeObserver = new SafeObserver(actionSubscriber);
        Subscription added = safeObserver;
        // A failure while subscribing goes to onError if the observer is still subscribed,
        // otherwise to the global unhandled-error handler.
        try {
            lifted.call(added);
        } catch (Throwable e1) {
            Errors.checkFatal(e1);
            if (safeObserver.subscriptionList.unsubscribed) {
                ErrorHandler.onUnhandledError();
            } else {
                try {
                    safeObserver.onError(e1);
                } catch (Throwable e2) {
                    Errors.checkFatal(e2);
                    String message = "Error occurred attempting to subscribe [" + e1.getMessage()
                            + "] and then again while trying to pass to onError.";
                    // The message carries the first error's text and the cause is the onError
                    // failure.
                    OnErrorFailedException failed = new OnErrorFailedException(message, e2);
                    throw failed;
                }
            }
            // After a failed subscribe the helper keeps a closed subscription instead of the
            // failed observer.
            added = ClosedSubscription.INSTANCE;
        }
        // Kept so the next click can cancel this timer.
        helper.searchSubscription = added;
    }
}
