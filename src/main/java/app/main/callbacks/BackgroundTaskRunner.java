/*
 * Runs one of many small deferred actions, picked by the integer id fixed at construction, on the
 * object passed with it. Each case casts that object to the type it expects, so an id paired with
 * the wrong kind of object throws a ClassCastException when run. Most cases forward a single call,
 * such as dismissing controls, releasing, pressing back or invalidating the menu. A few do more:
 * leaving the no-glasses screen for a player route, rebuilding the downloaded list for one album,
 * starting a camera capture into a file-provider URI, and refreshing the cached OAID record under
 * a lock. Any id without a case sets an install-started flag in preferences.
 */
package app.main.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.FileProvider;

import app.download.DownloadManager;
import download.DownloadItem;
import download.DownloadGlobal;
import logging.ErrorLogger;
import app.lifecycle.Releasable;
import login.LoginUtils;
import app.util6.ResultSnapshot;
import app.util7.ActivityStack;
import app.oaid.BuildFlags;
import app.oaid.OaidCache;
import app.oaid.ProviderSource;
import app.oaid.TimedEntry;
import settings.DataHolder;
import ui.widget.CallbackHolder;
import util.AppUtils;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.community.tikTok.JzvdStdTikTok;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.main.ui.SplashActivity;
import com.jaldavan.player.NoGlassesActivity;
import com.jaldavan.user.services.ILoginServiceImpl;
import com.jaldavan.user.ui.UserInfoEditActivity;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhpan.bannerview.BannerViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantLock;

import community.ui.LiveFragment;

/**
 * Runs one of several deferred actions, chosen by task id, on its target object.
 */
public final class BackgroundTaskRunner implements Runnable {

    /**
     * Selects the case in run(); every id with no case of its own falls to the default branch.
     */
    public final int id;
    /**
     * Target of the action; its runtime type must match what the case for id casts it to, and the
     * default branch treats it as a Context.
     */
    public final Object context;

    public BackgroundTaskRunner(int taskId, Object ctx) {
        this.id = taskId;
        this.context = ctx;
    }

