package com.jaldavan.common.media;

import Z3.q_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.QrLoginTask;
import com.jaldavan.user.WechatAuthListener;
import com.jaldavan.user.WechatQrLoginDialog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.N_2;
import com.google.android.exoplayer2.T_2;
import com.google.android.exoplayer2.X_2;
import com.google.android.exoplayer2.Y_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.i0_2;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.v_2;
import com.zhouyou.http.cache.model.CacheMode;

import app.handler.ActionHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import model.LocalVideo;

import q4.m;

import t4.k_2;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 按 {@link #kind} 分派的多用途 Runnable：{@link #owner} 是第一个捕获对象，
 * {@link #value} 是第二个捕获对象，各分支按需要把它们转换成对应类型后执行。
 */
public final class MultiActionRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    /**
     * kind comes first. Each case casts owner and value to its own types, so a mismatched pair
     * throws ClassCastException only when run, not here.
     */
    public MultiActionRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Only case 9 reads this. It starts true, so a pending position counts as changed unless
        // the check below shows the same period and start.
        boolean positionChanged = true;
        switch (this.kind) {
            case 0:
                JZMediaIjk.dispatchPlayerEvent((JZMediaIjk) owner, (IMediaPlayer) value);
                return;
            case 1:
                JZMediaIjk.releasePlayer((IjkMediaPlayer) owner, (HandlerThread) value);
                return;
            case 2:
                JZMediaMedia3.startPrepare((JZMediaMedia3) owner, (Context) value);
                return;
            case 3:
                JZMediaMedia3.dispatchVideoSizeChanged((JZMediaMedia3) owner, (VideoSize) value);
                return;
            case 4:
                JZMediaMedia3.releasePlayer((ExoPlayer) owner, (HandlerThread) value);
                return;
            case 5:
                JZMediaMedia3.dispatchSubtitleText((JZMediaMedia3) owner, (CharSequence) value);
                return;
            case 6:
                JZMediaMedia3.dispatchCues((JZMediaMedia3) owner, (List) value);
                return;
            case 7:
                // 收到扫码结果：非空 code 发起登录请求并关闭弹窗，空 code 则刷新二维码
                WechatAuthListener wechatAuthListener = (WechatAuthListener) owner;
                String str = (String) value;
                if (!TextUtils.isEmpty(str)) {
                    // A code has arrived, so the pending timeout is cancelled before anything
                    // else.
                    wechatAuthListener.dialog.handler.removeCallbacks(wechatAuthListener.dialog.timeoutTask);
                    ActionHandler actionHandler = wechatAuthListener.dialog.activityHolder;
                    if (actionHandler != null) {
                        LoginActivity loginActivity = (LoginActivity) actionHandler.target;
                        // Each code is sent only once. A repeat of lastTypedText skips the request
                        // but still closes the dialog.
                        if (!TextUtils.equals(str, loginActivity.lastTypedText)) {
                            loginActivity.lastTypedText = str;
                            O7.c request = new O7.e_2("/api/user/public/WechatLogin");
                            request.i.put("XX-Device-Type", "android");
                            request.j.put("code", str);
                            request.b_3 = CacheMode.NO_CACHE;
                            String requestUrl = request.f;
                            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                                String baseUrl = G7.b.a().c;
                            }
                            Context context = request.l;
                            if (!P7.b.b() || P7.b.a(context)) {
                                request.a();
                                LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
                                request.execute(null);
                            }
                        }
                    }
                    // Any exception while closing the dialog is ignored.
                    try {
                        wechatAuthListener.dialog.dismiss();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // Null or empty code: clear busy and cancel the timeout first, then blank the
                // image and ask for a new QR code.
                wechatAuthListener.dialog.busy.set(false);
                wechatAuthListener.dialog.handler.removeCallbacks(wechatAuthListener.dialog.timeoutTask);
                wechatAuthListener.dialog.qrImage.setVisibility(0);
                wechatAuthListener.dialog.qrImage.setImageBitmap(null);
                wechatAuthListener.dialog.statusText.setText("正在刷新二维码…");
                WechatQrLoginDialog.requestQrCode();
                return;
            case 8:
                WechatAuthListener wechatAuthListener2 = (WechatAuthListener) owner;
                byte[] bArr = (byte[]) value;
                // Null bytes or data that will not decode leave the previous image in place. The
                // status and timeout are still reset.
                if (bArr != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                    if (bitmap != null) {
                        wechatAuthListener2.dialog.qrImage.setImageBitmap(bitmap);
                    }
                }
                wechatAuthListener2.dialog.statusText.setText("等待扫码中…");
                Handler dialogHandler = wechatAuthListener2.dialog.handler;
                QrLoginTask timeoutTask = wechatAuthListener2.dialog.timeoutTask;
                // Remove before posting, so only one timeout is pending. 300000 ms is five minutes
                // after the latest QR code.
                dialogHandler.removeCallbacks(timeoutTask);
                dialogHandler.postDelayed(timeoutTask, 300000L);
                return;
            case 9:
                com.google.android.exoplayer2.p player = (com.google.android.exoplayer2.p) owner;
                s_2 update = (s_2) value;
                // update.c is subtracted from player.r. The state below is applied only when the
                // result reaches zero, so earlier partial updates are held back.
                int pending = player.r -= update.c;
                if (update.d) {
                    player.s = update.e;
                    player.t = true;
                }
                if (update.f) {
                    player.u = update.g;
                }
                if (pending == 0) {
                    k0_2 timeline = update.b.a;
                    // Only a switch from a non-empty to an empty timeline resets z to -1 and A to
                    // 0.
                    if (!player.y.a.o() && timeline.o()) {
                        player.z = -1;
                        player.A = 0L;
                    }
                    if (!timeline.o()) {
                        List list = Arrays.asList(((Y_2) timeline).h);
                        // Each entry of k is paired by index with one entry of the timeline array,
                        // so the lengths must match.
                        r4.a_2.i(list.size() == player.k.size());
                        for (int index = 0; index < list.size(); index++) {
                            ((com.google.android.exoplayer2.o_2) player.k.get(index)).b = (k0_2) list.get(index);
                        }
                    }
                    // Long.MIN_VALUE + 1. This is passed on unchanged when no position is
                    // computed.
                    long positionMs = -9223372036854775807L;
                    if (player.t) {
                        // The same period id and the same start as the current state means the
                        // position has not changed.
                        if (update.b.b.equals(player.y.b) && update.b.d == player.y.s) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            if (!timeline.o() && !update.b.b.a()) {
                                N_2 info = update.b;
                                q_2 periodId = info.b;
                                long startMs = info.d;
                                Object periodUid = periodId.a;
                                i0_2 period = player.j;
                                timeline.g(periodUid, period);
                                // Position is start plus period.e after g() fills period. For
                                // example, a start of 2000 plus an e of 500 gives 2500.
                                positionMs = startMs + period.e;
                            } else {
                                positionMs = update.b.d;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // t is cleared on every applied update, so a later update carries a position
                    // only if it sets d again.
                    player.t = false;
                    player.s0(update.b, 1, player.u, false, positionChanged, player.s, positionMs, -1);
                }
                return;
            case 10:
                X_2 message = (X_2) value;
                v_2 internal = (v_2) owner;
                internal.getClass();
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    v_2.d(message);
                    return;
                } catch (ExoPlaybackException e) {
                    // A checked ExoPlaybackException is logged and rethrown unchecked, so it still
                    // surfaces on this thread.
                    r4.a_2.l("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 11:
                d4.b uriTarget = (d4.b) owner;
                Uri uri = (Uri) value;
                // i is cleared before e(uri) runs.
                uriTarget.i = false;
                uriTarget.e(uri);
                return;
            case 12:
                r4.o_2 observer = (r4.o_2) owner;
                m typeListener = (m) value;
                int state;
                // The lock on e covers only the read of b. The listener is called outside the
                // lock, with the value as read.
                synchronized (observer.e) {
                    state = observer.b;
                }
                typeListener.a(state);
                return;
            case 13:
                // 为 content:// 视频生成缩略图，写入本地目录并更新本地列表里的缩略图路径
                String uriString = (String) owner;
                Context activity = (AppCompatActivity) value;
                try {
                    Uri contentUri = Uri.parse(uriString);
                    // Only content URIs on API 29 or later get a thumbnail. Anything else returns
                    // with nothing written.
                    if ("content".equals(contentUri.getScheme()) && Build.VERSION.SDK_INT >= 29) {
                        Context applicationContext = activity.getApplicationContext();
                        Bitmap thumbnail = androidx.media3.exoplayer.source.mediaparser.a_2.g(applicationContext.getContentResolver(),
                                contentUri, new Size(320, 180));
                        if (thumbnail != null) {
                            // If the directory neither exists nor can be created, nothing is
                            // written or saved.
                            File dir = new File(applicationContext.getFilesDir(), "local_thumbs");
                            if (dir.exists() || dir.mkdirs()) {
                                // The name comes from the URI hash, so the same URI always
                                // overwrites one file.
                                File thumbFile = new File(dir, Math.abs(uriString.hashCode()) + ".jpg");
                                // The stream is closed before the list is saved, so the stored
                                // path never points to a half-written file.
                                try (FileOutputStream stream = new FileOutputStream(thumbFile)) {
                                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                                }
                                List list = storage.LocalVideoStore.load();
                                // Only the first entry with this URI is updated. The list is saved
                                // even when no entry matches.
                                for (LocalVideo video : (List<LocalVideo>) list) {
                                    if (uriString.equals(video.uri)) {
                                        video.thumbnailPath = thumbFile.getAbsolutePath();
                                        break;
                                    }
                                }
                                storage.LocalVideoStore.save(list);
                                return;
                            }
                        }
                    }
                } catch (Exception unused2) {
                }
                return;
            case 14: {
                la.n_2 dispatcher = (la.n_2) owner;
                dispatcher.getClass();
                int ignored = r4.v_2.a;
                e0_2 playerInternal = ((c0_2) dispatcher.c_3).a;
                playerInternal.getClass();
                z3.b collector = playerInternal.j;
                s4.p videoSize = (s4.p) value;
                // The collector is told first, then each listener through both overloads.
                // Iterating the copy-on-write set is unaffected by listeners added or removed
                // during the loop.
                collector.onVideoSizeChanged(videoSize);
                for (T_2 videoListener : (CopyOnWriteArraySet<T_2>) playerInternal.e) {
                    videoListener.onVideoSizeChanged(videoSize);
                    videoListener.onVideoSizeChanged(videoSize.a, videoSize.b, videoSize.c, videoSize.d);
                }
                return;
            }
            case 15: {
                la.n_2 dispatcher = (la.n_2) owner;
                dispatcher.getClass();
                int ignored = r4.v_2.a;
                z3.b collector = ((c0_2) dispatcher.c_3).a.j;
                collector.l(collector.k(), 1024, new w0.b(2));
                return;
            }
            case 16: {
                la.n_2 dispatcher = (la.n_2) owner;
                dispatcher.getClass();
                int ignored = r4.v_2.a;
                z3.b collector = ((c0_2) dispatcher.c_3).a.j;
                collector.l(collector.k(), 1038, new w0.b(5));
                return;
            }
            default:
                k_2 videoSurfaceHolder = (k_2) owner;
                SurfaceTexture oldTexture = videoSurfaceHolder.g;
                Surface oldSurface = videoSurfaceHolder.h;
                SurfaceTexture surfaceTexture = (SurfaceTexture) value;
                Surface surface2 = new Surface(surfaceTexture);
                // The new surface is installed and handed to every listener before the old texture
                // and surface are released. A null old value is skipped.
                videoSurfaceHolder.g = surfaceTexture;
                videoSurfaceHolder.h = surface2;
                for (c0_2 componentListener : (CopyOnWriteArrayList<c0_2>) videoSurfaceHolder.a) {
                    componentListener.a.p0(surface2);
                }
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                return;
        }
    }
}
