/*
 * Serves as an abstract base whose subclasses implement onInit and onRelease and may override the
 * no-op lifecycle, popup, image-loader and paging callbacks, and also carries static helpers used
 * elsewhere. The helpers detect device vendors from Build fields, read system properties through a
 * cache with a getprop fallback, decode Base64 images into density-scaled drawables, compute a
 * 128-bit Murmur3 hash, and group picked media into folders. openFollowingRedirects drives
 * createConnection once per hop, which turns off automatic redirects so the loop sees each 3xx
 * response and counts it in the shared static redirectCount.
 */
package app.utils;

import codec.Base64Codec;
import hashing.HashCode128;
import hashing.Hasher128;
import text.HexTables;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;

import app.oaid.BuildFlags;
import app.oaid.ObjectPool;
import app.oaid.PropertyCache;
import app.oaid.PropertyResolver;
import app.sort.SortComparator;
import download.utils.CursorUtils;

import model.ImageFolder;
import model.ImageItem;

import com.google.common.hash.Funnel;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lxj.xpopup.core.BasePopupView;

import logging.Logger2;
import network.HttpSettings;
import ssl.AllowAllHostnameVerifier;
import ssl.TrustAllManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;

public abstract class AppUtils implements PopupListener {
    public static final ObjectPool pool = new ObjectPool(3);
    public static Method reflectMethod;
    /**
     * Static hop counter shared by all callers; openFollowingRedirects resets it to 0 at the start
     * of each call and reports it when the 20-hop limit is hit.
     */
    public static int redirectCount;

    public AppUtils() {
    }

    public AppUtils(int i) {
    }

    /**
     * onInit and onRelease are the only abstract hooks; every other callback here has an empty or
     * constant default.
     */
    public abstract void onInit();

    public void onCreate() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public abstract void onRelease();

    public boolean onBackPressed() {
        return false;
    }

    public void onPopupCreated(BasePopupView popupView) {
    }

    public void onPopupDismissed() {
    }

    public void configureImageLoader(Context context, com.bumptech.glide.Glide bVar, com.bumptech.glide.Registry h_2Var) {
    }

    public void onScrolled(float f, int i) {
    }

    public void onPageSelected(int i) {
    }

