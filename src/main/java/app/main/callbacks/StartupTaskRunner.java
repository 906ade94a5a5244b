/*
 * Runs one parameterless static action chosen by the id given at construction: opening the
 * onboarding route, rescanning the glasses USB receiver after a permission grant or an attach,
 * setting up the media session, forcing the AR frame timeout, writing the diagnostic log header,
 * or invoking the media release task. Any id outside 0 through 6 runs the main module
 * initialization instead.
 */
package app.main.callbacks;

import app.session.MediaSessionHelper;

import com.jaldavan.arplayer.ArModeSwitchLatency;
import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.arplayer.receiver.ARGlassesUsbReceiver;
import com.jaldavan.common.media.JZMediaAliyunList;
import com.jaldavan.main.application.MainModuleInit;

public final class StartupTaskRunner implements Runnable {
    /**
     * Fixed at construction, so every run of one instance repeats the same action.
     */
    public final int id;

    public StartupTaskRunner(int n) {
        this.id = n;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                androidx.fragment.app.AppHelpers.x("/user/Onboarding");
                return;
            }

            case 1: {
                ARGlassesUsbReceiver.rescanAfterPermission();
                return;
            }

            case 2: {
                ARGlassesUsbReceiver.rescanAfterAttach();
                return;
            }

            case 3: {
                MediaSessionHelper.setup();
                return;
            }

            case 4: {
                ArModeSwitchLatency.forceFrameTimeout();
                return;
            }

            case 5: {
                RaldaLixDiagLog.writeHeader();
                return;
            }

            case 6: {
                JZMediaAliyunList.invokeReleaseTask();
                return;
            }

            default: {
                MainModuleInit.init();
                return;
            }
        }
    }

}
