/*
 * Static helpers of several unrelated kinds share this class. They validate and parse binary
 * stream headers read from a BitSource, read device identifiers behind permission checks, and open
 * a URL in a browser package picked by installed package and version. They also size grid columns,
 * track the orientation and visibility of a video player, and build or check small JSON objects.
 * Some helpers keep static state between calls: the shared toast, the cached orientation, and
 * playingIndex, which releaseVideoIfOffscreen reads. isValidFrame calls getBlockSize partway
 * through its reads, so the order in which header bytes are consumed matters.
 */
package app.browser;

import media.extractor.PositionHolder;
import media.extractor.StreamInfo;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.ap;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jetty.util.TextFileUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CodecUtil;
import app.oaid.PrefsStore;
import transform.BitSource;

import app.util5.AppUtils;
import mail.Letter;

public abstract class BrowserUtils {


    /**
     * Index of the list item whose video is playing; -1 means none, and releaseVideoIfOffscreen
     * ignores any negative value.
     */
    public static int playingIndex = -1;

    public static long timeoutMs = 30000L;
    public static int batchSize = 10;
    public static boolean sessionStarted = false;
    public static long startTime;
    public static long timestamp;
    public static int eventCount;
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    public static long sessionIntervalMs = 5 * 60 * 1000;

    public static long launchTime;
    /**
     * One Toast reused by showToast, so a new message replaces the old one instead of stacking.
     */
    public static Toast toast;