    /**
     * Decodes a Base64 string into image bytes and wraps the bitmap for this activity's resources;
     * any Throwable, including a decode failure, yields null.
     */
    public static BitmapDrawable loadDrawable(Activity activity, String str) {
        try {
            byte[] decoded = Base64Codec.decode(str);
            ByteArrayInputStream inputStream = new ByteArrayInputStream(decoded, 0, decoded.length);
            try {
                BitmapFactory.Options inopts = new BitmapFactory.Options();
                // Marking the source as 480 dpi and targeting the screen's dpi makes BitmapFactory
                // scale the image, e.g. a 96-pixel-wide image becomes 48 pixels on a 240 dpi
                // screen.
                inopts.inDensity = 480;
                inopts.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream, (Rect) null, inopts);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), decodeStream);
                try {
                    inputStream.close();
                } catch (Throwable e) {
                }
                return bitmapDrawable;
            } catch (Throwable e) {
                // The stream is closed on both the success and failure paths, and close errors are
                // ignored.
                try {
                    inputStream.close();
                } catch (Throwable closeError) {
                }
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Checks PropertyCache first, then PropertyResolver, and only if both give an empty result
     * runs the getprop shell command.
     */
    public static String getSystemProperty(String str) {
        ConcurrentHashMap cache = PropertyCache.cache;
        String value = (String) cache.get(str);
        if (value == null) {
            value = PropertyResolver.getSystemProperty(str);
            // Only non-null values are cached because ConcurrentHashMap rejects null values;
            // values read later through getprop are never cached.
            if (value != null) {
                cache.put(str, value);
            }
        }
        // A cached or resolved empty string counts as a miss and falls through to getprop.
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String result = "";
        BufferedReader reader = null;
        try {
            // Runs getprop with the key and keeps only the first output line; if exec or reading
            // throws, result stays "".
            Process p = Runtime.getRuntime().exec("getprop " + str);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // readLine returns null when getprop prints nothing, so callers can get null here
            // rather than "".
            result = reader.readLine();
            p.destroy();
        } catch (Throwable th) {
            if (BuildFlags.enabled) {
            }
        }
        // reader is still null when exec threw, so closing is left to a quiet helper.
        CursorUtils.closeQuietly(reader);
        return result;
    }

    public static boolean isOppo() {
        String MANUFACTURER = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(MANUFACTURER)) {
            // Lower-cases the manufacturer so "OPPO" and "Realme" both match.
            return MANUFACTURER.toLowerCase().contains("oppo") || MANUFACTURER.toLowerCase().contains("realme");
        } else {
            return false;
        }
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        String user = Build.USER;
        // The DISPLAY check is case-sensitive, while the fallback needs USER to be exactly
        // "flyme".
        if (TextUtils.isEmpty(display) || !display.contains("Flyme")) {
            return "flyme".equals(user);
        }
        return true;
    }

    public static boolean isHonor() {
        String brand = Build.BRAND;
        // Matches when either the brand or, failing that, the manufacturer starts with "honor" in
        // any case.
        if (TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith("honor")) {
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer) && manufacturer.toLowerCase().startsWith("honor");
        } else {
            return true;
        }
    }

    public static boolean isMiui() {
        try {
            // True only when the class miui.os.Build can be loaded; ClassNotFoundException and any
            // other Throwable give false.
            return Class.forName("miui.os.Build").getName().length() > 0;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Rounds up to a power of two: for x=5, x-1=4 has 29 leading zeros, so 1<<3=8; x=8 also gives
     * 8. x of 0 or 1 gives 1 because a shift by 32 wraps to 0, and inputs above 2^30 yield
     * Integer.MIN_VALUE.
     */
    public static int ceilPowerOfTwo(int x) {
        return 1 << (32 - Integer.numberOfLeadingZeros(x - 1));
    }

    public static HttpURLConnection openFollowingRedirects(String url, Map<String, String> reqHeaders, boolean allowUnsafe) throws MalformedURLException, NoRouteToHostException {
        URL newUrl = new URL(url);
        redirectCount = 0;
        // Follows at most 20 redirects; the 21st redirect response ends the loop with "Too many
        // redirects".
        while (redirectCount < 20) {
            try {
                HttpURLConnection conn = createConnection(newUrl, reqHeaders, allowUnsafe);
                int stat = conn.getResponseCode();
                // Only statuses 300, 301, 302, 303, 307 and 308 are followed; any other code,
                // including errors, returns the open connection to the caller.
                if (stat != 300 && stat != 301 && stat != 302 && stat != 303 && stat != 307 && stat != 308) {
                    return conn;
                }
                String location = conn.getHeaderField("Location");
                // The redirect response is disconnected before the next hop opens a fresh
                // connection through createConnection.
                conn.disconnect();
                // Location is parsed as an absolute URL; a relative or missing value throws
                // MalformedURLException, an IOException caught below and reported as a connection
                // failure.
                newUrl = new URL(location);
                redirectCount++;
            } catch (IOException ssle) {
                // On a certificate problem, report the failure to the caller
                if (((ssle instanceof SSLHandshakeException) || (ssle instanceof SSLPeerUnverifiedException)) && !allowUnsafe) {
                    // Handshake or peer-verification errors get their own message only when
                    // allowUnsafe is false; the original exception is kept as the cause.
                    NoRouteToHostException certError = new NoRouteToHostException("Certificate verification failed: " + newUrl);
                    certError.initCause(ssle);
                    throw certError;
                }
                // Every other IOException, including certificate errors when allowUnsafe is true,
                // becomes a NoRouteToHostException naming the URL that failed.
                NoRouteToHostException connError = new NoRouteToHostException("Connection failed: " + newUrl);
                connError.initCause(ssle);
                throw connError;
            }
        }
        throw new NoRouteToHostException("Too many redirects: " + redirectCount);
    }

    // 128-bit Murmur3 hash of the funnelled object
    public static HashCode128 hash128(Object from, Funnel funnel) {
        // The funnel writes the object's bytes into the hasher's ByteBuffer; h1, h2 and length on
        // the hasher hold the running state.
        Hasher128 hasher = new Hasher128();
        funnel.funnel(from, hasher);
        ByteBuffer buffer = hasher.buffer;
        // Flips the buffer from writing to reading so the block loop consumes exactly the
        // funnelled bytes.
        buffer.flip();
        // Each pass reads two longs (16 bytes), mixes k1 into h1 and k2 into h2 with the Murmur3
        // constants, and adds 16 to length.
        while (buffer.remaining() >= hasher.chunkSize) {
            long k1 = buffer.getLong();
            long k2 = buffer.getLong();
            hasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            hasher.h1 = Long.rotateLeft(hasher.h1, 27);
            hasher.h1 += hasher.h2;
            hasher.h1 = hasher.h1 * 5L + 1390208809L;
            hasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
            hasher.h2 = Long.rotateLeft(hasher.h2, 31);
            hasher.h2 += hasher.h1;
            hasher.h2 = hasher.h2 * 5L + 944331445L;
            hasher.length += 16;
        }
        // compact then flip moves any unread tail bytes to index 0 and limits the buffer to them,
        // so the absolute get(i) calls below index the tail from 0.
        buffer.compact();
        buffer.flip();
        if (buffer.remaining() > 0) {
            hasher.length += buffer.remaining();
            int remaining = buffer.remaining();
            long k1 = 0L;
            long k2 = 0L;
            // Cases fall through to assemble the tail: 4 leftover bytes run cases 4, 3, 2, 1 and
            // pack bytes 0 to 3 into the low 32 bits of k1; 9 to 15 bytes fill k2 from bytes 8
            // onward and then k1 from the first 8.
            switch (remaining) {
                case 7:
                    k1 ^= (long) (buffer.get(6) & 0xff) << 48;
                case 6:
                    k1 ^= (long) (buffer.get(5) & 0xff) << 40;
                case 5:
                    k1 ^= (long) (buffer.get(4) & 0xff) << 32;
                case 4:
                    k1 ^= (long) (buffer.get(3) & 0xff) << 24;
                case 3:
                    k1 ^= (long) (buffer.get(2) & 0xff) << 16;
                case 2:
                    k1 ^= (long) (buffer.get(1) & 0xff) << 8;
                case 1:
                    k1 ^= buffer.get(0) & 0xff;
                    break;
                case 15:
                    k2 ^= (long) (buffer.get(14) & 0xff) << 48;
                case 14:
                    k2 ^= (long) (buffer.get(13) & 0xff) << 40;
                case 13:
                    k2 ^= (long) (buffer.get(12) & 0xff) << 32;
                case 12:
                    k2 ^= (long) (buffer.get(11) & 0xff) << 24;
                case 11:
                    k2 ^= (long) (buffer.get(10) & 0xff) << 16;
                case 10:
                    k2 ^= (long) (buffer.get(9) & 0xff) << 8;
                case 9:
                    k2 ^= (long) (buffer.get(8) & 0xff);
                case 8:
                    // k1 is still 0 here, so reading the first eight tail bytes as one long
                    // assigns them whole.
                    k1 = buffer.getLong();
                    break;
                default:
                    throw new AssertionError("Should never get here.");
            }
            hasher.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
            hasher.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
            // Marks the tail as consumed.
            buffer.position(buffer.limit());
        }
        // Finalization folds the total byte count into both halves, cross-adds them, and applies
        // the 64-bit fmix avalanche (shift 33, two multiplies) to each.
        long length = hasher.length;
        long h2 = length ^ hasher.h2;
        long h1 = (hasher.h1 ^ length) + h2;
        h2 += h1;
        h1 = (h1 ^ (h1 >>> 33)) * -49064778989728563L;
        h1 = (h1 ^ (h1 >>> 33)) * -4265267296055464877L;
        h1 ^= h1 >>> 33;
        h2 = (h2 ^ (h2 >>> 33)) * -49064778989728563L;
        h2 = (h2 ^ (h2 >>> 33)) * -4265267296055464877L;
        h2 ^= h2 >>> 33;
        hasher.h1 = h1 + h2;
        hasher.h2 = h2 + hasher.h1;
        // The two final longs are written little-endian, h1 first, to form the 16 result bytes.
        byte[] bytes = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(hasher.h1).putLong(hasher.h2).array();
        // loads the hex digit table
        char[] hexDigits = HexTables.hexDigits;
        return new HashCode128(bytes);
    }

    /**
     * Returns folders for the picker: all media under key -1, all videos under key -2, and each
     * image under its own folderId; videos are not placed in per-directory folders.
     */
    public static ArrayList groupImagesByFolder(ImagePickerActivity imagePickerActivity, ArrayList imageList, ArrayList videoList) {
        HashMap folderMap = new HashMap();
        ArrayList allMedia = new ArrayList();
        if (imageList != null) {
            allMedia.addAll(imageList);
        }
        if (videoList != null) {
            allMedia.addAll(videoList);
        }
        // Sorting the combined list decides the cover of the all-media folder, which is the first
        // item after this sort.
        Collections.sort(allMedia, new SortComparator(6));
        if (!allMedia.isEmpty()) {
            folderMap.put(Integer.valueOf(-1), new ImageFolder(imagePickerActivity.getString(2131951763), ((ImageItem) allMedia.get(0)).path, allMedia));
        }
        if (!(videoList == null || videoList.isEmpty())) {
            // The video folder's cover is the first entry of videoList in its given order, not in
            // sorted order.
            folderMap.put(Integer.valueOf(-2), new ImageFolder(imagePickerActivity.getString(2131951764), ((ImageItem) videoList.get(0)).path, videoList));
        }
        // imageList itself is never sorted, so each per-directory folder keeps input order and
        // takes its cover from the first image seen for that folderId.
        if (!(imageList == null || imageList.isEmpty())) {
            int size = imageList.size();
            for (int i = 0; i < size; i++) {
                ImageItem imageItem = (ImageItem) imageList.get(i);
                Integer folderId = imageItem.folderId;
                ImageFolder imageFolder = (ImageFolder) folderMap.get(folderId);
                if (imageFolder == null) {
                    imageFolder = new ImageFolder(imageItem.folderName, imageItem.path, new ArrayList());
                }
                ArrayList<ImageItem> images = imageFolder.images;
                images.add(imageItem);
                imageFolder.images = images;
                folderMap.put(folderId, imageFolder);
            }
        }
        ArrayList folders = new ArrayList();
        for (Integer key : (Set<Integer>) folderMap.keySet()) {
            folders.add(folderMap.get(key));
        }
        // HashMap iteration order is arbitrary, so the final order comes entirely from this
        // comparator.
        Collections.sort(folders, new SortComparator(7));
        return folders;
    }

    /**
     * Opens and connects a single request without following redirects, applying the configured
     * timeouts and any request headers.
     */
    public static HttpURLConnection createConnection(URL url, Map<String, String> reqHeaders, boolean allowUnsafe) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only when allowUnsafe is set and the URL is HTTPS does it install TrustAllManager and
        // AllowAllHostnameVerifier through a new TLS context.
        if (allowUnsafe && (conn instanceof HttpsURLConnection)) {
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                if (sslContext != null) {
                    sslContext.init(null, new TrustManager[]{new TrustAllManager(0)}, null);
                }
            } catch (Exception e) {
                Logger2.log("HttpUtils", "SSLContext init failed");
            }
            if (sslContext != null) {
                ((HttpsURLConnection) conn).setHostnameVerifier(new AllowAllHostnameVerifier(0));
                ((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
            }
        }
        // Automatic redirects are off so openFollowingRedirects can see each 3xx code, read
        // Location and enforce its hop limit.
        conn.setInstanceFollowRedirects(false);
        conn.setConnectTimeout(HttpSettings.Timeouts.connectTimeout);
        conn.setReadTimeout(HttpSettings.Timeouts.readTimeout);
        if (reqHeaders != null) {
            for (Map.Entry<String, String> entry : reqHeaders.entrySet()) {
                conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
        }
        // Connecting here means connection errors surface from this call, before the caller asks
        // for the response code.
        conn.connect();
        return conn;
    }
}
