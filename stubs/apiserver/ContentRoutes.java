/**
 * Part of the API server's stand-in: the content paths. The start's config (upgrade check
 * included); short videos, collections and their details; films with their episodes, filters,
 * search, hot list and ranking; categories; short dramas (ellatia) and information; play info;
 * comments and danmaku; likes, favourites, "not interested" and reports; watch history; the
 * signed-in user's own videos.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static apiserver.ApiServer.fail;
import static apiserver.ApiServer.needLogin;
import static apiserver.ApiServer.ok;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        Shapes shapes = new Shapes(store);
        Map<String, ApiServer.Route> routes = server.routes;

        routes.put("/api/user/public/config", call -> ok(store.config));

        // Short videos.
        routes.put("/api/portal/videos/videolist", call -> {
            String category = call.param("cate_id");
            boolean all = category.isEmpty() || (store.categories.size() > 0
                    && category.equals(store.categories.get(0).getAsJsonObject().get("type_id").getAsString()));
            return ok(Shapes.page(cards(store, shapes, call, v -> all || Store.text(v.get("cate_id")).equals(category)), call));
        });
        // The short videos: the asked category, else the one that the swipe feed asks for (12).
        routes.put("/api/portal/videos/minivideolist", call -> {
            String category = call.param("cate_id").isEmpty() ? "12" : call.param("cate_id");
            return ok(Shapes.page(cards(store, shapes, call, v -> Store.text(v.get("cate_id")).equals(category)), call));
        });
        routes.put("/api/portal/opensearch/result", call -> {
            String keyword = call.param("keyword");
            return ok(Shapes.page(cards(store, shapes, call,
                    v -> Store.text(v.get("title")).contains(keyword) || Store.text(v.get("intro")).contains(keyword)), call));
        });
        routes.put("/api/user/public/uservideos", call -> {
            String uid = !call.param("uid").isEmpty() ? call.param("uid") : !call.param("user_id").isEmpty() ? call.param("user_id") : call.param("id");
            return ok(Shapes.page(cards(store, shapes, call, v -> Store.text(v.get("user_id")).equals(uid)), call));
        });
        routes.put("/api/portal/videos/videodetail", call -> {
            JsonObject video = video(store, call.param("id"));
            return video == null ? fail("视频不存在") : ok(shapes.homeCard(video, call.userId()));
        });
        routes.put("/api/portal/videos/recoment", call -> {
            String id = call.param("id");
            return ok(Shapes.page(cards(store, shapes, call, v -> !v.get("id").getAsString().equals(id)), call));
        });
        routes.put("/api/portal/videos/collectdetail", call -> {
            JsonObject collect = Store.find(store.collects, "id", call.param("id"));
            // A short drama opens as the collection of its episodes.
            JsonObject drama = Store.find(store.ellatia, "albumid", call.param("id"));
            if (collect == null && drama != null) {
                collect = drama.deepCopy();
                collect.add("id", drama.get("albumid"));
            }
            if (collect == null) {
                return fail("合集不存在");
            }
            JsonArray ids = collect.getAsJsonArray("video_ids");
            JsonArray items = new JsonArray();
            int plays = 0;
            for (JsonElement id : ids) {
                JsonObject video = video(store, id.getAsString());
                if (video != null) {
                    items.add(shapes.homeCard(video, call.userId()));
                    plays += video.get("playCount").getAsInt();
                }
            }
            JsonObject data = Shapes.page(items, call);
            JsonObject info = new JsonObject();
            info.addProperty("id", collect.get("id").getAsString());
            info.add("title", collect.get("title"));
            info.add("fm", collect.get("fm"));
            info.addProperty("user_id", collect.get("user_id").getAsString());
            info.addProperty("total_episodes", ids.size());
            info.addProperty("updated_episodes", ids.size());
            info.addProperty("playCount", plays);
            info.addProperty("is_favorite", 0);
            JsonObject last = lastWatched(store, call.userId(), ids);
            info.addProperty("last_play_videoid", last == null ? 0 : last.get("target_id").getAsLong());
            data.add("collect_info", info);
            return ok(data);
        });
        routes.put("/api/user/public/myfollow", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonArray items = new JsonArray();
            for (JsonObject video : sorted(store.videos, newest())) {
                if (video.get("status").getAsInt() == 1 && shapes.follows(call.userId(), video.get("user_id").getAsLong())) {
                    // Each of these authors is followed.
                    JsonObject bean = shapes.videoBean(video);
                    bean.addProperty("is_follow", 1);
                    items.add(bean);
                }
            }
            return ok(Shapes.page(items, call));
        });
        routes.put("/api/user/public/vvPlayStatistic", call -> {
            JsonObject video = video(store, call.param("id"));
            if (video != null) {
                video.addProperty("playCount", video.get("playCount").getAsInt() + 1);
            }
            return ok(null);
        });

        // Play info for the player's cloud-video path: the video's own address, no cloud here.
        routes.put("/api/user/aliyun_video/getAliPlayInfo", call -> {
            JsonObject video = video(store, call.param("videoId"));
            if (video == null) {
                return fail("视频不存在");
            }
            JsonObject answer = ok(null);
            answer.addProperty("RequestId", String.valueOf(store.newId()));
            JsonObject base = new JsonObject();
            base.add("VideoId", video.get("video_id"));
            base.add("Title", video.get("title"));
            base.add("CoverURL", video.get("fm"));
            base.addProperty("Duration", video.get("time_long").getAsString());
            base.addProperty("Status", "Normal");
            base.addProperty("MediaType", "video");
            answer.add("VideoBase", base);
            JsonObject play = new JsonObject();
            play.add("PlayURL", video.get("src"));
            play.addProperty("Definition", "OD");
            play.addProperty("Status", "Normal");
            JsonArray plays = new JsonArray();
            plays.add(play);
            JsonObject list = new JsonObject();
            list.add("PlayInfo", plays);
            answer.add("PlayInfoList", list);
            return answer;
        });
        routes.put("/api/user/aliyun_video/getvideoplayauth", call -> {
            JsonObject video = video(store, call.param("videoId"));
            if (video == null) {
                return fail("视频不存在");
            }
            JsonObject meta = new JsonObject();
            meta.add("VideoId", video.get("video_id"));
            meta.add("Title", video.get("title"));
            meta.add("CoverURL", video.get("fm"));
            meta.addProperty("Duration", video.get("time_long").getAsString());
            meta.addProperty("Status", "Normal");
            JsonObject data = new JsonObject();
            data.addProperty("PlayAuth", "local-" + video.get("video_id").getAsString());
            data.add("VideoMeta", meta);
            JsonObject answer = ok(data);
            answer.addProperty("message", "success");
            return answer;
        });
        routes.put("/api/user/aliyun_video/getVideoStsAuth", call -> {
            // Cloud credentials can't be had: the fields are there, holding no key.
            JsonObject data = new JsonObject();
            data.addProperty("accessKeyId", "");
            data.addProperty("accessKeySecret", "");
            data.addProperty("securityToken", "");
            data.addProperty("expiration", "");
            data.addProperty("videoId", call.param("videoId"));
            JsonObject answer = ok(data);
            answer.addProperty("message", "success");
            return answer;
        });

        // Films.
        routes.put("/api/portal/videos/filmdetail", call -> {
            JsonObject film = Store.find(store.films, "id", call.param("id"));
            return film == null ? fail("影片不存在") : ok(shapes.film(film, call.userId()));
        });
        routes.put("/api/portal/videos/filmrecoment", call -> {
            JsonObject film = Store.find(store.films, "id", call.param("id"));
            String type = film == null ? "" : film.get("type_id").getAsString();
            List<JsonObject> others = sorted(store.films, Comparator.comparing(f -> f.get("type_id").getAsString().equals(type) ? 0 : 1));
            others.removeIf(f -> f == film);
            return ok(Shapes.page(films(shapes, others, call), call));
        });
        routes.put("/api/portal/videos/filmSearch", call -> {
            String keyword = call.param("keyword");
            return ok(Shapes.page(films(shapes, matching(store, keyword), call), call));
        });
        routes.put("/api/portal/videos/filmSearchSuggest", call -> {
            String keyword = call.param("keyword");
            return ok(Shapes.page(films(shapes, keyword.isEmpty() ? new ArrayList<>() : matching(store, keyword), call), 1, 10).get("data"));
        });
        routes.put("/api/portal/videos/filmHot", call -> ok(Shapes.page(films(shapes, sorted(store.films, hottest()), call), 1, 10).get("data")));
        routes.put("/api/portal/videos/videorank", call -> {
            List<JsonObject> chosen = sorted(store.films, hottest());
            chosen.removeIf(f -> !call.param("type").isEmpty() && !f.get("type_id").getAsString().equals(call.param("type")));
            return ok(Shapes.page(films(shapes, chosen, call), call));
        });
        // The film filter: type, area, sub-category and year, in the order asked for.
        routes.put("/api/user/volc/filmListAll", call -> {
            String order = call.param("order");
            Comparator<JsonObject> by = order.contains("score")
                    ? Comparator.comparing((JsonObject f) -> Double.parseDouble(Store.text(f.get("vod_score")).isEmpty() ? "0" : f.get("vod_score").getAsString())).reversed()
                    : order.contains("time") || order.contains("new") || order.contains("year")
                    ? Comparator.comparing((JsonObject f) -> Store.text(f.get("vod_year"))).reversed()
                    : hottest();
            List<JsonObject> chosen = sorted(store.films, by);
            chosen.removeIf(f -> !filter(call, "type", f, "type_id") || !filter(call, "area", f, "vod_area")
                    || !filter(call, "subcat", f, "vod_class") || !filter(call, "year", f, "vod_year"));
            return ok(Shapes.page(films(shapes, chosen, call), call));
        });

        // Categories.
        // The film filter's rows: name/value pairs per dimension, "0" (全部) first; order by "1" (hottest), time or score.
        routes.put("/api/portal/categories/filmCategories", call -> {
            JsonObject data = new JsonObject();
            for (String dimension : new String[]{"type", "area", "subcat", "year", "order"}) {
                data.add(dimension, new JsonArray());
                if (!dimension.equals("order")) {
                    option(data, dimension, "全部", "0");
                }
            }
            for (JsonElement element : store.filmTypes) {
                JsonObject type = element.getAsJsonObject();
                option(data, "type", type.get("type_name").getAsString(), type.get("type_id").getAsString());
                for (String dimension : new String[]{"area", "subcat", "year"}) {
                    for (JsonElement value : type.getAsJsonArray(dimension)) {
                        option(data, dimension, value.getAsString(), value.getAsString());
                    }
                }
            }
            option(data, "order", "最热", "1");
            option(data, "order", "最新", "time");
            option(data, "order", "评分", "score");
            // The community tab's pages, as CategoryBean reads them: type_en names each page's path.
            data.add("categories", store.communityCategories);
            return ok(data);
        });
        routes.put("/api/portal/categories/subCategories", call -> {
            JsonObject data = new JsonObject();
            data.add("categories", store.categories);
            return ok(data);
        });

        // Short dramas and information.
        routes.put("/api/movies/ellatia/ellatiaTags", call -> ok(store.ellatiaTags));
        routes.put("/api/movies/ellatia/ellatiaList", call -> {
            List<String> tags = List.of(call.param("tags").split(","));
            String[] range = call.param("episodes").split("-");
            List<JsonObject> chosen = sorted(store.ellatia, call.param("order").contains("new")
                    ? Comparator.comparing((JsonObject e) -> e.get("create_time").getAsString()).reversed()
                    : Comparator.comparing((JsonObject e) -> e.get("play_num").getAsInt()).reversed());
            chosen.removeIf(e -> {
                boolean tagged = call.param("tags").isEmpty();
                for (String tag : e.get("tags").getAsString().split(",")) {
                    tagged |= tags.contains(tag);
                }
                int episodes = e.get("episodes").getAsInt();
                boolean inRange = range.length != 2 || !range[0].matches("\\d+") || !range[1].matches("\\d+")
                        || (episodes >= Integer.parseInt(range[0]) && episodes <= Integer.parseInt(range[1]));
                return !tagged || !inRange;
            });
            JsonArray items = new JsonArray();
            for (JsonObject drama : chosen) {
                // A drama's card names its tags.
                List<String> names = new ArrayList<>();
                for (String tag : drama.get("tags").getAsString().split(",")) {
                    JsonObject named = Store.find(store.ellatiaTags, "item_id", tag);
                    if (named != null) {
                        names.add(named.get("name").getAsString());
                    }
                }
                JsonObject shown = drama.deepCopy();
                shown.addProperty("tags", String.join(",", names));
                items.add(shown);
            }
            return ok(Shapes.page(items, call));
        });
        // Information pages by cursor: the cursor is the index of the next item.
        routes.put("/api/portal/information/getInformationList", call -> {
            int cursor = call.intParam("cursor", 0);
            int size = call.intParam("page_size", 10);
            JsonArray list = new JsonArray();
            for (int i = cursor; i < Math.min(store.information.size(), cursor + size); i++) {
                JsonObject item = store.information.get(i).getAsJsonObject().deepCopy();
                JsonObject author = shapes.userinfo(item.get("author_id").getAsLong());
                author.remove("id");
                item.add("userinfo", author);
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("cursor", cursor + list.size());
            data.add("list", list);
            data.addProperty("refresh", cursor == 0);
            return ok(data);
        });

        // Comments on a video, or on a film's episode, and their likes.
        routes.put("/api/user/Comments/getComments", call -> ok(Shapes.page(comments(store, shapes, call, "video:" + call.param("video_id")), call)));
        routes.put("/api/user/Comments/getFilmComments", call -> ok(Shapes.page(
                comments(store, shapes, call, "film:" + call.param("video_id") + ":" + call.param("episode_id")), call)));
        routes.put("/api/user/Comments/setComments", call -> addComment(store, shapes, call, "video:" + call.param("video_id")));
        routes.put("/api/user/Comments/setFilmComments", call -> addComment(store, shapes, call,
                "film:" + call.param("video_id") + ":" + call.param("episode_id")));
        routes.put("/api/user/Comments/setlike", call -> likeComment(store, call, true));
        routes.put("/api/user/Comments/setFilmlike", call -> likeComment(store, call, true));
        routes.put("/api/user/Comments/setdislike", call -> likeComment(store, call, false));
        routes.put("/api/user/Comments/setFilmdislike", call -> likeComment(store, call, false));
        // Danmaku from the given second on, a minute's worth.
        routes.put("/api/user/Comments/getDm", call -> danmu(store, shapes, call,
                !call.param("workId").isEmpty() ? call.param("workId") : call.param("video_id")));
        routes.put("/api/user/Comments/getFilmDm", call -> danmu(store, shapes, call, call.param("video_id") + "_" + call.param("episode_id")));

        // Likes, favourites, not interested, reports, recommender feedback.
        routes.put("/api/user/Likes/setLikes", call -> toggle(store, call, store.likes, "video", true, 3, "点赞了你的视频"));
        routes.put("/api/user/Likes/unsetLikes", call -> toggle(store, call, store.likes, "video", false, 0, ""));
        // Type 1 is a collection's favourite, else a video's.
        routes.put("/api/user/Favorites/setFavorites", call -> toggle(store, call, store.favorites, favoriteKind(call), true, 5, "收藏了你的视频"));
        routes.put("/api/user/Favorites/unsetFavorites", call -> toggle(store, call, store.favorites, favoriteKind(call), false, 0, ""));
        routes.put("/api/user/favorites/setFilmFavorites", call -> toggle(store, call, store.favorites, "film", true, 0, ""));
        routes.put("/api/user/favorites/unsetFilmFavorite", call -> toggle(store, call, store.favorites, "film", false, 0, ""));
        routes.put("/api/user/favorites/getFavorites", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonArray items = new JsonArray();
            for (JsonObject favorite : mine(store.favorites, call.userId(), favoriteKind(call))) {
                JsonObject video = video(store, favorite.get("target_id").getAsString());
                JsonObject collect = Store.find(store.collects, "id", favorite.get("target_id").getAsString());
                if (favoriteKind(call).equals("video") && video != null) {
                    items.add(shapes.videoBean(video));
                } else if (favoriteKind(call).equals("collect") && collect != null) {
                    // A collection as VideoBean reads it: its title, cover and author.
                    JsonObject bean = collect.deepCopy();
                    bean.remove("video_ids");
                    bean.addProperty("collect_id", collect.get("id").getAsLong());
                    bean.addProperty("user_nickname", shapes.user(collect.get("user_id").getAsLong()).get("user_nickname").getAsString());
                    items.add(bean);
                }
            }
            return ok(Shapes.page(items, call));
        });
        routes.put("/api/user/favorites/getFilmFavorites", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonArray items = new JsonArray();
            for (JsonObject favorite : mine(store.favorites, call.userId(), "film")) {
                JsonObject film = Store.find(store.films, "id", favorite.get("target_id").getAsString());
                if (film != null) {
                    items.add(shapes.film(film, call.userId()));
                }
            }
            return ok(Shapes.page(items, call));
        });
        routes.put("/api/user/Likes/uninterested", call -> {
            JsonObject mark = new JsonObject();
            mark.addProperty("who", who(call));
            mark.addProperty("video_id", call.param("videoId"));
            store.uninterested.add(mark);
            return ok("将减少此类推荐", null);
        });
        routes.put("/api/portal/videos/assaults", call -> {
            if (call.param("vid").isEmpty()) {
                return fail("举报的视频不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("user_id", call.userId());
            report.addProperty("vid", call.param("vid"));
            report.addProperty("type", call.param("type"));
            report.addProperty("content", call.param("cont"));
            report.addProperty("create_time", Store.now());
            store.reports.add(report);
            return ok("举报成功", null);
        });
        routes.put("/api/feedback", call -> {
            JsonObject event = new JsonObject();
            for (String field : new String[]{"FeedbackType", "ItemId", "Timestamp", "UserId"}) {
                event.addProperty(field, call.param(field));
            }
            store.recFeedback.add(event);
            return ok(null);
        });
        routes.put("/api/recommend/feedback/cancelReport", call -> {
            for (int i = store.recFeedback.size() - 1; i >= 0; i--) {
                JsonObject event = store.recFeedback.get(i).getAsJsonObject();
                if (event.get("ItemId").getAsString().equals(call.param("ItemId"))
                        && event.get("FeedbackType").getAsString().equals(call.param("FeedbackType"))
                        && event.get("UserId").getAsString().equals(call.param("UserId"))) {
                    store.recFeedback.remove(i);
                }
            }
            return ok(null);
        });

        // Watch history of videos and of film episodes.
        routes.put("/api/user/profile/submit", call -> watched(store, call, "video"));
        routes.put("/api/user/profile/filmsubmit", call -> watched(store, call, "film"));
        routes.put("/api/user/profile/filmhistory", call -> {
            if (call.user == null) {
                return needLogin();
            }
            JsonArray items = new JsonArray();
            List<JsonObject> entries = sorted(store.history, Comparator.comparing((JsonObject h) -> h.get("update_time").getAsLong()).reversed());
            for (JsonObject entry : entries) {
                if (entry.get("user_id").getAsLong() == call.userId()) {
                    items.add(shapes.historyCard(entry, call.userId()));
                }
            }
            return ok(Shapes.page(items, call));
        });
        routes.put("/api/user/profile/delhistory", call -> forget(store, call, "video"));
        routes.put("/api/user/profile/filmdelhistory", call -> forget(store, call, "film"));

        // The signed-in user's own videos.
        routes.put("/api/user/profile/myvideolist", call -> {
            if (call.user == null) {
                return needLogin();
            }
            int status = call.intParam("status", -1);
            List<JsonObject> chosen = sorted(store.videos, Comparator.comparing((JsonObject v) -> -v.get("top").getAsInt())
                    .thenComparing(call.param("order").contains("hot") ? Comparator.comparing((JsonObject v) -> -v.get("playCount").getAsLong()) : newest()));
            JsonArray items = new JsonArray();
            for (JsonObject video : chosen) {
                if (video.get("user_id").getAsLong() == call.userId() && (status < 0 || video.get("status").getAsInt() == status)) {
                    JsonObject bean = shapes.videoBean(video);
                    bean.addProperty("is_gray", 0);
                    items.add(bean);
                }
            }
            return ok(Shapes.page(items, call));
        });
        routes.put("/api/user/profile/deletevideo", call -> {
            JsonObject video = ownVideo(store, call);
            if (video == null) {
                return call.user == null ? needLogin() : fail("视频不存在");
            }
            store.videos.remove(video);
            return ok("删除成功", null);
        });
        routes.put("/api/user/profile/videoEdit", call -> {
            JsonObject video = ownVideo(store, call);
            if (video == null) {
                return call.user == null ? needLogin() : fail("视频不存在");
            }
            if (!call.param("top").isEmpty()) {
                video.addProperty("top", call.intParam("top", 0));
            }
            if (!call.param("title").isEmpty()) {
                video.addProperty("title", call.param("title"));
            }
            return ok("修改成功", null);
        });
    }

    /** A short video by its id or its video_id. */
    static JsonObject video(Store store, String id) {
        JsonObject video = Store.find(store.videos, "id", id);
        return video != null ? video : Store.find(store.videos, "video_id", id);
    }

    /** The signed-in user (or the device, by imei) whom "not interested" marks belong to. */
    private static String who(Call call) {
        return call.user != null ? "u" + call.userId() : "d" + call.param("imei");
    }

    /** Short videos as cards, top then newest, leaving out what the viewer marked not interested. */
    private static JsonArray cards(Store store, Shapes shapes, Call call, Predicate<JsonObject> wanted) {
        String who = who(call);
        JsonArray items = new JsonArray();
        for (JsonObject video : sorted(store.videos, Comparator.comparing((JsonObject v) -> -v.get("top").getAsInt()).thenComparing(newest()))) {
            boolean marked = false;
            for (JsonElement mark : store.uninterested) {
                marked |= mark.getAsJsonObject().get("who").getAsString().equals(who)
                        && mark.getAsJsonObject().get("video_id").getAsString().equals(video.get("id").getAsString());
            }
            if (!marked && video.get("status").getAsInt() == 1 && wanted.test(video)) {
                items.add(shapes.homeCard(video, call.userId()));
            }
        }
        return items;
    }

    private static JsonArray films(Shapes shapes, List<JsonObject> films, Call call) {
        JsonArray items = new JsonArray();
        for (JsonObject film : films) {
            items.add(shapes.film(film, call.userId()));
        }
        return items;
    }

    private static List<JsonObject> matching(Store store, String keyword) {
        List<JsonObject> found = sorted(store.films, hottest());
        found.removeIf(f -> !(Store.text(f.get("vod_name")).contains(keyword) || Store.text(f.get("vod_actor")).contains(keyword)
                || Store.text(f.get("vod_director")).contains(keyword)));
        return found;
    }

    /** True when the filter param is unset ("" or "0" or "全部") or equals the film's field. */
    /** Adds a name/value option to data's list for the dimension, once. */
    private static void option(JsonObject data, String dimension, String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.addProperty("value", value);
        if (!data.getAsJsonArray(dimension).contains(option)) {
            data.getAsJsonArray(dimension).add(option);
        }
    }

    private static boolean filter(Call call, String param, JsonObject film, String field) {
        String wanted = call.param(param);
        return wanted.isEmpty() || wanted.equals("0") || wanted.equals("全部") || wanted.equals(Store.text(film.get(field)));
    }

    private static List<JsonObject> sorted(JsonArray records, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        records.forEach(record -> list.add(record.getAsJsonObject()));
        list.sort(order);
        return list;
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject v) -> Long.parseLong(Store.text(v.get("publish_time")))).reversed();
    }

    private static Comparator<JsonObject> hottest() {
        return Comparator.comparing((JsonObject f) -> f.get("hits").getAsInt()).reversed();
    }

    /** The user's relations of one kind, newest first. */
    private static List<JsonObject> mine(JsonArray records, long userId, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (record.get("user_id").getAsLong() == userId && record.get("kind").getAsString().equals(kind)) {
                list.add(record);
            }
        }
        return list;
    }

    private static JsonArray comments(Store store, Shapes shapes, Call call, String key) {
        JsonArray items = new JsonArray();
        for (int i = store.comments.size() - 1; i >= 0; i--) {
            JsonObject comment = store.comments.get(i).getAsJsonObject();
            if (comment.get("key").getAsString().equals(key) && comment.get("rootId").getAsString().equals("0")) {
                items.add(shapes.comment(comment, call.userId()));
            }
        }
        return items;
    }

    private static JsonObject addComment(Store store, Shapes shapes, Call call, String key) {
        if (call.user == null) {
            return needLogin();
        }
        boolean found = key.startsWith("video:") ? video(store, call.param("video_id")) != null
                : Store.find(store.films, "id", call.param("video_id")) != null;
        if (!found) {
            return fail("内容不存在");
        }
        String content = call.param("content");
        if (content.isEmpty()) {
            return fail("请输入评论内容");
        }
        String replyId = call.param("replyId").isEmpty() ? "0" : call.param("replyId");
        JsonObject parent = replyId.equals("0") ? null : Store.find(store.comments, "id", replyId);
        if (!replyId.equals("0") && parent == null) {
            return fail("回复的评论不存在");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.newId());
        comment.addProperty("key", key);
        comment.addProperty("video_id", call.param("video_id"));
        comment.addProperty("episode_id", call.param("episode_id"));
        comment.addProperty("userId", call.userId());
        comment.addProperty("content", content);
        comment.addProperty("replyId", replyId);
        // Replies to a reply are listed under the same first-level comment: two levels only.
        comment.addProperty("rootId", parent == null ? "0"
                : parent.get("rootId").getAsString().equals("0") ? replyId : parent.get("rootId").getAsString());
        comment.addProperty("replyUserId", parent == null ? 0 : parent.get("userId").getAsLong());
        JsonObject repliedTo = parent == null ? null : shapes.user(parent.get("userId").getAsLong());
        comment.addProperty("replyUsername", repliedTo == null ? "" : repliedTo.get("user_nickname").getAsString());
        comment.addProperty("createTime", Store.now());
        store.comments.add(comment);
        JsonObject video = key.startsWith("video:") ? video(store, call.param("video_id")) : null;
        if (video != null) {
            video.addProperty("comment", video.get("comment").getAsInt() + 1);
        }
        long toId = parent != null ? parent.get("userId").getAsLong() : video != null ? video.get("user_id").getAsLong() : 0;
        UserRoutes.message(store, toId, call.userId(), 2, content, parent != null ? "1" : "0", video == null ? 0 : video.get("id").getAsLong());
        return ok("评论成功", shapes.comment(comment, call.userId()));
    }

    private static JsonObject likeComment(Store store, Call call, boolean like) {
        if (call.user == null) {
            return needLogin();
        }
        if (Store.find(store.comments, "id", call.param("id")) == null) {
            return fail("评论不存在");
        }
        JsonObject existing = Store.relation(store.likes, call.userId(), "comment", call.param("id"));
        if (like && existing == null) {
            store.likes.add(relation(call, "comment"));
        } else if (!like && existing != null) {
            store.likes.remove(existing);
        }
        return ok(null);
    }

    private static JsonObject danmu(Store store, Shapes shapes, Call call, String videoKey) {
        int start = call.intParam("start", 0);
        JsonArray items = new JsonArray();
        for (JsonElement element : store.danmu) {
            JsonObject item = element.getAsJsonObject();
            int at = item.get("start").getAsInt();
            if (item.get("videoId").getAsString().equals(videoKey) && at >= start && at < start + 60) {
                JsonObject bean = item.deepCopy();
                JsonObject author = shapes.user(item.get("user_id").getAsLong());
                JsonObject info = new JsonObject();
                if (author != null) {
                    for (String field : new String[]{"id", "user_login", "user_nickname", "avatar", "signature", "is_sm", "is_qy"}) {
                        info.add(field, author.get(field));
                    }
                }
                bean.add("userinfo", info);
                items.add(bean);
            }
        }
        return ok(items);
    }

    private static String favoriteKind(Call call) {
        return call.param("type").equals("1") ? "collect" : "video";
    }

    private static JsonObject relation(Call call, String kind) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", call.userId());
        record.addProperty("kind", kind);
        record.addProperty("target_id", call.param("id"));
        record.addProperty("create_time", Store.now());
        return record;
    }

    /**
     * Sets or clears the user's like or favourite of a video or film; a new one is counted on the
     * video and told to its author (message type, when not 0).
     */
    private static JsonObject toggle(Store store, Call call, JsonArray records, String kind, boolean set, int messageType, String text) {
        if (call.user == null) {
            return needLogin();
        }
        JsonObject target = kind.equals("video") ? video(store, call.param("id"))
                : Store.find(kind.equals("collect") ? store.collects : store.films, "id", call.param("id"));
        if (target == null) {
            return fail(kind.equals("video") ? "视频不存在" : "影片不存在");
        }
        call.params.put("id", target.get("id").getAsString());
        JsonObject existing = Store.relation(records, call.userId(), kind, call.param("id"));
        String counter = records == store.likes ? "support" : "favorite";
        if (set && existing == null) {
            records.add(relation(call, kind));
            if (kind.equals("video")) {
                target.addProperty(counter, target.get(counter).getAsInt() + 1);
                if (messageType != 0) {
                    UserRoutes.message(store, target.get("user_id").getAsLong(), call.userId(), messageType, text, "", target.get("id").getAsLong());
                }
            }
        } else if (!set && existing != null) {
            records.remove(existing);
            if (kind.equals("video")) {
                target.addProperty(counter, Math.max(0, target.get(counter).getAsInt() - 1));
            }
        }
        return ok(set ? "操作成功" : "已取消", null);
    }

    /** Keeps how far the user watched a video or a film episode: one entry per video or film. */
    private static JsonObject watched(Store store, Call call, String kind) {
        if (call.user == null) {
            return needLogin();
        }
        JsonObject target = kind.equals("video") ? video(store, call.param("id"))
                : Store.find(kind.equals("collect") ? store.collects : store.films, "id", call.param("id"));
        if (target == null) {
            return fail("内容不存在");
        }
        String id = target.get("id").getAsString();
        JsonObject entry = Store.relation(store.history, call.userId(), kind, id);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("id", store.newId());
            entry.addProperty("user_id", call.userId());
            entry.addProperty("kind", kind);
            entry.addProperty("target_id", id);
            entry.addProperty("create_time", Store.now());
            store.history.add(entry);
        }
        entry.addProperty("progress", call.param("progress"));
        entry.addProperty("episode", call.param("episode"));
        entry.addProperty("update_time", Store.now());
        return ok(null);
    }

    /** Removes history entries, named by entry id or video/film id (comma-separated). */
    private static JsonObject forget(Store store, Call call, String kind) {
        if (call.user == null) {
            return needLogin();
        }
        List<String> ids = List.of(call.param("id").split(","));
        for (int i = store.history.size() - 1; i >= 0; i--) {
            JsonObject entry = store.history.get(i).getAsJsonObject();
            if (entry.get("user_id").getAsLong() == call.userId() && entry.get("kind").getAsString().equals(kind)
                    && (ids.contains(entry.get("id").getAsString()) || ids.contains(entry.get("target_id").getAsString()))) {
                store.history.remove(i);
            }
        }
        return ok("删除成功", null);
    }

    private static JsonObject lastWatched(Store store, long userId, JsonArray videoIds) {
        JsonObject last = null;
        for (JsonElement element : store.history) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("user_id").getAsLong() == userId && entry.get("kind").getAsString().equals("video")
                    && Shapes.indexOf(videoIds, entry.get("target_id").getAsString()) >= 0
                    && (last == null || entry.get("update_time").getAsLong() >= last.get("update_time").getAsLong())) {
                last = entry;
            }
        }
        return last;
    }

    private static JsonObject ownVideo(Store store, Call call) {
        JsonObject video = video(store, call.param("id"));
        return call.user == null || video == null || video.get("user_id").getAsLong() != call.userId() ? null : video;
    }
}
