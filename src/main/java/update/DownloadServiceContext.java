package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.io.File;
import com.jaldavan.base.multithreaddownload.DownLoadService;
import com.jaldavan.base.multithreaddownload.dbcontrol.bean.SQLDownLoadInfo;
import com.jaldavan.common.bean.UpgradeBean;

import app.util.AppWorker;
import paths.AppPaths;
import tasks.TaskObserver;
import util.AppUtils;

/**
 * The settings screen's update check: reads the upgrade info that the app's config saved
 * ("config_upgrade_tag") and, when there is a newer version, offers it in a dialog. Its update
 * button downloads the APK through the app's download service, the dialog telling how far it got;
 * once whole (and matching the config's hash, when it gives one), the settings screen is asked for
 * the permission to install apps (request 0x1001), and then installs it.
 */
public final class DownloadServiceContext implements TaskObserver {
    /**
     * The APK's task id: the version code that the config doesn't send, so the file is
     * "(null)yfy_0.apk", where the settings screen installs it from.
     */
    static final String TASK_ID = String.valueOf((Object) null);

    public final Activity activity;
    /** The context that runs the download service (the activity). */
    public final Context context;
    /** The download service's worker while this check's APK download runs (set by its handler). */
    public AppWorker worker;
    /** The upgrade whose APK is being downloaded. */
    public Object owner;
    /** The update dialog, which shows the download's progress. */
    public AlertDialog dialog;

    public DownloadServiceContext(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /** Checks for an update; manual is true when the user asked, who is then told of no update. */
    public void start(boolean manual) {
        String json = activity.getSharedPreferences("yfy_config_module_ads_tag", Context.MODE_PRIVATE)
                .getString("config_upgrade_tag", "");
        UpgradeBean.DataBean upgrade = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UpgradeBean.DataBean.class);
        if (upgrade == null || upgrade.getHasUpdate() != 1 || TextUtils.isEmpty(upgrade.getUrl())) {
            if (manual) {
                AppUtils.showToast(activity, "已是最新版本");
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (upgrade.getVersion_name() == null ? "" : upgrade.getVersion_name()))
                .setMessage(upgrade.getUpdateContent())
                .setCancelable(upgrade.getIsForce() != 1)
                .setPositiveButton("更新", null);
        if (upgrade.getIsForce() != 1) {
            builder.setNegativeButton("取消", null);
        }
        dialog = builder.show();
        // The dialog stays while the APK downloads.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            v.setEnabled(false);
            download(upgrade);
        });
    }

    /** Starts the download service, and gives it the APK once its worker is there. */
    public void download(UpgradeBean.DataBean upgrade) {
        owner = upgrade;
        context.startService(new Intent(context, DownLoadService.class));
        addWhenStarted(new DownloadEventHandler(this, Looper.getMainLooper(), 0), upgrade);
    }

    private void addWhenStarted(DownloadEventHandler handler, UpgradeBean.DataBean upgrade) {
        // The handler's kind 0 takes the service's worker as soon as the service has made it.
        if (worker == null) {
            handler.sendEmptyMessageDelayed(0, 100);
            handler.postDelayed(() -> addWhenStarted(handler, upgrade), 100);
            return;
        }
        AppPaths.init();
        worker.addTask(context, TASK_ID, upgrade.getUrl(), "yfy_0.apk", AppPaths.rootDir, this);
    }

    public void onProgress(SQLDownLoadInfo info) {
        notice("正在下载 " + (info.getFileSize() > 0 ? info.getDownloadSize() * 100 / info.getFileSize() : 0) + "%");
    }

    /** Shows text in the update dialog; a failure gives its update button back. */
    public void notice(String text) {
        dialog.setMessage(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled("下载失败".equals(text));
    }

    /** The APK is whole: with the MD5 the config gives (or none given), installing is asked for. */
    public void install(String md5) {
        String hash = ((UpgradeBean.DataBean) owner).getHash();
        if (!TextUtils.isEmpty(hash) && !hash.equalsIgnoreCase(md5)) {
            // Not the APK the config names: it is fetched anew on the next try.
            new File(AppPaths.rootDir, "(" + TASK_ID + ")yfy_0.apk").delete();
            notice("下载失败");
            return;
        }
        dialog.dismiss();
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())), 0x1001);
    }
}
