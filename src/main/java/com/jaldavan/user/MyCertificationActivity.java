/*
 * Real-name certification screen. The user supplies a name, an ID number, and front and back
 * pictures of an ID card. showImagePicker opens a camera/album list with two request codes per
 * side: 200 and 100 for the front, 300 and 400 for the back. onActivityResult resolves the picture
 * path from the returned code, then previews and uploads it for the matching side. Submit reads
 * the static idCardImage and idCardBackImage and sends "/api/user/Profile/smrz" only when both are
 * non-empty.
 */
package com.jaldavan.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.exoplayer.analytics.CertificationImageChoice;

import api.ApiRequest;
import app.config.AppContextHolder;
import app.config.AppUrls;
import popup.PopupOptions;
import text.StringHelper;
import upload.ImageUploader;
import util.AppUtils;

import com.jaldavan.common.bean.CommonBean;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.internal.operators.observable.t_2;
import io.reactivex.internal.operators.observable.z;

import java.util.ArrayList;

public class MyCertificationActivity extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Index into "selectItems", so only the first chosen picture is used.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView tvFront;
    public TextView tvBack;
    public EditText etName;
    public EditText etIdCode;
    public Button btnSubmit;
    public ImageView ivFront;
    public ImageView ivBack;

    /**
     * Read as the picture path for codes 200 and 300. Both sides share it, so each return reads
     * whatever value it holds at that time.
     */
    public String imagePath;
    /** The addresses of the uploaded ID card pictures, front and back, as their uploads answered. */
    public static String idCardImage, idCardBackImage;


    /**
     * Runs only on RESULT_OK. Codes 200 and 300 read imagePath and scan it into the gallery; 100
     * and 400 take the first "selectItems" entry. For any other code neither side branch runs, so
     * nothing is shown or uploaded.
     */
    @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String str = "";
            if (requestCode == 200) {
                str = imagePath;
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
            } else if (requestCode == 100) {
                final ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                // An empty list makes get(0) throw IndexOutOfBoundsException; the same holds for
                // the back-side branch.
                str = selectItems.get(DEFAULT_VALUE);
            } else if (requestCode == 300) {
                str = imagePath;
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
            } else if (requestCode == 400) {
                final ArrayList<String> selectItems1 = data.getStringArrayListExtra("selectItems");
                str = selectItems1.get(DEFAULT_VALUE);
            }
            // 200/100 are the front side, 300/400 the back side
            if (requestCode == 200 || requestCode == 100) {
                // The preview appears before the upload answers, so the side's static address may
                // still be empty.
                AppContextHolder.loadImageDefault(ivFront, str);
                final String str3 = str;
                ImageUploader.uploadImage(str3, new t_2(this, 6));
            } else if (requestCode == 300 || requestCode == 400) {
                AppContextHolder.loadImageDefault(ivBack, str);
                final String str2 = str;
                ImageUploader.uploadImage(str2, new z());
            }
        }
    }

    /**
     * The front text requests codes 200/100 and the back text 300/400; these pairs must match the
     * branches in onActivityResult.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.tv_front_upload) {
            showImagePicker(200, 100);
        } else if (v.getId() == R.id.tv_back_upload) {
            showImagePicker(300, 400);
        } else if (v.getId() == R.id.btn_submit) {
            // title holds the real name, message the ID number, and message2 and message3 the
            // front and back picture addresses.
            final String title = etName.getText().toString();
            final String message = etIdCode.getText().toString();
            final String message2 = idCardImage;
            final String message3 = idCardBackImage;
            // Checks run in order: name, then ID number, then both pictures. A null or empty
            // address for either side falls to the final toast, and nothing is sent.
            if (TextUtils.isEmpty(title)) {
                AppUtils.showToast(getApplicationContext(), "请输入真实姓名");
            } else if (TextUtils.isEmpty(message)) {
                AppUtils.showToast(getApplicationContext(), "请输入身份证号码");
            } else if (!TextUtils.isEmpty(message2) && !TextUtils.isEmpty(message3)) {

                ApiRequest apiRequest = new ApiRequest("/api/user/Profile/smrz");
                HttpParams params = apiRequest.params;
                HttpHeaders headers = apiRequest.headers;
                headers.put("timestap", StringHelper.timestamp(HelperUtils.e(headers, "User-Token", HelperUtils.c(headers, "XX-Device-Type", "android")), ""));
                AppUtils.hasSize();
                 final String urls = AppUrls.baseDomain ;final String values2 = "";
                headers.put("TK-Token", values2);
                // The ID number goes under "IdCard", the name under "realname", the front address
                // under "IdCard_img" and the back under "IdCard_backimg".
                params.put("IdCard", message);
                params.put("realname", title);
                params.put("IdCard_img", message2);
                params.put("IdCard_backimg", message3);
                // NO_CACHE makes every submit reach the server.
                apiRequest.cacheMode = CacheMode.NO_CACHE;
                apiRequest.execute(CommonBean.formAnswer(this));
            } else {
                AppUtils.showToast(getApplicationContext(), "照片上传中或者未上传，请稍后");
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Binds both upload texts, the name and ID fields and both previews. The back arrow is not
     * kept in a field and is handled only in onClick.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certification);
        tvFront = findViewById(R.id.tv_front_upload);
        tvBack = findViewById(R.id.tv_back_upload);
        etName = findViewById(R.id.et_name);
        etIdCode = findViewById(R.id.et_id_code);
        btnSubmit = findViewById(R.id.btn_submit);
        ivFront = findViewById(R.id.iv_id_front);
        ivBack = findViewById(R.id.iv_id_back);
        btnSubmit.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvFront.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * The first code is one that onActivityResult reads from imagePath (200, 300), and the second
     * one that it reads from "selectItems" (100, 400). Swapping them would send each return down
     * the wrong path branch.
     */
    public final void showImagePicker(final int requestCode, final int requestCode2) {
        final PopupOptions popupOptions = new PopupOptions();
        popupOptions.isDarkTheme = true;
        popupOptions.isCommenExists = false;
        popupOptions.anchorView = null;
        popupOptions.touchPoint = null;
        popupOptions.autoDismiss = true;
        popupOptions.enableDrag = false;
        popupOptions.hasBlur = false;
        // Camera is listed first and album second.
        final String[] options = {"相机", "相册"};
        final CertificationImageChoice listener = new CertificationImageChoice(requestCode, requestCode2, this);
        // The list popup is set up directly through its fields
        BottomListPopupView popupView = new BottomListPopupView(this);
        popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
        popupView.A = -1;
        popupView.n();
        popupView.x = "";
        popupView.y = options;
        popupView.A = -1;
        popupView.z = listener;
        popupView.a = popupOptions;
        popupView.m();
    }
}
