/*
 * Static helpers for an ad-mediation client: encoding longs into byte arrays, building adapter
 * class names and request-parameter maps, caching reflectively created adapters, an RC4 transform
 * with a built-in key, an encrypted HTTP POST round trip, a small stored record map, file reading,
 * span replacement and a camera-permission prompt. sendRequest encrypts the body, opens the
 * connection through openPostConnection, writes it, then hands the connection to readResponse,
 * which decompresses, optionally decrypts and closes streams via closeQuietly. The record methods
 * share one preference key: getCashierRecord loads it, putRecord and removeRecordsByValue change
 * it, and saveCashierRecord writes it back. All four are static synchronized, so they lock on the
 * class and each load-modify-save sequence runs without another record call in between.
 */
package app.util7;

import util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.a_2;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.c;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.i_2;
import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_new1.o_2;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter;
import com.bytedance.msdk.adapter.TToast;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTRequestExtraParams;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.base.TTBaseAd;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import app.audio.StringUtils;
import app.audio.Rc4State;
import app.sort.SortComparator;
import app.media.bridge.TypedHandler;
import app.util6.AppUtil;
import app.util6.AesCipher;
import app.util6.DesCipher;
import app.util6.InputListener;
import settings.DataHolder;
import album.PermissionListener;
import popup.PopupOptions;
import errors.ErrorLogger;
import encoding.ByteTable;

public abstract class AdUtils {
    public static SortComparator instance;

    // Writes the selected bytes of value, most significant first, as two table-encoded bytes each.
    public static final void writeEncodedLong(long value, byte[] dest, int offset, int startByte, int endByte) {
        // byteIndex runs from 7 - startByte down to 8 - endByte, so startByte=0, endByte=8 writes
        // all eight bytes (16 output bytes) and startByte=6, endByte=8 writes only the two lowest
        // bytes. If startByte >= endByte the loop body never runs. dest must hold 2 * (endByte -
        // startByte) bytes from offset.
        for (int byteIndex = 7 - startByte; 8 - endByte <= byteIndex; byteIndex--) {
            // Shifting by byteIndex * 8 and masking with 255 isolates one byte. Its table entry's
            // high and low bytes become the two output bytes.
            int encoded = ByteTable.table[(((int) (value >> (byteIndex << 3))) & 255)];
            int next = offset + 1;
            dest[offset] = (byte) (encoded >> 8);
            offset += 2;
            dest[next] = (byte) encoded;
            // Stops once the last selected byte is written; this is the same bound the loop
            // condition checks.
            if (byteIndex == 8 - endByte) {
                return;
            }
        }
    }

    /**
     * The format string is built before the network name is normalized, so it keeps the caller's
     * spelling. For "GDT", format sees "GDT" while network becomes "gdt". Names outside the nine
     * listed, and null or empty names, pass through unchanged.
     */
    public static String buildAdapterClassName(String pattern, String network, String formatArg) {
        String format = String.format(pattern, network, formatArg);
        StringBuilder sb = new StringBuilder("com.bytedance.msdk.adapter.");
        if (!TextUtils.isEmpty(network)) {
            if (network.equalsIgnoreCase("gdt")) {
                network = "gdt";
            } else if (network.equalsIgnoreCase("admob")) {
                network = "admob";
            } else if (network.equalsIgnoreCase("pangle")) {
                network = "pangle";
            } else if (network.equalsIgnoreCase("mintegral")) {
                network = "mintegral";
            } else if (network.equalsIgnoreCase("unity")) {
                network = "unity";
            } else if (network.equalsIgnoreCase("baidu")) {
                network = "baidu";
            } else if (network.equalsIgnoreCase("ks")) {
                network = "ks";
            } else if (network.equalsIgnoreCase("sigmob")) {
                network = "sigmob";
            } else if (network.equalsIgnoreCase("klevin")) {
                network = "klevin";
            }
        }
        // The result comes from AppHelpers.k, given the normalized network, a dot, the formatted
        // text and a builder already holding the adapter package prefix.
        return androidx.fragment.app.AppHelpers.k(network, ".", format, sb);
    }

