/*
 * Holds one OkHttpClient, created when the class loads, inside a shared AdapterHolder.
 */
package app.proxy;

import http.AdapterHolder;

import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
   public static final AdapterHolder httpClient;

    static {
        AdapterHolder holder = new AdapterHolder();
        holder.client = new OkHttpClient();
        httpClient = holder;
    }

}
