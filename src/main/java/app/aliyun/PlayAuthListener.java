/*
 * Receives the outcome of a play-auth request: either the parsed auth data or an error message
 * text.
 */
package app.aliyun;

import com.jaldavan.libDownload.bean.AliyunPlayAuth;

public interface PlayAuthListener {
    void onError(String message);

    void onPlayAuth(AliyunPlayAuth.PlayAuthBean playAuthBean);
}
