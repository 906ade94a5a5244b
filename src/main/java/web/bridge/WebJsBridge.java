/*
 * Serves JavaScript bridge calls from web pages through @JavascriptInterface methods, plus a
 * static WeChat share of a promotion link. Several calls read the top activity from ActivityStack
 * and stored user data from AppConfig, build a small map, serialize it with fastjson and hand it
 * to completionHandler. Others close the page, open share or QR-code popups, or send a
 * contract-signing request whose body is handed back when it arrives. testSyn and testAsyn echo
 * their input with a suffix.
 */
package web.bridge;

import album.AlbumManager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.media3.common.PickerCallback;

import app.media.AppConfig;
import app.channel.ChannelUtils;
import app.config.HttpConfig;
import app.core.AppHelper;
import app.http.ApiRequest;
import json.JsonUtils;
import login.LoginUtils;
import app.adapter2.HttpUtils;
import app.popup.PopupOptions;
import app.audio.StringUtils;
import app.toast.ToastUtils;
import app.util7.ActivityStack;
import app.util7.CommonUtils;
import callback.ResultCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.bean.TokenBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.dialog.ShareQRPopUp;
import com.jaldavan.common.services.ILoginService;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.BitSet;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.json.JSONObject;

import wendu.dsbridge.a_2;
import wendu.dsbridge.b;

public final class WebJsBridge {

    /**
     * Shares the current user's promotion page to the WeChat timeline scene when isFriend is true,
     * and to a chat session otherwise, then logs a share_promote event.
     */
    public static void sharePromote(boolean isFriend) {
        Activity activity = (Activity) ActivityStack.activities.lastElement();

        // The link carries uid and user_name unencoded, exactly as AppConfig returns them.
        StringBuilder url = new StringBuilder();
        url.append("https://promo.example/extend/index_promote.html?uid=");
        AppConfig.getInstance();
        String user_name = AppConfig.getUsername();
        AppConfig.getInstance();
        String uid = AppConfig.getUserId();
        url.append(uid);

        url.append("&user_name=").append(user_name);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = ((Activity) ActivityStack.activities.lastElement()).getResources().getString(R.string.wxshare_title);
        msg.description = "海量资源，你想看的全都有";
        Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.img_badge_success);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The thumbnail is first written as PNG, where the quality number has no effect. While it
        // is larger than 32 bytes, it is rewritten as JPEG at falling quality. Trace: at 100 it
        // becomes a JPEG at 100 and options drops to 90, and so on down to a JPEG at 20 with
        // options at 10, where the loop stops. So at most nine JPEG passes run, and whatever the
        // last pass produced is sent.
        int options = 100;
        thumb.compress(Bitmap.CompressFormat.PNG, options, baos);
        while (true) {
            if (baos.toByteArray().length > 32 && options != 10) {
                // 超过32字节时清空并降低质量重新压缩
                baos.reset();
                thumb.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;
            } else {
                break;
            }
        }
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // 向微信发送请求
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        iwxapi.sendReq(req);

        HashMap<String, String> map = new HashMap<>();
        map.put("event_name", "share_promote");
        // share_path is 2 for the timeline scene and 1 for a chat session, matching the scene
        // chosen above.
        String text = isFriend ? "2" : "1";
        map.put("share_path", text);

