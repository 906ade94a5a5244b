package json;

import com.google.gson.Gson;

/**
 * Reads JSON text into beans with one shared Gson. Empty or malformed text gives null, which the
 * callers check for.
 */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T parse(Class<T> type, String json) {
        return fromJson(type, json);
    }
}
