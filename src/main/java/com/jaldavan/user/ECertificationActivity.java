/*
 * Company certification screen. The user picks a business licence picture by camera or album, and
 * the picture is previewed and uploaded in onActivityResult. The submit button then posts the
 * company name, credit code and licence address to "/api/user/Profile/qyrz". onCreate binds the
 * views and routes every click to onClick. The static certificatePath is read at submit time, and
 * sending stays blocked while it is null or empty.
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

import java.util.ArrayList;

public class ECertificationActivity extends AppCompatActivity
        implements View.OnClickListener {
    /**
     * Index into the picker's "selectItems" list, so only the first chosen picture is used.
     */
    public static final int DEFAULT_VALUE = 0;
    public TextView tvLicenseUpload;
    public EditText etCompany;
    public EditText etCreditCode;
    public Button btnSubmit;
    public ImageView ivLicense;
    /**
     * Path read back when request code 5 returns OK, then scanned into the gallery, previewed and
     * uploaded.
     */
    public String imagePath;
    /** The address of the uploaded licence picture, as its upload answered. */
    public static String certificatePath;


    /**
     * Runs only on RESULT_OK. Request 5 takes imagePath, and request 1 takes the first
     * "selectItems" entry. Any other code leaves str as "", which still goes to the preview and
     * the upload.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String str = "";
            if (requestCode == 5) {
                str = imagePath;
                //插入相册更新系统相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + str)));
            } else if (requestCode == 1) {
                final ArrayList<String> selectItems = data.getStringArrayListExtra("selectItems");
                // An empty list makes get(0) throw IndexOutOfBoundsException.
                str = selectItems.get(DEFAULT_VALUE);
            }
            // The preview shows at once, before the upload answers, so certificatePath can still
            // be empty while the picture is visible.
            AppContextHolder.loadImageDefault(ivLicense, str);
            ImageUploader.uploadImage(str, new com.tencent.smtt.sdk.c());
        }
    }

    /**
     * Dispatches by view id: the upload text opens the camera/album list, submit validates and
     * posts, and the back arrow finishes the screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_front_upload) {
            // Dark popup that dismisses itself after a choice, with drag and blur off and no
            // anchor view or touch point.
            final PopupOptions build = new PopupOptions();
            build.isDarkTheme = true;
            build.isCommenExists = false;
            build.anchorView = null;
            build.touchPoint = null;
            build.autoDismiss = true;
            build.enableDrag = false;
            build.hasBlur = false;
            // Camera is listed first and album second.
            String[] strings = {"相机", "相册"};

            final PhotoPickerCallback stringPhotoPickerCallback = new PhotoPickerCallback(0, this);
            // The list popup is set up directly through its fields
            BottomListPopupView popupView = new BottomListPopupView(this);
            popupView.r = (SmartDragLayout) popupView.findViewById(2131362063);
            popupView.A = -1;
            popupView.n();
            popupView.x = "";
            popupView.y = strings;
            popupView.A = -1;
            popupView.z = stringPhotoPickerCallback;
            popupView.a = build;
            popupView.m();
        } else if (v.getId() == R.id.btn_submit) {
           // Checks run in order: company, then credit code, then licence address. The first empty
           // one shows its toast and stops, so one tap shows at most one toast.
           final String company = etCompany.getText().toString();
            final String creditCode = etCreditCode.getText().toString();
            // The static field is read once, so the check and the "license" parameter see the same
            // value. TextUtils.isEmpty treats null as empty.
            final String certificatePath = ECertificationActivity.certificatePath;
            if (TextUtils.isEmpty(company)) {
                AppUtils.showToast(getApplicationContext(), "请输入公司名称");
            } else if (TextUtils.isEmpty(creditCode)) {
                AppUtils.showToast(getApplicationContext(), "请输入信用代码");
            } else if (TextUtils.isEmpty(certificatePath)) {
                AppUtils.showToast(getApplicationContext(), "营业执照上传中或者未上传，请稍后");
            } else {

                ApiRequest apiRequest = new ApiRequest("/api/user/Profile/qyrz");
                HttpParams params = apiRequest.params;
                HttpHeaders headers = apiRequest.headers;
                headers.put("timestap", StringHelper.timestamp(HelperUtils.e(headers, "User-Token", HelperUtils.c(headers, "XX-Device-Type", "android")), ""));
                AppUtils.hasSize();
                 final String urls = AppUrls.baseDomain ;final String values2 = "";
                headers.put("TK-Token", values2);
                // The credit code is sent under "Certificate" and the uploaded licence address
                // under "license".
                params.put("Certificate", creditCode);
                params.put("company", company);
                params.put("license", certificatePath);
                // NO_CACHE makes every submit reach the server instead of reusing a stored answer.
                apiRequest.cacheMode = CacheMode.NO_CACHE;
                apiRequest.execute(CommonBean.formAnswer(this));
            }
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * The layout ids follow an ID-card screen: the company field is et_name, and the licence
     * upload and preview are tv_front_upload and iv_id_front.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_certification);
        tvLicenseUpload = findViewById(R.id.tv_front_upload);
        etCompany = findViewById(R.id.et_name);
        etCreditCode = findViewById(R.id.et_credit_code);
        btnSubmit = findViewById(R.id.btn_submit);
        ivLicense = findViewById(R.id.iv_id_front);
        btnSubmit.setOnClickListener(this);
        tvLicenseUpload.setOnClickListener(this);
        // The back arrow is not kept in a field; its only handling is the finish() branch in
        // onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

}
