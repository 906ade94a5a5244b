/**
 * Part of the API server's stand-in: the data it keeps in memory. It starts from
 * apiserver/seed.json on the class path; what requests write (users, tokens, comments, likes,
 * favourites, history, follows, messages, feedback, orders, uploads...) is kept here for later
 * requests to read. Records are JSON objects, so answers are built from them directly.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Store {
    final JsonArray users;
    final JsonArray follows;
    final JsonArray categories;
    final JsonArray communityCategories;
    final JsonArray videos;
    final JsonArray collects;
    final JsonArray filmTypes;
    final JsonArray films;
    final JsonArray ellatiaTags;
    final JsonArray ellatia;
    final JsonArray information;
    final JsonArray notices;
    final JsonArray danmu;
    final JsonArray plans;
    final JsonObject config;

    /** Comments on videos and film episodes, replies included (replyId names the parent). */
    final JsonArray comments = new JsonArray();
    /** {user_id, kind, target_id}: kind is video, comment. */
    final JsonArray likes = new JsonArray();
    /** {user_id, kind, target_id, create_time}: kind is video, film or collect. */
    final JsonArray favorites = new JsonArray();
    /** Watch history: {id, user_id, kind, target_id, episode, progress, create_time, update_time}. */
    final JsonArray history = new JsonArray();
    /** Messages to users: {id, user_id, from_id, msg_type, content, level, video_id, status, create_time}. */
    final JsonArray messages;
    /** {who, video_id}: who is a user id or a device id. */
    final JsonArray uninterested = new JsonArray();
    /** The recommender's feedback events. */
    final JsonArray recFeedback = new JsonArray();
    final JsonArray feedback = new JsonArray();
    final JsonArray reports = new JsonArray();
    final JsonArray orders = new JsonArray();
    final JsonArray certifications = new JsonArray();

    /** Sign-in codes by phone number or e-mail address. */
    final Map<String, String> codes = new HashMap<>();
    /** The sign-in code sent last, to whichever account. */
    String lastCode;
    /** User ids by the token issued at sign-in. */
    final Map<String, Long> tokens = new HashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private long nextId = 10000;

    private Store(JsonObject seed) {
        users = seed.getAsJsonArray("users");
        follows = seed.getAsJsonArray("follows");
        categories = seed.getAsJsonArray("categories");
        communityCategories = seed.getAsJsonArray("communityCategories");
        videos = seed.getAsJsonArray("videos");
        collects = seed.getAsJsonArray("collects");
        filmTypes = seed.getAsJsonArray("filmTypes");
        films = seed.getAsJsonArray("films");
        ellatiaTags = seed.getAsJsonArray("ellatiaTags");
        ellatia = seed.getAsJsonArray("ellatia");
        information = seed.getAsJsonArray("information");
        notices = seed.getAsJsonArray("notices");
        messages = seed.getAsJsonArray("messages");
        danmu = seed.getAsJsonArray("danmu");
        plans = seed.getAsJsonArray("plans");
        config = seed.getAsJsonObject("config");
        favorites.addAll(seed.getAsJsonArray("favorites"));
        comments.addAll(seed.getAsJsonArray("comments"));
    }

    /** Reads the seed data from the class path. */
    static Store load() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("apiserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("apiserver/seed.json is not on the class path");
            }
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    long newId() {
        return ++nextId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find(users, "id", String.valueOf(id));
    }

    /** A new token for the user; the user's earlier tokens stay valid. */
    String issueToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The first record whose field, read as text, equals value; null if none. */
    static JsonObject find(JsonArray records, String field, String value) {
        for (JsonElement record : records) {
            JsonElement got = record.getAsJsonObject().get(field);
            if (got != null && !got.isJsonNull() && text(got).equals(value)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** The record of a user-owned relation (like, favourite...) between user and target, or null. */
    static JsonObject relation(JsonArray records, long userId, String kind, String targetId) {
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("user_id").getAsLong() == userId && record.get("kind").getAsString().equals(kind)
                    && record.get("target_id").getAsString().equals(targetId)) {
                return record;
            }
        }
        return null;
    }

    static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
