// Stand-in for the app's backend (POST .../baba_api/<name>), which cannot be had here. It serves
// the endpoints the app calls from stubs/backend/data.json, on this machine only, with the JDK's
// com.sun.net.httpserver. The app reaches it through the JVM's http.proxyHost / http.proxyPort
// settings; requests arrive in absolute form and are routed by their path. A "replies" object in
// the data gives an endpoint's reply body as it is.
package com.live.om_saravanabava.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public static final Path DATA_FILE = Paths.get("stubs", "backend", "data.json");
    private static final Path PLACEHOLDER_IMAGE = Paths.get("stubs", "backend", "placeholder.png");
    private static final int DEFAULT_PAGE_SIZE = 10;

    private final HttpServer server;
    private final String dataText;
    private final byte[] placeholderImage;
    private final JSONObject data;
    private final List<Map<String, String>> feedback = new ArrayList<>();

    private BackendServer(String dataText) throws IOException, JSONException {
        this.dataText = dataText;
        this.data = new JSONObject(dataText);
        this.placeholderImage = Files.readAllBytes(PLACEHOLDER_IMAGE);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/baba_api/", this::handleApi);
        server.createContext("/images/", this::handleImage);
        server.start();
    }

    /** Starts a server on a free loopback port with the data in the given JSON text. */
    public static BackendServer start(String dataText) throws IOException, JSONException {
        return new BackendServer(dataText);
    }

    /** Starts a server on a free loopback port with the shipped data file. */
    public static BackendServer start() throws IOException, JSONException {
        return start(new String(Files.readAllBytes(DATA_FILE), StandardCharsets.UTF_8));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The feedback entries received so far, each with name, emailId, mobile and message. */
    public synchronized List<Map<String, String>> getFeedback() {
        return new ArrayList<>(feedback);
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/baba_api/".length());
        Map<String, String> params = parseForm(new String(readAll(exchange), StandardCharsets.UTF_8));
        // Data may give an endpoint's whole reply body, as JSON or as plain text.
        Object given = data.has("replies") ? data.optJSONObject("replies").opt(name) : null;
        if (given != null) {
            send(exchange, 200, "application/json", given.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject reply;
        int code = 200;
        try {
            switch (name) {
                case "getHomeList":
                    reply = success(home());
                    break;
                case "getFollowList":
                    reply = success(follow());
                    break;
                case "getTempleList":
                    reply = list("templeList", data.getJSONArray("temples"), "No temples found");
                    break;
                case "getCharityList":
                    reply = list("charityList", data.getJSONArray("charities"), "No charities found");
                    break;
                case "getContactUs":
                    reply = success(data.getJSONObject("contact"));
                    break;
                case "getNewsDetails":
                    reply = newsDetails(params);
                    break;
                case "getVideoDetails":
                    reply = videoDetails(params);
                    break;
                case "getGalleryDetails":
                    reply = galleryDetails(params);
                    break;
                case "sendFeedback":
                    reply = sendFeedback(params);
                    break;
                default:
                    code = 404;
                    reply = failure("Unknown endpoint " + name);
            }
        } catch (JSONException e) {
            code = 500;
            reply = failure("Bad data: " + e.getMessage());
        }
        send(exchange, code, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        readAll(exchange);
        String path = exchange.getRequestURI().getPath();
        // Only the images that the data names exist.
        if (path.endsWith(".png") && dataText.contains(path + "\"")) {
            send(exchange, 200, "image/png", placeholderImage);
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject home() throws JSONException {
        JSONObject home = new JSONObject(data.getJSONObject("home").toString());
        home.put("latestEvents", data.getJSONArray("events"));
        return home;
    }

    private JSONObject follow() throws JSONException {
        JSONArray galleries = new JSONArray();
        JSONArray all = data.getJSONArray("galleries");
        for (int i = 0; i < all.length(); i++) {
            JSONObject gallery = new JSONObject(all.getJSONObject(i).toString());
            gallery.remove("images");
            galleries.put(gallery);
        }
        JSONObject follow = new JSONObject();
        follow.put("watchList", data.getJSONArray("videos"));
        follow.put("readList", data.getJSONArray("news"));
        follow.put("listenList", data.getJSONArray("radios"));
        follow.put("meetList", data.getJSONArray("events"));
        follow.put("viewList", galleries);
        return follow;
    }

    private JSONObject list(String key, JSONArray items, String emptyMessage) throws JSONException {
        if (items.length() == 0) {
            return failure(emptyMessage);
        }
        return success(new JSONObject().put(key, items));
    }

    private JSONObject newsDetails(Map<String, String> params) throws JSONException {
        JSONObject news = findById(data.getJSONArray("news"), "newsId", params.get("newsId"));
        if (news == null) {
            return failure("No news found for id " + params.get("newsId"));
        }
        return success(news);
    }

    /** The video's own fields and one page of the other videos; offset counts pages. */
    private JSONObject videoDetails(Map<String, String> params) throws JSONException {
        JSONArray videos = data.getJSONArray("videos");
        JSONObject video = findById(videos, "videoId", params.get("videoId"));
        if (video == null) {
            return failure("No video found for id " + params.get("videoId"));
        }
        JSONArray others = new JSONArray();
        for (int i = 0; i < videos.length(); i++) {
            if (videos.getJSONObject(i) != video) {
                others.put(videos.getJSONObject(i));
            }
        }
        JSONObject reply = new JSONObject(video.toString());
        reply.put("otherVideoList", page(others, params));
        return success(reply);
    }

    /** One page of the gallery's images, each as {"galleryImage": url}; offset counts pages. */
    private JSONObject galleryDetails(Map<String, String> params) throws JSONException {
        JSONObject gallery = findById(data.getJSONArray("galleries"), "galleryId", params.get("galleryId"));
        if (gallery == null) {
            return failure("No gallery found for id " + params.get("galleryId"));
        }
        JSONArray images = new JSONArray();
        JSONArray urls = gallery.getJSONArray("images");
        for (int i = 0; i < urls.length(); i++) {
            images.put(new JSONObject().put("galleryImage", urls.getString(i)));
        }
        JSONObject reply = new JSONObject();
        reply.put("galleryId", gallery.getInt("galleryId"));
        reply.put("galleryName", gallery.getString("galleryName"));
        reply.put("galleryList", page(images, params));
        return success(reply);
    }

    private JSONObject sendFeedback(Map<String, String> params) throws JSONException {
        for (String field : new String[]{"name", "emailId", "mobile", "message"}) {
            String value = params.get(field);
            if (value == null || value.trim().isEmpty()) {
                return failure("Missing field: " + field);
            }
        }
        synchronized (this) {
            feedback.add(params);
        }
        return success(new JSONObject()).put("message",
                "Thank you, " + params.get("name") + ". Your feedback has been received.");
    }

    private static JSONArray page(JSONArray items, Map<String, String> params) throws JSONException {
        int count = parseInt(params.get("count"), DEFAULT_PAGE_SIZE);
        int offset = parseInt(params.get("offset"), 0);
        JSONArray page = new JSONArray();
        if (count <= 0 || offset < 0) {
            return page;
        }
        for (long i = (long) offset * count; i < Math.min(items.length(), (long) offset * count + count); i++) {
            page.put(items.get((int) i));
        }
        return page;
    }

    private static JSONObject findById(JSONArray items, String key, String id) throws JSONException {
        if (id == null) {
            return null;
        }
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).opt(key)).equals(id.trim())) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject success(JSONObject response) throws JSONException {
        return new JSONObject().put("status", true).put("message", "Success").put("response", response);
    }

    private static JSONObject failure(String message) {
        try {
            return new JSONObject().put("status", false).put("message", message).put("response", new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
