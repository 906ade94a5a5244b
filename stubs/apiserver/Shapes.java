/**
 * Part of the API server's stand-in: turns stored records into the shapes that the app's beans
 * read (UserBean, HomeVideoListBean.HomeCardBean, VideoBean, AlbumDetailDataBean, comment levels,
 * history and notice cards...), with what depends on the viewer (liked, favourite, followed).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class Shapes {
    private final Store store;

    Shapes(Store store) {
        this.store = store;
    }

    /** One page of items as the app's page beans read it: current_page, last_page, per_page, total, data. */
    static JsonObject page(JsonArray items, int page, int perPage) {
        page = Math.max(page, 1);
        perPage = perPage > 0 ? perPage : 10;
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) {
            slice.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("current_page", page);
        answer.addProperty("last_page", Math.max(1, (items.size() + perPage - 1) / perPage));
        answer.addProperty("per_page", perPage);
        answer.addProperty("total", items.size());
        answer.add("data", slice);
        return answer;
    }

    /**
     * The page that the call asks for (page, and pagesize / pageSize / page_size / limit), with
     * next_page_url: the same path and parameters at the next page, null on the last page.
     */
    static JsonObject page(JsonArray items, Call call) {
        int perPage = call.intParam("pagesize", call.intParam("pageSize", call.intParam("page_size", call.intParam("limit", 10))));
        JsonObject answer = page(items, call.intParam("page", 1), perPage);
        int current = answer.get("current_page").getAsInt();
        StringBuilder next = null;
        if (current < answer.get("last_page").getAsInt()) {
            next = new StringBuilder(call.path).append("?page=").append(current + 1);
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                if (!param.getKey().equals("page")) {
                    next.append('&').append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
                }
            }
        }
        answer.addProperty("next_page_url", next == null ? null : next.toString());
        return answer;
    }

    JsonObject user(long id) {
        return Store.find(store.users, "id", String.valueOf(id));
    }

    boolean follows(long fromId, long toId) {
        for (JsonElement follow : store.follows) {
            JsonObject record = follow.getAsJsonObject();
            if (record.get("from_id").getAsLong() == fromId && record.get("to_id").getAsLong() == toId) {
                return true;
            }
        }
        return false;
    }

    int count(JsonArray records, String field, long value) {
        int n = 0;
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get(field).getAsLong() == value) {
                n++;
            }
        }
        return n;
    }

    /** The full profile (UserBean), without the password; is_follow as seen by viewerId. */
    JsonObject userBean(JsonObject user, long viewerId) {
        JsonObject bean = user.deepCopy();
        bean.remove("user_pass");
        long id = user.get("id").getAsLong();
        bean.addProperty("follows", count(store.follows, "from_id", id));
        bean.addProperty("byfollows", count(store.follows, "to_id", id));
        bean.addProperty("fan_count", count(store.follows, "to_id", id));
        boolean followed = follows(viewerId, id);
        bean.addProperty("is_follow", followed ? 1 : 0);
        bean.addProperty("followed", followed);
        bean.addProperty("nickname", Store.text(user.get("user_nickname")));
        return bean;
    }

    /** The short profile that cards carry (HomeCardBean.Userinfo). */
    JsonObject userinfo(long id) {
        JsonObject user = user(id);
        JsonObject info = new JsonObject();
        if (user == null) {
            return info;
        }
        info.addProperty("id", String.valueOf(id));
        info.addProperty("user_id", String.valueOf(id));
        for (String field : new String[]{"user_nickname", "avatar", "signature", "user_login", "mobile", "sex", "is_sm", "is_qy"}) {
            info.add(field, user.get(field));
        }
        return info;
    }

    /** A short video as HomeVideoListBean.HomeCardBean (and RecommendBean) read it. */
    JsonObject homeCard(JsonObject video, long viewerId) {
        JsonObject card = video.deepCopy();
        String id = video.get("id").getAsString();
        long authorId = video.get("user_id").getAsLong();
        card.addProperty("is_like", Store.relation(store.likes, viewerId, "video", id) != null ? 1 : 0);
        card.addProperty("is_favorite", Store.relation(store.favorites, viewerId, "video", id) != null ? 1 : 0);
        card.addProperty("is_follow", follows(viewerId, authorId) ? 1 : 0);
        JsonObject author = user(authorId);
        card.addProperty("is_sm", author == null ? 0 : author.get("is_sm").getAsInt());
        card.add("userinfo", userinfo(authorId));
        card.addProperty("user_nickname", author == null ? "" : author.get("user_nickname").getAsString());
        // A video, as the recommend list tells its rows apart from information (resource_type 1), unless the row names its own.
        if (!card.has("resource_type")) {
            card.addProperty("resource_type", 1);
        }
        // The topics the video is filed under: the seed's videos have none.
        card.addProperty("subject_ids", "");
        JsonObject collect = Store.find(store.collects, "id", Store.text(video.get("relate_collect_id")));
        if (collect != null) {
            card.addProperty("collect_id", collect.get("id").getAsLong());
            JsonArray ids = collect.getAsJsonArray("video_ids");
            JsonObject info = new JsonObject();
            info.addProperty("collectId", collect.get("id").getAsInt());
            info.addProperty("collectName", collect.get("title").getAsString());
            info.addProperty("episode", indexOf(ids, id) + 1);
            info.addProperty("videoNum", ids.size());
            card.add("collectInfo", info);
            JsonObject recommendInfo = new JsonObject();
            recommendInfo.addProperty("collect_name", collect.get("title").getAsString());
            recommendInfo.addProperty("episode", String.valueOf(indexOf(ids, id) + 1));
            recommendInfo.addProperty("video_num", String.valueOf(ids.size()));
            card.add("collect_info", recommendInfo);
        }
        return card;
    }

    /** A short video as VideoBean and VideoManagerCardBean read it (numbers where they hold numbers). */
    JsonObject videoBean(JsonObject video) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "video_id", "title", "fm", "src", "cate_id", "user_id", "time_long", "type",
                "status", "playCount", "support", "favorite", "comment", "create_time", "publish_time", "orientation", "top", "relate_album_id"}) {
            bean.add(field, video.get(field));
        }
        String collectId = Store.text(video.get("relate_collect_id"));
        bean.addProperty("collect_id", collectId.isEmpty() ? 0 : Long.parseLong(collectId));
        JsonObject author = user(video.get("user_id").getAsLong());
        bean.addProperty("user_nickname", author == null ? "" : author.get("user_nickname").getAsString());
        return bean;
    }

    /** A film as AlbumDetailDataBean reads it, episodes in vod_play_arr. */
    JsonObject film(JsonObject film, long viewerId) {
        JsonObject bean = film.deepCopy();
        bean.remove("episodes");
        String id = film.get("id").getAsString();
        bean.addProperty("type", 1);
        bean.addProperty("video_title", film.get("vod_name").getAsString());
        bean.addProperty("is_favorite", Store.relation(store.favorites, viewerId, "film", id) != null ? 1 : 0);
        bean.addProperty("favorite", countTarget(store.favorites, "film", id));
        int comments = 0;
        for (JsonElement comment : store.comments) {
            if (comment.getAsJsonObject().get("key").getAsString().startsWith("film:" + id + ":")) {
                comments++;
            }
        }
        bean.addProperty("comment", comments);
        JsonArray episodes = new JsonArray();
        StringBuilder playUrl = new StringBuilder();
        int number = 0;
        for (JsonElement element : film.getAsJsonArray("episodes")) {
            JsonObject stored = element.getAsJsonObject();
            number++;
            JsonObject episode = new JsonObject();
            episode.addProperty("id", id + "_" + number);
            episode.addProperty("collection_id", id);
            episode.addProperty("episode", number);
            episode.addProperty("title", stored.get("title").getAsString());
            episode.addProperty("playurl", stored.get("playurl").getAsString());
            episode.addProperty("source", "local");
            episode.addProperty("download", 1);
            episode.addProperty("needjump", 0);
            JsonObject source = new JsonObject();
            source.addProperty("playfrom", "local");
            source.addProperty("playurl", stored.get("playurl").getAsString());
            source.addProperty("title", stored.get("title").getAsString());
            JsonArray sources = new JsonArray();
            sources.add(source);
            episode.add("playurls", sources);
            episodes.add(episode);
            playUrl.append(playUrl.length() > 0 ? "#" : "").append(stored.get("title").getAsString()).append('$')
                    .append(stored.get("playurl").getAsString());
        }
        bean.add("vod_play_arr", episodes);
        bean.addProperty("vod_play_url", playUrl.toString());
        return bean;
    }

    /** A comment as the first-level comment bean reads it, the replies under it in list. */
    JsonObject comment(JsonObject comment, long viewerId) {
        JsonObject bean = comment.deepCopy();
        String id = comment.get("id").getAsString();
        JsonObject author = user(comment.get("userId").getAsLong());
        bean.addProperty("userName", author == null ? "" : author.get("user_nickname").getAsString());
        bean.addProperty("headImg", author == null ? "" : author.get("avatar").getAsString());
        bean.addProperty("is_sm", author == null ? 0 : author.get("is_sm").getAsInt());
        bean.addProperty("is_qy", author == null ? 0 : author.get("is_qy").getAsInt());
        bean.addProperty("isLike", Store.relation(store.likes, viewerId, "comment", id) != null ? 1 : 0);
        bean.addProperty("likeCount", countTarget(store.likes, "comment", id));
        JsonArray replies = new JsonArray();
        for (JsonElement element : store.comments) {
            JsonObject reply = element.getAsJsonObject();
            if (reply.get("rootId").getAsString().equals(id)) {
                replies.add(comment(reply, viewerId));
            }
        }
        bean.add("list", replies);
        bean.addProperty("totalCount", replies.size());
        return bean;
    }

    /** A history entry as HistoryManagerCardBean reads it. */
    JsonObject historyCard(JsonObject entry, long viewerId) {
        JsonObject card = entry.deepCopy();
        String target = entry.get("target_id").getAsString();
        if (entry.get("kind").getAsString().equals("film")) {
            JsonObject film = Store.find(store.films, "id", target);
            if (film != null) {
                // video_title names the watched episode, as the history list shows it after the film's name.
                JsonObject shaped = film(film, viewerId);
                JsonArray episodes = film.getAsJsonArray("episodes");
                int episode = entry.has("episode") && Store.text(entry.get("episode")).matches("\\d+")
                        ? entry.get("episode").getAsInt() : 0;
                shaped.addProperty("video_title", episode >= 1 && episode <= episodes.size()
                        ? " " + episodes.get(episode - 1).getAsJsonObject().get("title").getAsString() : "");
                card.add("film", shaped);
            }
            card.addProperty("collect_id", target);
        } else {
            JsonObject video = Store.find(store.videos, "id", target);
            if (video != null) {
                card.add("video", videoBean(video));
            }
            card.addProperty("video_id", target);
        }
        return card;
    }

    /** A message as NoticeManagerCardBean and NoticeFavCommentCardBean read it. */
    JsonObject notice(JsonObject message) {
        JsonObject card = message.deepCopy();
        JsonObject from = user(message.get("from_id").getAsLong());
        card.addProperty("from_user_nickname", from == null ? "" : from.get("user_nickname").getAsString());
        card.addProperty("from_avatar", from == null ? "" : from.get("avatar").getAsString());
        card.addProperty("is_sm", from == null ? 0 : from.get("is_sm").getAsInt());
        card.addProperty("is_qy", from == null ? 0 : from.get("is_qy").getAsInt());
        JsonObject video = Store.find(store.videos, "id", Store.text(message.get("video_id")));
        if (video != null) {
            card.add("video", videoBean(video));
        }
        return card;
    }

    /** A follow as AttentionListBean.DataBean reads it: the other user in tuserinfo. */
    JsonObject attention(JsonObject follow, long otherId, long viewerId) {
        JsonObject bean = follow.deepCopy();
        bean.addProperty("update_time", follow.get("create_time").getAsLong());
        JsonObject other = user(otherId);
        JsonObject info = new JsonObject();
        if (other != null) {
            info.addProperty("id", otherId);
            info.add("avatar", other.get("avatar"));
            info.add("user_nickname", other.get("user_nickname"));
            info.add("mobile", other.get("mobile"));
            info.add("sex", other.get("sex"));
            info.add("is_sm", other.get("is_sm"));
            info.add("is_qy", other.get("is_qy"));
            info.addProperty("fanscount", count(store.follows, "to_id", otherId));
            info.addProperty("videocount", count(store.videos, "user_id", otherId));
            info.addProperty("is_follow", follows(viewerId, otherId) ? 1 : 0);
            info.addProperty("isAttention", follows(viewerId, otherId));
            info.addProperty("user_coment", 0);
        }
        bean.add("tuserinfo", info);
        return bean;
    }

    static int countTarget(JsonArray records, String kind, String targetId) {
        int n = 0;
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("kind").getAsString().equals(kind) && record.get("target_id").getAsString().equals(targetId)) {
                n++;
            }
        }
        return n;
    }

    static int indexOf(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i).getAsString().equals(id)) {
                return i;
            }
        }
        return -1;
    }
}
