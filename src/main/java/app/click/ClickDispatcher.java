/*
 * Handles clicks for many screens through one listener. The kind chosen at construction selects a
 * branch, and each branch casts target to the type it needs, so a mismatched pair fails with
 * ClassCastException on click. Branches navigate through ARouter routes, finish an activity, check
 * phone or verification-code input before starting the next activity or sending an ApiRequest, or
 * call a method on the target. Kinds without their own case fall to the default branch.
 */
package app.click;

import app.album.adapter.VideoCollectAdFreeBinder;
import app.attention.AttentionFragment;
import app.collect.detail.CollectDetailFragment;
import app.config.AppUrls;
import app.dispatch.MultiTypeDispatcher;
import app.home.HomeFragment;
import app.media.AppConfig;
import app.player.CommentFragment;
import app.speed.SpeedSeekFragment;
import app.util7.ActivityStack;
import app.audio.StringUtils;
import home.feed.HomeExposureAdapter;
import community.ui.LiveFragment;
import community.ui.LocalLibraryFragment;
import net.ApiRequest;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.common.dialog.RedPacketPopUp;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.views.TitleView;
import com.jaldavan.community.LocalVideoPickerActivity;
import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.jaldavan.player.CommentActivity;
import com.jaldavan.player.NoGlassesActivity;
import com.jaldavan.user.model.AttentionViewModel;
import com.jaldavan.user.ui.BindPhoneActivity;
import com.jaldavan.user.ui.BindPhoneCodeActivity;
import com.jaldavan.user.ui.ExchangePhoneActivity;
import com.jaldavan.user.ui.FeedbackListActivity;
import com.jaldavan.user.ui.JubaoActivity;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;
import com.tencent.smtt.sdk.HelperUtils;
import com.umeng.analytics.MobclickAgent;
import com.wynsbin.vciv.VerificationCodeInputView;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import util.AppUtils;
import json.JsonUtils;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Object the chosen branch casts and acts on; the type it must have depends on kind.
     */
    public final Object target;
    public final int kind;

    /**
     * The fragment and list are not kept. The name becomes the target that kind 5 passes to
     * IUserService.follow with true.
     */
    public ClickDispatcher(AttentionFragment fragment, String name, ArrayList list) {
        this.kind = 5;
        this.target = name;
    }

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // Kinds 0, 6, 7 and 12 open the same author route, each reading the user id from a
            // different view model.
            case 0: {
                ARouter.getInstance().build("/home/Author").withString("user_id", ((VerticalVideoCardViewModel) this.target).authorId).navigation();
                return;
            }
            case 1: {
                ((CommentActivity) this.target).finish();
                return;
            }
            case 2: {
                ((NoGlassesActivity) this.target).finish();
                return;
            }
            // Opens search and releases all video players so playback does not continue behind the
            // search page. It then records a search-click analytics event with the user id and
            // name taken from AppConfig.
            case 3: {
                HomeFragment fragment = (HomeFragment) this.target;
                fragment.getClass();
                ARouter.getInstance().build("/search/searchMain").navigation();
                Jzvd.releaseAllVideos();
                HashMap<String, Object> map = new HashMap<>();
                map.put("Um_Key_SearchLocation", "首页");
                AppConfig.getInstance().getClass();
                map.put("Um_Key_UserID", AppConfig.getUserId());
                AppConfig.getInstance().getClass();
                map.put("Um_Key_UserLevel", AppConfig.getUsername());
                MobclickAgent.onEventObject(fragment.getActivity(), "Um_Event_SearchClick", map);
                return;
            }
            case 4: {
                ((CommentFragment) this.target).showActionDialog(null, false, null, -1);
                return;
            }
            // The follow service is looked up through ARouter on every click rather than held.
            case 5: {
                ((IUserService) ARouter.getInstance().navigation(IUserService.class)).follow((String) this.target, true);
                return;
            }
            case 6: {
                // Players are released here before leaving the page, unlike in kinds 0, 7 and 12.
                Jzvd.releaseAllVideos();
                ARouter.getInstance().build("/home/Author").withString("user_id", ((AvatarViewModel) this.target).userId).navigation();
                return;
            }
            case 7: {
                ARouter.getInstance().build("/home/Author").withString("user_id", ((RecFollowsViewModel) this.target).uid).navigation();
                return;
            }
            case 8: {
                // video_id goes through String.valueOf because the route takes workId as a string.
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("workId", String.valueOf(((NoticeManagerCardViewModel) this.target).video_id))
                        .navigation();
                return;
            }
            case 12: {
                ARouter.getInstance().build("/home/Author").withString("user_id", ((AttentionViewModel) this.target).uid).navigation();
                return;
            }
            case 13: {
                CollectDetailFragment fragment = (CollectDetailFragment) this.target;
                fragment.getClass();
                BaseDialogFragment.d();
                return;
            }
            case 14: {
                ((SpeedSeekFragment) this.target).formatter.invoke();
                return;
            }
            case 15: {
                BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) this.target;
                String trim = bindPhoneActivity.phoneInput.getText().toString().trim();
                // The number must be exactly 11 digits, starting with 1 and then a digit from 3 to
                // 9. "13812345678" passes, while "12812345678" or a 10-digit entry shows the toast
                // and stops.
                if (!Pattern.compile("1[3456789]\\d{9}").matcher(trim).matches()) {
                    AppUtils.showToast(bindPhoneActivity.getApplicationContext(), "请输入正确的手机号");
                    return;
                }
                // The code screen receives the trimmed number as "phone"; unlike kind 17, no type
                // extra is added.
                Intent intent = new Intent(bindPhoneActivity, BindPhoneCodeActivity.class);
                intent.putExtra("phone", trim);
                bindPhoneActivity.startActivity(intent);
                return;
            }
            case 16: {
                BindPhoneCodeActivity bindPhoneCodeActivity = (BindPhoneCodeActivity) this.target;
                String trim2 = bindPhoneCodeActivity.codeInput.getText().toString().trim();
                String str = "/api/user/Profile/bindingMobile";
                // An empty code stops before any request is built; there is no other length or
                // format check.
                if (TextUtils.isEmpty(trim2)) {
                    AppUtils.showToast(bindPhoneCodeActivity.getApplicationContext(), "请输入正确的验证码");
                    return;
                }
                View view3 = bindPhoneCodeActivity.codeInput;
                ((InputMethodManager) view3.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view3.getWindowToken(), 2);
                // A type of 1 marks a phone change started from kind 17 and switches to the
                // changePhone endpoint; any other value binds a mobile number.
                if (bindPhoneCodeActivity.type == 1) {
                    str = "/api/user/Profile/changePhone";
                }
                ApiRequest request = new ApiRequest(str);
                HttpHeaders headers = request.headers;
                headers.put("timestap", HelperUtils.e(headers, "XX-Device-Type", "android").append(System.currentTimeMillis()).append("").toString());
                AppUtils.hasSize();
                headers.put("User-Token", HelperUtils.c(headers, "TK-Token", ""));
                // Which other fields are sent depends on type: phone and newphone for a change, or
                // mobile for a bind.
                request.params.put("verification_code", trim2);
                if (bindPhoneCodeActivity.type == 1) {
                    request.addParam("phone", bindPhoneCodeActivity.phone);
                    request.addParam("newphone", bindPhoneCodeActivity.newPhone);
                } else {
                    request.addParam("mobile", bindPhoneCodeActivity.phone);
                }
                // NO_CACHE keeps the library from serving or storing a cached response for this
                // request. The response goes to the activity's phoneAnswer callback.
                request.cacheMode = CacheMode.NO_CACHE;
                request.execute(bindPhoneCodeActivity.phoneAnswer);
                return;
            }
            case 17: {
                ExchangePhoneActivity exchangePhoneActivity = (ExchangePhoneActivity) this.target;
                String trim3 = exchangePhoneActivity.oldPhoneInput.getText().toString().trim();
                AppConfig.getInstance().getClass();
                UserBean userBean = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getUserInfo());
                // The old number must both match the phone pattern and equal the mobile in the
                // stored user info. A well-formed but different number is rejected with the same
                // toast.
                if (!Pattern.compile("1[3456789]\\d{9}").matcher(trim3).matches() || !userBean.getMobile().equals(trim3)) {
                    AppUtils.showToast(exchangePhoneActivity.getApplicationContext(), "请输入正确的原手机号");
                    return;
                }
                String trim4 = exchangePhoneActivity.newPhoneInput.getText().toString().trim();
                if (!Pattern.compile("1[3456789]\\d{9}").matcher(trim4).matches()) {
                    AppUtils.showToast(exchangePhoneActivity.getApplicationContext(), "请输入正确的新手机号");
                    return;
                }
                // The type extra of 1 is the value that kind 16 checks on
                // BindPhoneCodeActivity.type to choose the changePhone request with both numbers.
                Intent intent2 = new Intent(exchangePhoneActivity, BindPhoneCodeActivity.class);
                intent2.putExtra("phone", trim3);
                intent2.putExtra("newPhone", trim4);
                intent2.putExtra("type", 1);
                exchangePhoneActivity.startActivity(intent2);
                return;
            }
            case 18: {
                String[] strArr = FeedbackListActivity.typeNames;
                ((FeedbackListActivity) this.target).finish();
                return;
            }
            case 19: {
                JubaoActivity jubaoActivity = (JubaoActivity) this.target;
                // Empty report text stops here. Whitespace-only text still passes because it is
                // not trimmed.
                if (TextUtils.isEmpty(jubaoActivity.contentEdit.getText().toString())) {
                    AppUtils.showToastWithAppContext("请输入举报内容");
                    return;
                }
                String url = AppUrls.assaultsUrl;
                ApiRequest request = new ApiRequest(url);
                HttpParams params = request.params;
                HttpHeaders headers = request.headers;
                AppUtils.hasSize();
                headers.put("User-Token", HelperUtils.c(headers, "TK-Token", ""));
                // The current time in milliseconds is appended to the builder returned by HelperUtils.e.
                headers.put("timestap", HelperUtils.e(headers, "XX-Device-Type", "android").append(System.currentTimeMillis()).append("").toString());
                // Sends the video id, the selected reason index as a decimal string and the typed
                // text. execute is called with no callback.
                params.put("vid", jubaoActivity.video_id);
                params.put("type", StringUtils.appendInt(new StringBuilder(), jubaoActivity.selectedIndex, ""));
                params.put("cont", jubaoActivity.contentEdit.getText().toString());
                request.cacheMode = CacheMode.NO_CACHE;
                request.execute();
                return;
            }
            case 20: {
                RedPacketPopUp redPacketPopUp = (RedPacketPopUp) this.target;
                redPacketPopUp.dismiss();
                return;
            }
            case 21: {
                VideoCollectAdFreeBinder videoCollectAdFreeBinder = (VideoCollectAdFreeBinder) this.target;
                videoCollectAdFreeBinder.getClass();
                Log.e("dev-tag", "免广告点击了");
                MultiTypeDispatcher dispatcher = (MultiTypeDispatcher) videoCollectAdFreeBinder.payload;
                // Nothing happens when the binder has no dispatcher payload. Repeated taps that
                // FastClickUtil counts as fast show a toast and stop.
                if (dispatcher != null) {
                    if (FastClickUtil.isFastClick()) {
                        AppUtils.showToast(BaseApplication.getInstance(), "请勿频繁点击");
                        return;
                    }
                    ((HomeExposureAdapter) dispatcher.payload).getClass();
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    return;
                }
                return;
            }
            case 22: {
                TitleView titleView = (TitleView) this.target;
                // Finishes only when the title bar's context is itself an AppCompatActivity; a
                // wrapped context leaves the screen open.
                if (titleView.getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) titleView.getContext()).finish();
                    return;
                }
                return;
            }
            case 23: {
                ((LiveFragment) this.target).resetLiveState();
                return;
            }
            case 24: {
                LocalLibraryFragment localLibraryFragment = (LocalLibraryFragment) this.target;
                String permission;
                // 确定使用哪个权限
                permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? Manifest.permission.READ_MEDIA_VIDEO
                        : Manifest.permission.READ_EXTERNAL_STORAGE;

                // With the permission granted, the picker opens through pickerLauncher. Otherwise
                // only the permission request is launched, and the picker does not open on this
                // click.
                if (ContextCompat.checkSelfPermission(localLibraryFragment.requireContext(), permission)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(localLibraryFragment.requireContext(), LocalVideoPickerActivity.class);
                    localLibraryFragment.pickerLauncher.launch(intent);
                } else {
                    localLibraryFragment.permissionLauncher.launch(permission);
                }
                return;
            }
            case 25: {
                LocalVideoPickerActivity localVideoPickerActivity = (LocalVideoPickerActivity) this.target;
                localVideoPickerActivity.finish();
                return;
            }
            // Every kind without its own case, such as 9, 10 or 11, expects a
            // VerificationCodeInputView target.
            default: {
                VerificationCodeInputView verificationCodeInputView = (VerificationCodeInputView) this.target;
                VerificationCodeInputView.a(verificationCodeInputView);
                return;
            }
        }
    }
}
