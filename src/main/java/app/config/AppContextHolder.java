/*
 * Static helpers used across the app: holding the Application and this process's name,
 * password-based AES encryption to hex and back, MD5 file hashing, APK version and signature
 * checks, an ANR poll loop, a device check, poster URL rewriting and Glide image loading.
 * setApplication stores the Application once, registers a lifecycle tracker and runs an init task
 * on a pooled executor. getApplication falls back to reflection when nothing has been stored yet.
 * encrypt and decrypt share createKeySpec and getIvBytes, so the hex that encrypt produces is
 * exactly the input decrypt expects. Every image loader first checks isActivityDestroyed and
 * returns early for a finishing or destroyed Activity.
 */
package app.config;

import crypto.TripleDesCipher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.ProcessErrorStateInfo;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import app.util6.AppUtil;

import codec.Base64Codec;

import app.audio.StringUtils;

import com.blankj.utilcode.util.CachedPoolFactory;
import com.blankj.utilcode.util.ThreadPools;
import com.blankj.utilcode.util.ActivityLifecycleTracker;
import com.bumptech.glide.Glide;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.ap;

import system.LogHolder;
import system.Logger;
import system.ProcessNames;

import app.image.RequestOptionsHelper;

import resource.ImageTransformation;

import kotlin.jvm.functions.Function1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AppContextHolder {

    /**
     * Used by getProcessName when the value read through TripleDesCipher is null or fails its
     * pattern check. It may itself be null. Changing it after the name has been resolved has no
     * effect.
     */
    public static volatile String fallbackProcessName;
    /**
     * Written only by setApplication. The first non-null value registers the lifecycle tracker,
     * and a later different value moves the tracker to it.
     */
    public static Application application;
    /**
     * Set once by getProcessName, after processName has been written. Being volatile, it makes the
     * double-checked lock there see both values.
     */
    public static volatile boolean processNameResolved;
    /**
     * Holds "" rather than null once resolved with no usable value; getProcessName turns the empty
     * string back into null.
     */
    public static volatile String processName;

    // takes every fourth character of the source string
    public static String buildKeyString() {
        String am = new String();
        // i runs 0, 4, …, 56, so 15 characters are taken, at indexes 0 to 56 of the literal. Each
        // step builds a new string from the previous one.
        for (int i = 0; i < 58; i+=4){
            am = StringUtils.builderOf(am).append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(i)).toString();
        }
        return am;
    }

    /**
     * Streams the file through MD5 in 8 KB chunks and returns 32 lowercase hex characters. Returns
     * null if the file can't be opened or read. The finally block closes the stream whether or not
     * hashing succeeded.
     */
    public static String fileMd5(File file) {
        MessageDigest digest = null;
        FileInputStream in = null;
        byte[] buffer = new byte[8192];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            byte[] bytes = digest.digest();
            char[] str = new char[32];
            int p = 0;
            for (int i = 0; i < 16; i++) {
                byte b = bytes[i];
                // The & 0xF after >>> discards sign-extension bits from negative bytes. For
                // example, byte 0xA3 (-93) gives 'a' and then '3'.
                str[p++] = "0123456789abcdef".charAt(b >>> 4 & 0xF);
                str[p++] = "0123456789abcdef".charAt(b & 0xF);
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a PBE key spec from the password with a 16-byte salt, 10 iterations and a 128-bit key
     * length. The salt is filled by calling nextBytes on an object whose class name is
     * Base64-decoded and instantiated reflectively. Reflection failures propagate as the declared
     * checked exceptions.
     */
    public static PBEKeySpec createKeySpec(String data) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object ran = Class.forName(new String(Base64Codec.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20="))).newInstance();
        // new byte[12].getClass() is simply byte[].class; the array size plays no part in the
        // method lookup.
        Method method0 = ran.getClass().getMethod("nextBytes", new byte[12].getClass());
        method0.setAccessible(true);
        byte[] bet = new byte[16];
        method0.invoke(ran, new Object[] { bet });
        // The iteration count and key length must match the values decrypt uses when it rebuilds
        // the spec with the stored salt.
        return new PBEKeySpec(data.toCharArray(), bet, 10, 128);
    }

    /**
     * Encrypts tm with AES/CBC under a key derived by PBKDF2WithHmacSHA1 from od and the spec's
     * salt, using the fixed IV from getIvBytes. The result is the 16-byte salt followed by the
     * cipher text, written as uppercase hex. Any failure returns null. tm is encoded with the
     * platform default charset.
     */
    public static String encrypt(String od, String tm) {
        try {
            PBEKeySpec pe = createKeySpec(od);
            byte[] data = tm.getBytes();
            byte[] iv = getIvBytes();
            SecretKey sc = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pe);
            byte[] encoded = sc.getEncoded();
            SecretKey keySpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] salt = pe.getSalt();
            // Sized for the salt plus the padded cipher text. For example, a 5-byte input pads to
            // one 16-byte block, giving 16 + 16 = 32 bytes, which is 64 hex characters.
            ByteBuffer outputBufer = ByteBuffer.allocate(salt.length + cipher.getOutputSize(data.length));
            outputBufer.put(salt);
            // doFinal writes after the salt, because put left the buffer position at 16.
            cipher.doFinal(ByteBuffer.wrap(data), outputBufer);
            byte[] res = outputBufer.array();
            if (res == null)
                return "";
            String hexNumber = "0123456789ABCDEF";
            StringBuffer sb = new StringBuffer(res.length * 2);
            // Writes two uppercase hex characters per byte. decrypt parses them with
            // Integer.valueOf in radix 16, which accepts either letter case.
            for (int i = 0; i < res.length; i++) {
                sb.append(hexNumber.charAt((res[i] >> 4) & 0x0f)).append(hexNumber.charAt(res[i] & 0x0f));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encrypt. It parses the hex, takes the leading 16 bytes as salt, re-derives the key
     * and decrypts the remainder with the fixed IV. It returns null on any parse or cipher error,
     * when the input holds 16 bytes or fewer, or when the decoded text contains a byte from 0x00
     * to 0x1f or the byte 0x7f.
     */
    public static String decrypt(String od, String tm) {
        try {
            // Only the password of this spec is reused; its salt is replaced below by the stored
            // one.
            PBEKeySpec pe = createKeySpec(od);
            // An odd-length string drops its final character. A pair that isn't hex throws
            // NumberFormatException, which ends in the null return.
            byte[] encryptedBytes = new byte[tm.length()/2];
            for (int i = 0; i < encryptedBytes.length; i++) {
                encryptedBytes[i] = Integer.valueOf(tm.substring(2*i, 2*i+2), 16).byteValue();
            }
            byte[] iv = getIvBytes();
            byte[] data = null;
            // the first 16 bytes are the salt, the rest is the cipher text
            if (encryptedBytes.length > 16) {
                // Uses the same 10 iterations and 128-bit length as createKeySpec, so the derived
                // key equals the one encrypt used for this salt.
                pe = new PBEKeySpec(pe.getPassword(), Arrays.copyOf(encryptedBytes, 16), 10, 128);
                SecretKey sc = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(pe);
                byte[] encoded = sc.getEncoded();
                SecretKey keySpec = new SecretKeySpec(encoded, "AES");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
                data = cipher.doFinal(encryptedBytes, 16, encryptedBytes.length - 16);
            }
            // Reached when no cipher text followed the salt. The throw sends this case to the
            // shared null return.
            if (data == null)
                throw  new Exception();
            String res = new String(data);
            // only printable ASCII results are accepted
            boolean mp = true;
            for (byte bj: res.getBytes()) {
                if (bj >= 0x00 && bj <= 0x1f) {
                    mp = false;
                    break;
                }
                if (bj >= 0x7f) {
                    mp = false;
                    break;
                }
            }
            if (mp) return res;
        } catch (Exception ignored) { }
        return null;
    }

    /**
     * Keeps the characters at even indexes of the literal and Base64-decodes them into the IV
     * shared by encrypt and decrypt. On a decode failure it returns null, which makes cipher setup
     * in both methods throw and return null.
     */
    public static byte[] getIvBytes() {
        try {
            StringBuilder sb = new StringBuilder();
            String k = "AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0";
            for (int k1 = 0; k1 < k.length(); k1+=2) {
                sb.append(k.charAt(k1));
            }
            String oi = sb.toString();
            return Base64Codec.decode(oi);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads versionCode from an APK file on disk without installing it. Returns 0 when the file is
     * null or missing, or when no package info can be parsed from it. Returns -1 only when the
     * package manager throws.
     */
    public static int getApkVersionCode(Context context, File file) {
        if (file != null && file.exists()) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    return info.versionCode;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                return -1;
            }
        }
        return 0;
    }

    /**
     * Accepts the file only if it exists, its archive versionCode equals version, and
     * AppUtil.getApkSignature returns exactly the embedded hex string. Any exception gives false.
     * A version of 0 also matches an archive that can't be parsed, which leaves the signature
     * comparison to decide.
     */
    public static boolean isTrustedApk(Context context, File file, int version) {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            if (version != getApkVersionCode(context, file)) {
                return false;
            }
            // Compared with equals, so a match needs the very same hex text, including letter
            // case.
            String expectedSig = "3082023f308201a8a00302010202044c46914a300d06092a864886f70d01010505003064310b30090603550406130238363110300e060355040813074265696a696e673110300e060355040713074265696a696e673110300e060355040a130754656e63656e74310c300a060355040b13035753443111300f0603550403130873616d75656c6d6f301e170d3130303732313036313835305a170d3430303731333036313835305a3064310b30090603550406130238363110300e060355040813074265696a696e673110300e060355040713074265696a696e673110300e060355040a130754656e63656e74310c300a060355040b13035753443111300f0603550403130873616d75656c6d6f30819f300d06092a864886f70d010101050003818d0030818902818100c209077044bd0d63ea00ede5b839914cabcc912a87f0f8b390877e0f7a2583f0d5933443c40431c35a4433bc4c965800141961adc44c9625b1d321385221fd097e5bdc2f44a1840d643ab59dc070cf6c4b4b4d98bed5cbb8046e0a7078ae134da107cdf2bfc9b440fe5cb2f7549b44b73202cc6f7c2c55b8cfb0d333a021f01f0203010001300d06092a864886f70d010105050003818100b007db9922774ef4ccfee81ba514a8d57c410257e7a2eba64bfa17c9e690da08106d32f637ac41fbc9f205176c71bde238c872c3ee2f8313502bee44c80288ea4ef377a6f2cdfe4d3653c145c4acfedbfbadea23b559d41980cc3cdd35d79a68240693739aabf5c5ed26148756cf88264226de394c8a24ac35b712b120d4d23a";
            String sig = AppUtil.getApkSignature(context, file);
            return expectedSig.equals(sig);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Polls getProcessesInErrorState every 500 ms for this process's entry. Returns it when it is
     * NOT_RESPONDING, and null when it CRASHED or am is null. An entry with an empty longMsg is
     * ignored and polling goes on. After the retries run out, it returns a synthetic entry with
     * this pid, its name and a fixed short message.
     */
    public static ProcessErrorStateInfo findAnrState(ActivityManager am, long timeoutMs) {
        if (am == null) {
            al.c("get anr state, ActivityManager is null");
            return null;
        }
        al.c("get anr state, timeout:%d", timeoutMs);
        // Counts the retries after the first poll. For example, 2000 ms gives end 4: five polls
        // and four 500 ms sleeps, about 2 s, before the fallback. Any timeout below 500 ms gives
        // 0, so there is one poll and no sleep.
        long end = timeoutMs / 500L;
        int check = 0;
        while (true) {
            ProcessErrorStateInfo errInfo = null;
            List<ProcessErrorStateInfo> procs = am.getProcessesInErrorState();
            if (procs == null || procs.isEmpty()) {
                al.c("error state info list is null");
            } else {
                int pid = android.os.Process.myPid();
                boolean found = false;
                Iterator<ProcessErrorStateInfo> it = procs.iterator();
                while (it.hasNext()) {
                    ProcessErrorStateInfo err = it.next();
                    // Only this pid's entry counts. The loop stops at it even when its message is
                    // empty.
                    if (err.pid != pid) {
                        continue;
                    }
                    found = true;
                    if (!TextUtils.isEmpty(err.longMsg)) {
                        errInfo = err;
                        al.c("found current proc in the error state");
                    }
                    break;
                }
                if (!found) {
                    al.c("current proc not in the error state");
                }
            }
            if (errInfo == null) {
                al.c("found proc state is null");
            } else if (errInfo.condition == ProcessErrorStateInfo.NOT_RESPONDING) {
                al.c("found proc state is anr! proc:%s", errInfo.processName);
                return errInfo;
            } else if (errInfo.condition == ProcessErrorStateInfo.CRASHED) {
                al.c("found proc state is crashed!");
                return null;
            }
            int check2 = check + 1;
            if (check >= end) {
                ProcessErrorStateInfo fallbackInfo = new ProcessErrorStateInfo();
                fallbackInfo.pid = android.os.Process.myPid();
                fallbackInfo.processName = ProcessNames.nameOf(android.os.Process.myPid());
                fallbackInfo.shortMsg = "Find process anr, but unable to get anr message.";
                return fallbackInfo;
            }
            al.c("try the %s times:", check2);
            // An interrupt is logged and swallowed, so the loop keeps running until one of its
            // return paths is reached.
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            check = check2;
        }
    }

    /**
     * Returns true when the value ap.a gives for the first system key, or failing that for the
     * second, passes the ap.a check and isn't "fail". The second key is read only when the first
     * gives no result.
     */
    public static boolean isAnrCrashDevice(Context context) {
        Logger logger = LogHolder.logger;
        String version = ap.a(context, "ro.build.version.opporom");
        String romInfo = null;
        // The prefixed string serves only as a non-empty marker; result depends solely on whether
        // it was built.
        if (!ap.a(version) && !version.equals("fail")) {
            romInfo = "Oppo/COLOROS/" + version;
        }
        boolean result;
        if (!TextUtils.isEmpty(romInfo)) {
            result = true;
        } else {
            String vivoVersion = ap.a(context, "ro.vivo.os.build.display.id");
            String vivoInfo = null;
            if (!ap.a(vivoVersion) && !vivoVersion.equals("fail")) {
                vivoInfo = "vivo/FUNTOUCH/" + vivoVersion;
            }
            result = !TextUtils.isEmpty(vivoInfo);
        }
        al.c("isAnrCrashDevice:%s", result);
        return result;
    }

    /**
     * Maps poster paths to the portal endpoint on AppUrls.baseDomain. A relative "vod/…" or
     * "/vod/…" path loses its leading slash and is passed to AppHelpers.k with the domain and
     * endpoint path. An absolute http URL on either media host that isn't already a portal URL is
     * cut to start at "vod/" and passed the same way. Empty input gives "", and any other input is
     * returned unchanged.
     */
    public static String resolveVodUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.startsWith("/vod/") || url.startsWith("vod/")) {
            // For example, "/vod/a.jpg" becomes "vod/a.jpg", so the same key results with or
            // without the slash.
            if (url.startsWith("/"))
                url = url.substring(1);
            return androidx.fragment.app.AppHelpers.k(AppUrls.baseDomain, "/api/portal/poster/index?key=", url, new StringBuilder());
        } else if (url.startsWith("http") && (url.contains("media-one.example") || url.contains("media-two.example")) && !url.contains("/api/portal/poster/index?key=")) {
            int index = url.indexOf("vod/");
            // An http media URL without "vod/" is returned as it is.
            if (index == -1) return url;
            return androidx.fragment.app.AppHelpers.k(AppUrls.baseDomain, "/api/portal/poster/index?key=", url.substring(index), new StringBuilder());
        }
        return url;
    }

    /**
     * Loads url with Glide, skipping the memory cache and showing a fixed error drawable on
     * failure. Unlike the other loaders, an empty url returns early and leaves the view untouched.
     */
    public static void loadImage(ImageView imageView, String url) {
        Context context = imageView.getContext();
        if (TextUtils.isEmpty(url) || isActivityDestroyed(context)) {
            return;
        }
        RequestOptionsHelper options = (RequestOptionsHelper) new RequestOptionsHelper()
                .skipMemoryCache(true)
                .error(2131755108);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Shows placeholderResId while loading and on error, and applies ImageTransformation to the
     * result.
     */
    public static void loadImageWithPlaceholder(ImageView imageView, int placeholderResId, String url) {
        Context context = imageView.getContext();
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .transform(new ImageTransformation())
                .into(imageView);
    }

    /**
     * Like loadImageWithPlaceholder, but with resource id 0 for placeholder and error, which Glide
     * treats as no resource.
     */
    public static void loadImageWithoutPlaceholder(ImageView imageView, String url) {
        Context context = imageView.getContext();
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(0)
                .error(0)
                .transform(new ImageTransformation())
                .into(imageView);
    }

    /**
     * Like loadImageWithPlaceholder, without the ImageTransformation.
     */
    public static void loadImagePlaceholderOnly(ImageView imageView, int placeholderResId, String url) {
        Context context = imageView.getContext();
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }

    /**
     * Uses resource id 0 for both states and applies no transformation.
     */
    public static void loadImageDefault(ImageView imageView, String url) {
        Context context = imageView.getContext();
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(0)
                .error(0)
                .into(imageView);
    }

    public static void loadCircleImage(ImageView imageView, String url) {
        // Delegates with a fixed default placeholder resource id.
        loadCircleImage(imageView, 2131231120, url);
    }

    /** A round image, with placeholderResId shown while it loads and when it fails. */
    public static void loadCircleImage(ImageView imageView, int placeholderResId, String url) {
        Context context = imageView.getContext();
        if (isActivityDestroyed(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .circleCrop()
                .into(imageView);
    }

    /**
     * Logs and ignores null. The first application stored registers ActivityLifecycleTracker.g and
     * submits a UtilsTask to the executor found under keys -2 and 5 of ThreadPools.b. A later,
     * different application moves the tracker to itself. Passing the stored application again does
     * nothing.
     */
    public static void setApplication(Application app) {
        if (app == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        if (application == null) {
            application = app;
            ActivityLifecycleTracker lifecycleCallbacks = ActivityLifecycleTracker.g;
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            Runnable init = new com.blankj.utilcode.util.UtilsTask(0);
            // run the init task on the pooled executor, creating it on first use
            HashMap pools = ThreadPools.b;
            Executor executor;
            // Lookup and creation happen under the map's lock, so concurrent first calls end up
            // sharing one executor.
            synchronized (pools) {
                Map pool = (Map) pools.get(-2);
                if (pool == null) {
                    ConcurrentHashMap newPool = new ConcurrentHashMap<>();
                    executor = CachedPoolFactory.a();
                    newPool.put(5, executor);
                    pools.put(-2, newPool);
                } else {
                    executor = (ExecutorService) pool.get(5);
                    if (executor == null) {
                        executor = CachedPoolFactory.a();
                        pool.put(5, executor);
                    }
                }
            }
            executor.execute(init);
            return;
        }
        if (application.equals(app)) {
            return;
        }
        Application oldApp = application;
        ActivityLifecycleTracker lifecycleCallbacks = ActivityLifecycleTracker.g;
        // The tracker's a member is cleared before the tracker is unregistered from the old app
        // and registered on the new one.
        lifecycleCallbacks.a.clear();
        oldApp.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        application = app;
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Returns the stored application if there is one. Otherwise it calls getApplication on the
     * object ActivityLifecycleTracker.c() returns and stores the result through setApplication. If
     * that also yields none, it throws NullPointerException. After a reflective lookup it resolves
     * the process name from /proc/<pid>/cmdline, then the running process list, then the
     * mLoadedApk chain, only to log it.
     */
    public static Application getApplication() {
        if (application != null) {
            return application;
        }
        Application reflected;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = ActivityLifecycleTracker.c();
            if (currentActivityThread != null) {
                Method getApplication = activityThreadClass.getMethod("getApplication");
                Object app = getApplication.invoke(currentActivityThread);
                if (app != null) {
                    reflected = (Application) app;
                } else {
                    reflected = null;
                }
            } else {
                reflected = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reflected = null;
        }
        // setApplication ignores null, so a failed lookup leaves the field null and the check
        // below throws.
        setApplication(reflected);
        if (application == null) {
            throw new NullPointerException("reflect failed.");
        }
        StringBuilder sb = new StringBuilder();
        String proName = "";
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String ln = bufferedReader.readLine();
            // trim also strips the NUL bytes that end cmdline. If readLine returns null, the
            // exception is caught and proName stays empty.
            proName = ln.trim();
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(proName)) {
            try {
                // This inner getApplication call returns the stored field directly, since it was
                // set above.
                ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcessList = am.getRunningAppProcesses();
                    if (runningAppProcessList != null && runningAppProcessList.size() != 0) {
                        int pid = android.os.Process.myPid();
                        for (ActivityManager.RunningAppProcessInfo process : runningAppProcessList) {
                            if (process.pid == pid && process.processName != null) {
                                proName = process.processName;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            if (TextUtils.isEmpty(proName)) {
                try {
                    Field field = getApplication().getClass().getField("mLoadedApk");
                    field.setAccessible(true);
                    Object loaderApkObj = field.get(getApplication());
                    Field activityThreadField = loaderApkObj.getClass().getDeclaredField("mActivityThread");
                    activityThreadField.setAccessible(true);
                    Object atObj = activityThreadField.get(loaderApkObj);
                    Method getProcessNameMetheod = atObj.getClass().getDeclaredMethod("getProcessName");
                    // Any reflective step that fails is logged and leaves proName empty; the name
                    // is still only used in the log line.
                    proName = (String) getProcessNameMetheod.invoke(atObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i("Utils", sb.append(proName).append(" reflect app success.").toString());
        return application;
    }

    /**
     * Appends value through formatter when one is given, and otherwise as a CharSequence, a char
     * or its toString. The formatter must return a CharSequence, or the cast throws
     * ClassCastException.
     */
    public static void appendValue(StringBuilder sb, Object value, Function1 formatter) throws IOException {
        if (formatter != null) {
            sb.append((CharSequence) formatter.invoke(value));
            return;
        }

        // A null value with no formatter takes this branch, and StringBuilder appends the text
        // "null".
        if (value == null ? true : value instanceof CharSequence) {
            sb.append((CharSequence) value);
        } else if (value instanceof Character) {
            sb.append(((Character) value).charValue());
        } else {
            sb.append((CharSequence) value.toString());
        }
    }

    /**
     * Resolves the name once, with double-checked locking. It reads the name through
     * TripleDesCipher.read on the application context and keeps it only if it is 1 to 32 lowercase
     * letters, digits or underscores. Otherwise it uses fallbackProcessName. An empty result is
     * returned as null.
     */
    public static String getProcessName(Context context) {
        if (!processNameResolved) {
            synchronized (AppContextHolder.class) {
                if (!processNameResolved) {
                    String resolved;
                    try {
                        resolved = TripleDesCipher.read(context.getApplicationContext());
                    } catch (Throwable ignored) {
                        resolved = null;
                    }
                    // For example, "main_1" is kept, while "Main" or a 33-character name falls
                    // back.
                    if (resolved == null || !resolved.matches("^[a-z0-9_]{1,32}$")) {
                        resolved = fallbackProcessName;
                    }
                    processName = resolved == null ? "" : resolved;
                    // Set after processName, so a thread that reads the volatile flag as true also
                    // sees the name.
                    processNameResolved = true;
                }
            }
        }
        return TextUtils.isEmpty(processName) ? null : processName;
    }

    /**
     * Only an Activity context can be reported as finishing or destroyed. Any other context gives
     * false, including a wrapper around an Activity.
     */
    public static boolean isActivityDestroyed(Context context) {
        boolean result = false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            result = activity == null || activity.isFinishing() || activity.isDestroyed();
        }
        return result;
    }

    /**
     * 判断是否为 MediaStore URI
     */
    public static boolean isMediaStoreUri(Uri uri) {
        // True only for a content-scheme URI whose authority is exactly "media"; null gives false.
        return uri != null &&
                ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) &&
                "media".equals(uri.getAuthority());
    }
}
