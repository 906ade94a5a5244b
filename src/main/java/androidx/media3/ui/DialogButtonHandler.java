package androidx.media3.ui;

import android.content.DialogInterface;

/**
 * A dialog button's handler whose role kind picks; kind 1 is the VIP screen's coupon dialog "confirm", given the
 * screen and the code's input field. Neither the app nor its API has a coupon service to redeem a code with, so
 * confirming only closes the dialog and the VIP state stays as the payment service leaves it.
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final Object host;
    public final Object input;
    public final int kind;

    public DialogButtonHandler(Object host, Object input, int kind) {
        this.host = host;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
