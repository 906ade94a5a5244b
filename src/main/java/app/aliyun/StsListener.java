/*
 * Receives the result of an STS request: either the parsed credential data or an error message.
 */
package app.aliyun;

import com.jaldavan.libDownload.bean.AliyunSts;

public interface StsListener {
    void onSts(AliyunSts.StsBean stsBean);

    void onError(String message);
}