    /**
     * Later puts overwrite earlier ones. Extra params from the slot can replace the app id, key,
     * callback and origin type. The caller's map, applied last, can replace every key.
     */
    public static HashMap buildRequestParams(i_2 avatarClickListener, AdSlot adSlot, Map map, GMNetworkRequestInfo gMNetworkRequestInfo, int reqType, int reqTypeSrc, boolean fromDeveloper) {
        HashMap hashMap = new HashMap();
        // When a config is found for avatarClickListener.e(), its a() and b() fill the app-id and
        // app-key entries.
        bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.a_2 networkConfig = a_2.f().a(avatarClickListener.e());
        if (networkConfig != null) {
            hashMap.put("tt_ad_network_config_appid", networkConfig.a());
            hashMap.put("tt_ad_network_config_appKey", networkConfig.b());
        } else {
            String networkName = avatarClickListener.e();
            String adPlatformName = gMNetworkRequestInfo != null ? AppUtil.getAdPlatformName(gMNetworkRequestInfo.getAdNetworkFlatFromId()) : null;
            // The fallback uses the request info's id and key only when request info is present,
            // l() is -4, and e() is non-empty and equal to the platform name derived from the
            // request info.
            if (gMNetworkRequestInfo != null && avatarClickListener.l() == -4 && !TextUtils.isEmpty(networkName) && networkName.equals(adPlatformName)) {
                hashMap.put("tt_ad_network_config_appid", gMNetworkRequestInfo.getAppId());
                hashMap.put("tt_ad_network_config_appKey", gMNetworkRequestInfo.getAppKey());
            }
        }
        // The callback key is always present with a null value unless a later putAll replaces it.
        // HashMap accepts null values.
        hashMap.put("tt_ad_network_callback", null);
        hashMap.put("tt_ad_origin_type", avatarClickListener.o());
        if (adSlot != null) {
            TTRequestExtraParams reuestParam = adSlot.getReuestParam();
            if (reuestParam != null) {
                hashMap.putAll(reuestParam.getExtraObject());
            }
            int imgAcceptedWidth = adSlot.getImgAcceptedWidth();
            int imgAcceptedHeight = adSlot.getImgAcceptedHeight();
            // Negative accepted sizes are clamped, so -1 becomes 0 in the map.
            if (imgAcceptedHeight < 0) {
                imgAcceptedHeight = 0;
            }
            if (imgAcceptedWidth < 0) {
                imgAcceptedWidth = 0;
            }
            hashMap.put("ad_height", Integer.valueOf(imgAcceptedHeight));
            hashMap.put("ad_width", Integer.valueOf(imgAcceptedWidth));
            hashMap.put("ad_type", adSlot.getAdType());
        }
        hashMap.put("key_mediation_rit_req_type", Integer.valueOf(reqType));
        hashMap.put("key_mediation_rit_req_type_src", Integer.valueOf(reqTypeSrc));
        hashMap.put("key_is_from_developer_req", Boolean.valueOf(fromDeveloper));
        if (map != null && map.size() > 0) {
            hashMap.putAll(map);
        }
        return hashMap;
    }

    /**
     * Writes the eight bytes of value, most significant first. 0x0102030405060708 becomes 01 02 03
     * 04 05 06 07 08 at dest[offset..offset+7], so dest needs eight bytes of room.
     */
    public static final void writeLongBigEndian(byte[] dest, int offset, long value) {
        for (int byteIndex = 7; -1 < byteIndex; byteIndex--) {
            dest[offset] = (byte) (value >> (byteIndex << 3));
            offset++;
        }
    }

    /**
     * Adapters are cached in map under o_2.a applied to className, "_", d(), and the absolute
     * values of l() and v(). Equal inputs reuse one instance. On a miss, className must name a
     * TTAbsAdLoaderAdapter with a public no-arg constructor. Any failure, including a wrong type,
     * is logged and yields null. With a null map, a fresh instance is returned each call.
     */
    public static TTAbsAdLoaderAdapter loadAdapter(Map map, i_2 avatarClickListener, String className) {
        StringBuilder append = StringUtils.builderOf(className, "_").append(avatarClickListener.d());
        append.append(Math.abs(avatarClickListener.l()));
        append.append(Math.abs(avatarClickListener.v()));
        String hash = o_2.a(append.toString());
        TTAbsAdLoaderAdapter tTAbsAdLoaderAdapter = map != null ? (TTAbsAdLoaderAdapter) map.get(hash) : null;
        if (tTAbsAdLoaderAdapter == null) {
            try {
                TTAbsAdLoaderAdapter newAdapter = (TTAbsAdLoaderAdapter) Class.forName(className).newInstance();
                if (map == null) {
                    return newAdapter;
                }
                map.put(hash, newAdapter);
                return newAdapter;
            } catch (Exception e) {
                Logger.e("TTMediationSDK", StringUtils.builderOf("创建广告网络adapter加载器失败：class=", className, ",异常信息：").append(e.toString()).toString());
            }
        }
        return tTAbsAdLoaderAdapter;
    }

