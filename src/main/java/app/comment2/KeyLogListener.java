/*
 * Writes every key event on the comment field to the debug log and returns false, so typing is
 * unaffected.
 */
package app.comment2;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public final class KeyLogListener implements View.OnKeyListener {
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Log.d("My test", "onKey " + keyEvent.getCharacters());
        return false;
    }
}
