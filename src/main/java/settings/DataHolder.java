/*
 * Bundles many small callbacks and holders into one class: the constructor's kind picks a role,
 * value holds that role's object, and each method casts value to the type it expects, so a method
 * works only on an instance built for its role. Roles include a HashMap store (kind 5), an
 * insertion-ordered string map that round-trips through a JSON array of pairs (kind 8), a
 * SharedPreferences reader for a cached OAID record (kind 10), a LauncherExecutor backed by a
 * small thread pool, a URL connection factory, and cast-device callbacks that update a
 * ProjectScreenHelper. Instances share no state; each keeps only its own value.
 */
package settings;

import media.MediaSourceBase;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bumptech.glide.load.data.RewindableData;
import com.google.common.reflect.TripleHolder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import recommend.FilterConfirmCallback;
import recommend.RecommendFollowItem;

import app.projectscreen.ConnectListener;
import app.projectscreen.ProjectScreenHelper;

import app.util6.ResultSnapshot;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.BaseViewHolder2;
import common.AbstractVideoPlayerBinding;
import common.LogConfig;
import common.CursorUtils;

import app.oaid.BuildFlags;
import app.oaid.PrefsStore;
import app.oaid.RetryInvoker;
import app.oaid.IdHelper;

import cast.CastController;
import cast.DeviceDetail;
import cast.DeviceInfo2;

import logging.Logger2;

import errors.ErrorLogger;

import app.feed.DeviceAdapter;

import app.browser.BrowserUtils;

import network.CommentHeader;

import download.DownloadConnection;

import launcher.LauncherExecutor;

public final class DataHolder implements RewindableData, AbstractVideoPlayerBinding, FilterConfirmCallback, org.eclipse.jetty.util.KeyedStore, IdHelper, CastController.Listener {
    // Selects which role this instance plays; the meaning of value depends on it.
    public final int kind;
    /**
     * Role-specific payload; it is public and not final, so callers may replace it directly, and
     * the (int, boolean) constructor leaves it null.
     */
    public Object value;

    /**
     * The caller supplies a payload matching kind, for example a ProjectScreenHelper for the cast
     * callbacks or a RetryInvoker for kind 11 as built in invokeWithFallback.
     */
    public DataHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 10 reads from the preferences file named device_register_oaid_refine, which readOaid
     * later parses.
     */
    public DataHolder(Context context) {
        this.kind = 10;
        this.value = PrefsStore.openPreferences(context, "device_register_oaid_refine");
    }

