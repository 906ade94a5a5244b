/*
 * Feedback form screen. The user writes text, has a feedback type, and attaches up to three
 * pictures; each picture is copied into the app's cache directory and shown as a round thumbnail.
 * Sending uploads the pictures one at a time through onImageUploaded, and each callback starts the
 * next upload. When all are up, submitFeedback posts the form with the comma-joined picture
 * addresses. submitDone brings the submit button back after an upload failure, a server answer or
 * a request error.
 */
package com.jaldavan.user.ui;

import app.click.ActionClickListener;

import I5.StatusBarSettings;

import app.search.InputTextWatcher;

import user.databinding.FeedbackBindingBase;

import app.audio.StringUtils;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.jaldavan.user.R;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import app.util7.Helpers;

import callback.ResultCallback;
import com.jaldavan.base.bean.BaseBean;
import com.jaldavan.common.bean.CommonBean;
import com.zhouyou.http.exception.ApiException;
import json.JsonUtils;
import listener.UploadCallback;
import upload.ImageUploader;
import util.AppUtils;

import O7.UserPostRequest;

@Route(path = "/user/feedback")
public class FeedbackActivity extends AppCompatActivity {
    /**
     * Set in onCreate and used by every other method, so none of them may run before onCreate.
     */
    public FeedbackBindingBase binding;
    /**
     * Absolute paths of the cache copies, in pick order. onActivityResult caps the list at three,
     * and onImageUploaded uses this order to choose the next picture to upload.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Sent as the type field. It starts at 1, which matches the starting label set in onCreate,
     * the same label as index 1 of FeedbackListActivity.typeNames.
     */
    public int feedbackType = 1;
    /**
     * Cleared by submitDone once a send ends, whichever way it ends.
     */
    public boolean uploading = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBindingBase.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarSettings bar = StatusBarSettings.p(this);
        bar.d();
        bar.n(true);
        bar.i(R.color.all_bgm);
        bar.j(0.2f, true);
        bar.g();

        binding.setActivity(this);
        binding.setTypeLabel("建议");
        // The counter text starts at 0 of 500 because the input is empty.
        binding.setContact("0/500");

        binding.feedbackInput.addTextChangedListener(new InputTextWatcher(this, 2));
    }

    /**
     * Rebuilds the row that holds the picker. It adds one 72dp round thumbnail per stored path,
     * each with a 10dp end margin, then adds the picker back as the row's last child.
     */
    public final void refreshImagePreviews() {
        LinearLayout wrap = (LinearLayout) binding.imagePickerArea.getParent();
        // This also detaches imagePickerArea itself, which is why it is added back after the loop.
        // Without that, the picker would vanish.
        wrap.removeAllViews();
        // Converts dp to pixels, rounded to the nearest pixel. At density 2.75, 72 * 2.75 + 0.5 =
        // 198.5, which casts to 198.
        int dp72 = (int) (72 * getResources().getDisplayMetrics().density + 0.5f);
        int dp10 = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        for (String path : imagePaths) {
            ImageView iv = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp72, dp72);
            lp.setMarginEnd(dp10);
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this)
                    .load(path)
                    .circleCrop()
                    .into(iv);
            // Each thumbnail's click handler gets its own path.
            iv.setOnClickListener(new ActionClickListener(8, this, path));
            wrap.addView(iv);
        }

        wrap.addView(binding.imagePickerArea);
        // At three pictures the picker is hidden, so the row offers no way to ask for a fourth.
        binding.imagePickerArea.setVisibility(imagePaths.size() >= 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Posts the finished form. images is the comma-joined list of upload addresses built by
     * onImageUploaded. Both callbacks call submitDone first, so the button returns whatever the
     * outcome.
     */
    public final void submitFeedback(String mobile, String content, String images) {
        // Android release, app version name and device model, joined by " / ".
        String deviceInfo = "Android " + Build.VERSION.RELEASE + " / v" + Helpers.getVersionName(this) + " / " + Build.MODEL;
        UserPostRequest req = new UserPostRequest("/api/user/feedback/submit");
        String token = HelperUtils.c(req.i, "XX-Device-Type", "android");
        req.i.put("User-Token", token);
        req.j.put("mobile", mobile);
        req.j.put("content", content);
        // Renders the type as a decimal string; for example, 1 becomes "1".
        String type = StringUtils.appendInt(new StringBuilder(), feedbackType, "");
        req.j.put("type", type);
        req.j.put("images", images);
        req.j.put("client_info", deviceInfo);
        // NO_CACHE makes every submit reach the server instead of being answered from a cache.
        req.b_3 = CacheMode.NO_CACHE;
        req.execute(new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                submitDone();
                // A refusal shows its message in handleCommonData; what the server says of a
                // feedback it took is shown here.
                if (!CommonBean.handleCommonData(body).isEmpty()) {
                    AppUtils.showToast(FeedbackActivity.this, JsonUtils.fromJson(BaseBean.class, body).getMsg());
                }
            }

            @Override
            public void onError(ApiException e) {
                submitDone();
                AppUtils.showToast(FeedbackActivity.this, e.getMessage());
            }
        });
    }

    /**
     * One picture of the feedback is up (url null: its upload failed). The next one goes up, and
     * once all are, the feedback goes with their addresses.
     */
    public final void onImageUploaded(String url, String mobile, String content, ArrayList<String> urls) {
        // A failed upload ends the chain. Nothing is posted, and the addresses already collected
        // in urls are dropped along with this call.
        if (url == null) {
            submitDone();
            return;
        }
        urls.add(url);
        // urls.size() doubles as the index of the next picture. With three paths, the first
        // address makes the size 1, so imagePaths.get(1) goes up next; after the third address the
        // size is 3 and the form is posted. imagePaths must not change while the chain runs.
        if (urls.size() < imagePaths.size()) {
            ImageUploader.uploadImage(imagePaths.get(urls.size()),
                    (UploadCallback) next -> onImageUploaded(next, mobile, content, urls));
        } else {
            submitFeedback(mobile, content, TextUtils.join(",", urls));
        }
    }

    /** The submit button comes back once the feedback is answered or can't be sent. */
    public final void submitDone() {
        uploading = false;
        binding.submitButton.setEnabled(true);
        binding.submitButton.setText("提交");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 16, RESULT_OK and non-null data is handled; anything
        // else goes only to super.
        if (requestCode == 16 && resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            // A multi-pick arrives as ClipData and a single pick as getData(). The size check in
            // this loop only stops it when three pictures are already stored, because imagePaths
            // does not grow here. With one stored and five picked, all five URIs are gathered, and
            // the next loop adds two and then breaks.
            if (clipData != null) {
                int itemCount = data.getClipData().getItemCount();
                for (int i = 0; i < itemCount && imagePaths.size() < 3; i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (imagePaths.size() >= 3) {
                    break;
                }
                // The current count is part of the name, so two copies made in the same
                // millisecond still get different files.
                File file = new File(getCacheDir(), "fb_" + System.currentTimeMillis() + "_" + imagePaths.size() + ".jpg");
                String absolutePath;
                // copy the picked image into the cache dir
                try (InputStream in = getContentResolver().openInputStream(uri);
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = in.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        out.write(buffer, 0, read);
                    }
                    absolutePath = file.getAbsolutePath();
                } catch (Exception e) {
                    Log.i("FeedbackActivity", "uriToFile " + e);
                    absolutePath = null;
                }
                if (!TextUtils.isEmpty(absolutePath)) {
                    imagePaths.add(absolutePath);
                }
            }
            // Runs once after all copies, even if none succeeded.
            refreshImagePreviews();
        }
    }
}
