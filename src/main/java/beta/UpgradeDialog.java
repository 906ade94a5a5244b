package beta;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.bugly.proguard.UpgradeStrategy;
import com.tencent.bugly.proguard.ApkDownloadTask;

import java.util.Locale;

import beta.dialog.BetaDialogFragment;
import strings.UpdateStrings;
import upgrade.DownloadProgress;

/**
 * The upgrade dialog. instance is the one on screen (null when none); it is told of its APK
 * download's changes so that its confirm button says what a tap does next.
 */
public class UpgradeDialog extends BetaDialogFragment {
    public static volatile UpgradeDialog instance;
    /** The APK download this dialog offers, and the strategy it comes from. */
    public DownloadProgress download;
    public UpgradeStrategy strategy;
    /** Run when the upgrade button is tapped, and when the dialog is cancelled (either may be null). */
    public Runnable upgradeAction;
    public Runnable cancelAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        instance = this;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }

    /** Shows the download's state on the confirm button; does nothing once the views are gone. */
    public void onTaskUpdated(ApkDownloadTask task) {
        if (confirmButton == null) {
            return;
        }
        String text;
        switch (task.getStatus()) {
            case 1:
                text = UpdateStrings.textCompleted;
                break;
            case 2:
                // A zero total (not known yet) shows 0%.
                long percent = task.totalLength != 0L ? task.savedLength * 100L / task.totalLength : 0L;
                text = String.format(Locale.getDefault(), "%s %d%%", UpdateStrings.textDownloading, percent);
                break;
            case 3:
                text = UpdateStrings.textPaused;
                break;
            case 5:
                text = UpdateStrings.textFailed;
                break;
            default:
                return;
        }
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
    }

    /** Shows the state of the dialog's download. */
    public void refreshState(DownloadProgress download) {
        onTaskUpdated((ApkDownloadTask) download);
    }

    /** Keys are left to the host activity. */
    @Override
    public boolean onKeyPressed(int keyCode, KeyEvent keyEvent) {
        return false;
    }
}
