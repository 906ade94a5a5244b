/*
 * Lazily created singleton holding casting state for this package: the discovered device list, the
 * dialog's adapter and empty view, the connected device and the cast controller. Discovery
 * callbacks arrive through a ProjectDeviceListener registered with DeviceManager, and UI changes
 * go through the static main-looper handler. startSearch and stopSearch register or unregister
 * that listener and toggle the empty view; stopCast stops searching, then disconnects and stops
 * casting.
 */
package app.projectscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscription;

import device.DeviceManager;
import app.feed.DeviceAdapter;
import app.util7.ActivityStack;
import app.util7.CommonUtils;

import logging.Logger2;

import dlna.DeviceInfo2;

import cast.CastController;

import settings.DataHolder;

import album.AlbumConfig;

import util.DensityUtils;

import com.pedaily.yc.ycdialoglib.fragment.a_2;

public final class ProjectScreenHelper {
    /**
     * Volatile so double-checked locking in getInstance publishes a fully built helper.
     */
    public static volatile ProjectScreenHelper instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;

    public ArrayList devices;
    public DeviceAdapter adapter;
    public DeviceInfo2 connectedDevice;
    public DataHolder timer;

    public ProjectDeviceListener deviceListener;
    public Subscription searchSubscription;
    public CastController castController;
    public ConnectListener connectListener;
    public TextView emptyView;

    public String mediaId;

    public String mediaUrl;

    public String mediaTitle;

    /**
     * The first caller's context is kept for the singleton's lifetime; later calls ignore their
     * argument.
     */
    public static ProjectScreenHelper getInstance(Context context) {
        if (ProjectScreenHelper.instance == null) {
            synchronized (ProjectScreenHelper.class) {
                if (ProjectScreenHelper.instance == null) {
                    ProjectScreenHelper projectScreenHelper = new ProjectScreenHelper();
                    projectScreenHelper.devices = new ArrayList();
                    projectScreenHelper.deviceListener = new ProjectDeviceListener(projectScreenHelper);
                    projectScreenHelper.timer = new DataHolder(4, projectScreenHelper);

                    projectScreenHelper.context = context;
                    DeviceManager.addListener(projectScreenHelper.deviceListener);
                    ProjectScreenHelper.instance = projectScreenHelper;
                }
            }
        }

        return ProjectScreenHelper.instance;
    }

    public final void stopCast() {
        Logger2.log("ProjectScreenHelper", "CastDLNA play quit");
        // Searching stops even when nothing is cast; exceptions from disconnecting or stopping are
        // swallowed.
        this.stopSearch();
        try {
            if (this.castController == null) {
                return;
            }

            if (this.connectedDevice != null) {
                DeviceManager.disconnect(this.connectedDevice);
            }

            this.castController.stop();
        } catch (Exception ex) {
        }
    }

    public final void showDialog() {
        a_2 a2 = new a_2();
        // Requires a non-empty stack whose top is a FragmentActivity; a null top entry skips the
        // dialog.
        FragmentActivity lastActivity = (FragmentActivity)ActivityStack.activities.lastElement();
        if (lastActivity == null) {
            return;
        }

        a2.d = lastActivity.getSupportFragmentManager();
        a2.j = new ProjectDialogView(this, a2);
        a2.i = 2131558777;

        a2.g = 0.0F;
        a2.f = "album_projectscreen_Dialog";
        a2.e = true;

        int margin = AlbumConfig.getInstance().topOffset;
        // The margin is at least 19dp: if 19dp converts to 57px, a topOffset of 40 gives 57 and 90
        // gives 90.
        int dialogMargin = Math.max(DensityUtils.dp2px(this.context, 19.0F), margin);

        // E.g. a 2000px screen, 624px for 208dp and a 57px margin leave 1319px.
        a2.h = DensityUtils.getScreenHeight() - DensityUtils.dp2px(this.context, 208.0F) - dialogMargin;

        a2.h();
    }

    public final void startSearch() {
        // A new listener is registered only after stopSearch cleared the field, so repeated starts
        // add no duplicates.
        if (this.deviceListener == null) {
            this.deviceListener = new ProjectDeviceListener(this);
            DeviceManager.addListener(this.deviceListener);
        }

        DeviceManager.startSearch();
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        HashMap event = androidx.fragment.app.AppHelpers.n("event_name", "cast_screen_search_start");
        CommonUtils.logPromoteEvent(context, event);
    }

    public final void stopSearch() {
        Logger2.log("ProjectScreenHelper", "stopSearchDevice");
        if (this.deviceListener != null) {
            // Clearing the field lets startSearch or the timer register a fresh listener later.
            DeviceManager.listeners.remove(this.deviceListener);
            this.deviceListener = null;
        }

        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
    }
}
