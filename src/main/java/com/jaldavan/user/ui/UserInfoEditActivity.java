/*
 * Edits the signed-in user's profile. onCreate copies avatar, remark, signature, sex and nickname
 * from the stored user JSON into userInfo, maps the sex code to a label and binds the profile, the
 * label and the activity to the layout. onActivityResult takes a picture from request 5 or 32,
 * shows it and uploads it, holding avatarUploadIdle false until the upload answers. submitUserInfo
 * refuses to run while an upload is pending or the nickname is empty, then posts the profile. Code
 * 10001 in the answer sets pendingSubmit, which onResume uses to submit again.
 */
package com.jaldavan.user.ui;

import I5.StatusBarSettings;

import request.ApiRequest;
import request.HttpRequest;

import app.loading.LoadingActivity;

import app.media.AppConfig;

import app.user.listener.GlideImageLoader;

import manager.PickerConfig;

import user.databinding.BaseUserInfoEditBinding;
import user.databinding.LoginActivityBinding;

import json.JsonUtils;

import callback.ResultCallback;

import upload.ImageUploader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonObject;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.CommonBean;
import com.jaldavan.common.bean.UserBean;
import com.jaldavan.user.R;
import com.jaldavan.user.bean.UserInfoEditBean;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.config.AppContextHolder;

import util.AppUtils;

import login.LoginUtils;

@Route(path = "/user/UserInfoEdit")
public class UserInfoEditActivity extends LoadingActivity {

    /**
     * Declared but not read anywhere in this activity.
     */
    public static final int DEFAULT_CODE = 0;

    // 头像上传状态标记
    public boolean avatarUploadIdle = true;
    // 登录成功后恢复提交标记
    public boolean pendingSubmit;
    /**
     * The working copy of the profile: the upload replaces its avatar, and submitUserInfo sends
     * its fields.
     */
    public UserInfoEditBean userInfo;
    public String sexLabel;
    /**
     * Used as the picture's file path only when request code 5 returns.
     */
    public String imagePath;

    @Override
    public final int getLayoutId() {
        return R.layout.base_user_info_edit;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarSettings statusBar = StatusBarSettings.p(this);
        statusBar.d();
        statusBar.n(true);
        statusBar.i(R.color.white);
        statusBar.j(0.2f, true);
        statusBar.g();

        userInfo = new UserInfoEditBean();
        UserBean userBean = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getInstance().getUserInfo());
        userInfo.setAvatar(userBean.getAvatar());
        userInfo.setRemark(userBean.getRemark());
        userInfo.setSignature(userBean.getSignature());
        userInfo.setSex(userBean.getSex());
        userInfo.setUser_nickname(userBean.getUser_nickname());

        // Java's switch on a null String throws NullPointerException, so null is turned into ""
        // first.
        String sex = userInfo.getSex();
        if (sex == null) sex = "";
        // For example, "1" gives 男 and "2" gives 女; any other value, including the null that
        // became "", gives 未知.
        switch (sex) {
            case "1":
                sexLabel = "男";
                break;
            case "2":
                sexLabel = "女";
                break;
            default:
                sexLabel = "未知";
                break;
        }

        // 在设置图片之前，初始化ImageLoader
        PickerConfig.getInstance().imageLoader = new GlideImageLoader();

