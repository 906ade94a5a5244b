/*
 * Builds and sends the GET request for the short-video list. `isFirstPage`, set by the presenter
 * beforehand, is passed to the `ListAnswer` that parses the reply. That answer maps each card bean
 * through `VerticalVideoCardViewModel::of`, and results reach listeners registered on this loader.
 */
package app.video;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;

import android.content.Context;

import com.tencent.smtt.sdk.HelperUtils;

import java.util.LinkedHashMap;

import app.core.AppHelper;
import loader.BaseLoader;
import text.StringHelper;
import com.jaldavan.common.bean.HomeVideoListBean;

public final class VideoListModel extends BaseLoader {

    /**
     * Left empty; requests go out only through `requestVideoList` and the presenter's `loadMore`.
     */
    @Override
    public final void load() {
    }

    public final void requestVideoList() {
        String baseUrl = G7.ApiDomain.a().c;
        String imei = AppHelper.getDeviceId();
        O7.UserApiRequest getRequest = new O7.UserGetRequest("/api/portal/videos/minivideolist");

        // Timestamp header built fresh for each request.
        String timestap = StringHelper.timestamp(new StringBuilder(), "");
        getRequest.i.put("timestap", timestap);

        util.AppUtils.hasSize();
        String token_status = HelperUtils.c(getRequest.i, "TK-Token", "");
        getRequest.i.put("User-Token", token_status);
        getRequest.i.put("XX-Device-Type", "android");

        getRequest.j.put("imei", imei);
        // Tags the request with this class's simple name.
        getRequest.d = VideoListModel.class.getSimpleName();
        String url = getRequest.f;
        if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String defaultBaseUrl = G7.ApiDomain.a().c;
        }
        Context context = getRequest.l;
        // Sends only when P7.NetworkCheck.b() is false or P7.NetworkCheck.a(context) is true.
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            getRequest.a();
            LinkedHashMap<String, String> urlParamsMap = getRequest.j.urlParamsMap;
            getRequest.execute(new ListAnswer<>(HomeVideoListBean.DataBean.HomeCardBean.class, isFirstPage, VerticalVideoCardViewModel::of));
        }
    }

}
