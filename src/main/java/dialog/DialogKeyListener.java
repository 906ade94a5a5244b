package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Keeps a warning dialog open against the back key and search key: it must be answered with its button. */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
