package update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.jaldavan.common.bean.UpgradeBean;

import app.util.AppWorker;
import tasks.TaskObserver;
import util.AppUtils;

/**
 * The settings screen's update check: reads the upgrade info that the app's config saved
 * ("config_upgrade_tag") and, when there is a newer version, offers it in a dialog whose update
 * button opens the APK's download address.
 */
public final class DownloadServiceContext implements TaskObserver {
    public final Activity activity;
    /** The context that runs the download service (the activity). */
    public final Context context;
    /** The download service's worker while this check's APK download runs (set by its handler). */
    public AppWorker worker;
    /** The object the APK download is reported to, when there is one. */
    public Object owner;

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
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (upgrade.getVersion_name() == null ? "" : upgrade.getVersion_name()))
                .setMessage(upgrade.getUpdateContent())
                .setCancelable(upgrade.getIsForce() != 1)
                .setPositiveButton("更新", (d, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(upgrade.getUrl()))));
        if (upgrade.getIsForce() != 1) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }
}
