/*
 * Bundles several unrelated interface implementations in one class. getOaid reads an open
 * identifier through a content provider and caches it, with an expiry time, in the SourceInfo held
 * by ResultHolder. onEvent routes a download status snapshot to the running tasks registered for
 * its id, using consumeEvent to try their handlers in a fixed order. setLoadErrorCode and
 * reportLoadError share the static loadErrorCode so that only the first load error is recorded.
 * asInterface wraps a binder for the open-device identifier service, and invokeRemote calls that
 * binder twice to get the identifier and a tracking-limit flag; several of the remaining methods
 * return fixed values or throw.
 */
package openid;

import utils.AppUtils;

import media.ChunkSource;
import media.SampleHolder;
import media.Track;

import logging.LogUtils;

import app.player.PlayerSettings;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import binding.AbstractVideoPlayerBinding;

import listener.Listener;

import com.google.gson.internal.ObjectConstructor;
import com.tencent.smtt.sdk.k_2;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

import io.reactivex.plugins.RxJavaPlugins;

import snapshot.MessageSnapshot;
import events.EventHandler;

import app.prefs.ValueCheck;

import app.storage.CacheManager;

import app.oaid.IdInterfaceConverter;
import oaid.OpenDeviceProxy;
import oaid.OpenDeviceConstants;
import oaid.OpenDeviceInterface;

import support.ResultHolder;

import app.proxy.SourceInfo;

import provider.ProviderResult;

import functions.Consumer2;

import diagnostics.CoreLog;

import download.RunningTask;
import download.TaskList;

public final class OpenIdHelper implements ChunkSource, PlayerSettings, Consumer2, AbstractVideoPlayerBinding, ObjectConstructor, Listener, ValueCheck, EventHandler, CacheManager, IdInterfaceConverter {

    // 懒汉单例
    public static volatile OpenIdHelper instance;
    /**
     * Uses double-checked locking. The volatile field lets the unsynchronized first check see a
     * fully built object. The second check inside the lock stops two threads that both saw null
     * from each creating an object.
     */
    public static OpenIdHelper getInstance() {
        if (instance == null) {
            synchronized (OpenIdHelper.class) {
                if (instance == null) {
                    instance = new OpenIdHelper();
                }
            }
        }
        return instance;
    }

    /**
     * getFallbackInstance creates its own object on its first call, separate from the one held in
     * instance.
     */
    public static OpenIdHelper fallbackInstance;
    public static OpenIdHelper getFallbackInstance() {
        if (fallbackInstance == null) {
            fallbackInstance = new OpenIdHelper();
        }
        return fallbackInstance;
    }

    /**
     * Returns null unless context is non-null, the current application can be found through
     * reflection, and ResultHolder reports support. A cached identifier whose expiry is still in
     * the future is returned without querying the provider.
     */
    @Override
    public String getOaid(Context context) {
        Context activityContext = null;
        // 获取获取Context
        if (context != null) {
            try {
                // The reflected ActivityThread.currentApplication method is looked up once and
                // kept in AppUtils.reflectMethod for later calls.
                if (AppUtils.reflectMethod == null) {
                    Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                    AppUtils.reflectMethod = currentApplication;
                    currentApplication.setAccessible(true);
                }

                // The method is static, hence the null receiver. Any failure leaves
                // activityContext null, and the method then ends by returning null.
                activityContext = (Context) AppUtils.reflectMethod.invoke(null, (Object[]) null);
            } catch (Exception e) {
                Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            }

            if (activityContext != null) {
                if (ResultHolder.getInstance().isSupported(activityContext, false)) {
                    // 获取 OpenID，优先使用 buffer 的，当返回值不可使用时，
                    // 尝试着再次查询  buffer 和  reponse code ，再次查询时强制查询。

                    ResultHolder holder = ResultHolder.getInstance();
                    Context applicationContext = context.getApplicationContext();
                    SourceInfo sourceInfo = (SourceInfo) holder.cachedInfo;
                    // SourceInfo.length holds an expiry time in milliseconds, compared against the
                    // wall clock. For example, a length of now plus 60000 serves the cached url
                    // for one more minute.
                    if (sourceInfo.length > System.currentTimeMillis()) {
                        return (String) sourceInfo.url;
                    }

                    if (holder.isSupported(applicationContext, true)) {
                        // The provider is queried with the cached mimeType as the only selection
                        // argument. Its value and expiry overwrite the cache before the response
                        // code is checked, so a response with any other code still updates the
                        // cached entry.
                        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
                        Cursor localCursor = null;
                        String openId = null;

                        try {
                            localCursor = applicationContext.getContentResolver().query(uri, null, null, new String[]{(String) sourceInfo.mimeType}, null);
                            if (localCursor != null) {
                                ProviderResult providerResult = ResultHolder.parseCursor(localCursor);
                                openId = providerResult.value;
                                sourceInfo.url = openId;
                                sourceInfo.length = providerResult.expiry;

                                // Only response code 1000 returns at once. Any other code triggers
                                // ensureSupported and then falls through to return the value the
                                // provider gave.
                                if (providerResult.code != 1000) {
                                    holder.ensureSupported(applicationContext);
                                    if (!holder.isSupported(applicationContext, false)) {
                                        "not support, forceQuery isSupported: ".concat(String.valueOf(holder.isSupported(applicationContext, true)));
                                    }
                                } else {
                                    return openId;
                                }
                            } else if (holder.isSupported(applicationContext, false)) {
                                "forceQuery isSupported : ".concat(String.valueOf(holder.isSupported(applicationContext, true)));
                            }
                        } catch (Exception e) {
                            // A failed query is swallowed, and the method returns openId as far as
                            // it got, which is null if the failure came before the value was read.
                            e.getMessage();
                        } finally {
                            // The cursor is closed on every path, including the early return for
                            // code 1000.
                            if (localCursor != null)
                                localCursor.close();
                        }
                        return openId;
                    } else {
                        return null;
                    }
                }
            }
        }

        // 不支持则返回null
        return null;
    }

