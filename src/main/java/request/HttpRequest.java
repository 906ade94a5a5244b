package request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An API request that is sent: GET puts the parameters into the query, POST into a form body, or
 * a multipart body when files were added. execute(callback), from http.HttpRequest, sends it.
 */
public abstract class HttpRequest extends http.HttpRequest {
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

    /** The items of a list answer, as listOf reads them, each turned into a row by toRow; null as for listOf. */
    public static <T, R> ArrayList<R> listOf(String body, Class<T> itemType, Function<T, R> toRow) {
        ArrayList<T> items = listOf(body, itemType);
        if (items == null) {
            return null;
        }
        ArrayList<R> rows = new ArrayList<>();
        for (T item : items) {
            rows.add(toRow.apply(item));
        }
        return rows;
    }

    /** The next page's address in a page answer (data's next_page_url); "" on the last page or when there is none. */
    public static String nextPageUrl(String body) {
        try {
            JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
            JsonElement next = data != null && data.isJsonObject() ? data.getAsJsonObject().get("next_page_url") : null;
            return next == null || next.isJsonNull() ? "" : next.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The data object of an answer {code, msg, data}; null when there is none or the answer isn't JSON. */
    public static JsonObject dataOf(String body) {
        try {
            JsonElement data = JsonParser.parseString(body).getAsJsonObject().get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A successful answer (code 1) read into type; null when it failed, isn't JSON or doesn't fit type. */
    public static <T> T beanOf(String body, Class<T> type) {
        try {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            return answer.has("code") && answer.get("code").getAsInt() == 1 ? GSON.fromJson(answer, type) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The data of a successful answer (code 1) read into type; null as for beanOf, or when there is no data. */
    public static <T> T dataOf(String body, Class<T> type) {
        JsonObject answer = beanOf(body, JsonObject.class);
        try {
            return answer == null ? null : GSON.fromJson(answer.get("data"), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What an answer's msg says (why it failed); empty when it says nothing or isn't JSON. */
    public static String messageOf(String body) {
        try {
            JsonElement msg = JsonParser.parseString(body).getAsJsonObject().get("msg");
            return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
