/*
 * A click listener whose handler does nothing for any view.
 */
package app.user.listener;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // 空点击监听器，不做任何操作
    }
}
