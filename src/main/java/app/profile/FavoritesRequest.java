/*
 * Loader that asks for page 1 of the user's favorites, with favoriteType choosing the request.
 * Types 0 and 2 use getFavorites, and type 2 adds type=1; type 1 uses getFilmFavorites. Each
 * request is sent only when the network check is off or the device is connected. The reply is
 * parsed by ListAnswer into bean objects, and each one is mapped through
 * FavoritesCardViewModel.of. Any other favoriteType sends nothing.
 */
package app.profile;

import android.content.Context;

import app.audio.StringUtils;
import text.StringHelper;
import app.config.AppUrls;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

import network.HttpConfig;
import loader.BaseLoader;
import network.NetworkUtils;
import request.GetRequest;
import util.AppUtils;
import com.jaldavan.user.bean.VideoBean;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.user.viewmodel.FavoritesCardViewModel;

public final class FavoritesRequest extends BaseLoader {
    /**
     * Must be 0, 1 or 2 before load is called; any other value falls through the switch and no
     * request is made.
     */
    public int favoriteType;

    @Override
    public final void cancel() {}

    public final void load() {
        switch (favoriteType) {
            case 0: {
                GetRequest getRequest1 = new GetRequest("/api/user/favorites/getFavorites");
                HttpParams httpParams1 = getRequest1.params;
                HttpHeaders httpHeaders1 = getRequest1.headers;
                httpHeaders1.put("timestap", StringHelper.timestamp(HelperUtils.e(httpHeaders1, "XX-Device-Type", "android"), ""));
                AppUtils.hasSize();
                String baseDomain = AppUrls.baseDomain;
                httpHeaders1.put("User-Token", HelperUtils.c(httpHeaders1, "TK-Token", ""));
                // Only the first page is asked for; this loader keeps no page count.
                httpParams1.put("page", "1");
                getRequest1.tag = FavoritesRequest.class.getSimpleName();
                String requestUrl = getRequest1.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = HttpConfig.getInstance().baseUrl;
                }
                Context context = getRequest1.context;
                // Offline with the check on, nothing is sent and no answer reaches the card list.
                if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
                    getRequest1.execute();
                    LinkedHashMap<String, String> urlParamsMap = httpParams1.urlParamsMap;
                    // Video favorites parse as VideoBean before FavoritesCardViewModel.of maps
                    // each one.
                    getRequest1.execute(new ListAnswer<>(VideoBean.class, true, FavoritesCardViewModel::of));
                }
                return;
            }
            case 1: {
                GetRequest getRequest = new GetRequest("/api/user/favorites/getFilmFavorites");
                HttpParams httpParams = getRequest.params;
                // This case takes the user token from StringUtils and sets only the User-Token
                // header, unlike case 0.
                String authToken = StringUtils.getUserToken();
                getRequest.headers.put("User-Token", authToken);
                httpParams.put("page", "1");
                getRequest.tag = FavoritesRequest.class.getSimpleName();
                String requestUrl = getRequest.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = HttpConfig.getInstance().baseUrl;
                }
                Context context = getRequest.context;
                if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
                    getRequest.execute();
                    LinkedHashMap<String, String> urlParamsMap = httpParams.urlParamsMap;
                    // Film favorites parse as AlbumDetailDataBean but map through the same
                    // FavoritesCardViewModel.of as video favorites.
                    getRequest.execute(new ListAnswer<>(AlbumDetailDataBean.class, true, FavoritesCardViewModel::of));
                }
                return;
            }
            case 2: {
                GetRequest getRequest2 = new GetRequest("/api/user/favorites/getFavorites");
                HttpParams httpParams2 = getRequest2.params;
                String authToken2 = StringUtils.getUserToken();
                getRequest2.headers.put("User-Token", authToken2);
                httpParams2.put("page", "1");
                // It differs from case 0 only by this type=1 param and by setting just the
                // User-Token header from StringUtils.
                httpParams2.put("type", "1");
                getRequest2.tag = FavoritesRequest.class.getSimpleName();
                String requestUrl = getRequest2.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = HttpConfig.getInstance().baseUrl;
                }
                Context context = getRequest2.context;
                if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
                    getRequest2.execute();
                    LinkedHashMap<String, String> urlParamsMap = httpParams2.urlParamsMap;
                    getRequest2.execute(new ListAnswer<>(VideoBean.class, true, FavoritesCardViewModel::of));
                }
                // break has the same effect as the returns in the other cases, since nothing
                // follows the switch.
                break;
            }
        }
    }
}