        CommonUtils.logEvent(activity, map);
    }

    /**
     * Ends the top activity unless it is already finishing. No reply is handed to
     * completionHandler.
     */
    @JavascriptInterface
    public void close(Object msg, a_2 completionHandler) {
        Activity activity = (Activity) ActivityStack.activities.lastElement();
        if (activity != null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Only a non-null JSONObject message gets a reply. It is parsed into a TokenBean, whose path
     * is appended to the configured base URL. The reply holds the stored SSO token as user_token
     * next to a token entry.
     */
    @JavascriptInterface
    public void createToken(Object msg, a_2 completionHandler) {
        JSONObject jsonObject = (JSONObject) msg;
        if (jsonObject != null) {
            TokenBean tokenBean = (TokenBean) JsonUtils.fromJson(TokenBean.class, jsonObject.toString());
            LinkedHashMap<String, String> param = tokenBean.getParam();
            String url = HttpConfig.getInstance().baseUrl + tokenBean.getPath();

            BitSet urlSafeChars = HttpUtils.urlSafeChars;

            if (param != null && !param.isEmpty() && !TextUtils.isEmpty(url)) {
                StringBuilder sb = new StringBuilder();

                // Builds a query suffix from the TokenBean params. Example: on a URL without ?,
                // the params {" a ": "1 2"} give ?a=1+2, because keys and values are trimmed,
                // URLEncoder turns the space into +, and the trailing & is cut.
                try {
                    if (!url.endsWith("?")) {
                        if (url.contains("?")) {
                            //如果包含问号的，说明url自带后面
                            sb.append("&");
                        } else {
                            // 如果不包含问号，说明url后面要追加
                            sb.append("?");
                        }
                    }
                    Set<String> keys = param.keySet();
                    for (String key : keys) {
                        String key_ = param.get(key);
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(key_)) {
                            // 去除字符串两端的空格
                            key = key.trim();
                            key_ = key_.trim();
                            sb.append(URLEncoder.encode(key, "utf-8"));
                            sb.append("=");
                            sb.append(URLEncoder.encode(key_, "utf-8"));
                            sb.append("&");

                        }
                    }

                    String str = sb.toString();
                    if (!TextUtils.isEmpty(str)) {
                        str = str.substring(0, str.length() - 1);
                    }
                } catch (Exception e) {
                    // Any exception while encoding is only printed, and the reply below is still
                    // sent.
                    e.printStackTrace();
                }
            }

            long appKey = (new Date().getTime()) / 1000;
            Integer.valueOf("" + appKey);
            tokenBean.getParam();

            HashMap<String, String> hashMap = new HashMap<>();
            AppConfig.getInstance();
            String sso_token = AppConfig.getSsoToken();
            hashMap.put("user_token", sso_token);
            hashMap.put("token", "");

            String json = JSON.toJSONString(hashMap);
            ((b) completionHandler).a(json);
        }
    }

    @JavascriptInterface
    public void feedback(Object msg, a_2 completionHandler) {
        androidx.fragment.app.AppHelpers.x("/user/feedback");
    }

    /**
     * Always answers with the fixed value 10 as text, whatever the device.
     */
    @JavascriptInterface
    public void getStatusBarHeight(Object msg, a_2 completionHandler) {
        AlbumManager.getInstance();
        int status = 10;

        ((b) completionHandler).a(String.valueOf(status));
    }

    /*
     * os：ios、android
     * os_version：iOS 操作系系统主版本号，例如：13.1
     * app_version：App 版本号，例如：11.4.12
     * device_id：设备ID，例如：试哦，c2dc803bcdcdf3264f664b656bd29bb2
     * model: 设备型号,例如：iPhone8
     * brand: 手机品牌, 例如： 华为
     * app_pcode: 发包渠道，例如：ios_appstore
     * */
    @JavascriptInterface
    public void getSystemInfo(Object msg, a_2 completionHandler) {
        // Sends the described fields as one fastjson string. app_version comes from this app's
        // package info and device_id from AppHelper.
        HashMap<String, String> map = new HashMap<>();
        map.put("os", "android");

        map.put("os_version", Build.VERSION.RELEASE);

        // The application instance is used as the context, so no activity is needed here.
        Context context = BaseApplication.getInstance();
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();// 获取packagemanager
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);// getPackageName()是你当前类的包名
        } catch (Exception e) {
            e.printStackTrace();
        }

        String version = packageInfo.versionName;
        map.put("app_version", version);

        String deviceId = AppHelper.getDeviceId();
        map.put("device_id", deviceId);

        // Spaces become underscores in model and brand, so "Model X 1" becomes "Model_X_1". A null
        // or empty model and a null brand are sent as empty strings.
        String model = Build.MODEL;
        if (model != null && model.length() > 0) {
            model = model.length() <= 0 ? "-" : model.replace(" ", "_");
        } else {
            model = "";
        }
        map.put("model", model);

        String brand = Build.BRAND;
        if (brand == null) {
            brand = "";
        }
        if (!TextUtils.isEmpty(brand)) {
            brand = brand.length() <= 0 ? "-" : brand.replace(" ", "_");
        }
        map.put("brand", brand);

        String pcode = ChannelUtils.getChannelId();
        map.put("app_pcode", pcode);

        String data = JSON.toJSONString(map);

        ((b) completionHandler).a(data);
    }

    /**
     * Answers with the stored user id, name, avatar and SSO token as one JSON string.
     */
    @JavascriptInterface
    public void getUserInfo(Object msg, a_2 completionHandler) {
        HashMap<String, String> hashMap = new HashMap<>();
        AppConfig.getInstance();
        hashMap.put("user_id", AppConfig.getUserId());
        AppConfig.getInstance();
        hashMap.put("user_name", AppConfig.getUsername());

        AppConfig.getInstance();
        String userInfo = AppConfig.getUserInfo();
        UserBean userBean = (UserBean) JsonUtils.fromJson(UserBean.class, userInfo);
        AppConfig.getInstance();
        String avatar = AppConfig.getAvatar();
        // A stored avatar wins. Only when it is empty, and a user record saved as JSON in
        // AppConfig is present, is the avatar taken from that record.
        if (TextUtils.isEmpty(avatar) && (userBean != null)) {
            avatar = userBean.getAvatar();
        }

        hashMap.put("user_avatar", avatar);

        AppConfig.getInstance();
        String sso_token = AppConfig.getSsoToken();
        hashMap.put("user_token", sso_token);
        String json = JSON.toJSONString(hashMap);
        ((b) completionHandler).a(json);
    }

    /**
     * Starts login when the user is not logged in, and otherwise offers the share choices. In
     * every case, login included, a share_promote_click event is logged against the top activity.
     */
    @JavascriptInterface
    public void share(Object msg, a_2 completionHandler) {
        Activity activity = (Activity) ActivityStack.activities.lastElement();
        if (!LoginUtils.isLoggedIn()) {
            ARouter.getInstance().navigation(ILoginService.class).login();

        } else {
            BaseApplication context = BaseApplication.getInstance();
            IWXAPI iwxapi = CommonModuleInit.getWXInstancce(context);

            // isWXAppInstalled starts true, so the popup is still shown when CommonModuleInit
            // gives no WeChat API. Only an API that is present and reports WeChat missing leads to
            // the clipboard path.
            boolean isWXAppInstalled = true;
            if (iwxapi != null) {
                isWXAppInstalled = iwxapi != null && iwxapi.isWXAppInstalled();
            }
            if (isWXAppInstalled) {
                activity = (Activity) ActivityStack.activities.lastElement();
                // A bottom list popup offers the two share targets, and the chosen entry goes to a
                // PickerCallback built with this bridge.
                String[] list = new String[]{"分享到微信", "分享到朋友圈"};

                PopupOptions options = new PopupOptions();
                options.hasShadowBg = Boolean.TRUE;
                options.autoDismiss = Boolean.FALSE;
                options.atView = null;
                options.targetView = null;
                options.hasDarkTheme = Boolean.TRUE;
                options.hasBlurBg = false;
                options.isDragDismiss = false;

                BottomListPopupView bottomListPopupView = new BottomListPopupView(activity);
                SmartDragLayout smart = bottomListPopupView.findViewById(R.id.bottomPopupContainer);
                bottomListPopupView.r = smart;
                bottomListPopupView.A = -1;
                bottomListPopupView.n();
                bottomListPopupView.x = "";
                bottomListPopupView.y = list;
                bottomListPopupView.A = -1;
                bottomListPopupView.z = new PickerCallback(28, this);// 列表项选择回调
                bottomListPopupView.a = options;

                bottomListPopupView.m();
            } else {
                // Without WeChat, the same promotion link that sharePromote uses is trimmed and
                // copied to the clipboard, and a toast confirms it.
                StringBuilder url = new StringBuilder();
                url.append("https://promo.example/extend/index_promote.html?uid=");
                AppConfig.getInstance();
                String user_name = AppConfig.getUsername();
                AppConfig.getInstance();
                String uid = AppConfig.getUserId();
                url.append(uid);

                url.append("&user_name=").append(user_name);

                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(url.toString().trim());

                String tips = "分享链接已复制";
                ToastUtils.showToast(activity, tips);
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("event_name", "share_promote_click");

        CommonUtils.logPromoteEvent(activity, map);
    }

    /**
     * Logs a qrcode_click event, then opens ShareQRPopUp on the top activity with the same popup
     * options that share uses.
     */
    @JavascriptInterface
    public void showQrcode(Object msg, a_2 completionHandler) {
        Activity activity = (Activity) ActivityStack.activities.lastElement();

        AppConfig.getInstance();
        AppConfig.getUsername();
        AppConfig.getInstance();
        AppConfig.getUserId();

        AppConfig.getInstance();
        String userInfo = AppConfig.getUserInfo();
        UserBean userBean = (UserBean) JsonUtils.fromJson(UserBean.class, userInfo);
        AppConfig.getInstance();
        String avatar = AppConfig.getAvatar();
        boolean b = TextUtils.isEmpty(avatar) && (userBean != null);
        if (b) {
            userBean.getAvatar();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("event_name", "qrcode_click");

        CommonUtils.logPromoteEvent(activity, map);

        PopupOptions options = new PopupOptions();
        options.hasShadowBg = Boolean.TRUE;
        options.autoDismiss = Boolean.FALSE;
        options.atView = null;
        options.targetView = null;
        options.hasDarkTheme = Boolean.TRUE;
        options.hasBlurBg = false;
        options.isDragDismiss = false;

        ShareQRPopUp popUp = new ShareQRPopUp(activity);
        popUp.activity = activity;

        popUp.a = options;
        popUp.m();
    }

    /*
     * 跳转签约
     * name 用户姓名
     * code  身份证
     * phone 手机号码
     * url 跳转链接
     * */
    @JavascriptInterface
    public void signContract(Object msg, a_2 completionHandler) {
        // Posts the user's details and return page to the contract-signing endpoint with a user
        // token header. A null message sends nothing and gets no reply.
        Activity activity = (Activity) ActivityStack.activities.lastElement();
        JSONObject jsonObject = (JSONObject) msg;
        if (jsonObject != null) {
            String name = jsonObject.optString("name");
            String code = jsonObject.optString("code");
            String phone = jsonObject.optString("phone");
            String url = jsonObject.optString("url");

            ApiRequest get = new ApiRequest("/pay/withdrawal/signContract");

            // The User-Token header takes its value from StringUtils.getUserToken, not from the
            // AppConfig SSO token that the other calls here use.
            String string = StringUtils.getUserToken();
            get.headers.put("User-Token", string);

            get.params.put("user_name", name);
            get.params.put("id_cardno", code);
            get.params.put("mobile", phone);
            get.params.put("jump_page", url);
            get.params.put("business", "1");

            // NO_CACHE means each call goes to the server, and the reply is never served from a
            // cache.
            get.cacheMode = CacheMode.NO_CACHE;

            // The answer, with the page to jump to, goes back to the page; a failure is shown.
            get.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    ((b) completionHandler).a(body);
                }

                @Override
                public void onError(ApiException e) {
                    // Errors show only as a toast on the activity that was on top when the call
                    // began. completionHandler gets nothing.
                    ToastUtils.showToast(activity, e.getMessage());
                }
            });
        }
    }

    /**
     * Returns the message joined to a fixed suffix, so a null message gives the text null followed
     * by that suffix.
     */
    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    /**
     * Echoes the message with a suffix through completionHandler instead of a return value.
     */
    @JavascriptInterface
    public void testAsyn(Object msg, a_2 completionHandler) {
        ((b) completionHandler).a(msg + " [ asyn call]");
    }
}
