package listener;

import android.app.Activity;
import android.util.Log;

import com.jaldavan.libDownload.bean.AliyunSts;

import app.aliyun.StsListener;
import app.download.DownloadManager;
import download.DownloadItem;

/**
 * A download list's answer to an expired STS token: once new STS credentials arrive, the item's
 * download is started again; a failed request is only logged.
 */
public final class TokenRefreshRetry implements StsListener {
    public final Activity activity;
    public final DownloadItem item;

    public TokenRefreshRetry(Activity activity, DownloadItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onSts(AliyunSts.StsBean stsBean) {
        if (activity.isFinishing() || item == null) {
            return;
        }
        DownloadManager.getInstance(activity).helper.startDownload(item);
    }

    @Override
    public void onError(String message) {
        Log.e("TokenRefreshRetry", "sts failed: " + message);
    }
}
