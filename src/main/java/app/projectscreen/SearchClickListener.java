/*
 * Handles the refresh image: it cancels any running search timer on the helper and starts a new
 * one-second interval whose ticks reach SearchTimerAction on the main thread, with errors dropped
 * by IgnoreErrorAction.
 */
package app.projectscreen;

import android.view.View;

import java.util.concurrent.TimeUnit;

import logging.Logger2;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class SearchClickListener implements View.OnClickListener {
    public final ProjectDialogView dialog;

    public SearchClickListener(ProjectDialogView dialogView) {
        dialog = dialogView;
    }

    @Override
    public void onClick(View view) {
        ProjectScreenHelper helper = dialog.helper;
        Logger2.log("ProjectScreenHelper", "startSearchTimer");
        Logger2.log("ProjectScreenHelper", "stopSearchTimer");

        // Unsubscribing first keeps one timer alive, so repeated clicks restart the tick count at
        // zero instead of stacking timers.
        if (helper.searchSubscription != null && !helper.searchSubscription.isUnsubscribed()) {
            helper.searchSubscription.unsubscribe();
        }
        // A tick every second on the computation scheduler, observed on the main thread (through
        // the helper's main-looper handler).
        SearchTimerAction onNext = new SearchTimerAction(helper);
        IgnoreErrorAction onError = new IgnoreErrorAction();
        Subscription added = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(ProjectScreenHelper.mainHandler::post))
                .subscribe(onNext::call, onError::call);
        helper.searchSubscription = added;
    }
}