    /**
     * Checks a frame header at the current position of header against the stream parameters in
     * mpegAudioHeader, reading fields in stream order and returning false at the first mismatch. A
     * coded number read from the header goes into frameBytesAndBitrate.position. header's position
     * is not restored: after success it is just past the checksum byte, and after failure it is
     * wherever the check stopped.
     */
    public static boolean isValidFrame(BitSource header, StreamInfo mpegAudioHeader, int syncCode, PositionHolder frameBytesAndBitrate) {
        int startPosition = header.position;
        // Four bytes are consumed. The top 16 bits must equal syncCode, and the lower 16 hold
        // 4-bit fields at shifts 12, 8 and 4, a 3-bit field at shift 1 and a final bit.
        long frameHeader = header.readUnsignedInt();
        long frameSyncSample = frameHeader >>> 16;
        if (frameSyncSample != syncCode) {
            return false;
        }

        // The low bit of the sync half decides below whether the coded number is scaled by
        // maxBlockSize.
        int mpegVersion = (frameSyncSample & 0x01) == 1L ? 1 : 0;
        int bitrateIndex = (int) ((frameHeader >> 12) & 0x0f);
        int blockTypeIndex = (int) ((frameHeader >> 8) & 0x0f);
        int channelMode = (int) ((frameHeader >> 4) & 0x0f);
        int modeExtension = (int) ((frameHeader >> 1) & 0x07);
        int emphasis = (frameHeader & 0x01) == 1L ? 1 : 0;

        // Values 0–7 must equal channels - 1, so 2 channels accepts 1. Values 8–10 are accepted
        // only for exactly 2 channels, and 11–15 are rejected.
        if (channelMode <= 7) {
            if (channelMode != mpegAudioHeader.channels - 1) {
                return false;
            }
        } else if (channelMode <= 10) {
            if (mpegAudioHeader.channels != 2) {
                return false;
            }
        } else {
            return false;
        }

        // Zero means the value is taken from the stream parameters; any other value must match
        // bitsPerSampleKey.
        if (modeExtension != 0 && modeExtension != mpegAudioHeader.bitsPerSampleKey) {
            return false;
        }

        if (emphasis != 0) {
            return false;
        }

        long parseBitrate;
        try {
            // Reads a variable-length UTF-8-style number. A malformed encoding raises
            // NumberFormatException, which is treated as an invalid frame.
            parseBitrate = header.readUtf8EncodedLong();
        } catch (NumberFormatException e) {
            return false;
        }

        // Example: a coded value of 3 with maxBlockSize 4096 gives 12288.
        if (mpegVersion == 0) {
            parseBitrate *= mpegAudioHeader.maxBlockSize;
        }

        frameBytesAndBitrate.position = parseBitrate;

        // Must run after the coded number and before the sample-rate bytes, because codes 6 and 7
        // read extra bytes from header.
        int frameSize = getBlockSize(bitrateIndex, header);
        if (frameSize == -1 || frameSize > mpegAudioHeader.maxBlockSize) {
            return false;
        }

        // Code 0 skips the check, and 1–11 must equal sampleRateKey. 12 reads a byte in kHz (44
        // gives 44000), 13 reads a short in Hz, and 14 reads a short in tens of Hz (4410 gives
        // 44100). 15 is rejected.
        if (blockTypeIndex != 0) {
            if (blockTypeIndex <= 11) {
                if (blockTypeIndex != mpegAudioHeader.sampleRateKey) {
                    return false;
                }
            } else {

                int imm = mpegAudioHeader.sampleRate;
                if (blockTypeIndex == 12) {
                    int imma = header.readUnsignedByte() * 1000;
                    if (imma != imm) {
                        return false;
                    }
                } else if (blockTypeIndex <= 14) {
                    int rate = header.readUnsignedShort();
                    if (blockTypeIndex == 14) {
                        rate *= 10;
                    }
                    if (rate != imm) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }

        // The checksum byte follows every other header byte, so actLen stops just before it and
        // the loop covers everything from startPosition up to it.
        int csc = header.readUnsignedByte();
        int actLen = header.position - 1;
        byte[] actDat = header.data;
        // 对帧头（不含校验字节）做CRC8
        int mycsc = 0;
        for (; startPosition < actLen; startPosition++) {
            // Table-driven CRC-8. `&` binds tighter than `^`, so the index is mycsc ^ (byte &
            // 0xff) and stays within 0–255.
            mycsc = CodecUtil.CRC8_TABLE[mycsc ^ actDat[startPosition] & 0xff];
        }
        if (csc != mycsc) {
            return false;
        }
        return true;
    }

    public static String formatLog(String tag, String msg) {
        // Builds one log line from the current time passed through ap.a, then tag and msg,
        // separated by two spaces and ending in a newline.
        String result = ap.a(System.currentTimeMillis()) + "  " + tag + "  " + msg + "\n";
        return result;
    }

    /**
     * An empty or null id yields an empty object, with slot_index and type left out as well.
     */
    public static JSONObject createSlotJson(int slotIndex, String id, String type) throws JSONException {
        JSONObject object = new JSONObject();
        if (!TextUtils.isEmpty(id)) {
            object.put("id", id);
            object.put("slot_index", slotIndex);
            object.put("type", type);
        }
        return object;
    }

    /**
     * Column count from the screen width in dp divided by 180, with at least 2 columns. Widths of
     * 800 dp or more are capped at 3. Examples: 360 dp gives 2, 720 dp gives 4 and 1000 dp gives
     * 3.
     */
    public static int clicPoiTilesFixColumn(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthDensity = (int) (displayMetrics.widthPixels / displayMetrics.density);
        int column = (int) (widthDensity / 180.0F);
        if (column < 2) column = 2;
        if (widthDensity >= 800) {
            column = Math.min(column, 3);
        }
        if (column > 6) {
            return 6;
        }
        return column;
    }

    /**
     * Seeks to the absolute offset frameLength and tries to read a 33-bit timestamp from the
     * packet there. Every failed check returns the same sentinel, -9223372036854775807L, so
     * callers compare against that value.
     */
    public static long findFrameTimestamp(BitSource ba, int frameLength, int appHdr) {
        ba.setPosition(frameLength);
        // Needs the 4-byte word plus the length byte that follows it.
        if (ba.bytesLeft() < 5) {
            return -9223372036854775807L;
        }

        int base = 0;
        base = ba.readInt();

        // Bit 23 of the word must be clear.
        if ((base & 0x800000) != 0) {
            return -9223372036854775807L;
        }

        // The 13 bits at shifts 8–20 must equal appHdr.
        if (((base & 0x1FFF00) >> 8) != appHdr) {
            return -9223372036854775807L;
        }

        // Bit 5 must be set, or no further field is present.
        boolean hasSetupTime = (base & 0x20) != 0;
        int hasSetupdataLen = 7;

        if (!hasSetupTime) {
            return -9223372036854775807L;
        }

        // The length byte must cover at least 7 bytes: one flag byte plus six timestamp bytes.
        if (ba.readUnsignedByte() < hasSetupdataLen) {
            return -9223372036854775807L;
        }

        if (ba.bytesLeft() < hasSetupdataLen) {
            return -9223372036854775807L;
        }

        // The 0x10 flag in the next byte must be set for the six timestamp bytes to be present.
        int hasWrittenpts33 = (ba.readUnsignedByte() & 0x10);
        if (hasWrittenpts33 != 0x10) {
            return -9223372036854775807L;

        }

        // The top 33 bits of the six bytes form the value. Example: bytes 00 00 00 01 80 give (1
        // << 1) | (0x80 >> 7) = 3.
        byte[] pts = new byte[6];
        ba.readBytes(pts, 0, 6);

        // 取前33位作为时间戳
        long result = (pts[0] & 0xFFL) << 25 | (pts[1] & 0xFFL) << 17 | (pts[2] & 0xFFL) << 9
                | (pts[3] & 0xFFL) << 1 | (pts[4] & 0xFFL) >> 7;

        return result;
    }

    /**
     * Returns null without the phone-state permission or when any reflective step fails. All
     * throwables are swallowed.
     */
    public static String getDeviceId(Context context, int index) {
        String imei = null;
        if (hasPhoneStatePermission(context)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                Class cls = tm.getClass();
                Method method = null;
                Class[] params = null;

                try {
                    // Takes the parameter types of the first getDeviceId overload with at least
                    // one parameter. If none has one, params keeps the last overload's types or
                    // stays null, and the invoke below then fails into the catch.
                    Method[] localMethods = TelephonyManager.class.getDeclaredMethods();
                    int length = localMethods.length;
                    for (int i = 0; i < length; i++) {
                        Method m = localMethods[i];
                        if ("getDeviceId".equals(m.getName())) {
                            params = m.getParameterTypes();
                            if (params.length >= 1) {
                                break;
                            }
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    method = cls.getMethod("getDeviceId", params);
                    // A negative index skips the call, so imei stays null.
                    if (index >= 0) {
                        imei = (String) method.invoke(tm, index);
                    }
                } catch (Throwable t) {
                }

            } catch (Throwable t) {
            }
        }

        return imei;
    }


    public static String clearSystemConfig(String key) {
        try {
            // Clears the in-process property first, whatever happens to the file below.
            System.clearProperty(key);
        } catch (Throwable x) {
        }

        String ret = "";
        // Only when TextFileUtil.m passes is the file under external storage touched. Otherwise
        // the empty string is returned.
        if (TextFileUtil.m("")) {
            final String configFilePath = ".SystemConfig" + File.separator + key;
            try {
                if (AppUtils.isExternalStorageReady()) {
                    String sdcard_path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File file = new File(sdcard_path, configFilePath);
                    // Returns "" once delete has been attempted; the result of delete is not
                    // checked.
                    if (file.exists()) {
                        file.delete();
                        return ret;
                    }
                }
            } catch (Exception x) {
            }
            // Reached when storage is not ready, the file is absent or an exception occurred.
            ret = null;
        }
        return ret;
    }

    public static void showToast(Context context, String text) {
        // Empty or null text is ignored, so the current toast is left alone.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The context of the first call creates the toast. Later calls only change its text,
        // whatever context they pass.
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void openUrl(Context context, String url) {
        int browserVersion = -1;
        if (context == null)
            return;
        boolean protocolIncomplete = true;

        if (url != null && url.length() != 0) {
            String newUrl = url.trim();
            int protocolEndIdx = newUrl.toLowerCase().indexOf("://");
            int firstDotIdx = newUrl.toLowerCase().indexOf('.');
            if (protocolEndIdx > 0 && firstDotIdx > 0 && protocolEndIdx > firstDotIdx) {
                // "://"出现在第一个点之后，不是协议头
                protocolIncomplete = true;
            } else {
                protocolIncomplete = !newUrl.toLowerCase().contains("://");
            }
        }
        if (protocolIncomplete)
            url = "http://" + url;

        Uri uri = null;
        try {
            uri = Uri.parse(url);
            if (uri == null)
                return;
        } catch (Exception localException) {
            return;
        }

        PackageManager packageManager;
        PackageInfo packageInfo = null;

        int mAppId = -1;

        // When this preference flag is true, mAppId stays -1 and the method returns without
        // launching anything.
        SharedPreferences dataPref = context.getApplicationContext().getSharedPreferences("x5_proxy_setting", Context.MODE_PRIVATE);
        boolean qbinstalled = dataPref.getBoolean("qb_install_status", false);

        if (qbinstalled)
            mAppId = -1;
        else {
            try {

                packageManager = context.getPackageManager();
                try {
                    packageInfo = packageManager.getPackageInfo("com.tencent.mtt", 0);
                } catch (PackageManager.NameNotFoundException e) {
                    packageInfo = null;
                }
                // 新版QQ浏览器直接使用，不再查找其他包
                boolean newQbFound = false;
                // A package with versionCode above 420000 is used directly, skipping the fallback
                // chain.
                if (packageInfo != null) {
                    mAppId = 2;

                    if (packageInfo.versionCode > 420000) {
                        mAppId = 2;
                        browserVersion = packageInfo.versionCode;
                        String pkgVersionName = "ADRQB_" + packageInfo.versionName.replaceAll("\\.", "");
                        String versionName = packageInfo.versionName.replaceAll("\\.", "");
                        newQbFound = true;
                    }
                }

                // Tries each package name in turn. mAppId records which branch matched: 0, 1 or 2.
                // A missing package moves on to the next candidate.
                if (!newQbFound) {
                    try {
                        packageInfo = packageManager.getPackageInfo("com.tencent.qbx", 0);
                        mAppId = 0;
                    } catch (PackageManager.NameNotFoundException localNameNotFoundException1) {
                        try {
                            packageInfo = packageManager.getPackageInfo("com.tencent.qbx5", 0);
                            mAppId = 1;
                        } catch (PackageManager.NameNotFoundException e1) {
                            try {
                                packageInfo = packageManager.getPackageInfo("com.tencent.mtt", 0);
                                mAppId = 2;
                            } catch (PackageManager.NameNotFoundException e2) {
                                try {
                                    packageInfo = packageManager.getPackageInfo("com.tencent.mtt.x86", 0);
                                    mAppId = 2;
                                } catch (Exception e) {
                                    try {
                                        Uri tt = Uri.parse("http://mdc.html5.qq.com/mh?channel_id=50079&u=");
                                        // Last fallback: asks findQqBrowserActivity which package
                                        // handles the custom view action for a fixed probe URI,
                                        // then looks up that package.
                                        Letter md = findQqBrowserActivity(context, tt);
                                        if (md != null && !TextUtils.isEmpty(md.body)) {
                                            packageInfo = packageManager.getPackageInfo(md.body, 0);
                                            mAppId = 2;
                                        }


                                    } catch (Exception ee) {

                                    }
                                }
                            }
                        }
                    }
                    // browserVersion stays -1 if nothing was found or versionName is null, which
                    // later drops a 2 result through the < 33 check.
                    if (packageInfo != null) {
                        try {
                            browserVersion = packageInfo.versionCode;
                            String versionName = packageInfo.versionName.replaceAll("\\.", "");
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {

            }
        }

        if (mAppId == -1)
            return;

        // Example: mAppId 2 with versionCode 30 returns silently.
        if (mAppId == 2 && browserVersion < 33)  //如果版本过低
            return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Letter md;
        if (mAppId == 2) {

            // Ranges 33–39 and 40–45 pick an explicit activity. From 46 upward, which includes any
            // versionCode above 420000, the custom action is used and the component comes from
            // findQqBrowserActivity when one resolves.
            if (browserVersion >= 33 && browserVersion <= 39) {
                intent.setClassName("com.tencent.mtt", "com.tencent.mtt.MainActivity");
            } else if (browserVersion >= 40 && browserVersion <= 45) {
                intent.setClassName("com.tencent.mtt", "com.tencent.mtt.SplashActivity");
            } else if (browserVersion >= 46) {
                intent = new Intent("com.tencent.QQBrowser.action.VIEW");
                md = findQqBrowserActivity(context, uri);
                if (md != null && !TextUtils.isEmpty(md.envelop)) {
                    intent.setClassName(md.body, md.envelop);
                }
            }

        } else if (mAppId == 1) {
            // Only versions exactly 1 or 2 set a component. Other values leave a plain ACTION_VIEW
            // intent, which the system resolves to any handler.
            if (browserVersion == 1) {
                intent.setClassName("com.tencent.qbx5", "com.tencent.qbx5.MainActivity");
            } else if (browserVersion == 2) {
                intent.setClassName("com.tencent.qbx5", "com.tencent.qbx5.SplashActivity");
            }
        } else if (mAppId == 0) {
            if (browserVersion >= 4 && browserVersion <= 6) {
                intent.setClassName("com.tencent.qbx", "com.tencent.qbx.SplashActivity");
            } else if (browserVersion > 6) {
                intent = new Intent("com.tencent.QQBrowser.action.VIEW");
                md = findQqBrowserActivity(context, uri);
                if (md != null && !TextUtils.isEmpty(md.envelop)) {
                    intent.setClassName(md.body, md.envelop);
                }
            }
        } else {
            intent = new Intent("com.tencent.QQBrowser.action.VIEW");
            md = findQqBrowserActivity(context, uri);
            if (md != null && !TextUtils.isEmpty(md.envelop)) {
                intent.setClassName(md.body, md.envelop);
            }
        }

        // Data is set after the branches because two of them replace the intent object.
        intent.setData(uri);
        try {
            // Default loginType is 26. A few fixed caller process names map to 13, 14, 15 or 24.
            int v = 26;
            String name = context.getApplicationInfo().processName;
            if (name.equals("com.tencent.mobileqq")) {
                v = 13;
            } else if (name.equals("com.qzone")) {
                v = 14;
            } else if (name.equals("com.tencent.WBlog")) {
                v = 15;
            } else if (name.equals("com.tencent.mm")) {
                v = 24;
            }
            intent.putExtra("loginType", v);
            // Needed because context may be a non-Activity context. Only ActivityNotFoundException
            // is caught here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
            return;
        }
    }

    /**
     * Resolves which installed activity handles the custom view action for uri. Returns null when
     * none does, otherwise a Letter with the package in body and the activity name in envelop.
     */
    public static Letter findQqBrowserActivity(Context context, Uri uri) {
        Intent newIntent = new Intent("com.tencent.QQBrowser.action.VIEW");
        newIntent.setData(uri);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolvedActivityList = packageManager.queryIntentActivities(newIntent, 0);
        final int resolvedActivityCount = resolvedActivityList.size();
        if (resolvedActivityCount <= 0)
            return null;
        Letter ret = new Letter();
        ret.envelop = "";
        ret.body = "";
        // A package containing the first pattern wins at once. Matches on the second pattern are
        // kept, but later ones overwrite earlier ones. With no match both fields stay "", which is
        // why callers test envelop for emptiness.
        for (ResolveInfo resolved : resolvedActivityList) {
            String packageName = resolved.activityInfo.packageName;
            if (packageName.contains("com.tencent.mtt")) {
                ret.envelop = resolved.activityInfo.name;
                ret.body = resolved.activityInfo.packageName;
                break;
            } else if (packageName.contains("com.tencent.qbx")) {
                ret.envelop = resolved.activityInfo.name;
                ret.body = resolved.activityInfo.packageName;
            }
        }
        return ret;
    }

    public static String getSerialNumber(Context context) {
        if (context == null) {
            return null;
        }
        String serial = null;
        try {
            // Build.getSerial can throw without permission. Any throwable leaves serial null so
            // the fallbacks below apply.
            serial = PrefsStore.getInstance(context).getOrFetch("Build.getSerial", () -> Build.
                    getSerial());
        } catch (Throwable x) {
        }
        // Both empty and the literal "unknown" count as missing. The result is never null once
        // context is non-null.
        if (TextUtils.isEmpty(serial) || TextUtils.equals(serial, "unknown")) {
            serial = Build.SERIAL;
        }
        if (TextUtils.isEmpty(serial) || TextUtils.equals(serial, "unknown")) {
            serial = "";
        }

        return serial;
    }




    /**
     * Fraction of the player's height currently visible, or 0 when the player is null or not
     * visible. Example: height 400 with a 100-pixel visible rect gives 0.25.
     */
    public static float getJzvdScale(Jzvd jzvd) {
        float result = 0.0f;
        if (jzvd != null) {
            float total = jzvd.getHeight();
            Rect temp = new Rect();
            boolean check = jzvd.getLocalVisibleRect(temp);
            if (check) {
                float vod = temp.bottom - temp.top;
                result = vod / total;
            }
        }
        return result;
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        try {
            // Checks the permission for this process's own pid and uid. Any throwable counts as
            // not granted.
            int perm = context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            if (perm == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }

        } catch (Throwable t) {
        }
        return result;
    }

    public static boolean hasPhoneStatePermission(Context context) {
        String perm = null;
        // Above API 28 the precise-state permission is required instead.
        if (Build.VERSION.SDK_INT > 28) {
            perm = "android.permission.READ_PRECISE_PHONE_STATE";
        } else {
            perm = "android.permission.READ_PHONE_STATE";
        }

        return hasPermission(context, perm);
    }

    /**
     * null means not yet computed. After the first call the value is fixed for the process, so
     * later rotations are not reflected.
     */
    public static volatile Boolean isLandscape = null;

    public static boolean isLandscapeScreen(Activity activity) {

        if (isLandscape != null) {
            return isLandscape;
        }
        boolean landscape = false;
        try {
            Object wobj = activity.getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            WindowManager myWindowManager = (WindowManager) wobj;
            if (myWindowManager != null) {
                DisplayMetrics myMetrix = new DisplayMetrics();
                // Real metrics include system decoration areas, so the comparison uses the full
                // physical display.
                myWindowManager.getDefaultDisplay().getRealMetrics(myMetrix);
                if (myMetrix.widthPixels > myMetrix.heightPixels) {
                    landscape = true;
                }

            }
        } catch (Exception e) {
        }
        // Failures are cached too, as false.
        isLandscape = landscape;
        return landscape;

    }

    /**
     * Releases every video when the playing item sits at or past either edge of the visible range
     * and less than 20% of the player is on screen. Example: with first 3 and last 10, indexes up
     * to 3 or from 9 qualify, and 5 does not.
     */
    public static void releaseVideoIfOffscreen(int firstVisibleItemPostion,
                                                  int lastVisibleItemPostion) {
        if (Jzvd.CURRENT_JZVD != null) {
            if (playingIndex >= 0) {
                if (playingIndex <= firstVisibleItemPostion
                        || playingIndex >= lastVisibleItemPostion - 1) {
                    if (BrowserUtils.getJzvdScale(Jzvd.CURRENT_JZVD) < 0.2f) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        }
    }

    /**
     * Maps a 4-bit code to a block size, or -1 for code 0 and values outside 0–15. Codes 6 and 7
     * consume one or two bytes from header.
     */
    public static int getBlockSize(int type, BitSource header) {
        switch (type) {
            case 0:
                return -1;
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // 2 gives 576, 3 gives 1152, 4 gives 2304 and 5 gives 4608.
                return 576 << (type - 2);
            case 6:
                // The stored value is one less than the size, so byte 255 means 256.
                return header.readUnsignedByte() + 1;
            case 7:
                return header.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // 8 gives 256, 15 gives 32768.
                return 256 << (type - 8);
            default:
                return -1;
        }
    }

    /**
     * True when at least one element is an object with a non-empty "id". Null arrays, empty arrays
     * and non-object elements never count.
     */
    public static boolean hasValidId(JSONArray source) {
        int arraysize = 0;
        if (source == null || (arraysize = source.length()) <= 0)
            return false;
        for (int i = 0; i < arraysize; i++) {
            JSONObject jsonObject = source.optJSONObject(i);
            if(jsonObject != null &&  !TextUtils.isEmpty(jsonObject.optString("id"))) {
                return true;
            }
        }
        return false;
    }
}
