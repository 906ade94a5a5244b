/*
 * Action that accepts a Throwable and does nothing, passed as the error handler of the search
 * timer.
 */
package app.projectscreen;

import functions.Action;

public final class IgnoreErrorAction implements Action {

    @Override
    public void call(Object o) {
        call((Throwable) o);
    }

    public void call(Throwable throwable) {
    }
}
