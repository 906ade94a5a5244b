/*
 * ARouter serialization service, registered at /video/json, that converts between JSON text and
 * objects through the Gson setup in JsonUtils. ARouter calls this kind of service when objects
 * travel as route parameters.
 */
package com.jaldavan.common.router;

import json.JsonUtils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;


import java.lang.reflect.Type;

@Route(path = "/video/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public final Object json2Object(String text, Class clazz) {
        // Argument order for JsonUtils.fromJson is class first, then text, which is the reverse of
        // this method's parameters.
        return JsonUtils.fromJson(clazz, text);
    }

    @Override
    public final String object2Json(Object instance) {
        return JsonUtils.gson.toJson(instance);
    }

    @Override
    public final Object parseObject(String input, Type clazz) {
        return JsonUtils.gson.fromJson(input, clazz);
    }

    /**
     * Nothing to initialise, because the Gson instance lives in JsonUtils.
     */
    @Override
    public final void init(Context context) {

    }
}
