package app.mibenor.listeners;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import app.home.videocard.VideoCardProvider;
import popup.SelectListener;
import util.AppUtils;

/**
 * A choice in a bottom list, or the end of a feed card's video; kind says which, and what target
 * and payload are: 1 an audio track of the phone player (MibeNorActivity, its JZMediaMedia3),
 * 3 who may comment on an own video (VideoStatusAdapter, VideoManagerCardViewModel), 18 what to do
 * with the invite QR code (ShareQRPopUp, its Bitmap), 19 a home feed card's video played to its
 * end (VideoCardProvider, VideoCardViewModel).
 */
public final class MultiActionListener implements SelectListener, JzvdCustom.OnVideoStateListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public MultiActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onSelect(int position, String text) {
        switch (kind) {
            case 1: {
                // The rows are the supported tracks, in the order the activity listed them.
                MibeNorActivity activity = (MibeNorActivity) target;
                List<AudioTrackInfo> supported = new ArrayList<>();
                for (AudioTrackInfo track : activity.secondaryAudioTracks) {
                    if (track.supported) {
                        supported.add(track);
                    }
                }
                if (position >= 0 && position < supported.size()) {
                    AudioTrackInfo track = supported.get(position);
                    ((JZMediaMedia3) payload).setAudioTrack(track.groupIndex, track.trackIndex);
                }
                return;
            }
            case 3: {
                // Row 0 everyone, 1 people I follow, 2 my fans, 3 only me: sent as the video's comment_type.
                VideoManagerCardViewModel video = (VideoManagerCardViewModel) payload;
                ApiRequest request = new ApiRequest("/api/user/profile/videoEdit");
                request.params.put("id", String.valueOf(video.id));
                request.params.put("comment_type", String.valueOf(position));
                request.cacheMode = CacheMode.NO_CACHE;
                request.execute();
                return;
            }
            case 18: {
                ShareQRPopUp popup = (ShareQRPopUp) target;
                Bitmap bitmap = (Bitmap) payload;
                if (position == 0) {
                    shareToWeChat(popup, bitmap);
                } else if (position == 1) {
                    String uri = MediaStore.Images.Media.insertImage(popup.getContext().getContentResolver(), bitmap,
                            "invite_qr_" + System.currentTimeMillis(), null);
                    AppUtils.showToast(popup.getContext(), uri != null ? "已保存到相册" : "保存失败");
                }
                return;
            }
            default:
        }
    }

    @Override
    public void complete() {
        // Kind 19: the finished play is reported with its watch progress, as a started one is.
        ((VideoCardProvider) target).trackEvent((VideoCardViewModel) payload, "video_play");
    }

    /** Sends the QR code image to a WeChat friend. */
    private static void shareToWeChat(ShareQRPopUp popup, Bitmap bitmap) {
        IWXAPI api = CommonModuleInit.getWXInstancce(BaseApplication.getInstance());
        if (api == null || !api.isWXAppInstalled()) {
            AppUtils.showToast(popup.getContext(), "您还未安装微信客户端");
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = new WXImageObject(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