    @Override
    public final void run() {

        switch(this.id) {
            case 0:
                SplashActivity splashActivity = (SplashActivity)this.context;
                boolean launchedFlag = SplashActivity.launched;
                splashActivity.navigateToMain();
                break;
            case 1:
                Runnable actionRunnable = (Runnable)this.context;
                // A null runnable is skipped rather than failing.
                if (actionRunnable != null) {
                    actionRunnable.run();
                }
                break;
            case 2:
                JzvdStdTikTok tikTokPlayer = (JzvdStdTikTok)this.context;
                tikTokPlayer.bottomContainer.setVisibility(View.INVISIBLE);
                tikTokPlayer.topContainer.setVisibility(View.INVISIBLE);
                tikTokPlayer.startButton.setVisibility(View.INVISIBLE);
                if (tikTokPlayer.clarityPopWindow != null) {
                    tikTokPlayer.clarityPopWindow.dismiss();
                }
                // The bottom progress bar is hidden only when screen is not 2; in that screen mode
                // it keeps its current visibility.
                if (tikTokPlayer.screen != 2) {
                    tikTokPlayer.bottomProgressBar.setVisibility(View.GONE);
                }
                break;
            case 3:
                NoGlassesActivity noGlassesActivity = (NoGlassesActivity)this.context;
                int playbackNoGlassesRequestDelayMs = NoGlassesActivity.ZERO;
                noGlassesActivity.getClass();
                AppUtils.showToast(noGlassesActivity, "\u773c\u955c\u5df2\u8fde\u63a5\uff0c\u6b63\u5728\u8fdb\u5165"); 
                // A non-empty videoUrl selects the playback route with URL and title; otherwise
                // the player route gets the album, resume position, episode index and live-stream
                // fields.
                if (!TextUtils.isEmpty(noGlassesActivity.videoUrl)) {
                    ARouter.getInstance().build("/arplayer/playback")
                    .withString("videoUrl", noGlassesActivity.videoUrl)
                    .withString("videoTitle", noGlassesActivity.videoTitle)
                    .navigation(); 
                } else {
                    ARouter.getInstance().build("/player/MibeNor")
                    .withString("albumId", noGlassesActivity.albumId)
                    .withLong("resumeMs", noGlassesActivity.resumeMs)
                    .withInt("episodeIndex", noGlassesActivity.episodeIndex)
                    .withBoolean("live", noGlassesActivity.live)
                    .withString("liveUrl", noGlassesActivity.liveUrl)
                    .withString("liveStreamId", noGlassesActivity.liveStreamId)
                    .navigation(); 
                }
                // The activity finishes after navigation is requested, so it is removed from the
                // back stack.
                noGlassesActivity.finish();
                break;
            case 4:
                DownloadedActivity downloadedActivity = (DownloadedActivity)this.context;
                DownloadManager downloadManager = downloadedActivity.downloadManager;
                String albumId = downloadedActivity.albumId;
                downloadManager.getClass();
                // Stays null when there are no global items or no albumId, so the adapter then
                // receives null rather than an empty list.
                ArrayList listToDelete = null;
                ArrayList tasks = DownloadGlobal.items;
                if (tasks != null && !tasks.isEmpty() && !TextUtils.isEmpty(albumId)) {
                    listToDelete = new ArrayList<>();
                    Iterator taskIterator = DownloadGlobal.items.iterator();
    
                    while(taskIterator.hasNext()) {
                        DownloadItem task = (DownloadItem)taskIterator.next();
                        // Only completed downloads whose groupKey equals the album id are kept;
                        // e.g. with albumId a1 and items (a1, Complete), (a1, another status),
                        // (b2, Complete), only the first is listed.
                        if (albumId.equals(task.groupKey) && task.status == AliyunDownloadMediaInfo$Status.Complete) {
                            listToDelete.add(task);
                        }
                    }
                }
                // After the items are set, storage figures, delete button and empty view are
                // refreshed, checkboxes are hidden and the adapter redraws.
                downloadedActivity.adapter.setItems(listToDelete);
                downloadedActivity.updateStorageInfo();
                downloadedActivity.updateDeleteButton();
                downloadedActivity.updateEmptyView(false);
                downloadedActivity.adapter.showCheckBox = false;
                downloadedActivity.adapter.notifyDataSetChanged();
                break;
            case 5:
                ((BannerViewPager)this.context).getClass();
                break;
            case 10:
                ILoginServiceImpl loginServiceImpl = (ILoginServiceImpl)this.context;
                loginServiceImpl.getClass();
                // Logout, toast and the login page happen only when a user is logged in; otherwise
                // this case does nothing.
                if (LoginUtils.isLoggedIn()) {
                    loginServiceImpl.logout();
                    AppUtils.showToastWithAppContext("\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                    Activity topActivity = (Activity)ActivityStack.activities.lastElement();
                    loginServiceImpl.openLoginPage();
                }
                break;
            case 11:
                UserInfoEditActivity userInfoEditActivity = (UserInfoEditActivity)this.context;
                int defaultCode = UserInfoEditActivity.DEFAULT_CODE;
                userInfoEditActivity.getClass();
                // The file name carries the current millisecond time, so each capture gets a new
                // file in the app's external files directory; its absolute path is kept in
                // imagePath.
                File imageFile = new File(userInfoEditActivity.getExternalFilesDir((String)null), "IMG_" + System.currentTimeMillis() + ".jpg");
                userInfoEditActivity.imagePath = imageFile.getAbsolutePath();
                // The camera app writes through a content URI from FileProvider whose authority is
                // the package name plus .fileprovider, which must match the provider the app
                // declares.
                Uri photoURI = FileProvider.getUriForFile(userInfoEditActivity, userInfoEditActivity.getPackageName() + ".fileprovider", imageFile);
                Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                takePictureIntent.putExtra("output", photoURI);
                // Flag value 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, letting the camera app
                // write to that URI.
                takePictureIntent.addFlags(2); 
                // Request code 5 identifies this capture when its result returns to the activity.
                userInfoEditActivity.startActivityForResult(takePictureIntent, 5);
                break;
            case 12:
                ((ComponentActivity)this.context).invalidateOptionsMenu();
                break;
            case 14:
                ((OnBackPressedDispatcher)this.context).onBackPressed();
                break;
            case 17:
                ((Releasable)this.context).release();
                break;
            case 18:
                ((Jzvd.ProgressTimerTask)this.context).run();
                break;
            case 19:
                ((JzvdStd)this.context).dissmissControlView();
                break;
            case 20:
                GlassesHelper.runPendingDisconnect((GlassesHelper)this.context);
                break;
            case 21:
                ((GlassesHelper.OnGlassesListener)this.context).onGlassesDisconnected();
                break;
            case 26:
                ((LiveFragment)this.context).resetLiveState();
                break;
            case 27:
                // Refreshes the stored OAID record while holding the cache lock.
                OaidCache oaidCache = (OaidCache)this.context;
                DataHolder dataHolder = oaidCache.dataHolder;
                ReentrantLock reentrantLock = oaidCache.lock;
                boolean z1 = BuildFlags.enabled;
    
                try {
                    // Everything from reading the stored record to publishing the new result runs
                    // under the cache lock, so concurrent refreshes cannot interleave.
                    reentrantLock.lock();
                    ResultSnapshot prevPref = dataHolder.readOaid();
                    boolean z2 = BuildFlags.enabled;
                    // The stored record, if any, is published first, so OaidCache.latest has a
                    // value even when the query below yields nothing.
                    if (prevPref != null) {
                        OaidCache.latest = prevPref.toResult();
                    }
    
                    // Elapsed realtime is sampled around the provider query; the difference is
                    // stored in the new record as the query duration.
                    long startTime = SystemClock.elapsedRealtime();
                    Context context = oaidCache.context;
                    ProviderSource source = oaidCache.providerSource;
                    CallbackHolder entry_or_v = null;
                    String version = null;
                    Boolean isSucess = null;
                    // With no provider source or a null query result, version and state stay null
                    // and no new record is written.
                    if (source != null) {
                        entry_or_v = source.query(context);
                    }
    
                    if (entry_or_v != null) {
                        version = (String)entry_or_v.target;
                        isSucess = (Boolean)entry_or_v.enabled;
                        // Only a TimedEntry carries a timestamp; otherwise entryTime keeps its
                        // earlier value.
                        if (entry_or_v instanceof TimedEntry) {
                            oaidCache.entryTime = ((TimedEntry)entry_or_v).timestamp;
                        }
                    }
    
                    Pair<String, Boolean> versionAndState = new Pair<>(version, isSucess);
                    long deltaTime = SystemClock.elapsedRealtime() - startTime;
                    ResultSnapshot newCache = null;
                    // A record is built only when the query returned a non-null value.
                    if (versionAndState.first != null) {
                        String oldOaid = null;
                        // The counter starts at -1 and becomes the stored count plus one when a
                        // previous record exists; e.g. stored count 3 gives 4, while no previous
                        // record ends at 1 through the clamp below.
                        int failureCount = -1;
                        if (prevPref != null) {
                            oldOaid = (String)prevPref.uuid;
                            failureCount = (Integer)prevPref.count + 1;
                        }
    
                        // The uuid from the previous record is reused; when it is absent or empty
                        // a random UUID is made, so the id stays the same across refreshes once
                        // stored.
                        if (TextUtils.isEmpty(oldOaid)) {
                            oldOaid = UUID.randomUUID().toString();
                        }
    
                        if (failureCount <= 0) {
                            failureCount = 1;
                        }
    
                        // The record holds the queried value, uuid, state flag, query duration,
                        // wall-clock time, counter and entry time, and is saved as JSON under the
                        // key oaid with an asynchronous apply.
                        newCache = new ResultSnapshot((String)versionAndState.first, oldOaid, (Boolean)versionAndState.second, Long.valueOf(deltaTime), Long.valueOf(System.currentTimeMillis()), Integer.valueOf(failureCount), oaidCache.entryTime);
                        ((SharedPreferences)dataHolder.value).edit().putString("oaid", newCache.toJson().toString()).apply();
                    }
    
                    if (newCache != null) {
                        OaidCache.latest = newCache.toResult();
                    }
    
                    boolean z3 = BuildFlags.enabled;
                } finally {
                    // Unlocking in finally releases the lock even when reading, querying or saving
                    // throws.
                    reentrantLock.unlock();
                    Object[] listeners = OaidCache.getListeners();
                    if (listeners != null && listeners.length > 0) {
                        HelperUtils.h(listeners[0]);
                        throw null; 
                    }
                }
    
                return;
            // Marks the install as started by setting _install_started_v2 in the preferences
            // ErrorLogger returns for this context.
            default:
                ((SharedPreferences)ErrorLogger.instance.getPreferences((Context)this.context)).edit().putBoolean("_install_started_v2", true).apply();
        }

    }
}
