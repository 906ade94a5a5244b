/*
 * Turns the one-second timer ticks into a repeating cycle that stops and restarts device search on
 * the helper.
 */
package app.projectscreen;

import android.view.View;

import device.DeviceManager;

import functions.Action;

public final class SearchTimerAction implements Action {

    public final ProjectScreenHelper helper;

    public SearchTimerAction(ProjectScreenHelper projectScreenHelper) {
        helper = projectScreenHelper;
    }

    @Override
    public void call(Object o) {
        call((Long) o);
    }

    // Every 15 ticks the search is stopped; on every second such tick it is started again.
    public void call(Long aLong) {
        // Ticks 0, 30 and 60 restart the search, ticks 15 and 45 only stop it, and every other
        // tick returns early; tick 0 arrives one second after subscribing.
        if (aLong < 0 || aLong % 15 != 0) {
            return;
        }
        boolean oddCycle = aLong / 15 % 2 == 1;
        if (oddCycle) {
            helper.stopSearch();
        } else {
            // stopSearch clears the listener, so this branch always registers a fresh one,
            // repeating startSearch's steps without its event log.
            helper.stopSearch();
            if (helper.deviceListener == null) {
                helper.deviceListener = new ProjectDeviceListener(helper);
                DeviceManager.addListener(helper.deviceListener);
            }

            DeviceManager.startSearch();
            if (helper.emptyView != null) {
                helper.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
