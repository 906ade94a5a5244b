/*
 * Implements several unrelated callbacks over one untyped target, and each method casts target to
 * the type it needs. A FilmFilterActivity serves the title bar, a MediaSourceBase serves
 * getValue/setValue, a RetryInvoker serves merge, a DownloadManager serves handleDownloadSuccess,
 * and a Build serves URL signing. Signing runs buildSignedUrl → encodeAndEncrypt: sensitive query
 * parameters move into one compressed, encrypted, Base64 tt_info parameter. Calling a method whose
 * target is of another type throws ClassCastException, so each instance is only usable for the
 * role its target fits. toHex and gunzip are stateless static helpers.
 */
package app.download;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.applog.encryptor.EncryptorUtil;
import com.jaldavan.community.filmFilter.FilmFilterActivity;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import commonutil.CursorUtils;
import app.media.AppConfig;
import app.dispatch.MultiTypeDispatcher;
import download.DownloadItem;
import progress.DownloadProgress;
import download.DownloadGlobal;
import downloads.DownloadStatusEvent;
import logging.Logger2;
import media.MediaSourceBase;
import titlebar.TitleBarListener;
import tracking.Build;
import app.oaid.BuildFlags;
import tracking.IdHelper;
import tracking.RetryInvoker;

public final class UrlSigner implements IdHelper, TitleBarListener {
    public static final String[] deviceInfoParams;
    /**
     * buildSignedUrl keeps these keys as plain query parameters, in this array's order, and only
     * those that have a non-empty value.
     */
    public static final String[] queryParams;
    public static final String[] ttDataParams;
    /**
     * Set by the one-argument constructor; the no-argument constructor leaves it null, and any
     * instance method except merge, isEquivalent and isValid then throws NullPointerException.
     */
    public Object target;

    /**
     * Lowercase hex, two digits per byte, e.g. {10, -1} gives "0aff"; a null or empty array gives
     * "".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 255 turns a negative byte into 0..255, so -1 becomes "ff" rather than
            // "ffffffff".
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static byte[] gunzip(byte[] input) {
        // A zero-length input returns null, not an empty array.
        if (input.length <= 0) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = null;
        InputStream gis = null;
        try {
            bis = new ByteArrayInputStream(input);
            gis = new GZIPInputStream(bis);
            byte[] buf = new byte[1024];
            while (true) {
                // Reads in 1024-byte chunks until end of stream; an IOException partway, such as
                // from a corrupt or truncated stream, ends the loop and the bytes decoded so far
                // are returned.
                int res = gis.read(buf);
                if (res < 0) {
                    break;
                }
                bos.write(buf, 0, res);
            }
        } catch (IOException e) {
            // whatever was decompressed so far is returned
        } finally {
            CursorUtils.closeQuietly(gis);
            CursorUtils.closeQuietly(bis);
        }
        return bos.toByteArray();
    }

    public UrlSigner(Object t) {
        this.target = t;
    }

    public UrlSigner() {
    }

    /**
     * Finishes the host FilmFilterActivity, so target must be that activity.
     */
    @Override
    public void onBackClick() {
        ((FilmFilterActivity) this.target).finish();
    }

    @Override
    public void onSearchClick() {
        // Opens the search route and releases all video players before logging the analytics
        // event.
        ARouter.getInstance().build("/search/searchMain").navigation();
        Jzvd.releaseAllVideos();
        int filterAreaIndex = FilmFilterActivity.FILTER_AREA_INDEX;
        FilmFilterActivity context = (FilmFilterActivity) this.target;
        // The event carries the search location label plus the user id and user name from
        // AppConfig.
        HashMap params = androidx.fragment.app.AppHelpers.n("Um_Key_SearchLocation", "筛选分类");
        AppConfig.getInstance().getClass();
        params.put("Um_Key_UserID", AppConfig.getUserId());
        AppConfig.getInstance().getClass();
        params.put("Um_Key_UserLevel", AppConfig.getUsername());
        MobclickAgent.onEventObject(context, "Um_Event_SearchClick", params);
    }

    @Override
    public Object merge(Object id, Object obj, RetryInvoker retryInvoker) {
        String[] arrId = (String[]) id;
        String[] arrObj = (String[]) obj;
        // Without an invoker the first array is returned and the second ignored; otherwise the
        // invoker decides the result and gets a new UrlSigner wrapping itself.
        if (retryInvoker == null) {
            return arrId;
        }
        String[] retArr = (String[]) retryInvoker.invoke(arrId, arrObj, new UrlSigner(retryInvoker));
        return retArr;
    }

