/*
 * Static helpers that share no state. Some prepare network work: building a query string from
 * HttpParams, resolving a channel id from manifest meta-data or ChannelReader's JSON, and signing
 * and posting an image upload. Others serve text and shape rendering: two of them share the
 * -Float.MAX_VALUE marker for an unset text size, and one feeds the summed elevation of a view's
 * ancestors into an ElevatedDrawable. The rest are small value helpers that pad the package name,
 * merge two optional doubles and pick a request strategy.
 */
package app.oaid;

import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import album.HexUtils;
import captions.CaptionBuilder;
import config.ChannelReader;
import core.AppContextHolder;
import listener.UploadCallback;
import logging.ErrorLogger;
import numbers.DoubleChecks;
import overlay.ElevationOverlay;
import request.ApiRequest;
import shape.AlternateStrategy;
import shape.DefaultStrategy;
import shape.DrawableState;
import shape.ElevatedDrawable;
import strategy.CursorUtils;

import com.jaldavan.base.base.BaseApplication;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {
    /**
     * A kind-0 task: its compute reads the "cdid" preference, or creates a random UUID and saves
     * it there.
     */
    public static final IdTask oaidTask = new IdTask(0);
    public static Method cachedMethod;

    /**
     * Always returns exactly 24 characters: the package name padded with '0' or cut short. For
     * example, a 15-character name gains nine zeros and a 30-character name loses its last six
     * characters. A failure to read the name is logged, and an empty name is padded instead.
     */
    public static String getPaddedPackageName() {
        String packageName;
        try {
            packageName = AppContextHolder.context.getApplicationContext().getPackageName();
        } catch (Throwable th) {
            ErrorLogger.log(th);
            packageName = "";
        }
        return (packageName + "0000000000000000000000000000").substring(0, 24);
    }

    /**
     * Merges two optional doubles. If one is unset according to DoubleChecks.isUnset, the other is
     * returned. If both are set, they must agree. For example, (2.0, 2.0) gives 2.0, but (2.0,
     * 3.0) gives NaN.
     */
    public static double nanSafeSelect(double first, double second) {
        if (DoubleChecks.isUnset(first)) {
            return second;
        }
        if (DoubleChecks.isUnset(second) || first == second) {
            return first;
        }
        return Double.NaN;
    }

    /**
     * Only type 1 selects AlternateStrategy. Zero and every other value, negatives included, get
     * DefaultStrategy.
     */
    public static CursorUtils createRequestStrategy(int type) {
        if (type == 0 || type != 1) {
            return new DefaultStrategy();
        }
        return new AlternateStrategy();
    }

    /**
     * The URL with the parameters appended as its query; the URL as given when it or the
     * parameter map is null or empty.
     */
    public static String appendUrlParams(String url, HttpParams httpParams) {
        // httpParams is dereferenced before any check, so it must not be null.
        if (httpParams.urlParamsMap != null && !httpParams.urlParamsMap.isEmpty() && url != null && !url.isEmpty()) {
            Map<String, String> map = httpParams.urlParamsMap;
            StringBuilder sb = new StringBuilder();
            try {
                // No separator follows a trailing "?". A URL that already has a query gets "&",
                // and any other URL gets "?".
                if (!url.endsWith("?")) {
                    if (!url.contains("?")) {
                        sb.append("?");
                    } else {
                        sb.append("&");
                    }
                }
                // Entries with an empty key or value are skipped. The rest are trimmed,
                // URL-encoded as UTF-8, and each is followed by "&".
                for (String key : map.keySet()) {
                    String value = map.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        String trimmedKey = key.trim();
                        String trimmedValue = value.trim();
                        sb.append(URLEncoder.encode(trimmedKey, "utf-8"));
                        sb.append("=");
                        sb.append(URLEncoder.encode(trimmedValue, "utf-8"));
                        sb.append("&");
                    }
                }
                // Dropping the last character removes the trailing "&". For example, "api/list"
                // with {"a": " 1 "} builds "?a=1&" and returns "api/list?a=1". If every entry was
                // skipped, the lone separator is what gets dropped, so the URL comes back
                // unchanged.
                String query = sb.toString();
                if (!TextUtils.isEmpty(query)) {
                    return url + query.substring(0, query.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Tries three sources in turn, each only while the id is still empty: a manifest meta-data
     * string, then the "hume_channel_id" entry of ChannelReader's JSON, then a fixed default.
     */
    public static String getChannelId() {
        String json;
        BaseApplication instance = BaseApplication.getInstance();
        String packageName = instance.getPackageName();
        String channelId = "";
        if (TextUtils.isEmpty(channelId)) {
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in. A missing package is printed and leaves the id empty.
                android.os.Bundle metaData = BaseApplication.getInstance().getPackageManager().getApplicationInfo(packageName, 128).metaData;
                if (metaData != null) {
                    channelId = metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(channelId)) {
            BaseApplication application = BaseApplication.getInstance();
            if (!ChannelReader.loaded) {
                ChannelReader.load(application);
                ChannelReader.loaded = true;
            }
            if (!ChannelReader.loaded) {
                ChannelReader.load(application);
                ChannelReader.loaded = true;
            }
            if (!TextUtils.isEmpty(ChannelReader.values[0])) {
                json = ChannelReader.values[0];
            } else if (!TextUtils.isEmpty(ChannelReader.values[1])) {
                json = ChannelReader.values[1];
            } else {
                json = "";
            }
            HashMap hashMap = null;
            // Each JSON key is copied with its value as a string. A parse failure is printed and
            // leaves hashMap null, so this source yields nothing.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jSONObject = new JSONObject(json);
                    Iterator keys = jSONObject.keys();
                    HashMap parsed = new HashMap();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        parsed.put(key, jSONObject.getString(key));
                    }
                    hashMap = parsed;
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (hashMap != null && hashMap.size() > 0) {
                channelId = (String) hashMap.get("hume_channel_id");
            }
        }
        if (TextUtils.isEmpty(channelId)) {
            return "010220004";
        }
        return channelId;
    }

    /**
     * Clears every size the builder carries. The explicit size fields are reset to their unset
     * markers, and absolute and relative size spans are removed from styled text. Text that is not
     * Spanned is left as it is.
     */
    public static void stripSizeSpans(CaptionBuilder builder) {
        builder.textSize = -3.4028235E38f;
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = builder.text;
        if (charSequence instanceof Spanned) {
            // Spanned text that cannot be edited is copied into a SpannableString, and
            // builder.text is replaced by that copy, so its spans can be removed.
            if (!(charSequence instanceof Spannable)) {
                builder.text = SpannableString.valueOf(charSequence);
            }
            Spannable spannable = (Spannable) builder.text;
            int length = spannable.length();
            for (Object span : spannable.getSpans(0, length, Object.class)) {
                if ((span instanceof AbsoluteSizeSpan) || (span instanceof RelativeSizeSpan)) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * Mode 0 multiplies the value by mode0Factor, mode 1 by mode1Factor, and mode 2 returns it
     * unchanged. Any other mode, or an incoming -Float.MAX_VALUE marker, gives the marker. For
     * example, mode 1 with value 2.5 and mode1Factor 3 gives 7.5.
     */
    public static float scaleFloat(int mode, float value, int mode1Factor, int mode0Factor) {
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return -3.4028235E38f;
                }
                return value;
            }
            return ((float) mode1Factor) * value;
        }
        return ((float) mode0Factor) * value;
    }

    /**
     * Acts only when the drawable's overlay exists and is enabled. It sums the elevation of every
     * View ancestor, and the loop stops at the first parent that is not a View. A view with no
     * View parent gets 0.
     */
    public static void applyElevation(View view, ElevatedDrawable drawable) {
        ElevationOverlay overlay = drawable.state.overlay;
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float elevation = 0.0f;
            while (parent instanceof View) {
                elevation += ViewCompat.getElevation((View) parent);
                parent = parent.getParent();
            }
            DrawableState state = drawable.state;
            // onElevationChanged runs only when the total differs from the stored one, so repeated
            // calls on an unchanged hierarchy do not trigger it again.
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.onElevationChanged();
            }
        }
    }

    /**
     * Sends one file in a signed form request. A signing string built from the timestamp and a
     * fixed app string is digested and hex-encoded into "sign", which is sent next to "id" and
     * "ts".
     */
    public static void uploadImage(String src, UploadCallback callback) {
        ArrayList arr = new ArrayList();
        arr.add(new File(src));
        // The value is in seconds, not milliseconds. The same value is both signed and sent as
        // "ts", so the two stay in step.
        long timestamp = System.currentTimeMillis() / 1000;
        String raw = androidx.fragment.app.AppHelpers.g(timestamp, "YOUR_APP_ID-YOUR_API_TOKEN-");
        char[] hexDigits = HexUtils.HEX_DIGITS;
        String sign = null;
        try {
            // hex-encode the digest of the signing string
            byte[] bytes = raw.getBytes();
            MessageDigest digest = HexUtils.digest;
            digest.update(bytes);
            byte[] hash = digest.digest();
            char[] hex = new char[hash.length * 2];
            int pos = 0;
            // Each byte becomes two characters, high nibble first. Masking with 0xf removes the
            // sign extension of negative bytes. For example, byte 0xA7 maps to the digits at
            // indexes 10 and 7.
            for (byte b : hash) {
                hex[pos++] = hexDigits[b >>> 4 & 0xf];
                hex[pos++] = hexDigits[b & 0xf];
            }
            // Any failure before this point leaves sign null, and the request below is still sent.
            sign = new String(hex);
        } catch (Exception e) {
        }
        String URLS = " https://api.superbed.cn/upload";
        ApiRequest apiRequest = new ApiRequest(URLS);
        HttpParams params = apiRequest.params;
        params.put("id", "YOUR_APP_ID");
        params.put("ts", timestamp + "");
        params.put("sign", sign);
        params.putFileParams("file", arr, null);
        apiRequest.target = CacheMode.NO_CACHE;
        apiRequest.execute(upload.ImageUploader.answerTo(callback));
    }
}
