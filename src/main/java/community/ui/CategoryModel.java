package community.ui;

import android.content.Context;

import java.util.LinkedHashMap;

import com.jaldavan.common.bean.CategoryBean;

import network.HttpConfig;
import model.BaseModel;
import app.adapter2.HttpUtils;
import request.GetRequest;
import request.HttpRequest;

/**
 * Model for the film category list. release has nothing to free.
 */
public final class CategoryModel extends BaseModel {
    @Override
    public final void release() {
    }

    public final void fetchCategories() {
        HttpRequest request = new GetRequest("/api/portal/categories/filmCategories");
        request.tag = "getCategories_3";
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // While a system proxy is set, no request is sent unless the app is debuggable.
        if (HttpUtils.hasSystemProxy() && !HttpUtils.isDebuggable(context)) {
            return;
        }
        request.execute();
        LinkedHashMap<String, String> urlParams = request.params.urlParamsMap;
        request.execute(new Answer(request.url, body -> {
            CategoryBean.DataBean data = HttpRequest.dataOf(body, CategoryBean.DataBean.class);
            return data == null ? null : data.getCategories();
        }));
    }
}