    @Override
    public boolean isEquivalent(Object idA, Object idB) {
        String[] arrayA = (String[]) idA;
        String[] arrayB = (String[]) idB;
        // The same reference, including both null, is equivalent; otherwise both must be non-null
        // and of equal length.
        if (arrayA == arrayB) {
            return true;
        }
        if (arrayA == null || arrayB == null || arrayA.length != arrayB.length) {
            return false;
        }
        // Order is ignored and each element of A only needs some match in B, so ["a","a"] and
        // ["a","b"] count as equivalent.
        for (String s : arrayA) {
            boolean found = false;
            for (String s2 : arrayB) {
                // The "|| found" keeps found true after the first match.
                if (CursorUtils.isEqual(s2, s) || found) {
                    found = true;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isValid(Object id) {
        String[] arr = (String[]) id;
        // Valid only when the array is non-null and has at least one element.
        return (arr == null || arr.length <= 0) ? false : true;
    }

    @Override
    public Object getValue() {
        return ((MediaSourceBase) this.target).getKeys();
    }

    @Override
    public void setValue(Object o) {
        String[] args = (String[]) o;
        ((MediaSourceBase) this.target).putValues(args);
    }

    /**
     * Notifies the manager's callback and dispatcher when present, then refreshes the global item
     * list, then posts a DownloadStatusEvent.
     */
    public void handleDownloadSuccess(DownloadProgress downloadProgress) {
        Logger2.log("f", "onDownloadSuccess: " + downloadProgress);
        DownloadManager downloadManager = (DownloadManager) this.target;
        DownloadCallback downloadCallback = downloadManager.callback;
        if (downloadCallback != null) {
            downloadCallback.onDownloadSuccess(downloadProgress);
        }
        MultiTypeDispatcher dispatcher = downloadManager.dispatcher;
        if (dispatcher != null) {
            dispatcher.dispatch(downloadProgress);
        }
        for (int i = 0; i < DownloadGlobal.items.size(); i++) {
            DownloadItem downloadItem = (DownloadItem) DownloadGlobal.items.get(i);
            // An empty vid matches nothing, so the list is unchanged but the event is still
            // posted.
            if (!TextUtils.isEmpty(downloadProgress.vid) && downloadProgress.vid.equals(downloadItem.vid)) {
                // The old object is marked Complete before being replaced, so anyone still holding
                // it also sees the new status.
                downloadItem.status = AliyunDownloadMediaInfo$Status.Complete;
                // The slot gets a new DownloadItem built from the progress; every matching slot is
                // replaced, not just the first.
                DownloadGlobal.items.set(i, DownloadManager.toDownloadItem(downloadProgress));
            }
        }
        // The event gets a new DownloadItem, separate from the one stored in the list.
        U9.AppEventBus.b().f(new DownloadStatusEvent(DownloadManager.toDownloadItem(downloadProgress)));
    }

    public String buildSignedUrl(String url) {
        // An empty URL, or a Build with encryption disabled, is returned unchanged.
        if (!TextUtils.isEmpty(url)) {
            Build build = (Build) this.target;
            if (build.encryptEnabled) {
                Uri uri = Uri.parse(url);
                // The whole encoded query, including the kept keys, is what gets packed into
                // tt_info.
                String query = uri.getEncodedQuery();
                ArrayList<Pair<String, String>> arr = new ArrayList<>();
                for (String key : queryParams) {
                    String value = uri.getQueryParameter(key);
                    if (!TextUtils.isEmpty(value)) {
                        arr.add(new Pair<>(key, value));
                    }
                }
                Uri.Builder b = uri.buildUpon();
                // All original parameters are dropped, and only the kept keys are re-added, e.g.
                // "?foo=1&aid=5&device_id=" becomes "?aid=5&tt_info=…".
                b.clearQuery();
                Iterator<Pair<String, String>> it = arr.iterator();
                while (it.hasNext()) {
                    Pair<String, String> item = it.next();
                    b.appendQueryParameter(item.first, item.second);
                }
                // Flag 8 is Base64.URL_SAFE, so the value has no '+' or '/'.
                byte[] base64 = Base64.encode(encodeAndEncrypt(query), 8);
                String tt_data = new String(base64);
                b.appendQueryParameter("tt_info", tt_data);
                return b.build().toString();
            }
        }
        return url;
    }

    /**
     * With encryption enabled the UTF-8 query is gzip-compressed, and then encrypted if an
     * encryptor is present; otherwise the raw UTF-8 bytes are returned.
     */
    public byte[] encodeAndEncrypt(String query) {
        ByteArrayOutputStream bytearray = new ByteArrayOutputStream(8192);
        GZIPOutputStream gzip = null;
        try {
            if (!((Build) this.target).encryptEnabled) {
                bytearray.write(query.getBytes("UTF-8"));
            } else {
                gzip = new GZIPOutputStream(bytearray);
                gzip.write(query.getBytes("UTF-8"));
            }
        } catch (Throwable th) {
            boolean enabled = BuildFlags.enabled;
        } finally {
            // Closing the gzip stream here writes its trailer into bytearray; reading the bytes
            // before this would give truncated gzip data.
            CursorUtils.closeQuietly(gzip);
        }
        byte[] temp = bytearray.toByteArray();
        Build build = (Build) this.target;
        if (build.encryptEnabled && build.getEncryptor() != null) {
            build.getEncryptor().getClass();
            // The encryptor is checked only for presence; EncryptorUtil.a receives the length and
            // the bytes.
            temp = EncryptorUtil.a(temp.length, temp);
        }
        return temp;
    }

    static {
        String[] strArr = {"tt_data", "device_platform"};
        ttDataParams = strArr;
        String[] strArr2 = {"aid", "version_code", "ab_version", "iid", "device_platform"};
        deviceInfoParams = strArr2;
        String[] strArr3 = {"aid", "app_version", "tt_data", "device_id"};
        queryParams = strArr3;
    }
}
