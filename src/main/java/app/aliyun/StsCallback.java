/*
 * Turns an HTTP client callback into StsListener calls. A transport failure forwards the exception
 * message. A response body is parsed with Gson into AliyunSts, after which either its data reaches
 * onSts or a fixed message reaches onError. Each path makes one listener call, unless parsing
 * throws.
 */
package app.aliyun;

import com.aliyun.svideo.common.okhttp.AlivcOkHttpClient;
import com.jaldavan.libDownload.bean.AliyunSts;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public final class StsCallback implements AlivcOkHttpClient.HttpCallBack {

    public final StsListener listener;

    public StsCallback(StsListener stsListener) {
        this.listener = stsListener;
    }

    @Override // com.aliyun.svideo.common.okhttp.AlivcOkHttpClient.HttpCallBack
    public final void onError(Request request, IOException e) {
        // getMessage() can be null, and the listener then receives null as its message.
        this.listener.onError(e.getMessage());
    }

    @Override // com.aliyun.svideo.common.okhttp.AlivcOkHttpClient.HttpCallBack
    public final void onSuccess(Request request, String body) {
        // An empty body parses to null under Gson, so it ends in the fixed failure message, just
        // as a non-200 code does.
        AliyunSts sts = new Gson().fromJson(body, AliyunSts.class);
        if (sts != null) {
            int code = sts.getCode();
            String playAuthUrl = ApiUrls.playAuthUrl;
            // Only code 200 reaches onSts; a null result or any other code ends in onError.
            if (code == 200) {
                this.listener.onSts(sts.getData());
                return;
            }
        }
        this.listener.onError("STS request failed");
    }
}
