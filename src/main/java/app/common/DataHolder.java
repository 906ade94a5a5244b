package app.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.jaldavan.common.R;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import app.album.adapter.DialogCloseListener;
import app.oaid.IdInterfaceConverter;
import app.shared.DownloadTaskController;
import deviceid.IdBinderProxy;
import input.TextListener;
import listener.ChildViewClickListener;
import progress.DownloadProgress;
import ui.listener.ViewClickCallback;
import update.DownloadEventHandler;

/**
 * A holder of two values whose role is chosen by kind:
 * 4 a sparse table read from a stream (primary the segment offsets, secondary their lengths);
 * 6 binds the album card's bottom dialog (primary the album, secondary the dialog);
 * 11 the featured list's child-view click listener (primary the fragment, secondary its context);
 * 13 checks the adolescent-mode password typed in (primary the activity, secondary the stored one);
 * 29 reads the HeyTap open id from its bound service (primary the provider, secondary the context).
 * As a download callback, primary is the task and secondary its DownloadTaskController; a holder
 * of pre-downloads keeps them in preDownloads by url; reportBatch collects items in batches.
 */
public final class DataHolder implements IdInterfaceConverter, ViewClickCallback, ChildViewClickListener,
        TextListener {
    private static final String OPEN_ID_DESCRIPTOR = "com.heytap.openid.IOpenID";

    public final int kind;
    public Object primary;
    public Object secondary;
    public final boolean flag;
    /** Running pre-downloads by url: a Future or Thread to stop. */
    public final HashMap<String, Object> preDownloads = new HashMap<>();
    /** Every batch handed to reportBatch, in order. */
    public final List<List<?>> batches = new ArrayList<>();

    public DataHolder(int kind, Object primary, Object secondary) {
        this(kind, primary, secondary, false);
    }

    public DataHolder(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
    }

    /** Kind 29: wraps the service's binder so invokeRemote can call it. */
    @Override
    public Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IdBinderProxy proxy = new IdBinderProxy();
        proxy.binder = iBinder;
        return proxy;
    }

    /**
     * Kind 29: asks the service for the "OUID" of this package, identified by its name and the
     * SHA-1 of its signing certificate. Null when the package's signature can't be read.
     */
    @Override
    public Object invokeRemote(Object obj) throws RemoteException {
        IdBinderProxy proxy = (IdBinderProxy) obj;
        if (proxy == null) {
            return null;
        }
        Context context = (Context) secondary;
        String packageName = context.getPackageName();
        String signature = signatureSha1(context, packageName);
        if (signature == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(OPEN_ID_DESCRIPTOR);
            data.writeString(packageName);
            data.writeString(signature);
            data.writeString("OUID");
            proxy.binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Lower-case hex SHA-1 of the package's first signing certificate, or null. */
    private static String signatureSha1(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Kind 6: titles the album dialog with the album's name; its close button dismisses it. */
    @Override
    public void onViewClicked(View view) {
        AlbumDetailCardViewModel album = (AlbumDetailCardViewModel) primary;
        TextView title = view.findViewById(R.id.tvTitle);
        if (title != null) {
            title.setText(album.vod_name);
        }
        View close = view.findViewById(R.id.imgClose);
        if (close != null) {
            close.setOnClickListener(new DialogCloseListener(this));
        }
    }

    /**
     * Kind 13: the stored password typed again turns adolescent mode off (the home and settings screens hear
     * of it) and closes the screen;
     * anything else shows an error and starts the check over.
     */
    @Override
    public void onMessage(String text) {
        AdolescentModelPasswrodActivity activity = (AdolescentModelPasswrodActivity) primary;
        if (text.equals(secondary)) {
            app.util5.AppUtils.putPreference(activity, "settings", "AdolescentModel", false);
            util.AppUtils.showToast(activity, "青少年模式已关闭");
            app.media.handler.EventBus.getDefault().post(new app.event.AdolescentModelEvent(false));
            activity.finish();
            return;
        }
        util.AppUtils.showToast(activity, "密码错误");
        // Starts the check over: the input is cleared and listens with this stored password again.
        activity.showPasswordVerify();
    }

    /** Download callback: a failed info request marks the task failed (state 6) and posts it. */
    public void onError(Exception e) {
        DownloadProgress task = (DownloadProgress) primary;
        DownloadTaskController controller = (DownloadTaskController) secondary;
        task.state = 6;
        ((DownloadEventHandler) controller.handler).obtainMessage(7, task).sendToTarget();
    }

    /** Stops and forgets the pre-download of this url, if one runs. */
    public void stopPreDownload(String url) {
        Object running = preDownloads.remove(url);
        if (running instanceof Future) {
            ((Future<?>) running).cancel(true);
        } else if (running instanceof Thread) {
            ((Thread) running).interrupt();
        }
    }

    public void reportBatch(List<?> items) {
        batches.add(items);
    }
}
