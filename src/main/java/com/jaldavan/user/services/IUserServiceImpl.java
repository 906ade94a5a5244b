/*
 * User action service registered with ARouter at /service/user. Four request methods, follow,
 * setLike, setFilmFavorite and setFavorite, each pick a set or unset endpoint from their boolean,
 * add User-Token and XX-Device-Type values and the target id, then execute with
 * CommonBean.ANSWER_CHECK as the callback. The four set*State methods only forward to them. Only
 * follow checks for a sign-in token before sending.
 */
package com.jaldavan.user.services;

import app.audio.StringUtils;

import O7.UserGetRequest;

import app.media.AppConfig;
import app.util7.ActivityStack;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jaldavan.common.bean.CommonBean;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.LinkedHashMap;

@Route(path = "/service/user", name = "用户服务")
public class IUserServiceImpl implements IUserService {

    @Override
    public void init(Context context) {


    }


    @Override
    public void follow(String toId, boolean follow) {
        // An empty or null SSO token opens the login page and returns; the follow is neither sent
        // nor retried after sign-in.
        if (TextUtils.isEmpty(AppConfig.getInstance().getSsoToken())) {
            ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
            Activity activity = (Activity) ActivityStack.activities.lastElement();
            loginService.openLoginPage();
            return;
        }

        String url;
        // follow true picks Profile/follow, false picks Profile/deletefollow.
        if (!follow) {
            url = "/api/user/Profile/deletefollow";
        } else {
            url = "/api/user/Profile/follow";
        }
        O7.UserApiRequest request = new UserGetRequest(url);
        // The User-Token value comes from StringUtils.getUserToken, not from the AppConfig SSO
        // token checked above.
        request.i.put("User-Token", StringUtils.getUserToken());
        request.i.put("XX-Device-Type", "android");
        request.j.put("to_id", toId);
        request.b_3 = CacheMode.NO_CACHE;
        String requestUrl = request.f;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = G7.ApiDomain.a().c;
        }
        Context context = request.l;
        // The send is skipped when NetworkCheck.b() is true and NetworkCheck.a(context) is false;
        // the caller is not told.
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            request.execute(CommonBean.ANSWER_CHECK);
        }
    }


    @Override
    public void setLike(String id, boolean like) {
        // No sign-in check here, unlike follow; the request is sent even with no token.
        String url;
        if (!like) {
            url = "/api/user/Likes/unsetLikes";
        } else {
            url = "/api/user/Likes/setLikes";
        }
        O7.UserApiRequest request = new UserGetRequest(url);
        request.i.put("User-Token", StringUtils.getUserToken());
        request.i.put("XX-Device-Type", "android");
        request.j.put("id", id);
        request.b_3 = CacheMode.NO_CACHE;
        String requestUrl = request.f;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = G7.ApiDomain.a().c;
        }
        Context context = request.l;
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            request.execute(CommonBean.ANSWER_CHECK);
        }
    }

    @Override
    public void setFilmFavorite(String id, boolean favorite) {
        // Film favourites use their own favorites paths; the set and unset paths differ in more
        // than the prefix, so each must stay as written.
        String url;
        if (!favorite) {
            url = "/api/user/favorites/unsetFilmFavorite";
        } else {
            url = "/api/user/favorites/setFilmFavorites";
        }
        O7.UserApiRequest request = new UserGetRequest(url);
        request.i.put("User-Token", StringUtils.getUserToken());
        request.i.put("XX-Device-Type", "android");
        request.j.put("id", id);
        request.b_3 = CacheMode.NO_CACHE;
        String requestUrl = request.f;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = G7.ApiDomain.a().c;
        }
        Context context = request.l;
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            request.execute(CommonBean.ANSWER_CHECK);
        }
    }


    @Override
    public void setFavorite(String id, boolean favorite) {
        String url;
        if (!favorite) {
            url = "/api/user/Favorites/unsetFavorites";
        } else {
            url = "/api/user/Favorites/setFavorites";
        }
        O7.UserApiRequest request = new UserGetRequest(url);
        request.i.put("User-Token", StringUtils.getUserToken());
        request.i.put("XX-Device-Type", "android");
        request.j.put("id", id);
        // Only setFavorite adds a fixed type value of "1" alongside the id.
        request.j.put("type", "1");
        request.b_3 = CacheMode.NO_CACHE;
        String requestUrl = request.f;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = G7.ApiDomain.a().c;
        }
        Context context = request.l;
        if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
            request.a();
            LinkedHashMap<String, String> urlParamsMap = request.j.urlParamsMap;
            request.execute(CommonBean.ANSWER_CHECK);
        }
    }

    @Override
    public void setLikeState(String videoId, boolean isLike) {
        // Pass-through: isLike true reaches setLikes, false reaches unsetLikes.
        setLike(videoId, isLike);
    }

    /** The collection's favourite. */
    @Override
    public void setCollectState(String videoId, boolean isCollect) {
        // Goes to setFavorite, so the request carries type "1" and uses the Favorites paths, not
        // the film ones.
        setFavorite(videoId, isCollect);
    }

    /** Following a user. */
    @Override
    public void setFollowingState(String userId, boolean isFollowing) {
        // Goes through follow, so this is the only state setter that opens the login page when
        // signed out.
        follow(userId, isFollowing);
    }

    /** Following a film, keyed by its id: the film's favourite. */
    @Override
    public void setFollowState(String videoId, boolean isFollow) {
        // Uses setFilmFavorite's paths, not the Favorites ones used by setCollectState.
        setFilmFavorite(videoId, isFollow);
    }
}