    public DataHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.value = new HashMap<>();
                return;
            case 8:
                this.value = new LinkedHashMap<>();
                return;
            // Any kind other than 5 or 8 gets a LauncherExecutor, so an unlisted kind ends up with
            // this executor as its payload rather than null.
            default:
                {
                    LauncherExecutor launcherExecutor = new LauncherExecutor(20, false);
                    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                    launcherExecutor.queue = queue;
                    // Three core and three maximum threads drain the unbounded queue also stored
                    // on launcherExecutor, so tasks beyond the third wait in the queue instead of
                    // being rejected; threads come from the factory built with the LauncherTask
                    // label.
                    ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 15L, TimeUnit.SECONDS, queue,
                            new BaseViewHolder2("LauncherTask"));
                    // With core timeout allowed, all three threads exit after 15 idle seconds, so
                    // an unused executor holds no threads.
                    executor.allowCoreThreadTimeOut(true);
                    launcherExecutor.executor = executor;
                    this.value = launcherExecutor;
                    return;
                }
        }
    }

    /**
     * Leaves value null; the boolean only selects this overload.
     */
    public DataHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Rebuilds a kind-8 map from the text createJsonArray produces, e.g. [["a","1"],["b","2"]]
     * gives a→1 then b→2; a repeated key overwrites the earlier value but keeps its first
     * position.
     */
    public DataHolder(String str) {
        this.kind = 8;
        this.value = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                JSONArray row = array.getJSONArray(i);
                ((LinkedHashMap) this.value).put(row.getString(0), row.getString(1));
            }
        } catch (Throwable e) {
            // Malformed input is logged and any pairs read before the error stay in the map, so a
            // partly valid string yields a partial map rather than an exception.
            ErrorLogger.log(e);
        }
    }

    @Override
    public void b(Object item, String matchKey) {
        HashMap ruleMap = (HashMap) this.value;
        // A null item deletes the key, so this path never stores a null value in the map.
        if (item == null) {
            ruleMap.remove(matchKey);
            return;
        }
        ruleMap.put(matchKey, item);
    }

    /**
     * Opens a connection for the URL text, honoring an optional TripleHolder payload: b_3 as the
     * Proxy, c_3 as the read timeout and d as the connect timeout, in milliseconds, each applied
     * only when non-null; a null payload uses the default route and timeouts. Malformed URL text
     * throws from the URL constructor.
     */
    @Override
    public DownloadConnection create(String name) throws IOException {
        URL url = new URL(name);
        // The connection lives on the returned CommentHeader; openConnection does not connect yet,
        // so the timeouts set below still apply to the first connect.
        CommentHeader commentHeader = new CommentHeader(25, false);
        TripleHolder config = (TripleHolder) this.value;
        Proxy proxy;
        if (config != null && (proxy = (Proxy) config.b_3) != null) {
            commentHeader.connection = url.openConnection(proxy);
        } else {
            commentHeader.connection = url.openConnection();
        }
        if (config != null) {
            Integer readTimeout = (Integer) config.c_3;
            if (readTimeout != null) {
                ((URLConnection) commentHeader.connection).setReadTimeout(readTimeout);
            }
            Integer connectTimeout = (Integer) config.d;
            if (connectTimeout != null) {
                ((URLConnection) commentHeader.connection).setConnectTimeout(connectTimeout);
            }
        }
        return commentHeader;
    }

    // Serializes the map as an array of [key, value] pairs.
    public String createJsonArray() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.value).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                jsonArray.put(pair);
            }
            return jsonArray.toString();
        } catch (Throwable e) {
            // Any failure, including a payload that is not a LinkedHashMap, is logged and the
            // empty array text [] is returned instead.
            ErrorLogger.log(e);
            return new JSONArray().toString();
        }
    }

    /**
     * Identity mapping: the item comes back unchanged.
     */
    @Override
    public Object apply(RecommendFollowItem item) {
        return item;
    }

    /**
     * Empties the kind-5 map.
     */
    @Override
    public void h() {
        ((HashMap) this.value).clear();
    }

    /**
     * Reads through buildSelection with the udid_list key, the same key setSerialNumber writes
     * with setKeyValue on the MediaSourceBase payload.
     */
    @Override
    public Object getSerialNumber() {
        return ((MediaSourceBase) this.value).buildSelection("udid_list");
    }

    /**
     * Both arguments are cast to String before comparing, so any other type fails at the cast.
     */
    @Override
    public boolean isEqual(Object obj, Object other) {
        return CursorUtils.textEquals((String) obj, (String) other);
    }

    /**
     * True only for non-empty text that parses as a JSON array and passes BrowserUtils.hasValidId;
     * null, empty or unparsable input gives false instead of throwing.
     */
    @Override
    public boolean isValid(Object passThrough) {
        String str = (String) passThrough;
        if (!TextUtils.isEmpty(str)) {
            try {
                return BrowserUtils.hasValidId(new JSONArray(str));
            } catch (JSONException e) {
                boolean debug = BuildFlags.enabled;
                return false;
            }
        }
        return false;
    }

    /**
     * Parses the JSON stored under oaid into a ResultSnapshot; each optional field becomes null
     * when its key is absent, so a missing value stays distinct from a stored zero. Returns null
     * when nothing is stored or parsing fails.
     */
    public ResultSnapshot readOaid() {
        String string = ((SharedPreferences) this.value).getString("oaid", "");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject object = new JSONObject(string);
                String id = object.optString("id", null);
                String reqId = object.optString("req_id", null);
                Boolean trackLimited = object.has("is_track_limited")
                        ? Boolean.valueOf(object.optBoolean("is_track_limited"))
                        : null;
                // The -1 fallbacks apply only when the key exists but its value cannot be read as
                // a number.
                Long takeMs = object.has("take_ms") ? Long.valueOf(object.optLong("take_ms", -1L)) : null;
                Long time = object.has("time") ? Long.valueOf(object.optLong("time", -1L)) : null;
                Integer queryTimes = object.has("query_times") ? Integer.valueOf(object.optInt("query_times", -1))
                        : null;
                Long hwIdVersionCode = object.has("hw_id_version_code")
                        ? Long.valueOf(object.optLong("hw_id_version_code", -1L))
                        : null;
                return new ResultSnapshot(id, reqId, trackLimited, takeMs, time, queryTimes, hwIdVersionCode);
            } catch (Throwable e) {
                boolean debug = BuildFlags.enabled;
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Kind 5 prints the map contents; kinds other than 5 and 7 use Object's default text.
        switch (this.kind) {
            case 5:
                return ((HashMap) this.value).toString();
            case 7:
                {
                    int level = LogConfig.level;
                    Locale locale = Locale.ENGLISH;
                    return "component: database[" + null + "], maxNetworkCount[" + null + "], outputStream[" + null + "], connection[" + ((DataHolder) this.value) + "], connectionCountAdapter[" + null + "]";
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void d() {
    }

    /**
     * Rewinds the ByteBuffer payload to position 0 and returns that same buffer, so each call
     * reads from the start; the limit is left as is. The cast to Buffer binds the call to
     * Buffer.position, avoiding the ByteBuffer override added in Java 9 that older runtimes lack.
     */
    @Override
    public Object e() {
        ByteBuffer byteBuffer = (ByteBuffer) this.value;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    /** Kind 4: the tapped device's controller is ready; the device is marked and sent the video. */
    @Override
    public void onCastDeviceConnected(DeviceInfo2 deviceInfo2) {
        ProjectScreenHelper helper = (ProjectScreenHelper) this.value;
        Logger2.log("ProjectScreenHelper", "Cast device onConnected");
        // The listener argument is cast to the dlna DeviceInfo2 type that connectedDevice holds.
        helper.connectedDevice = (dlna.DeviceInfo2) deviceInfo2;
        DeviceAdapter adapter = helper.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Playback starts only when a controller exists, using the helper's current media URL and
        // title.
        if (helper.castController != null) {
            helper.castController.play(helper.mediaUrl, helper.mediaTitle);
        }
    }

    /** Kind 4: the device's state after play; the player shows its casting screen while the device plays. */
    @Override
    public void onCastStateChanged(DeviceInfo2 deviceInfo2, String state) {
        ProjectScreenHelper helper = (ProjectScreenHelper) this.value;
        Logger2.log("ProjectScreenHelper", "Cast device state: " + state);
        if (helper.connectListener != null) {
            // Only the exact string PLAYING reports connected; any other state, including null,
            // reports false.
            helper.connectListener.onConnectDevice("PLAYING".equals(state));
        }
    }

    /**
     * Reports disconnection to the listener, clears the remembered device when its id matches the
     * departed one, then refreshes the adapter with the helper's device list.
     */
    @Override
    public void onCastDeviceDisconnected(DeviceInfo2 deviceInfo2) {
        ProjectScreenHelper helper = (ProjectScreenHelper) this.value;
        Logger2.log("ProjectScreenHelper", "Cast device disonConnected");
        ConnectListener listener = helper.connectListener;
        if (listener != null) {
            listener.onConnectDevice(false);
        }
        // Forget the connected device when it is the one that went away.
        DeviceInfo2 connected = helper.connectedDevice;
        if (connected != null && deviceInfo2 != null) {
            DeviceDetail connectedDetail = connected.detail;
            if (connectedDetail != null) {
                DeviceDetail detail = deviceInfo2.detail;
                if (detail != null) {
                    String connectedId = connectedDetail.id;
                    if (!TextUtils.isEmpty(connectedId)) {
                        String id = detail.id;
                        // Both ids must be non-empty and equal; a device with no id never clears
                        // the remembered connection.
                        if (!TextUtils.isEmpty(id) && connectedId.equals(id)) {
                            helper.connectedDevice = null;
                        }
                    }
                }
            }
        }
        DeviceAdapter adapter = helper.adapter;
        if (adapter != null) {
            // The adapter's list is replaced with helper.devices before notifying, so the shown
            // list follows the helper's current devices.
            adapter.devices = helper.devices;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSerialNumber(Object obj) {
        ((MediaSourceBase) this.value).setKeyValue("udid_list", (String) obj);
    }

    /**
     * Removes key from the kind-5 map; a missing key is ignored.
     */
    @Override
    public void c(String key) {
        ((HashMap) this.value).remove(key);
    }

    /**
     * Returns the stored value, or null when the key is absent.
     */
    @Override
    public Object a(String key) {
        return ((HashMap) this.value).get(key);
    }

    /**
     * With no invoker the key comes back unchanged and fallback is ignored; otherwise the invoker
     * resolves both strings, given a kind-11 DataHolder wrapping that same invoker as its
     * callback.
     */
    @Override
    public Object invokeWithFallback(Object key, Object fallback, RetryInvoker invoker) {
        String str = (String) key;
        String str2 = (String) fallback;
        if (invoker == null) {
            return str;
        }
        return (String) invoker.resolve(str, str2, new DataHolder(11, invoker));
    }

    /**
     * Returns the payload as a reflective Type, so the instance must have been built with a Type
     * value.
     */
    @Override
    public Type playWhenReady() {
        return (Type) this.value;
    }
}
