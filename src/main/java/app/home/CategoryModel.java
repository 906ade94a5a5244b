/*
 * Fetches the home tab's sub-categories and keeps the latest usable answer in the public
 * categories list. requestCategories builds a GET request carrying the user token, the fixed
 * category_id "1" and the teenage_switch flag. It runs the request only when the network gate
 * allows. The Answer callback then parses the body and replaces the list.
 */
package app.home;

import android.content.Context;

import app.audio.StringUtils;
import app.config.HttpSettings;
import app.http.BaseRequest;
import app.http.GetRequest;
import app.media.AppConfig;
import app.model.BaseModel;
import network.NetworkUtils;

import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CategoryModel extends BaseModel {

    /** The home tab's categories as the last answer gave them. */
    public final ArrayList<CategoryBean.SubCategoryBean> categories = new ArrayList<>();

    @Override
    public final void onLoad() {

    }

    public final void requestCategories() {
        BaseRequest request = new GetRequest("/api/portal/categories/subCategories");
        String auth = StringUtils.getUserToken();
        request.headers.put("User-Token", auth);
        request.params.put("category_id", "1");
        // The adolescent-model flag is sent as "1" when it is on and "0" when it is off, read
        // fresh on every request.
        String showAdolescent = String.valueOf(AppConfig.getInstance().getAdolescentModel() ? 1 : 0);
        request.params.put("teenage_switch", showAdolescent);
        request.tag = "getCategories_1";
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = HttpSettings.getInstance().baseUrl;
        }
        Context context = request.context;
        // Only proceeds when the network check is off or the network is reachable
        if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context)) {
            request.prepare();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(new Answer(request.url, body -> {
                CategoryBean.DataBean data = BaseRequest.dataOf(body, CategoryBean.DataBean.class);
                // A body without data, or without a categories list, yields null and leaves the
                // previous list untouched.
                if (data == null || data.getCategories() == null) {
                    return null;
                }
                // Clearing before adding makes each answer a replacement rather than an
                // accumulation, so a second reload does not append the same categories again.
                categories.clear();
                categories.addAll(data.getCategories());
                return categories;
            }));
        }
    }
}
