/*
 * Handles a video row's more-actions menu and the delete confirmation that follows it. onSelect
 * maps the chosen position to one of four actions: a comment-permission list, a pin-to-top
 * request, a share card, or a delete confirmation popup. That popup gets a new instance of this
 * class with type 1 as its confirm listener and is stored in the adapter's confirmPopup. As a
 * result, onConfirm goes to VideoStatusAdapter.removeVideo, which needs that field. Any type other
 * than 1 sends onConfirm to VideoManagerAdapter.removeVideo instead.
 */
package adapter;

import baseadapter.BaseBindingAdapter;

import popup.SelectListener;
import popup.ConfirmListener;

import android.content.Context;

import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.ui.ShareCardActivity;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import options.PopupOptions;

import app.audio.StringUtils;
import app.config.AppUrls;
import app.mibenor.listeners.MultiActionListener;
import app.media.AppConfig;
import app.video.CallbackAdapter;
import api.ApiRequest;
import json.JsonUtils;

public final class VideoMoreActionListener implements SelectListener, ConfirmListener {
    /**
     * 1 means onConfirm treats the adapter as a VideoStatusAdapter; every other value treats it as
     * a VideoManagerAdapter.
     */
    public final int type;
    public final BaseBindingAdapter adapter;
    public final BaseCustomViewModel model;
    public final VideoManagerCardViewModel video;

    public VideoMoreActionListener(BaseBindingAdapter adapter, BaseCustomViewModel model, VideoManagerCardViewModel video, int type) {
        this.type = type;
        this.adapter = adapter;
        this.model = model;
        this.video = video;
    }
    /**
     * Fixes type at 0, so onConfirm on this instance goes to VideoManagerAdapter.removeVideo.
     */
    public VideoMoreActionListener(VideoStatusAdapter vma, BaseCustomViewModel model, VideoManagerCardViewModel video) {
        this.type =0;
        this.adapter = vma;
        this.video = video;
        this.model = model;
    }

    @Override
    public void onConfirm() {
        switch (type){
            case 1:
                // The adapter must be the class this branch casts to, or onConfirm throws
                // ClassCastException.
                VideoStatusAdapter.removeVideo((VideoStatusAdapter)adapter, model, video);
                return;
            default:
                VideoManagerAdapter.removeVideo((VideoManagerAdapter)adapter, model, video);
                return;
        }
    }

    // 0: who may comment, 1: pin to top, 2: share card, 3: delete after confirmation
    @Override
    public void onSelect(int position, String text) {
        // Whatever type holds, onSelect casts the adapter to VideoStatusAdapter.
        VideoStatusAdapter vma=(VideoStatusAdapter)adapter;
        VideoManagerCardViewModel videoAttr=video;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        // Any position outside 0–3 returns without any effect.
                        return;
                    }
                    Context context = vma.getContext();
                    PopupOptions options = new PopupOptions();
                    // The chained assignment sets cancelable to TRUE and reuses that same value
                    // for autoDismiss.
                    Boolean enabled = options.cancelable = Boolean.TRUE;
                    options.shadowBackground = Boolean.FALSE;
                    options.anchorView = null;
                    options.touchPoint = null;
                    options.autoDismiss = enabled;
                    options.moveUpToKeyboard = false;
                    options.destroyOnDismiss = false;
                    // This type-1 instance is what later routes the confirm tap to
                    // VideoStatusAdapter.removeVideo with the same model and video.
                    VideoMoreActionListener clickListener1 = new VideoMoreActionListener(vma, model, videoAttr, 1);
                    CallbackAdapter clickListener2 = new CallbackAdapter(10,vma);
                    ConfirmPopupView basePopupView = new ConfirmPopupView(context);
                    basePopupView.n();
                    basePopupView.z = "";
                    basePopupView.A = "确实删除这个视频？";
                    basePopupView.B = "取消";
                    basePopupView.C = "确定";
                    basePopupView.t = clickListener2;
                    basePopupView.u = clickListener1;
                    basePopupView.a = options;
                    // Stored before the popup is shown, because removeVideo reaches the popup
                    // through this field.
                    vma.confirmPopup = basePopupView;
                    basePopupView.m();
                    return;
                }
                AppConfig.getInstance();
                // The stored user info JSON is parsed into a UserBean. Its avatar and nickname
                // travel to the share card together with the video id as a string, the title and
                // fm.
                UserBean bean = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getUserInfo());
                ShareCardActivity.startWithVideo(vma.getContext(), String.valueOf(videoAttr.id), bean.getAvatar(), bean.getUser_nickname(),
                        videoAttr.title, videoAttr.fm);
                return;
            }
            // Position 1 sends id and top=1 to the videoEdit endpoint with caching off; nothing
            // here handles the response.
            Long videoId = videoAttr.id;
            ApiRequest request = new ApiRequest("/api/user/profile/videoEdit");
            HttpParams params = request.params;
            HttpHeaders headers = request.headers;
            headers.put("timestap", StringUtils.concat(HelperUtils.e(headers, "XX-Device-Type", "android"), System.currentTimeMillis(), ""));
            AppConfig.getInstance();
            String token = StringUtils.getUserToken();
            headers.put("User-Token", HelperUtils.c(headers, "TK-Token", ""));
            params.put("id", String.valueOf(videoId));
            params.put("top", "1");
            request.cacheMode = CacheMode.NO_CACHE;
            request.execute();
            return;
        }
        Context context = vma.getContext();
        PopupOptions options = new PopupOptions();
        Boolean enabled = options.cancelable = Boolean.TRUE;
        options.shadowBackground = Boolean.FALSE;
        options.anchorView = null;
        options.touchPoint = null;
        options.autoDismiss = enabled;
        options.moveUpToKeyboard = false;
        options.destroyOnDismiss = false;
        String[] choices = {"所有人", "我关注的人", "我的粉丝", "我自己"};
        MultiActionListener selectListener = new MultiActionListener(3, vma, videoAttr);
        BottomListPopupView listPopupView = new BottomListPopupView(context);
        listPopupView.r = (SmartDragLayout) listPopupView.findViewById(2131362063);
        listPopupView.A = -1;
        listPopupView.n();
        listPopupView.x = "哪些人可以评论";
        listPopupView.y = choices;
        listPopupView.A = -1;
        listPopupView.z = selectListener;
        listPopupView.a = options;
        listPopupView.m();
    }
}
