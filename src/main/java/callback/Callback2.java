package callback;

import B0.RowAdapter;

/** Told which row of a list adapter was clicked. */
public interface Callback2 {
    void e(RowAdapter adapter, int position);
}
