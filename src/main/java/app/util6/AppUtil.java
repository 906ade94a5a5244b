/*
 * Static helpers for an Android app: ASCII case conversion and comparison, hex and byte encoding,
 * APK signature extraction, device and package lookups, directory and file creation, string
 * encryption, and a locally stored video history. The history is a JSON list kept under one MMKV
 * key: loadVideoHistory reads and sorts it, addVideoHistory and updateHistoryEntry change it in
 * memory, and saveVideoHistory writes the whole list back. getApkSignature tries the package
 * manager, then a manual JAR certificate scan, then hidden-API reflection, and stops at the first
 * non-null result. The only state shared between calls is the cached Android ID.
 */
package app.util6;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.w;

import app.comparators.SortComparator;
import app.util5.Logger;
import album.VideoHistoryItem;
import album.VideoHistoryType;
import openid.OpenIdHelper;
import com.jaldavan.common.media.MultiActionRunnable;

import io.reactivex.internal.operators.observable.t_2;
import io.reactivex.internal.operators.observable.z;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppUtil {
    /**
     * Cache for getAndroidId; it is refilled whenever it is empty or null, so a failed or null
     * lookup is retried on the next call.
     */
    public static String cachedAndroidId = "";
    public static BufferedOutputStream outputStream;

    /**
     * Upper-cases only ASCII 'a'..'z' and leaves every other character alone. The input is copied
     * only once a lowercase letter is found, so an input with no lowercase letters comes back as
     * the same instance.
     */
    public static String toUpperAscii(String s) {
        int n = s.length();
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] arr = s.toCharArray();
                // Continues from the first lowercase hit, since earlier characters are known not
                // to need a change.
                for (; i < n; i++) {
                    char ch = arr[i];
                    if (ch >= 'a' && ch <= 'z') {
                        // XOR with 0x20 flips the ASCII case bit, e.g. 'a' (97) ^ 32 = 65 'A'.
                        arr[i] = (char) (ch ^ ' ');
                    }
                }
                s = String.valueOf(arr);
                break;
            }
        }
        return s;
    }

    /**
     * Updates only the first history entry whose id matches and then saves the whole list. When
     * nothing matches, nothing is saved, and a null id returns at once.
     */
    public static void updateHistoryEntry(long progress, long duration, String id) {
        if (id == null) {
            return;
        }
        List list = loadVideoHistory();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            VideoHistoryItem item = (VideoHistoryItem) iterator.next();
            if (!id.equals(item.id)) {
                continue;
            }
            item.positionMs = progress;
            // A non-positive duration keeps the stored one, so position-only updates don't erase a
            // known length.
            if (duration > 0) {
                item.durationMs = duration;
            }
            item.timestamp = System.currentTimeMillis();
            saveVideoHistory(list);
            break;
        }
    }

    /**
     * Get ad type human-readable string.
     */
    public static String getAdTypeName(int type) {
        // Types 3 and 4 share one name; 6 and any unlisted type give null.
        switch (type) {
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 3:
            case 4:
                return "Splash";
            case 5:
                return "Native";
            case 7:
                return "RewardVideo";
            case 8:
                return "FullVideo";
            case 9:
                return "NativeDraw";
            default:
                return null;
        }
    }

    /**
     * Same mapping as getAdTypeName, except that flag 1 changes the result for type 5 only.
     */
    public static String getAdTypeNameWithFlag(int type, int flag) {
        switch (type) {
            case 1:
                return "Banner";
            case 2:
                return "Interstitial";
            case 3:
            case 4:
                return "Splash";
            case 5:
                return flag == 1 ? "" : "Native";
            case 7:
                return "RewardVideo";
            case 8:
                return "FullVideo";
            case 9:
                return "NativeDraw";
            default:
                return null;
        }
    }

    /**
     * Get APK signature (public wrapper for the APK parsing logic).
     */
    public static String getApkSignature(Context ctx, File apkFile) {
        // First attempt: the package manager parses the archive. The JAR scan and the reflection
        // path run only while the result is still null.
        String primary = getSignatureFromApk(ctx, apkFile, false);
        if (primary == null) {
            primary = null;
            try {
                JarFile jarFile = new JarFile(apkFile);
                JarEntry manifestEntry = jarFile.getJarEntry("AndroidManifest.xml");
                // A JAR entry's certificates become available only after its data has been read to
                // the end, so each stream is drained before getCertificates is called.
                byte[] buf = new byte[8192];
                InputStream manifestIn = jarFile.getInputStream(manifestEntry);
                while (manifestIn.read(buf, 0, buf.length) != -1) {
                }
                manifestIn.close();

                Certificate[] certs = manifestEntry != null ? manifestEntry.getCertificates() : null;
                // The hex of the manifest's first certificate is the reference value; a missing
                // manifest or certificate throws here and is caught, leaving primary null.
                String manifestCert = toHexString(certs[0].getEncoded());

                String entriesHash = manifestCert;

                Enumeration<JarEntry> entries = jarFile.entries();
                while (true) {
                    if (!entries.hasMoreElements()) {
                        // Every checked entry matched the manifest certificate
                        primary = entriesHash;
                        break;
                    }
                    JarEntry entry = entries.nextElement();
                    String entryName = entry.getName();
                    if (entryName == null) {
                        continue;
                    }
                    InputStream entryIn = jarFile.getInputStream(entry);
                    while (entryIn.read(buf, 0, buf.length) != -1) {
                    }
                    entryIn.close();
                    String entryHash = null;
                    Certificate[] entryCerts = entry.getCertificates();
                    if (entryCerts != null) {
                        entryHash = toHexString(entryCerts[0].getEncoded());
                    }
                    if (entryHash == null) {
                        if (entryName.startsWith("")) {
                            continue;
                        }
                        break;
                    }
                    // A signer that differs from the manifest's stops the scan, so no JAR-derived
                    // value is returned.
                    if (!entryHash.equals(entriesHash)) {
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (primary == null) {
            primary = getSignatureFromApk(ctx, apkFile, true);
        }
        return primary;
    }

    /**
     * Returns the first signature as a hex char string, or null when parsing fails or there are no
     * signatures. With reflectionFallback set, it calls the hidden PackageParser methods directly;
     * any missing class or method throws, the exception is caught and the result is null.
     */
    public static String getSignatureFromApk(Context ctx, File apkFile, boolean reflectionFallback) {
        PackageInfo pkgInfo = null;
        if (!reflectionFallback) {
            pkgInfo = ctx.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), 65);
        } else {
            String path = apkFile.getAbsolutePath();
            try {
                Class pkgParserCls = Class.forName("android.content.pm.PackageParser");
                Class packageCls = null;
                for (Class innerCls : pkgParserCls.getDeclaredClasses()) {
                    if (innerCls.getName().compareTo("android.content.pm.PackageParser$Package") == 0) {
                        packageCls = innerCls;
                        break;
                    }
                }
                Constructor pkgParserCtor = pkgParserCls.getConstructor(String.class);
                Method pkgParserMethod = pkgParserCls.getDeclaredMethod("parsePackage", new Class[]{File.class, String.class, DisplayMetrics.class, Integer.TYPE});
                Class[] certClsParams = {packageCls, int[].class, Integer.TYPE, Long.TYPE, Long.TYPE};
                // collectCertificates must run on the parsed package before generatePackageInfo
                // can fill in signatures.
                Method certsMethod = pkgParserCls.getDeclaredMethod("collectCertificates", new Class[]{packageCls, Integer.TYPE});
                Method tagMethod = pkgParserCls.getDeclaredMethod("generatePackageInfo", certClsParams);
                pkgParserCtor.setAccessible(true);
                pkgParserMethod.setAccessible(true);
                certsMethod.setAccessible(true);
                tagMethod.setAccessible(true);
                Object pkgParser = pkgParserCtor.newInstance(path);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                displayMetrics.setToDefaults();
                File apkFileRef = new File(path);
                Object pkg = pkgParserMethod.invoke(pkgParser, new Object[]{apkFileRef, path, displayMetrics, 0});
                if (pkg != null) {
                    certsMethod.invoke(pkgParser, new Object[]{pkg, 0});
                    // generatePackageInfo is static, hence the null receiver.
                    pkgInfo = (PackageInfo) tagMethod.invoke(null, new Object[]{pkg, null, 65, 0, 0});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Signature sig = null;
        if (pkgInfo != null) {
            Signature[] signatures = pkgInfo.signatures;
            if (signatures != null && signatures.length > 0) {
                sig = signatures[0];
            } else {
                Logger2.log("AppUtil", "[getSignatureFromApk] pkgInfo is not null BUT signatures is null!");
            }
        }
        if (sig != null) {
            return sig.toCharsString();
        }
        return null;
    }

    /**
     * Reads a system property through the hidden SystemProperties.get. Any reflection failure is
     * swallowed and the empty initial value is returned.
     */
    public static String getSystemProperty(String key) {
        String value = "";
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            Method getMethod = cls.getDeclaredMethod("get", String.class);
            value = (String) getMethod.invoke(null, key);
        } catch (Throwable ignored) {
        }
        return value;
    }

    /**
     * Lowercase hex, two chars per byte. 87 is 'a' minus 10 and 48 is '0'. Example: byte 0xAB
     * gives high 10 -> 'a', low 11 -> 'b', so "ab".
     */
    public static String toHexString(byte[] data) {
        int len = data.length;
        char[] hexChars = new char[len * 2];
        int i = 0;
        for (byte b : data) {
            char nib;
            // Masking with 0xF undoes sign extension from the shift on negative bytes.
            int high = (b >> 4) & 0xF;
            if (high >= 10) {
                nib = (char) (high + 87);
            } else {
                nib = (char) (high + 48);
            }
            hexChars[i * 2] = nib;
            int low = b & 0xF;
            if (low >= 10) {
                nib = (char) (low + 87);
            } else {
                nib = (char) (low + 48);
            }
            hexChars[i * 2 + 1] = nib;
            i++;
        }
        return new String(hexChars);
    }

    /**
     * Big-endian 4-byte encoding, e.g. 0x01020304 -> {1, 2, 3, 4}. The % 256 does not change the
     * byte cast result, even for negative values.
     */
    public static byte[] intToBytes(int value) {
        int size = 4;
        byte[] arr = new byte[size];
        arr[size - 1] = (byte) (value % 256);
        arr[size - 2] = (byte) ((value >> 8) % 256);
        arr[size - 3] = (byte) ((value >> 16) % 256);
        arr[size - 4] = (byte) ((value >> 24) % 256);
        return arr;
    }

    /**
     * Reads a decimal build number from application meta-data and returns it in hex, e.g. "255" ->
     * "ff". A failure before the first assignment returns null; a parse failure returns the text
     * from the first step.
     */
    public static String getClientVersion(Context ctx) {
        String resultVersion = null;
        try {
            PackageManager pm = ctx.getPackageManager();
            String pkg = ctx.getPackageName();
            ApplicationInfo appInfo = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            resultVersion = String.valueOf(appInfo.metaData.get("com.tencent.mm.BuildInfo.CLIENT_VERSION"));
            resultVersion = String.valueOf(Integer.toHexString(Integer.parseInt(resultVersion)));
        } catch (Exception ignored) {
        }
        return resultVersion;
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        try {
            String pkg = ctx.getPackageName();
            return ctx.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Maps a numeric ad platform id to its name string. Ids without a name, and any id outside
     * 1..9, take the default branch.
     */
    public static String getAdPlatformName(int platformId) {
        String name;
        if (platformId == 3) {
            name = "";
        } else if (platformId == 2) {
            name = "admob";
        } else if (platformId == 1) {
            name = "pangle";
        } else if (platformId == 4) {
            name = "mintegral";
        } else if (platformId == 5) {
            name = "unity";
        } else if (platformId == 6) {
            name = "baidu";
        } else if (platformId == 7) {
            name = "";
        } else if (platformId == 8) {
            name = "sigmob";
        } else if (platformId == 9) {
            name = "klevin";
        } else {
            name = "";
        }
        return name;
    }

    /**
     * Queries the telephony device id; any exception, such as a SecurityException when the
     * permission is missing, yields an empty result.
     */
    public static String getDeviceId2(Context ctx) {
        String imei = "";
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Creates the directory and its missing ancestors by recursing on the parent first, e.g. for
     * /a/b/c with only /a present it creates b, then c. A path with no parent throws on
     * getParentFile and is caught.
     */
    public static void createDirs(String path) {
        try {
            File dir = new File(path);
            if (dir.getParentFile().exists()) {
                StringBuilder sb = new StringBuilder();
                sb.append(dir.getAbsolutePath());
                Logger.log(sb.toString(), 'i');
                dir.mkdir();
                dir.getAbsolutePath();
            } else {
                createDirs(dir.getParentFile().getAbsolutePath());
                StringBuilder sb = new StringBuilder();
                sb.append(dir.getAbsolutePath());
                Logger.log(sb.toString(), 'i');
                dir.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ensures the parent directories exist through createDirs, then creates the file. Errors are
     * printed and swallowed, so callers get no failure signal.
     */
    public static void createFile(File file) {
        try {
            if (file.getParentFile().exists()) {
                StringBuilder sb = new StringBuilder();
                sb.append(file.getAbsolutePath());
                Logger.log(sb.toString(), 'i');
                file.createNewFile();
                file.getAbsolutePath();
            } else {
                createDirs(file.getParentFile().getAbsolutePath());
                file.createNewFile();
                StringBuilder sb = new StringBuilder();
                sb.append(file.getAbsolutePath());
                Logger.log(sb.toString(), 'i');
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Prefixes the encrypted payload with a three-character header built from its length.
    public static byte[] encryptWithHeader(String bearerToken, String json) {
        try {
            // If encryptData returns null, payload.length throws, and the catch turns that into a
            // null result.
            byte[] payload = encryptData(bearerToken, json);
            String prefix = String.format("", payload.length);
            // Output layout: 3 header bytes followed by the payload unchanged.
            byte[] result = new byte[payload.length + 3];
            result[0] = (byte) prefix.charAt(0);
            result[1] = (byte) prefix.charAt(1);
            result[2] = (byte) prefix.charAt(2);
            System.arraycopy(payload, 0, result, 3, payload.length);
            return result;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Picks a writable cache location and creates it. On API 28 and below, the external cache is
     * used when storage is mounted, otherwise internal cache. On later versions, the first
     * external media dir is used, or a fixed path under external storage when there is none.
     */
    public static String getCacheDirPath(FragmentActivity activity) {
        String path;
        if (Build.VERSION.SDK_INT <= 28) {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                path = activity.getExternalCacheDir().getPath();
            } else {
                path = activity.getCacheDir().getPath();
            }
        } else {
            File[] dirs = activity.getExternalMediaDirs();
            if (dirs != null && dirs.length > 0) {
                path = dirs[0].getPath();
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + "/Android/media/temp";
            }
        }
        createDirs(path);
        return path;
    }

    /**
     * Same pattern as getDeviceId2, but for the subscriber id.
     */
    public static String getSubscriberId2(Context ctx) {
        String imsi = "";
        if (!TextUtils.isEmpty(imsi)) {
            return imsi;
        }
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Encrypts the UTF-8 bytes of text with a key made from the UTF-8 bytes of key. Mode 1 is
     * Cipher.ENCRYPT_MODE. Any Throwable is logged and gives null.
     */
    public static byte[] encrypt(String key, String text) {
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), ""));
            byte[] encrypted = cipher.doFinal(textBytes);
            return encrypted;
        } catch (Throwable e) {
            Log.e("LOG_FILE", "encrypt exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Encrypt raw text or a supplied data string for transmission.
     */
    public static byte[] encryptData(String key, String text) {
        try {
            byte[] textBytes = text.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(1, new SecretKeySpec(key.getBytes("UTF-8"), ""));
            byte[] encrypted = cipher.doFinal(textBytes);
            return encrypted;
        } catch (Throwable e) {
            Log.e("LOG_FILE", "encrypt exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * ASCII-only case-insensitive comparison. a is dereferenced before the identity check, so a
     * null a throws.
     */
    public static boolean equalsIgnoreCase(String a, String b) {
        int len = a.length();
        if (a == b) {
            return true;
        }
        if (len != b.length()) {
            return false;
        }
        int i = 0;
        while (i < len) {
            char ca = a.charAt(i);
            char cb = b.charAt(i);
            if (ca == cb) {
                i++;
            } else {
                // OR 32 lowercases ASCII letters, and subtracting 97 maps 'a'..'z' to 0..25.
                // Non-letters wrap to large unsigned char values, e.g. '@' gives 65535, so the >=
                // 26 test rejects them.
                char lowerA = (char) ((ca | 32) - 97);
                char lowerB = (char) ((cb | 32) - 97);
                if (lowerA >= 26 || lowerA != lowerB) {
                    return false;
                }
                i++;
            }
        }
        return true;
    }

    /**
     * Returns the cached field rather than the local, so a lookup that throws still returns
     * whatever was cached before.
     */
    public static String getAndroidId(Context ctx) {
        String result = cachedAndroidId;
        if (TextUtils.isEmpty(result)) {
            try {
                result = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
                cachedAndroidId = result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedAndroidId;
    }

    /**
     * Never returns null: a missing key, empty JSON, a null parse result or a parse exception each
     * yield a fresh empty list. A parsed list is sorted before it is returned.
     */
    public static List loadVideoHistory() {
        MMKV mmkv = MMKV.defaultMMKV();
        String json = mmkv.decodeString("local_video_history");
        if (json != null && !json.isEmpty()) {
            try {
                Gson gson = new Gson();
                Type type = new VideoHistoryType().getType();
                List list = (List) gson.fromJson(json, type);
                if (list == null) {
                    return new ArrayList();
                }
                Collections.sort(list, new SortComparator(14));
                return list;
            } catch (Exception e) {
                return new ArrayList();
            }
        }
        return new ArrayList();
    }

    public static String getAppId(FragmentActivity activity) {
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Log.d("TAG", activity.getPackageName() + " " + appInfo.metaData.getString("APP_ID"), null);
                return appInfo.metaData.getString("APP_ID");
            }
            throw new IllegalArgumentException(" get application info = null, has no meta data! ");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(" get application info error! ", e);
        }
    }

    /**
     * Moves an item to the front of the history: every existing entry with the same id is removed,
     * a new entry with a fresh timestamp is inserted at index 0, the list is saved, and a
     * background thread is started. Earlier progress for that id is not kept.
     */
    public static void addVideoHistory(AppCompatActivity activity, String itemId, String title) {
        if (itemId == null) {
            return;
        }
        List list = loadVideoHistory();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            VideoHistoryItem item = (VideoHistoryItem) iterator.next();
            if (itemId.equals(item.id)) {
                iterator.remove();
            }
        }
        VideoHistoryItem entry = new VideoHistoryItem();
        entry.id = itemId;
        // A null title is stored as an empty string.
        entry.title = title == null ? "" : title;
        entry.timestamp = System.currentTimeMillis();
        list.add(0, entry);
        saveVideoHistory(list);
        new Thread(new MultiActionRunnable(13, itemId, activity)).start();
    }

    /**
     * Overwrites the entire stored history under the key that loadVideoHistory reads.
     */
    public static void saveVideoHistory(List list) {
        MMKV mmkv = MMKV.defaultMMKV();
        Gson gson = new Gson();
        mmkv.encode("local_video_history", gson.toJson(list));
    }

    /**
     * Mirror of toUpperAscii for 'A'..'Z', returning the same instance when no uppercase letter is
     * present.
     */
    public static String toLowerAscii(String s) {
        int n = s.length();
        for (int i = 0; i < n; i++) {
            char c = s.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] arr = s.toCharArray();
                for (; i < n; i++) {
                    char ch = arr[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        arr[i] = (char) (ch ^ ' ');
                    }
                }
                return String.valueOf(arr);
            }
        }
        return s;
    }
}
