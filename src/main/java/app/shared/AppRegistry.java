/*
 * One class implements many unrelated callbacks: bitmap creation and recycling, stdout logging,
 * map construction, GIF data writing, a binder-based ID lookup, and empty progress hooks. kind
 * changes only toString. getInstance lazily builds a shared kind-0 instance. Static helpers probe
 * a download's content length, route a parsed M3U8 playlist to commit or failure, and build a
 * calendar style after checking its insets. reportDeviceData runs a report on a worker thread and
 * polls a shared static for the result.
 */
package app.shared;

import app.media.handler.AvatarClickListener;

import encode.CollectClickListener;
import encode.ShareClickListener;

import engine.ReusableBuffer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.util.Preconditions;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.manager.n_2;
import com.google.android.material.R;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import crypto.TripleDesCipher;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import app.util6.ResultSnapshot;

import deviceid.AbstractVideoPanelBinding;
import deviceid.IdBinderProxy;
import app.oaid.IdInterfaceConverter;
import deviceid.UserFavoritesBinding;

import logging.Logger2;

import result.RiskResult;

import styling.AttrUtils;

public class AppRegistry
implements
callback.Consumer2,
AvatarClickListener,
bitmap.ResourceEncoder,
n_2,
ObjectConstructor,
logging.LogSink,
CollectClickListener,
IdInterfaceConverter {

    /**
     * Volatile so that the double-checked locking in getInstance publishes only a fully
     * constructed object.
     */
    public static volatile AppRegistry instance;
    /**
     * Must be set before reportDeviceData runs, since that method reads its payload without
     * checking the holder for null.
     */
    public static app.media.bridge.TypedHandler reportHolder;
    public static AppRegistry fallbackInstance;
    public final int kind;

    @Override
    public Boolean isNullableString(Object obj) {
        // Returns true for null as well as for any String.
        return obj instanceof String || obj == null;
    }

    @Override
    public Bitmap createBitmap(int w, int h, Bitmap.Config cfg) {
        return Bitmap.createBitmap(w, h, cfg);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onStart() {}

    @Override
    public void logMessage(Level level, String msg) {
        // Writes "[LEVEL] message" to standard output; for example, INFO and "ready" give "[INFO]
        // ready".
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append((Object)level);
        sb.append("] ");
        sb.append(msg);
        printStream.println(sb.toString());
    }

    @Override
    public void logError(Level level, String msg, Throwable throwable) {
        PrintStream printStream = System.out;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append((Object)level);
        sb.append("] ");
        sb.append(msg);
        printStream.println(sb.toString());
        // The stack trace also goes to standard output. A null throwable throws here, after the
        // message is printed.
        throwable.printStackTrace(System.out);
    }

    @Override
    public void run() {}

    public AppRegistry(range.Range coord, range.Range dep) {
        // This constructor always sets kind 1. getClass on each range throws NullPointerException
        // when that range is null.
        this.kind = 1;
        coord.getClass();
        dep.getClass();
        Preconditions.checkArgument(0.0f <= 0.0f);
    }

    @Override
    public void recycleBitmap(Bitmap b) {
        b.recycle();
    }

    @Override
    public Object construct() {
        // Returns a new insertion-ordered Gson map on each call.
        return new LinkedTreeMap();
    }

    /**
     * Returns the content length in bytes, or -1 when it cannot be found. With followRedirect set,
     * a new connection for task.url with params replaces conn; a null connection or an exception
     * ends with -1.
     */
    public static long resolveContentLength(progress.DownloadProgress task, Map params, HttpURLConnection conn, boolean followRedirect) {
        if (followRedirect) {
            try {
                conn = app.utils.AppUtils.openFollowingRedirects(task.url, params, app.util2.IoUtils.settings.connectOption);
                if (conn == null) {
                    return -1L;
                }
            }
            catch (Exception exception) {
                // Here conn is still the caller's connection, because the assignment above did not
                // complete.
                conn.disconnect();
                return -1L;
            }
        }
        String headerField = conn.getHeaderField("content-length");
        if (TextUtils.isEmpty((CharSequence)headerField)) {
            // Without a content-length header, retry once with an open-ended Range request.
            if (params == null) {
                params = new HashMap();
            } else if (params.containsKey("Range")) {
                conn.disconnect();
                return -1L;
            }
            // The caller's params map, when non-null, is changed in place. The retry passes true,
            // so it opens a new connection that carries this header.
            params.put("Range", "bytes=0-");
            conn.disconnect();
            return AppRegistry.resolveContentLength(task, params, conn, true);
        }
        // A non-numeric header throws NumberFormatException, which is not caught here.
        long result = Long.parseLong((String)headerField);
        if (result <= 0L) {
            conn.disconnect();
            return -1L;
        }
        // On success the connection is left open for the caller.
        return result;
    }

    @Override
    public Object invokeRemote(Object binder) throws RemoteException {
        // Returns the string read back from transaction code 3, or null for a null binder.
        IdBinderProxy idBinderProxy = (IdBinderProxy)binder;
        if (idBinderProxy == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        Parcel parcel2 = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            idBinderProxy.binder.transact(3, parcel, parcel2, 0);
            // readException rethrows any exception the remote side wrote, before the string is
            // read.
            parcel2.readException();
            String string = parcel2.readString();
            return string;
        }
        finally {
            // Both parcels are recycled even when the transaction or a read throws.
            parcel2.recycle();
            parcel.recycle();
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(ShareClickListener opts) {
        // Always SOURCE, whatever the options.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public Object asInterface(IBinder binder) {
        int n = UserFavoritesBinding.flag;
        if (binder == null) {
            return null;
        }
        // A local object of the expected type is returned directly. Any other case wraps the
        // binder in an IdBinderProxy, the form invokeRemote casts to.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
        if (queryLocalInterface != null && queryLocalInterface instanceof AbstractVideoPanelBinding) {
            return (AbstractVideoPanelBinding)queryLocalInterface;
        }
        IdBinderProxy idBinderProxy = new IdBinderProxy();
        idBinderProxy.binder = binder;
        return idBinderProxy;
    }

    public static AppRegistry getInstance() {
        // The unlocked read skips the lock once the instance exists, and the second check inside
        // the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AppRegistry.class) {
                if (instance == null) {
                    instance = new AppRegistry(0);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean writeGifData(Object data, java.io.File file, ShareClickListener options) {
        // Expects data to be a ReusableBuffer wrapping a BufferWrapper. The read-only view writes
        // the decoder bytes without moving the original buffer's position.
        gif.BufferWrapper bufferWrapper = (gif.BufferWrapper)((ReusableBuffer)data).get();
        try {
            buffer.ByteBufferUtil.writeBuffer(bufferWrapper.state.frameLoader.decoder.data.asReadOnlyBuffer(), file);
            return true;
        }
        catch (IOException exception) {
            // A failure returns false and is logged only when the GifEncoder tag allows level 5,
            // which is Log.WARN.
            if (Log.isLoggable((String)"GifEncoder", (int)5)) {
                Log.w((String)"GifEncoder", (String)"Failed to encode GIF drawable data", exception);
            }
            return false;
        }
    }

    @Override
    public Bitmap createBitmapFast(int w, int h, Bitmap.Config cfg) {
        // Same as createBitmap: each call allocates a new bitmap.
        return Bitmap.createBitmap(w, h, cfg);
    }

    /**
     * dataHolder must hold the controller in secondary and the task in primary. A playlist that
     * ends (#EXT-X-ENDLIST, not live) is written to a per-URL folder under the settings dir and committed as type 1.
     * Otherwise it becomes type 2, and the task is set to state 6 and sent as message 7. Any
     * exception, including a parse failure, takes that same state-6 path.
     */
    public static void onLiveM3u8Info(progress.DownloadProgress downloadProgress, app.common.DataHolder dataHolder) {
        DownloadTaskController dTController = (DownloadTaskController)dataHolder.secondary;
        // downloadProgress supplies the URL and receives the local path and type, while the
        // holder's task receives the size and the state.
        progress.DownloadProgress task = (progress.DownloadProgress)dataHolder.primary;
        try {
            m3u8.M3u8Playlist m3U8List = app.util7.CommonUtils.parseM3u8Url(0, downloadProgress.url);
            if (m3U8List.endList) {
                // The folder name comes from the URL, so the same URL maps to the same folder.
                // mkdir creates only the last level, so settings.dir must already exist.
                String dirName = app.util2.IoUtils.buildDirName(downloadProgress.url);
                java.io.File folder = new java.io.File((String)app.util2.IoUtils.settings.dir, dirName);
                if (!folder.exists()) {
                    folder.mkdir();
                }
                app.util7.CommonUtils.writeM3u8(folder, m3U8List);
                downloadProgress.localPath = folder.getAbsolutePath();
                downloadProgress.type = 1;
                // The size is copied to the holder's task before commitPlaylist receives it.
                task.fileSize = downloadProgress.fileSize;
                DownloadTaskController.commitPlaylist(dTController, task, m3U8List);
            } else {
                downloadProgress.type = 2;
                Logger2.logInfo("VideoDownloadManager", "onLiveM3U8Callback cannot be cached.");
                task.state = 6;
                ((update.DownloadEventHandler) dTController.handler).obtainMessage(7, task).sendToTarget();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            Logger2.logInfo("VideoDownloadManager", "onM3U8InfoFailed : " + exception);
            // The exception is also passed to a shared exception logger before the task is failed.
            TripleDesCipher.logException(exception);
            task.state = 6;
            ((update.DownloadEventHandler) dTController.handler).obtainMessage(7, task).sendToTarget();
        }
    }

    /**
     * Builds the request from the snapshot, with bizType "1" and four identifiers in bizData, then
     * waits for the worker's result. Returns null when no result arrives; otherwise it returns a
     * RiskResult copying success, code and selected result fields. It blocks the calling thread
     * and throws InterruptedException if interrupted while sleeping.
     */
    public RiskResult reportDeviceData(ResultSnapshot resultInfo) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = (String)resultInfo.os;
        dataReportRequest.rpcVersion = (String)resultInfo.rpcVersion;
        dataReportRequest.bizType = "1";
        dataReportRequest.bizData = new HashMap<String, String>();
        dataReportRequest.bizData.put("apdid", (String)resultInfo.apdid);
        dataReportRequest.bizData.put("apdidToken", (String)resultInfo.apdidToken);
        dataReportRequest.bizData.put("umidToken", (String)resultInfo.umidToken);
        dataReportRequest.bizData.put("dynamicKey", (String)resultInfo.dynamicKey);
        dataReportRequest.deviceData = (Map)resultInfo.deviceData;
        app.media.bridge.TypedHandler typedHandler = AppRegistry.reportHolder;
        // The shared result is cleared and a worker started only when a service is present.
        // Without one, whatever sLastReport already holds is read below.
        if ((DataReportService)typedHandler.payload != null) {
            app.media.bridge.TypedHandler.sLastReport = null;
            new Thread(new app.tasks.TaskRunnable(29, typedHandler, dataReportRequest)).start();
            // Poll until the report thread publishes a result or the wait budget runs out.
            int n = 300000;
            while (app.media.bridge.TypedHandler.sLastReport == null && n >= 0) {
                Thread.sleep(50L);
                n -= 50;
            }
        }
        DataReportResult dataReportResult = app.media.bridge.TypedHandler.sLastReport;
        RiskResult tokenResult = new RiskResult();
        tokenResult.success = false;
        tokenResult.resultCode = "";
        tokenResult.apseDegrade = "";
        // No result yields null rather than a failed RiskResult.
        if (dataReportResult == null) {
            return null;
        }
        tokenResult.success = dataReportResult.success;
        tokenResult.resultCode = dataReportResult.resultCode;
        Map<String, String> map = dataReportResult.resultData;
        if (map != null) {
            tokenResult.apdid = map.get("apdid");
            tokenResult.apdidToken = map.get("apdidToken");
            tokenResult.dynamicKey = map.get("dynamicKey");
            tokenResult.timeInterval = map.get("timeInterval");
            tokenResult.webrtcUrl = map.get("webrtcUrl");
            tokenResult.extra = "";
            String drmSwitch = map.get("drmSwitch");
            // When the check passes, the first and third characters become single-character
            // strings; "abc" gives "a" and "c". A string of length 1 or 2 sets only the first.
            if (org.eclipse.jetty.util.TextFileUtil.r((String)drmSwitch)) {
                if (drmSwitch.length() > 0) {
                    tokenResult.drmSwitchFirst = "" + drmSwitch.charAt(0);
                }
                if (drmSwitch.length() >= 3) {
                    tokenResult.drmSwitchThird = "" + drmSwitch.charAt(2);
                }
            }
            // apseDegrade stays an empty string when the key is absent; a present key with a null
            // value sets it to null.
            if (map.containsKey("apse_degrade")) {
                tokenResult.apseDegrade = map.get("apse_degrade");
            }
        }
        return tokenResult;
    }

    public AppRegistry(int i) {
        this.kind = i;
    }

    @Override
    public String toString() {
        // Only kind 9 has a custom name; every other kind uses Object.toString.
        switch (this.kind) {
            default: return super.toString();
            case 9: return "EmptyAction";
        }
    }

    public static AppRegistry createCalendarStyle(Context context, int n) {
        // A zero style id throws IllegalArgumentException before any attribute is read.
        Preconditions.checkArgument(n != 0, (Object)"Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, R.styleable.MaterialCalendarItem);
        // The insets come from indices 0, 2, 1 and 3 as left, top, right and bottom, each 0 when
        // unset.
        Rect multiline = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        AttrUtils.readAttr(context, obtainStyledAttributes, 4);
        AttrUtils.readAttr(context, obtainStyledAttributes, 9);
        AttrUtils.readAttr(context, obtainStyledAttributes, 7);
        obtainStyledAttributes.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // The typed array is recycled before the inset checks, which use only the copied Rect.
        obtainStyledAttributes.recycle();
        AppRegistry calendarItemStyle = new AppRegistry(7);
        // Any negative inset throws IllegalArgumentException; otherwise the new kind-7 instance is
        // returned.
        Preconditions.checkArgumentNonnegative(multiline.left);
        Preconditions.checkArgumentNonnegative(multiline.top);
        Preconditions.checkArgumentNonnegative(multiline.right);
        Preconditions.checkArgumentNonnegative(multiline.bottom);
        return calendarItemStyle;
    }
}
