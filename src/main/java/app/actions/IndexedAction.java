package app.actions;

import app.func.Action;

/**
 * An action's default before its host sets one. The index names the place that holds it (1: the
 * speed picker's outside-tap action); each does nothing, so an unset action is safe to run.
 */
public final class IndexedAction implements Action {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }

    @Override
    public void invoke() {
    }
}
