package http;

import okhttp3.OkHttpClient;

/** Holds the shared OkHttp client. */
public final class AdapterHolder {
    public OkHttpClient client;
}
