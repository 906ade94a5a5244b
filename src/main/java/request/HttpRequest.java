package request;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * An API request that is sent: GET puts the parameters into the query, POST into a form body, or
 * a multipart body when files were added. execute(callback) sends it on okhttp's threads and hands
 * the answer to the callback on the main thread.
 */
public abstract class HttpRequest extends http.HttpRequest {
    /** Failure codes of ApiException when no answer came or it could not be read; else the HTTP status. */
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_PARSE = -2;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final boolean post;

    protected HttpRequest(String url, boolean post) {
        super(url);
        this.post = post;
    }

    @Override
    protected Request create(HttpUrl address, Headers headers) {
        Request.Builder builder = new Request.Builder().headers(headers);
        if (!post) {
            HttpUrl.Builder query = address.newBuilder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                query.addQueryParameter(param.getKey(), param.getValue());
            }
            return builder.url(query.build()).get().build();
        }
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<File>> part : params.fileParamsMap.entrySet()) {
                for (File file : part.getValue()) {
                    multipart.addFormDataPart(part.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        return builder.url(address).post(body).build();
    }

    /** Puts one parameter, as params.put does. */
    public void addParam(String key, String value) {
        params.put(key, value);
    }

    /** Same as prepare. */
    public Request execute() {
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

    /**
     * The items of a list answer {code, msg, data}, read into itemType: data itself when it is an
     * array, else the array under data's "data" (a page: current_page, last_page, data) or "list".
     * Null when the answer isn't JSON or its code isn't 1, the API's success code.
     */
    public static <T> ArrayList<T> listOf(String body, Class<T> itemType) {
        try {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            if (!answer.has("code") || answer.get("code").getAsInt() != 1) {
                return null;
            }
            JsonElement data = answer.get("data");
            if (data != null && data.isJsonObject()) {
                JsonObject page = data.getAsJsonObject();
                data = page.has("data") ? page.get("data") : page.get("list");
            }
            ArrayList<T> items = new ArrayList<>();
            if (data != null && data.isJsonArray()) {
                for (JsonElement item : (JsonArray) data) {
                    items.add(GSON.fromJson(item, itemType));
                }
            }
            return items;
        } catch (RuntimeException e) {
            return null;
        }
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
}