    /**
     * -1 means no error has been recorded yet; setLoadErrorCode only assigns it while it still
     * holds -1.
     */
    public static volatile int loadErrorCode = -1;

    /**
     * Passes a null throwable, so setLoadErrorCode takes its error-logging branch. The extra
     * logError call runs even when the code was ignored as a duplicate.
     */
    public void reportLoadError(Context context, int code) {
        setLoadErrorCode(context, code, null);
        CoreLog.logError("loaderror", "" + code);
    }

    @Override
    public Boolean isStringOrNull(Object value) {
        return value instanceof String || value == null;
    }

    /**
     * Offers the snapshot to the running tasks and returns true at the first handler that accepts
     * it. The order is: updateMoreLikelyCompleted, only with several tasks and status -3; then
     * updateKeepFlow on every task; then updateKeepAhead when exactly one task is listed. Each
     * handler call holds that task's lock. Example: with two tasks and status -3, if both reject
     * in both loops, the method returns false.
     */
    public boolean consumeEvent(ArrayList list, MessageSnapshot event) {
        RunningTask task;
        if (list.size() > 1 && event.getStatus() == -3) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                task = (RunningTask) list.get(i);
                synchronized (task.lock) {
                    if (task.handler.updateMoreLikelyCompleted(event)) {
                        LogUtils.logDebug(this, "updateMoreLikelyCompleted");
                        return true;
                    }
                }
            }
        }

        int size = list.size();
        for (int i = 0; i < size; i++) {
            task = (RunningTask) list.get(i);
            synchronized (task.lock) {
                if (task.handler.updateKeepFlow(event)) {
                    LogUtils.logDebug(this, "updateKeepFlow");
                    return true;
                }
            }
        }

        // For status -4 this step only touches each handler's target under its lock, so a null
        // target throws NullPointerException here. Nothing is consumed by this step.
        if (-4 == event.getStatus()) {
            int completedSize = list.size();
            for (int i = 0; i < completedSize; i++) {
                task = (RunningTask) list.get(i);
                synchronized (task.lock) {
                    task.handler.target.getClass();
                }
            }
        }

        // With one task, updateKeepAhead's answer is returned as is. With zero tasks or several
        // tasks, an unconsumed event reaches false.
        if (list.size() == 1) {
            task = (RunningTask) list.get(0);
            synchronized (task.lock) {
                LogUtils.logDebug(this, "updateKeepAhead");
                return task.handler.updateKeepAhead(event);
            }
        }

        return false;
    }

    @Override
    public void onEvent(MessageSnapshot event) {
        // Locks on the interned decimal string of the id, so events for the same id run one at a
        // time while events for different ids do not block each other. For example, id 42 locks
        // the one canonical "42" string.
        synchronized (Integer.toString(event.id).intern()) {
            ArrayList tasks = TaskList.instance.getRunningTasks(event.id);
            if (tasks.size() > 0) {
                RunningTask task = (RunningTask) tasks.get(0);
                // getClass() here and in the loop below only forces a NullPointerException when
                // the task is null.
                task.getClass();
                if (LogUtils.debugEnabled) {
                    LogUtils.logDebug(this, "~~~callback %s old[%s] new[%s] %d", event.id, task.origin.status, event.getStatus(), tasks.size());
                }
                if (consumeEvent(tasks, event)) {
                    return;
                }

                // When no task consumes the event, the origin status of every task is appended to
                // one info log line for diagnosis.
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("The event isn't consumed, id:").append(event.id).append(" status:").append((int) event.getStatus()).append(" task-count:").append(tasks.size());
                int size = tasks.size();
                for (int i = 0; i < size; i++) {
                    RunningTask other = (RunningTask) tasks.get(i);
                    logBuilder.append(" | ");
                    other.getClass();
                    logBuilder.append(other.origin.status);
                }
                LogUtils.logInfo(this, logBuilder.toString());
            } else {
                LogUtils.logInfo(this, "Receive the event %d, but there isn't any running task in the upper layer", event.getStatus());
            }
        }
    }

    /**
     * Synchronized together with the -1 check, so only the first caller records a code. Later
     * calls, even with a different code, only log a warning naming both codes. Example: codes 301
     * then 302 leave 301 recorded.
     */
    public synchronized void setLoadErrorCode(Context context, int code, Throwable throwable) {
        if (loadErrorCode == -1) {
            loadErrorCode = code;
            CoreLog.addLog(998, "code=%d,desc=%s", Integer.valueOf(code), String.valueOf(throwable));

            // Only a non-null throwable is passed on to k_2 along with the context.
            if (throwable != null) {
                k_2.b(context).k(code, throwable);
            } else {
                CoreLog.logError("TbsCoreLoadStat", "setLoadErrorCode :: error is null with errorCode: " + code + "; Check & correct it!");
            }
        } else {
            CoreLog.logWarning("TbsCoreLoadStat", "setLoadErrorCode :: error(" + loadErrorCode + ") was already reported; " + code + " is duplicated. Try to remove it!");
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    /**
     * The track and chunk-time methods are unsupported. The track ones throw
     * UnsupportedOperationException, and the chunk-time getters throw NoSuchElementException.
     */
    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSubscribe(SampleHolder holder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Track track(int index, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    /**
     * The argument must be a Throwable, or the cast throws ClassCastException. It is wrapped in
     * OnErrorNotImplementedException and handed to RxJava's global error handler.
     */
    @Override
    public void accept(Object value) {
        Throwable e = (Throwable) value;
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void onNext(Object value) {
        // do nothing.
    }

    /**
     * Each call gives Gson a new, empty LinkedHashSet, so deserialized elements keep their
     * insertion order.
     */
    @Override
    public Object construct() {
        return new LinkedHashSet<>();
    }

    /**
     * Follows the AIDL pattern. A null binder gives null, a same-process binder returns its local
     * OpenDeviceInterface directly, and any other binder is wrapped in an OpenDeviceProxy that
     * keeps it in remote.
     */
    @Override
    public Object asInterface(IBinder binderObject) {
        int version = OpenDeviceConstants.version;
        if (binderObject == null) {
            return null;
        }
        IInterface iInterface = binderObject.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        if (iInterface != null && (iInterface instanceof OpenDeviceInterface)) {
            return (OpenDeviceInterface) iInterface;
        }
        OpenDeviceProxy proxy = new OpenDeviceProxy();
        proxy.remote = binderObject;
        return proxy;
    }

    /**
     * Makes two synchronous transactions on the proxy's binder, each starting with the service's
     * interface token. Code 1 replies with a string taken as the identifier; code 2 replies with
     * an int, and any non-zero value becomes true. A RemoteException, or an exception rethrown by
     * readException in the first call, stops the method before the second call.
     */
    @Override
    public Object invokeRemote(Object stub1) throws RemoteException {

        OpenDeviceInterface stub = (OpenDeviceInterface) stub1;
        if (stub == null) {
            return null;
        }

        // Precondition: stub must be an OpenDeviceProxy, since its binder is read directly.
        IBinder binder = ((OpenDeviceProxy) stub).remote;

        String oaid = null;
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            oaid = obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }

        Boolean isOAIDTrackingLimit = null;
        Parcel obtain3 = Parcel.obtain();
        Parcel obtain4 = Parcel.obtain();
        try {
            obtain3.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(2, obtain3, obtain4, 0);
            obtain4.readException();
            isOAIDTrackingLimit = obtain4.readInt() != 0;
        } finally {
            obtain4.recycle();
            obtain3.recycle();
        }
        return new Pair<>(oaid, isOAIDTrackingLimit);
    }

}
