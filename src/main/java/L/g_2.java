package L;

import android.widget.EditText;

/** Text field helpers. */
public final class g_2 {
    private g_2() {
    }

    /** Whether the user can type into the field: any input type but none. */
    public static boolean m(EditText editText) {
        return editText.getInputType() != 0;
    }
}
