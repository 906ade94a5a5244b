package com.zhouyou.http.body;

/**
 * Stand-in for RxEasyHttp's ProgressResponseCallBack (com.zhouyou.http), which no registry serves: the type of
 * HttpParams.putFileParams' progress listener, which every caller of this app leaves null.
 */
public interface ProgressResponseCallBack {

    /** Reports bytes written so far out of the total; done is true after the last byte. */
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
