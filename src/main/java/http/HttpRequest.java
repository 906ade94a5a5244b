package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;
import com.google.gson.Gson;

import com.jaldavan.base.base.BaseApplication;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;

import network.HttpConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One API request being put together: its path, headers and parameters. prepare turns them into
 * the okhttp request to send, the path resolved against the API base URL; execute(callback) sends
 * it on okhttp's threads and hands the answer to the callback on the main thread.
 */
public abstract class HttpRequest {
    /** Failure codes of ApiException when no answer came or it could not be read; else the HTTP status. */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected static final Gson GSON = new Gson();

    /** The path under the API domain, or a full http(s) address. */
    public String url;
    /** The API domain at the time the request was made. */
    public String baseUrl;
    public Context context;
    public final HttpHeaders headers = new HttpHeaders();
    public final HttpParams params = new HttpParams();
    /** Under which key a cached answer is kept, and whether one is used. */
    public String cacheKey;
    public CacheMode cacheMode;
    /** Names the caller, so its requests can be told apart. */
    public Object tag;
    /** Built by prepare; null before. */
    public Request request;

    protected HttpRequest(String url) {
        this.url = url;
        this.baseUrl = HttpConfig.getInstance().baseUrl;
        this.context = BaseApplication.instance;
    }

    /** Builds the request from the address, headers and parameters as they are now. */
    public Request prepare() {
        HttpUrl address;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            address = HttpUrl.get(url);
        } else {
            String base = baseUrl != null && (baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))
                    ? baseUrl : HttpConfig.getInstance().baseUrl;
            address = HttpUrl.get(base).resolve(url);
        }
        request = create(address, Headers.of(headers.headersMap));
        return request;
    }

    /** Same as prepare. */
    public Request build() {
        return prepare();
    }

    /** Same as prepare. */
    public Request generateRequest() {
        return prepare();
    }

    /** Same as prepare. */
    public Request send() {
        return prepare();
    }

    /**
     * Sends the request as it is now. The callback gets the answer read into its type, or an
     * ApiException; a null callback sends and ignores the answer.
     */
    public <T> void execute(ResultCallback<T> callback) {
        Request built;
        try {
            built = prepare();
        } catch (RuntimeException e) {
            // The address can't be made from the base URL and path.
            deliver(callback, null, new ApiException(e, ERROR_NETWORK));
            return;
        }
        CLIENT.newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, new ApiException(e, ERROR_NETWORK));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        deliver(callback, null, new ApiException(answer.code(), answer.message()));
                        return;
                    }
                    String body = answer.body() == null ? "" : answer.body().string();
                    Type type = callback == null ? String.class : callback.resultType();
                    Object result = type == String.class ? body : GSON.fromJson(body, type);
                    deliver(callback, result, null);
                } catch (IOException e) {
                    deliver(callback, null, new ApiException(e, ERROR_NETWORK));
                } catch (RuntimeException e) {
                    // JSON that doesn't fit the callback's type.
                    deliver(callback, null, new ApiException(e, ERROR_PARSE));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(ResultCallback<T> callback, Object result, ApiException error) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess((T) result);
            }
        });
    }

    /** The request for this method, with the parameters placed as the method needs. */
    protected abstract Request create(HttpUrl address, Headers headers);
}
