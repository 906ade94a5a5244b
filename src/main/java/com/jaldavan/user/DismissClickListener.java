/*
 * Closes the dialog on a click, whichever button index arrives.
 */
package com.jaldavan.user;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
