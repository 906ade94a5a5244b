package listener;

import android.app.Activity;
import android.util.Log;

import com.jaldavan.libDownload.bean.AliyunPlayAuth;

import app.aliyun.PlayAuthListener;
import app.download.DownloadManager;
import download.DownloadItem;

/**
 * A download list's answer to an expired play auth: once a new play auth arrives, the item's
 * download is started again; a failed request is only logged.
 */
public final class VodAuthRetry implements PlayAuthListener {
    public final Activity activity;
    public final DownloadItem item;

    public VodAuthRetry(Activity activity, DownloadItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onPlayAuth(AliyunPlayAuth.PlayAuthBean playAuthBean) {
        if (activity.isFinishing() || item == null) {
            return;
        }
        DownloadManager.getInstance(activity).helper.startDownload(item);
    }

    @Override
    public void onError(String message) {
        Log.e("VodAuthRetry", "play auth failed: " + message);
    }
}
