package L;

import android.widget.EditText;

/** Text field helpers. */
public final class TextFieldUtil {
    private TextFieldUtil() {
    }

    /** Whether the user can type into the field: any input type but none. */
    public static boolean m(EditText editText) {
        return editText.getInputType() != 0;
    }
}
