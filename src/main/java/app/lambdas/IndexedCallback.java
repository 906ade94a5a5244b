package app.lambdas;

import app.func.Callback;

/**
 * A callback's default before its host sets one. The index names the place that holds it (2: a
 * speed picker's presenter); each ignores the value, so an unset callback does nothing.
 */
public final class IndexedCallback implements Callback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    @Override
    public void invoke(Object value) {
    }
}
