/**
 * Stand-in for the app's HTTP API server (the "/api/..." paths behind config_base_domain), which
 * can't be had: a small server on 127.0.0.1 that keeps its data in memory, starting from the seed
 * data in apiserver/seed.json. Answers use the API's envelope {code, msg, data}: code 1 is success,
 * 0 an error whose msg the app shows, 10001 a missing or unknown User-Token.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    /** Answers one API path from the request; returns the whole envelope. */
    interface Route {
        JsonObject answer(Call call);
    }

    static final Gson GSON = new Gson();

    final Store store = Store.load();
    final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService threads;

    public ApiServer() {
        UserRoutes.register(this);
        ContentRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the port given as argument, or at a free port, and prints the base URL. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server at http://127.0.0.1:" + server.getPort());
    }

    /** Listens on 127.0.0.1 at port (0 takes a free one). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // Each request on its own thread, so that a video going out doesn't hold up the others.
        threads = Executors.newCachedThreadPool();
        server.setExecutor(threads);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            threads.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The sign-in code last produced for a phone number or e-mail address, or null. A real server
     * sends it by SMS or mail; this one prints it and keeps it here for tests.
     */
    public String lastCode(String account) {
        synchronized (store) {
            return store.codes.get(account);
        }
    }

    /** The sign-in code sent last, which a user would read from the mail; null before any. */
    public String lastCode() {
        synchronized (store) {
            return store.lastCode;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Call call = new Call(exchange, store);
            String path = call.path;
            if (path.startsWith("/static/") || path.startsWith("/upload/")) {
                StaticFiles.serve(exchange, store, path);
                return;
            }
            if (path.equals("/api/portal/poster/index")) {
                // The image proxy: sends the client on to the picture named by key.
                exchange.getResponseHeaders().set("Location", call.param("key"));
                exchange.sendResponseHeaders(302, -1);
                return;
            }
            if (path.startsWith("/user_file/") || path.startsWith("/user/public/")) {
                // The web pages opened at the API domain (agreement, privacy, withdraw...).
                send(exchange, 200, "text/html; charset=utf-8",
                        "<html><body><h3>" + path.substring(path.lastIndexOf('/') + 1) + "</h3></body></html>");
                return;
            }
            Route route = routes.get(path);
            System.out.println("[apiserver] " + exchange.getRequestMethod() + " " + path + (route == null ? " -> not found" : ""));
            if (route == null) {
                send(exchange, 404, "application/json; charset=utf-8", GSON.toJson(fail("no such path: " + path)));
                return;
            }
            JsonObject answer;
            synchronized (store) {
                answer = route.answer(call);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(absolute(answer, call.base)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(fail(String.valueOf(e))));
        }
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Makes this server's own file paths ("/static/...", "/upload/...") full URLs, on a copy. */
    static JsonElement absolute(JsonElement element, String base) {
        if (element == null || element.isJsonNull()) {
            return element;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive value = element.getAsJsonPrimitive();
            if (value.isString() && (value.getAsString().startsWith("/static/") || value.getAsString().startsWith("/upload/"))) {
                return new JsonPrimitive(base + value.getAsString());
            }
            return value;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(absolute(item, base));
            }
            return copy;
        }
        JsonObject copy = new JsonObject();
        for (Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            copy.add(entry.getKey(), absolute(entry.getValue(), base));
        }
        return copy;
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    static JsonObject ok(JsonElement data) {
        return envelope(1, "success", data);
    }

    static JsonObject ok(String msg, JsonElement data) {
        return envelope(1, msg, data);
    }

    /** An error answer: code 0 and the message that the app shows. */
    static JsonObject fail(String msg) {
        return envelope(0, msg, null);
    }

    /** The answer to a request that needs a signed-in user and has no valid User-Token. */
    static JsonObject needLogin() {
        return envelope(10001, "请登录", null);
    }
}