    // RC4 with a fixed key; the data is transformed in place.
    public static byte[] rc4Crypt(byte[] data) {
        // The state starts as the identity permutation 0..255 with both stream indexes at zero.
        Rc4State rc4State = new Rc4State(5);
        rc4State.state = new int[256];
        for (int k = 0; k < 256; k++) {
            ((int[]) rc4State.state)[k] = k;
        }
        rc4State.i = 0;
        rc4State.j = 0;
        int keyIndex = 0;
        int j = 0;
        // Key scheduling swaps state[k] with state[j], where j accumulates the key character code
        // and state[k] modulo 256. keyIndex wraps at 256, so the key string is read as 256
        // characters. Any exception here, such as charAt past the end, makes the method return
        // null.
        for (int k = 0; k < 256; k++) {
            try {
                char keyChar = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                        .charAt(keyIndex);
                int[] state = (int[]) rc4State.state;
                int tmp = state[k];
                j = (keyChar + tmp + j) % 256;
                state[k] = state[j];
                state[j] = tmp;
                keyIndex = (keyIndex + 1) % 256;
            } catch (Exception e) {
                rc4State = null;
                break;
            }
        }
        if (rc4State != null) {
            int x = rc4State.i;
            int y = rc4State.j;
            // Each data byte is XORed with the next keystream byte. The keystream restarts from
            // the same key on every call, so calling this twice on the same array restores the
            // original bytes. The array passed in is changed and returned.
            for (int pos = 0; pos < data.length; pos++) {
                x = (x + 1) % 256;
                int[] state = (int[]) rc4State.state;
                int tmp = state[x];
                y = (y + tmp) % 256;
                state[x] = state[y];
                state[y] = tmp;
                data[pos] = (byte) (data[pos] ^ state[((state[x] + tmp) % 256)]);
            }
            rc4State.i = x;
            rc4State.j = y;
            return data;
        }
        return null;
    }

    /**
     * Beyond the null check, the ad is not examined. The result depends only on str:
     * a_2.f().e(str) must be true, and the config from b(str) must be non-null with non-empty e()
     * and s() collections.
     */
    public static boolean isAdReady(TTBaseAd tTBaseAd, String str) {
        if (tTBaseAd == null) {
            return false;
        }
        c adnConfig = a_2.f().b(str);
        return a_2.f().e(str) && adnConfig != null && adnConfig.e() != null && adnConfig.e().size() > 0 && adnConfig.s() != null && adnConfig.s().size() > 0;
    }

