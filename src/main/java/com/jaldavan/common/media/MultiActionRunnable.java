/*
 * Bundles a kind code with two captured objects. When run, it casts them to the types that kind
 * expects and carries out one of several unrelated actions: forwarding ijk and Media3 player
 * events or releases to static methods, handling the QR login dialog's scan result and image, or
 * generating a video thumbnail. Kinds 7 and 8 share the dialog's handler and timeoutTask: kind 8
 * shows a new QR image and arms the timeout, and kind 7 cancels it when a result arrives. A kind
 * with no matching case does nothing. If the runtime types of owner and value do not match the
 * kind, run throws ClassCastException.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.jaldavan.user.LoginActivity;
import com.jaldavan.user.QrLoginTask;
import com.jaldavan.user.WechatAuthListener;
import com.jaldavan.user.WechatQrLoginDialog;
import com.zhouyou.http.cache.model.CacheMode;

import album.CacheFile;

import app.handler.ActionHandler;
import app.util6.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import user.databinding.LoginActivityBinding;

/**
 * 按 {@link #kind} 分派的多用途 Runnable：{@link #owner} 是第一个捕获对象，
 * {@link #value} 是第二个捕获对象，各分支按需要把它们转换成对应类型后执行。
 */
public final class MultiActionRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public MultiActionRunnable(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                JZMediaIjk.dispatchPlayerEvent((JZMediaIjk) owner, (IMediaPlayer) value);
                return;
            case 1:
                // Here owner is the raw IjkMediaPlayer, not the JZMediaIjk wrapper, and value is a
                // HandlerThread; kind 4 follows the same pattern for an ExoPlayer.
                JZMediaIjk.releasePlayer((IjkMediaPlayer) owner, (HandlerThread) value);
                return;
            case 2:
                JZMediaMedia3.dispatchPrepare((JZMediaMedia3) owner, (Context) value);
                return;
            case 3:
                JZMediaMedia3.dispatchVideoSizeChanged((JZMediaMedia3) owner, (VideoSize) value);
                return;
            case 4:
                JZMediaMedia3.releasePlayer((ExoPlayer) owner, (HandlerThread) value);
                return;
            case 5:
                JZMediaMedia3.dispatchCues((JZMediaMedia3) owner, (CharSequence) value);
                return;
            case 6:
                JZMediaMedia3.dispatchTracksChanged((JZMediaMedia3) owner, (List) value);
                return;
            case 7:
                // 收到扫码结果：非空 code 发起登录请求并关闭弹窗，空 code 则刷新二维码
                WechatAuthListener wechatAuthListener = (WechatAuthListener) owner;
                String str = (String) value;
                // TextUtils.isEmpty is true for both null and an empty string, so a missing code
                // takes the refresh path below.
                if (!TextUtils.isEmpty(str)) {
                    // The pending timeout is cancelled first so that it cannot run while the code
                    // is being handled.
                    wechatAuthListener.dialog.handler.removeCallbacks(wechatAuthListener.dialog.timeoutTask);
                    ActionHandler actionHandler = wechatAuthListener.dialog.activityHolder;
                    // Without a holder no request is sent, but the dialog is still dismissed
                    // below.
                    if (actionHandler != null) {
                        LoginActivity loginActivity = (LoginActivity) actionHandler.target;
                        // A code equal to the one last stored on the activity is not sent again.
                        // The new code is stored before the request, so a repeated delivery of the
                        // same code is ignored.
                        if (!TextUtils.equals(str, loginActivity.lastTypedText)) {
                            loginActivity.lastTypedText = str;
                            O7.UserApiRequest request = new O7.UserGetRequest("/api/user/public/WechatLogin");
                            request.i.put("XX-Device-Type", "android");
                            request.j.put("code", str);
                            // NO_CACHE makes the login call go to the network rather than being
                            // answered from the HTTP cache.
                            request.b_3 = CacheMode.NO_CACHE;
                            String requestUrl = request.f;
                            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                                String baseUrl = G7.ApiDomain.a().c;
                            }
                            Context context = request.l;
                            // The request runs only when this check passes; its answer goes to a
                            // SignInAnswer bound to the login activity.
                            if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                                request.a();
                                LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
                                request.execute(new LoginActivityBinding.SignInAnswer(loginActivity));
                            }
                        }
                    }
                    // dismiss is called whether or not a request was sent; any exception it throws
                    // is swallowed, and run returns either way.
                    try {
                        wechatAuthListener.dialog.dismiss();
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
                // Null or empty code: clear authFinished and cancel the timeout first, then blank
                // the image and ask for a new QR code.
                wechatAuthListener.dialog.authFinished.set(false);
                wechatAuthListener.dialog.handler.removeCallbacks(wechatAuthListener.dialog.timeoutTask);
                wechatAuthListener.dialog.qrImage.setVisibility(View.VISIBLE);
                wechatAuthListener.dialog.qrImage.setImageBitmap(null);
                wechatAuthListener.dialog.statusText.setText("正在刷新二维码…");
                WechatQrLoginDialog.requestWechatSign();
                return;
            case 8:
                WechatAuthListener wechatAuthListener2 = (WechatAuthListener) owner;
                byte[] bArr = (byte[]) value;
                // A null array, or bytes that BitmapFactory cannot decode, leave the current image
                // in place, which may be the blank one set by kind 7.
                if (bArr != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                    if (bitmap != null) {
                        wechatAuthListener2.dialog.qrImage.setImageBitmap(bitmap);
                    }
                }
                // The waiting text is set even when no new image was shown.
                wechatAuthListener2.dialog.statusText.setText("等待扫码中…");
                Handler dialogHandler = wechatAuthListener2.dialog.handler;
                QrLoginTask timeoutTask = wechatAuthListener2.dialog.timeoutTask;
                // Removing before posting leaves at most one timeout pending from this path. The
                // 300000 ms delay gives five minutes to scan before timeoutTask runs.
                dialogHandler.removeCallbacks(timeoutTask);
                dialogHandler.postDelayed(timeoutTask, 300000L);
                return;
            case 13:
                // 为 content:// 视频生成缩略图，写入本地目录并更新本地列表里的缩略图路径
                String uriString = (String) owner;
                // value must be an AppCompatActivity, and only its application context is used; a
                // wrong type throws before the try block.
                Context activity = (AppCompatActivity) value;
                try {
                    Uri contentUri = Uri.parse(uriString);
                    // Non-content URIs, and devices below API 29 where
                    // ContentResolver.loadThumbnail does not exist, finish without writing
                    // anything.
                    if ("content".equals(contentUri.getScheme()) && Build.VERSION.SDK_INT >= 29) {
                        Context applicationContext = activity.getApplicationContext();
                        Bitmap thumbnail = applicationContext.getContentResolver().loadThumbnail(contentUri, new Size(320, 180), null);
                        if (thumbnail != null) {
                            File dir = new File(applicationContext.getFilesDir(), "local_thumbs");
                            // If the directory is missing and cannot be created, no file is
                            // written and the history is left untouched.
                            if (dir.exists() || dir.mkdirs()) {
                                // The file name depends only on the URI string, so the same video
                                // always rewrites one file; for example, a hash of -42 gives
                                // 42.jpg.
                                File thumbFile = new File(dir, Math.abs(uriString.hashCode()) + ".jpg");
                                try (FileOutputStream stream = new FileOutputStream(thumbFile)) {
                                    // Written as JPEG at quality 85; try-with-resources closes the
                                    // stream even if compress throws.
                                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                                }
                                // Only the first history entry whose id equals the URI gets the
                                // new cover path, and the whole list is saved back even when no
                                // entry matched.
                                List list = AppUtil.loadVideoHistory();
                                for (CacheFile video : (List<CacheFile>) list) {
                                    if (uriString.equals(video.id)) {
                                        video.cover = thumbFile.getAbsolutePath();
                                        break;
                                    }
                                }
                                AppUtil.saveVideoHistory(list);
                                return;
                            }
                        }
                    }
                } catch (Exception unused2) {
                }
                // Exceptions from parsing, thumbnail loading, file writing or the history calls
                // are caught above, so this path ends quietly without a result.
                return;
        }
    }
}
