/*
 * Abstract fragment base that keeps an active flag true only between onResume and onPause, each
 * change made under this instance's lock, and makes subclasses handle key presses.
 */
package beta.dialog;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public abstract class BaseDialogFragment2 extends Fragment {
    public boolean active = false;
    @Override
    public void onPause() {
        super.onPause();
        synchronized (this) {
            active = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        synchronized (this) {
            active = true;
        }
    }
    public abstract boolean onKeyPressed(int i, KeyEvent keyEvent);
}