    /**
     * Null is ignored and any exception from close is swallowed, so callers can use this freely in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * The listener hears the response code before anything else, including non-200 codes, so
     * inputListener must not be null. Non-200 codes and failures before reading return null.
     */
    public static String readResponse(HttpURLConnection httpURLConnection, InputListener inputListener, boolean plainResponse) {
        InputStream inputStream;
        try {
            int responseCode = httpURLConnection.getResponseCode();
            inputListener.onHttpResponse(responseCode);
            if (responseCode != 200) {
                return null;
            }
            inputStream = httpURLConnection.getInputStream();
            String contentEncoding = httpURLConnection.getContentEncoding();
            if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
                inputStream = new GZIPInputStream(inputStream);
            } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("deflate")) {
                // Inflater(true) expects raw deflate data with no zlib header or checksum.
                inputStream = new InflaterInputStream(inputStream, new Inflater(true));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
        String str = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The body is buffered fully in 128-byte chunks before any decoding.
            byte[] buffer = new byte[128];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            if (plainResponse) {
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                str = new String(byteArray, "utf-8");
            } else {
                // the instance is obtained before its static key is read
                DesCipher.getInstance();
                byte[] encrypted = byteArrayOutputStream.toByteArray();
                byte[] keyBytes = DesCipher.keyString.getBytes();
                byte[] decrypted;
                try {
                    // The response is decrypted as DESede in ECB mode with PKCS5 padding, keyed by
                    // DesCipher.keyString in the platform default charset. If decryption fails,
                    // decrypted stays null. The String constructor then throws, and the outer
                    // catch makes the method return null.
                    SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes));
                    Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    decrypted = cipher.doFinal(encrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                    decrypted = null;
                }
                str = new String(decrypted);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            // Closing the outer stream also closes any gzip or inflater wrapper and the stream
            // beneath it.
            closeQuietly(inputStream);
            closeQuietly(byteArrayOutputStream);
        }
        return str;
    }

    /**
     * A missing or empty stored value, or any failure reading or parsing it, yields a fresh
     * DataHolder(8). Callers always get an object whose value they treat as a LinkedHashMap.
     */
    public static synchronized DataHolder getCashierRecord(Context context) {
        try {
            String encryptedPreference = AppUtils.getEncryptedPreference(null, context, "alipay_cashier_statistic_record", null);
            if (TextUtils.isEmpty(encryptedPreference)) {
                return new DataHolder(8);
            }
            return new DataHolder(encryptedPreference);
        } catch (Throwable th) {
            ErrorLogger.report(th);
            return new DataHolder(8);
        }
    }

    /**
     * Returns null when the file does not exist. Lines are decoded as UTF-8 and joined with no
     * separator, so "a\nb" becomes "ab". On an IOException the text read so far is returned. Other
     * throwables close the reader and propagate.
     */
    public static String readFileContent(String dir, String fileName) {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            File file = new File(dir, fileName);
            if (!file.exists()) {
                return null;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException unused) {
            if (bufferedReader == null) {
                return sb.toString();
            }
        } catch (Throwable th) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused) {
                }
            }
            throw th;
        }
        try {
            bufferedReader.close();
        } catch (Throwable unused) {
        }
        return sb.toString();
    }

    /**
     * A null context or empty value is a no-op. Matching keys are collected first and removed
     * afterwards, because removing during the entry-set loop would throw
     * ConcurrentModificationException. Any failure resets the stored record to an empty holder.
     */
    public static synchronized void removeRecordsByValue(Context context, String value) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        DataHolder cashierRecord = getCashierRecord(context);
        if (((LinkedHashMap) cashierRecord.value).isEmpty()) {
            return;
        }
        try {
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) cashierRecord.value).entrySet()) {
                if (value.equals(entry.getValue())) {
                    arrayList.add(entry.getKey());
                }
            }
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                ((LinkedHashMap) cashierRecord.value).remove(key);
            }
            saveCashierRecord(context, cashierRecord);
            arrayList.size();
        } catch (Throwable th) {
            ErrorLogger.report(th);
            ((LinkedHashMap) cashierRecord.value).size();
            saveCashierRecord(context, new DataHolder(8));
        }
    }

    /**
     * Note the argument order: value comes before key. An empty key is replaced by a random UUID,
     * so such values never collide. The map is only cleared when it already holds more than 20
     * entries. At 20 entries, a new key makes 21; the next put clears the map and leaves just one
     * entry. Reusing a key replaces its value in place.
     */
    public static synchronized void putRecord(Context context, String value, String key) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            key = UUID.randomUUID().toString();
        }
        DataHolder cashierRecord = getCashierRecord(context);
        if (((LinkedHashMap) cashierRecord.value).size() > 20) {
            ((LinkedHashMap) cashierRecord.value).clear();
        }
        ((LinkedHashMap) cashierRecord.value).put(key, value);
        saveCashierRecord(context, cashierRecord);
    }

    /**
     * Writes under the same preference key that getCashierRecord reads. Failures are reported and
     * not rethrown, so callers cannot tell whether the save happened.
     */
    public static synchronized void saveCashierRecord(Context context, DataHolder dataHolder) {
        try {
            AppUtils.putEncryptedPreference(null, context, "alipay_cashier_statistic_record", dataHolder.createJsonArray());
        } catch (Throwable th) {
            ErrorLogger.report(th);
        }
    }

    /**
     * The URL is baseUrl plus the selected cipher's path suffix. A failure there returns null
     * before any network work. A null body, passed in or returned by encryption, also returns
     * null.
     */
    public static String sendRequest(String baseUrl, byte[] body, InputListener inputListener, boolean useAesCipher) {
        String result = null;
        String url;
        try {
            String pathSuffix;
            if (useAesCipher) {
                pathSuffix = AesCipher.getInstance().getPathSuffix();
            } else {
                // the instance is obtained before its static suffix is read
                DesCipher.getInstance();
                pathSuffix = DesCipher.pathSuffix;
            }
            url = baseUrl + pathSuffix;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            if (useAesCipher) {
                body = AesCipher.getInstance().encrypt(body);
            } else {
                body = DesCipher.getInstance().encryptCipher.doFinal(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (body == null) {
            return null;
        }
        // Content-Length is the encrypted body's length, set alongside the content-type pair
        // passed to AppHelpers.n.
        HashMap headers = androidx.fragment.app.AppHelpers.n("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Content-Length", String.valueOf(body.length));
        HttpURLConnection openPostConnection = openPostConnection(url, headers);
        // A failed write is only logged. The response is still read, and readResponse returns null
        // on any error.
        if (openPostConnection != null) {
            try {
                OutputStream outputStream = openPostConnection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // useAesCipher is passed as plainResponse. AES requests read the reply as UTF-8 text,
            // while DES requests decrypt it.
            result = readResponse(openPostConnection, inputListener, useAesCipher);
        }
        return result;
    }

    /**
     * If opening throws, the connection obtained so far is returned without the settings below. It
     * is null when URL parsing or openConnection failed. Header values must be Strings because of
     * the cast in the loop.
     */
    public static HttpURLConnection openPostConnection(String url, HashMap headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
        } catch (Exception e) {
            e.printStackTrace();
            return connection;
        }
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setConnectTimeout(20000);
        // Caller headers are set after this line, so a "Connection" entry in headers replaces the
        // close value.
        connection.setRequestProperty("Connection", "close");
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
        }
        return connection;
    }

    /**
     * 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only spans of the same class with exactly this
     * start, end and flag are removed, so repeated calls leave one such span. Spans of that class
     * at other ranges or flags stay.
     */
    public static void setSingleSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == 33) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, 33);
    }

    /**
     * Two nulls are equal by identity. A null first argument with a non-null second gives false.
     * Otherwise first.equals decides.
     */
    public static boolean objectsEqual(Object first, Object second) {
        if (first == second) {
            return true;
        }
        if (first != null) {
            return first.equals(second);
        }
        return false;
    }

    /**
     * The toast appears only when a_2.f().B() is true and isAdReady passes for this ad and str. It
     * shows the ad's platform name and network slot id.
     */
    public static void showTestSuccess(TTBaseAd tTBaseAd, String str) {
        if (!a_2.f().B() || tTBaseAd == null || !isAdReady(tTBaseAd, str)) {
            return;
        }
        String format = String.format("test_suceess ,test_adn:%1$s,slot_id : %2$s", AppUtil.getAdPlatformName(tTBaseAd.getAdNetworkPlatformId()), tTBaseAd.getAdNetworkSlotId());
        TToast.show(a_2.d(), format);
    }

    /**
     * When camera permission is already granted, this returns without calling permissionListener.
     * Otherwise a confirm popup opens; the title asks for permission and the message explains that
     * the camera is needed for shooting. Back press dismisses it, but touching outside does not.
     * The handler holding the activity and listener is stored in u, and the options in a, before
     * the final m() call.
     */
    public static void requestCameraPermission(final Activity activity, final PermissionListener permissionListener) {
        if (PermissionUtils.checkPermissionsGroup(activity, PermissionUtils.PERMISSION_ONLYCAMERA)) {
            return;
        }
        PopupOptions popupOptions = new PopupOptions();
        Boolean bool = Boolean.TRUE;
        popupOptions.dismissOnBackPressed = bool;
        popupOptions.dismissOnTouchOutside = Boolean.FALSE;
        popupOptions.autoDismiss = null;
        popupOptions.popupAnimation = null;
        popupOptions.hasShadowBackground = bool;
        popupOptions.blurBackground = false;
        popupOptions.autoFocusInput = false;

        TypedHandler handler = new TypedHandler(23, activity, permissionListener, false);
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(activity);
        confirmPopupView.n();
        confirmPopupView.z = "权限请求";
        confirmPopupView.A = "为了满足您的拍摄需求，我们需要请求您的相机权限";
        confirmPopupView.B = null;
        confirmPopupView.C = null;
        confirmPopupView.t = null;
        confirmPopupView.u = handler;
        confirmPopupView.a = popupOptions;
        confirmPopupView.m();
    }
}