        // A null or empty avatar loads the bundled placeholder drawable; otherwise the stored
        // value is resolved to a URL first, and either way CircleCrop makes it round.
        Glide.with(UserInfoEditActivity.this)
                .load(TextUtils.isEmpty(userInfo.getAvatar()) ? getDrawable(R.drawable.empty_head_img) : AppContextHolder.resolveVodUrl(userInfo.getAvatar()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(((BaseUserInfoEditBinding) binding).headerImage);

        ((BaseUserInfoEditBinding) binding).setUserInfo(userInfo);
        ((BaseUserInfoEditBinding) binding).setSex(sexLabel);

        ((BaseUserInfoEditBinding) binding).setActivity(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 如果有待提交的数据且用户已登录，恢复提交
        if (pendingSubmit && LoginUtils.isLogin()) {
            // The flag is cleared before submitting so a later resume does not send twice; the
            // answer may set it again.
            pendingSubmit = false;
            submitUserInfo();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture changes nothing.
        if (resultCode == RESULT_OK) {
            String path = null;
            // Code 5 reuses imagePath and broadcasts a media-scanner intent for that file so it is
            // indexed.
            if (requestCode == 5) {
                path = imagePath;
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + path));
                sendBroadcast(intent);
            } else if (requestCode == 32) {
                if (data != null && data.getData() != null) {
                    Uri imageUri = data.getData();
                    // 将选取的图片复制到缓存目录
                    File cacheDir = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
                    // try-with-resources closes both streams even when the copy throws.
                    try (InputStream in = getContentResolver().openInputStream(imageUri);
                        FileOutputStream out = new FileOutputStream(cacheDir)) {
                        byte[] buffer = new byte[8 * 1024];
                        int read;
                        // Copies 8 KB at a time until read returns -1 at end of stream.
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        path = cacheDir.getAbsolutePath();
                    } catch (Exception e) {
                        // Any failure in opening or copying leaves no path, so nothing is shown or
                        // uploaded.
                        path = null;
                        Log.i("UserInfoEdit", "uriToFile " + e);
                    }
                }
            }
            // An empty path also covers any other request code and code 32 returning without a
            // URI.
            if (!TextUtils.isEmpty(path)) {
                AppContextHolder.loadImageWithPlaceholder(((BaseUserInfoEditBinding) binding).headerImage, R.mipmap.empty_head_img, path);
                // Marked busy before the request starts, so a save during the upload is refused.
                avatarUploadIdle = false;

                // 上传头像
                File avatarFile = new File(path);
                ArrayList<File> files = new ArrayList<>();
                files.add(avatarFile);
                ApiRequest request = new ApiRequest("/api/user/upload/one");
                String token = HelperUtils.c(request.headers, "XX-Device-Type", "android");
                request.headers.put("User-Token", token);
                // Sends the single picture as the multipart field "file".
                request.params.putFileParams("file", files, null);
                // NO_CACHE makes every upload reach the server.
                request.cacheMode = CacheMode.NO_CACHE;
                request.execute(ImageUploader.answerTo(url -> {
                    // The profile saves the uploaded picture's address; a failed upload keeps the
                    // avatar it had.
                    if (url != null) {
                        userInfo.setAvatar(url);
                    }
                    // Cleared on success and failure alike, so saving is unblocked either way.
                    avatarUploadIdle = true;
                }));
            }
        }
    }

    /**
     * Called from onResume after sign-in, and possibly from the bound layout since the activity is
     * bound there; the guards run before any request is built.
     */
    public final void submitUserInfo() {
        if (!avatarUploadIdle) {
            AppUtils.showToast(this, "图片正在上传中，请稍后再保存");
            return;
        }
        if (TextUtils.isEmpty(userInfo.getUser_nickname())) {
            AppUtils.showToast(this, "请填写昵称");
            return;
        }

        ApiRequest request = new ApiRequest("/api/user/Profile/userInfo");
        String token = HelperUtils.c(request.headers, "XX-Device-Type", "android");
        request.headers.put("User-Token", token);
        request.params.put("user_nickname", userInfo.getUser_nickname());
        request.params.put("sex", userInfo.getSex());
        // Sends the uploaded URL if an upload succeeded, otherwise the avatar loaded in onCreate.
        request.params.put("avatar", userInfo.getAvatar());
        request.params.put("signature", userInfo.getSignature());
        request.cacheMode = CacheMode.NO_CACHE;
        request.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                // The raw body is parsed once here for the code and message, and again below for
                // the user data.
                BaseBean answer = JsonUtils.fromJson(BaseBean.class, body);
                // Not signed in: the sign-in opens, and onResume saves again once it is done.
                pendingSubmit = answer != null && answer.getCode() == 10001;
                // Only when the answer carries user data is it stored through keepUser and the
                // server message shown.
                JsonObject user = HttpRequest.dataOf(CommonBean.handleCommonData(body));
                if (user != null) {
                    LoginActivityBinding.SignInAnswer.keepUser(getApplicationContext(), user);
                    AppUtils.showToast(UserInfoEditActivity.this, answer.getMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                // Failures only show the exception message; userInfo keeps the edits so the user
                // can save again.
                AppUtils.showToast(UserInfoEditActivity.this, e.getMessage());
            }
        });
    }
}
