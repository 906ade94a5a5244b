package upload;

import com.jaldavan.common.bean.CommonBean;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.ArrayList;

import callback.ResultCallback;
import listener.UploadCallback;
import request.ApiRequest;
import request.HttpRequest;
import util.AppUtils;

/**
 * Uploads a picked picture (the certification and feedback pictures) through the API's upload,
 * as the profile's avatar goes, and hands the address it got to the screen's UploadCallback. The
 * outside picture host that app.oaid.AppUtils.uploadImage names can't be had.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    public static void uploadImage(String path, Object callback) {
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(path));
        ApiRequest request = new ApiRequest("/api/user/upload/one");
        request.headers.put("User-Token", HelperUtils.c(request.headers, "XX-Device-Type", "android"));
        request.params.putFileParams("file", files, null);
        request.execute(answerTo((UploadCallback) callback));
    }

    /**
     * The answer of an upload ({filepath, url}): the callback gets the url; a refusal or a failed
     * send is shown, and the callback gets null.
     */
    public static ResultCallback<String> answerTo(UploadCallback callback) {
        return new ResultCallback<String>() {
            @Override
            public void onSuccess(String body) {
                JsonObject data = HttpRequest.dataOf(CommonBean.handleCommonData(body));
                callback.onUploaded(data == null ? null : data.get("url").getAsString());
            }

            @Override
            public void onError(ApiException e) {
                AppUtils.showToastWithAppContext(e.getMessage());
                callback.onUploaded(null);
            }
        };
    }
}
