package callback;

import B0.j_2;

/** Told which row of a list adapter was clicked. */
public interface Callback2 {
    void e(j_2 adapter, int position);
}
