package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for Alipay's RPC service factory (com.alipay.android.phone.mrpc.core), which no
 * registry serves. Alipay's risk gateway cannot be reached from here, so every call on a service
 * that it makes fails (an IOException, wrapped as the service declares none), which callers treat
 * as a failed upload.
 */
public final class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /** A service of the given interface whose calls go to the gateway in params. */
    public <T> T a(Class<T> service, aa_2 params) {
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(self)
                        : service.getName();
            }
            throw new IOException("RPC gateway not reachable: " + params.gatewayUrl);
        });
        return service.cast(proxy);
    }
}
