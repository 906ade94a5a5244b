/*
 * Handles a dialog button for MibeNorActivity: action 0 plays the local video, and any other
 * action closes the activity. The button index passed in is ignored, so the outcome is fixed when
 * the listener is built.
 */
package app.mibenor.listeners;

import android.content.DialogInterface;

import com.jaldavan.player.mibenor.MibeNorActivity;

public final class MibeNorDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final MibeNorActivity activity;

    public MibeNorDialogListener(MibeNorActivity mibeNorActivity, int action) {
        this.action = action;
        this.activity = mibeNorActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MibeNorActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultMode = MibeNorActivity.defaultMode;
                activity.playLocalVideo();
                break;
            default:
                int defaultMode2 = MibeNorActivity.defaultMode;
                activity.finish();
                break;
        }
    }
}
