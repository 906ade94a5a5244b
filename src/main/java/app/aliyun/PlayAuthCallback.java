/*
 * Turns an HTTP client callback into PlayAuthListener calls. A transport failure passes the
 * exception message to onError. A response body is parsed with Gson into AliyunPlayAuth, and then
 * either its data goes to onPlayAuth or a fixed message goes to onError. Each path makes one
 * listener call, unless parsing itself throws.
 */
package app.aliyun;

import com.aliyun.svideo.common.okhttp.AlivcOkHttpClient;
import com.jaldavan.libDownload.bean.AliyunPlayAuth;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Request;

public final class PlayAuthCallback implements AlivcOkHttpClient.HttpCallBack {

    public final PlayAuthListener listener;

    public PlayAuthCallback(PlayAuthListener playAuthListener) {
        this.listener = playAuthListener;
    }

    @Override // com.aliyun.svideo.common.okhttp.AlivcOkHttpClient.HttpCallBack
    public final void onError(Request request, IOException e) {
        // getMessage() may return null, and that null is passed on unchanged as the error message.
        this.listener.onError(e.getMessage());
    }

    @Override // com.aliyun.svideo.common.okhttp.AlivcOkHttpClient.HttpCallBack
    public final void onSuccess(Request request, String body) {
        // Gson returns null for an empty body, which drops through to the fixed failure message
        // below; a body with a non-200 code ends there too.
        AliyunPlayAuth playAuth = new Gson().fromJson(body, AliyunPlayAuth.class);
        if (playAuth != null) {
            int code = playAuth.getCode();
            String playAuthUrl = ApiUrls.playAuthUrl;
            // Only code 200 reaches onPlayAuth; a null result or any other code is reported
            // through onError.
            if (code == 200) {
                this.listener.onPlayAuth(playAuth.getData());
                return;
            }
        }
        this.listener.onError("play auth request failed");
    }
}
