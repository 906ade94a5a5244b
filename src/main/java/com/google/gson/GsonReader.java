package com.google.gson;

/**
 * The app's JSON reader under the name the history screen uses: reads text into the given
 * class through Gson.
 */
public final class GsonReader {

    private final Gson gson = new Gson();

    /** The object the JSON text describes; null for empty text. */
    public <T> T c(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
