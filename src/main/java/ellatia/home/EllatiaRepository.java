/*
 * Builds and sends the GET request for one page of the list and remembers which page it asked for.
 * The request carries the page, a fixed page size, the tag ids, the order and the episodes filter.
 */
package ellatia.home;

import android.content.Context;

import app.config.AppConfig;
import app.http.GetRequest;
import app.http.HttpRequest;
import app.model.BaseModel;
import network.NetworkUtils;
import app.util5.AppUtils;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.EllatiaListBean;

import java.util.LinkedHashMap;

public class EllatiaRepository extends BaseModel {
    /** The page that the last list request asked for; 1 replaces the grid, later pages are appended. */
    public int page;

    @Override
    public void onInit() {
    }

    /**
     * i is the page number, str the comma-joined tag ids, str2 the sort order and str3 the
     * episodes filter, all sent as given.
     */
    public void requestEllatiaList(int i, String str, String str2, String str3) {
        boolean booleanValue = ((Boolean) AppUtils.getPreference(BaseApplication.getInstance(), "privacy", "privacy_policy", false)).booleanValue();
        HttpRequest request = new GetRequest("/api/movies/ellatia/ellatiaList");
        if (booleanValue) {
            request.params.put("flag", "1");
        }
        // Set before sending, so a callback for this request, success or failure, reads this page
        // number to choose replacing over appending.
        this.page = i;
        String page = String.valueOf(i);
        request.params.put("page", page);
        request.params.put("pageSize", "20");
        request.params.put("tags", str);
        request.params.put("order", str2);
        request.params.put("episodes", str3);
        request.tag = "HOME_ELLATIA_LIST";
        String url = request.url;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        // When the connectivity check is on and the device is offline, nothing is sent.
        if (!NetworkUtils.isCheckEnabled() || NetworkUtils.isConnected(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            request.execute(new Answer(request.url, body -> HttpRequest.listOf(body, EllatiaListBean.EllatiaBean.class)));
        }
    }
}
