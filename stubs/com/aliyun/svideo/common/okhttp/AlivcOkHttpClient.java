package com.aliyun.svideo.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Aliyun short-video kit's AlivcOkHttpClient (com.aliyun.svideo.common.okhttp),
 * which no registry serves: only what this app calls. It hands the request to okhttp and gives the
 * answer to the callback on the main looper.
 */
public final class AlivcOkHttpClient {

    /** Receives the body of a successful answer, or why there is none. */
    public interface HttpCallBack {
        void onError(Request request, IOException e);

        void onSuccess(Request request, String body);
    }

    private static final AlivcOkHttpClient INSTANCE = new AlivcOkHttpClient();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AlivcOkHttpClient() {
    }

    public static AlivcOkHttpClient getInstance() {
        return INSTANCE;
    }

    /** GETs url; an answer other than 2xx counts as an error. */
    public void get(String url, HttpCallBack callBack) {
        final Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            main.post(() -> callBack.onError(null, new IOException("bad url: " + url, e)));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code());
                        main.post(() -> callBack.onError(request, e));
                        return;
                    }
                    String text = body == null ? "" : body.string();
                    main.post(() -> callBack.onSuccess(request, text));
                } catch (IOException e) {
                    main.post(() -> callBack.onError(request, e));
                }
            }
        });
    }
}
