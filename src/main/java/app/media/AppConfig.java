/*
 * Gathers app-wide preference access and several small interface implementations in one class. The
 * static getters and setters read or write a named preference file and key through AppUtils, pass
 * the application field as the context, and supply a default value. getInstance sets that field,
 * the context alias and the shared instance. Two static helpers decide how ExoPlayer load errors
 * are retried. Instances, told apart by the type field, act as a Glide request manager factory, a
 * SHA-256 digest holder factory, a TreeSet constructor, an identity function, and binder helpers
 * that read a device id over IPC.
 */
package app.media;

import static app.util5.AppUtils.getPreference;
import static app.util5.AppUtils.putPreference;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.filter.FilterConfirmCallback;
import app.function.Consumer2;
import app.oaid.AidlStub;
import app.oaid.BinderHolder;
import app.oaid.IdInterface;
import app.oaid.IdInterfaceConverter;
import app.options.Options;
import app.player.AbstractVideoPlayerBinding;
import app.pool.ObjectFactory;
import app.util5.AppUtils;
import app.prefs.ValueCheck;
import app.retry.RetryFallback;
import app.service.BinderConnection;
import app.storage.CacheManager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.TreeSet;

public final class AppConfig implements AbstractVideoPlayerBinding, FilterConfirmCallback, Consumer2,
        ObjectFactory, RequestManagerRetriever.RequestManagerFactory, ObjectConstructor, CacheManager, ValueCheck,
        IdInterfaceConverter {

    public static volatile AppConfig cachedInstance;

    /**
     * The shared instance, built with type 4 by getInstance and returned by it from then on.
     */
    public static AppConfig instance;

    /**
     * A role tag fixed at construction. It is 4 from getInstance, 11 from the Options constructor,
     * -1 from the task constructor, or the value passed in. toString gives a special name only for
     * 9.
     */
    public final int type;

    public AppConfig(int type) {
        this.type = type;
    }

    /** The queued role of a download task put back on its queue once the service is connected. */
    public AppConfig(filedownload.DownloadTask task) {
        this.type = -1;
    }

    public static String getMobile() {
        // Reads "mobile" from the "personal_center" file and returns an empty string if it is
        // absent. The cast assumes a String is stored there, as do the other personal_center
        // getters below.
        return (String) getPreference(application, "personal_center", "mobile", "");
    }

    public static String getUsername() {
        return (String) getPreference(application, "personal_center", "username", "");
    }

    public static void setAdolescentModelPlayUnitTime(long unitTime) {
        putPreference(application, "settings", "AdolescentModelPlayUnitTime", unitTime);
    }

    /**
     * Clears only the settings, personal_center and search_history_words files. The privacy file,
     * the app_config file and the module ads file keep their values.
     */
    public static void clearPreferences() {
        AppUtils.clearPreferences(application, "settings");
        AppUtils.clearPreferences(application, "personal_center");
        AppUtils.clearPreferences(application, "search_history_words");
    }

    public static Boolean getAdolescentModel() {
        return (Boolean) getPreference(application, "settings", "AdolescentModel", false);
    }

    public static BaseApplication application;

    /** The same application, under the name most readers use; set with it in getInstance. */
    public static Context context;

    /** The application context, for callers that reach it through getInstance(). */
    public Context getContext() {
        return context;
    }

    public static boolean isAreaVip() {
        return (Boolean) getPreference(application, "settings", "area_vip", false);
    }

    public static boolean isAutoPlay() {
        return (Boolean) getPreference(application, "settings", "auto_play", true);
    }

    public static boolean isPrivacyAgreed(Context context) {
        // Uses the caller's context instead of the application field, so it does not depend on
        // getInstance having run. The flag is kept in its own privacy file.
        return (Boolean) getPreference(context, "privacy", "config_userprivacy_agree", false);
    }

    public static boolean isDanmuPlay() {
        return (Boolean) getPreference(application, "settings", "danmu_play", true);
    }

    public static RetryFallback resolveRetryPolicy(
            app.util.ChunkStats chunkStats,
            app.selection.SelectionManager loadErrorInfo) {
        // The error must be an IOException, or this cast throws ClassCastException.
        IOException exception = (IOException) loadErrorInfo.error;
        if (exception instanceof HttpDataSource.InvalidResponseCodeException ex) {
            int code = ex.responseCode;
            // Only these six HTTP status codes can lead to a fallback. Any other code, and any
            // error that is not an InvalidResponseCodeException, ends in null.
            if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                int segmentIndex = chunkStats.total - chunkStats.excluded;
                // Falls back only while more than one remains after exclusions. With total 4 and
                // excluded 2 the count is 2, so it returns RetryFallback(2, 60000L); with excluded
                // 3 the count is 1, so it returns null.
                if (segmentIndex > 1) {
                    return new RetryFallback(2, 60000L);
                }
            }
        }
        return null;
    }

    public static int getHomeVideoSource() {
        Object source = getPreference(application, "app_config", "homeVideoSource", 0);
        return source == null ? 0 : (int) source;
    }

    public static AppConfig getInstance() {
        // A null application serves as the first-call test. The method then loads the application,
        // copies it into context and builds instance with type 4. Later calls return instance
        // unchanged.
        if (application == null) {
            application = BaseApplication.getInstance();
            context = application;
            instance = new AppConfig(4);
        }
        return instance;
    }

    @SuppressWarnings("unused")
    public static String getLatitude() {
        return (String) getPreference(application, "settings", "mlocationLatitude",
                "");
    }

    @SuppressWarnings("unused")
    public static String getLongitude() {
        return (String) getPreference(application, "settings",
                "mlocationLongitude", "");
    }

    public static boolean isLoopPlay() {
        return (Boolean) getPreference(application, "settings", "loop_play", false);
    }

    public static boolean isNoWifiTip() {
        return (Boolean) getPreference(application, "settings", "no_wifi_tip", true);
    }

    public static Object getModuleAdsConfig(BaseApplication application) {
        String adPositon = (String) getPreference(application,
                "yfy_config_module_ads_tag", "yfy_config_module_ads_tag", "");
        // Parses the stored JSON string with Gson into a ModuleAdPositonBean. For the empty
        // default Gson returns null, so callers get null when nothing is stored.
        return new Gson().fromJson(adPositon,
                CommonConfigInfoBean.ModuleAdPositonBean.class);
    }

    public static String getPlayerUserAgent() {
        return (String) getPreference(application, "settings", "player_ua",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36"
        );
    }

    public static long getRetryDelay(app.selection.SelectionManager info) {
        IOException ex = (IOException) info.error;
        // These four exception types yield C.TIME_UNSET, which ExoPlayer's load error handling
        // reads as no further retry. Any other error waits (errorCount - 1) seconds, capped at 5.
        // For example, errorCount 1 gives 0 ms, 3 gives 2000 ms, and 8 gives 7000 ms, capped to
        // 5000 ms.
        return ex instanceof ParserException || ex instanceof FileNotFoundException ||
                ex instanceof HttpDataSource.CleartextNotPermittedException ||
                ex instanceof Loader.UnexpectedLoaderException ?
                C.TIME_UNSET : (long) Math.min((info.errorCount - 1) * 1000, 5000);
    }

    public static ArrayList<String> getSearchHistory() {

        ArrayList<String> searchHistoryWords = new ArrayList<>();

        String historyWords =
                (String) getPreference(application, "search_history_words",
                        "search_history_list", "");
        // Parsing is skipped when nothing is stored, which leaves the new list empty. Otherwise
        // fastjson reads the stored JSON array as strings. The list is built fresh on each call,
        // so a caller's changes are not written back.
        if (!TextUtils.isEmpty(historyWords)) {
            searchHistoryWords.addAll(
                    (ArrayList<String>) JSON.parseArray(historyWords, String.class));
        }

        return searchHistoryWords;
    }

    public static String getSsoToken() {
        return (String) getPreference(application, "personal_center", "sso_tk", "");
    }

    public static String getAvatar() {
        return (String) getPreference(application, "personal_center", "avatar", "");
    }

    public static String getUserId() {
        return (String) getPreference(application, "personal_center", "userId", "");
    }

    public static String getUserInfo() {
        return (String) getPreference(application, "personal_center", "user_info", "");
    }

    @Override
    public String getOaid(Context context) {
        // Binds to the open device identifier service in the package named on the intent. It reads
        // the id with a raw transaction on the returned binder.
        BinderConnection connection = new BinderConnection(0);
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        String oaid = null;
        // If binding fails, the method returns null without unbinding, because nothing was bound.
        if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
                IBinder service = connection.getBinder();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.uodis.opendevice" +
                            ".aidl.OpenDeviceIdentifierService");
                    service.transact(1, data, reply, 0);
                    // readException rethrows an error that the service reported. The catch below
                    // turns that, like any other failure in the transaction, into a null result.
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } catch (Exception ignored) {
                return null;
            } finally {
                // Runs on both the normal path and the early null return, so every successful bind
                // is undone.
                context.unbindService(connection);
            }
        }

        return oaid;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public RequestManager build(Glide cb,
                                Lifecycle gh,
                                RequestManagerTreeNode p_2,
                                Context context) {
        // Builds a plain RequestManager from the four arguments, not a GlideRequests.
        return new RequestManager(cb, gh, p_2, context);
    }

    @Override
    public Object create() {
        try {
            // Each call wraps a new MessageDigest. Every Java platform is required to provide
            // SHA-256.
            return new cache.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object asInterface(IBinder binder) {
        int DESCRIPTOR_CODE = AidlStub.DESCRIPTOR_CODE;
        IdInterface idInterface;
        // A null binder yields null. A binder whose local interface for the MsaIdInterface
        // descriptor is an IdInterface is used directly. Any other binder is wrapped in a
        // BinderHolder so that invokeRemote can transact on it.
        if (binder == null) {
            idInterface = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (localInterface != null && localInterface instanceof IdInterface) {
                idInterface = (IdInterface) localInterface;
            } else {
                BinderHolder holder = new BinderHolder();
                holder.binder = binder;
                idInterface = holder;
            }

        }
        return idInterface;
    }

    @Override
    public Object construct() {
        return new TreeSet();
    }

    @Override
    public void onSelect(int index, String text) {

    }

    public int mapValue(int value) {
        // 7 maps to 6; every other value, including 6, maps to 3.
        return (7 == value) ? 6 : 3;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 9: {
                return "IdentityFunction";
            }
            default: {
                return super.toString();
            }
        }
    }

    public AppConfig(Options options) {
        this.type = 11;
        // Besides setting type 11, this changes the passed object by setting its enabled field to
        // true.
        options.enabled = true;
    }

    @Override
    public Boolean isStringOrNull(Object value) {
        // Counts null as a match, so only values that are neither null nor a String give false.
        return (value instanceof String || value == null);
    }

    @Override
    public long timeUsToTargetTime(long value) {
        return value;
    }

    @Override
    public Object invokeRemote(Object paramIInterface)
            throws RemoteException {
        // Expects the object that asInterface returned. Null gives null, and anything that is not
        // a BinderHolder throws ClassCastException.
        if (paramIInterface == null) {
            return null;
        } else {
            BinderHolder result = (BinderHolder) paramIInterface;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String id;
            try {
                data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                if (!((BinderHolder) result).binder.transact(1, data, reply, 0)) {
                    int DESCRIPTOR_CODE = AidlStub.DESCRIPTOR_CODE;
                }

                // Unlike getOaid, this catches nothing, so a RemoteException from the service
                // reaches the caller. The parcels are still recycled.
                reply.readException();
                id = reply.readString();
            } finally {
                reply.recycle();
                data.recycle();

            }
            return id;
        }
    }

}
