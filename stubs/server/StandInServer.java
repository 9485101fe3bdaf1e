// STAND-IN, not the real thing: a small local HTTP server in place of the user's IPTV server (the
// Xtream player API, player_api.php plus the media paths) and of the app's own panel (api.php: DNS
// list, notifications, reports). Every answer is computed from standin.json and the request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads the data file once, binds to the loopback address only, and sends player API and panel
 * requests through json, which decodes the query with params, calls the handler and writes its
 * result as JSON, or a 500 holding the exception text. Media paths go to media instead. Handlers
 * run on a pool of four threads and only read the loaded data; post_report alone appends, to the
 * thread-safe reports list.
 */
public class StandInServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final JSONObject data;
    private final HttpServer http;
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    interface Api { Object answer(Map<String, String> q) throws Exception; }

    public StandInServer(int port, String dataFile) {
        try {
            data = new JSONObject(Files.readString(Path.of(dataFile)));
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException(dataFile + ": " + e.getMessage(), e);
        }
        http.createContext("/player_api.php", json(this::playerApi));
        http.createContext("/api.php", json(this::panel));
        for (String p : new String[] {"/live/", "/movie/", "/series/", "/streaming/timeshift.php"}) {
            http.createContext(p, this::media);
        }
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public void start() { http.start(); }

    public int port() { return http.getAddress().getPort(); }

    /** The post_report requests received so far (all their parameters), oldest first. */
    public List<Map<String, String>> reports() { return new ArrayList<>(reports); }

    public static void main(String[] args) {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/standin.json");
        s.start();
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- player API ----

    private Object playerApi(Map<String, String> q) throws JSONException {
        if (!authorized(q.get("username"), q.get("password"))) {
            return new JSONObject().put("user_info", new JSONObject().put("auth", 0));
        }
        String id = q.get("category_id");
        return switch (q.getOrDefault("action", "")) {
            case "" -> login();
            case "get_live_categories" -> data.getJSONArray("live_categories");
            case "get_vod_categories" -> data.getJSONArray("vod_categories");
            case "get_series_categories" -> data.getJSONArray("series_categories");
            case "get_live_streams" -> list("live", "live", id, "epg");
            case "get_vod_streams" -> list("movies", "movie", id, "plot", "youtube_trailer", "backdrop_path", "cast");
            case "get_series" -> list("series", null, id, "episodes", "container_extension");
            case "get_vod_info" -> vodInfo(find("movies", "stream_id", q.get("vod_id")));
            case "get_series_info" -> seriesInfo(find("series", "series_id", q.get("series_id")));
            case "get_short_epg" -> epg(find("live", "stream_id", q.get("stream_id")), true, 4);
            case "get_simple_data_table" -> epg(find("live", "stream_id", q.get("stream_id")), false, Integer.MAX_VALUE);
            default -> new JSONObject();
        };
    }

    private boolean authorized(String user, String pass) throws JSONException {
        JSONObject u = data.getJSONObject("user");
        return u.optString("username").equals(user) && u.optString("password").equals(pass);
    }

    private JSONObject login() throws JSONException {
        return new JSONObject().put("user_info", new JSONObject(data.getJSONObject("user").toString()).put("auth", 1));
    }

    /** The items of a data list (optionally of one category), without their detail fields. */
    private JSONArray list(String key, String streamType, String categoryId, String... detail) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject item : items(data.getJSONArray(key))) {
            if (categoryId != null && !categoryId.equals(item.optString("category_id"))) continue;
            JSONObject row = new JSONObject();
            if (streamType != null) row.put("stream_type", streamType);
            for (java.util.Iterator<String> k = item.keys(); k.hasNext(); ) {
                String name = k.next();
                if (!List.of(detail).contains(name)) row.put(name, item.get(name));
            }
            out.put(row);
        }
        return out;
    }

    private JSONObject vodInfo(JSONObject m) throws JSONException {
        if (m == null) return new JSONObject();
        return new JSONObject()
                .put("info", copy(m, "name", "plot", "rating", "youtube_trailer", "backdrop_path", "cast"))
                .put("movie_data", copy(m, "stream_id", "name", "category_id", "container_extension"));
    }

    private JSONObject seriesInfo(JSONObject s) throws JSONException {
        if (s == null) return new JSONObject();
        JSONArray seasons = new JSONArray();
        JSONObject episodes = new JSONObject();
        for (JSONObject e : items(s.getJSONArray("episodes"))) {
            int season = e.getInt("season");
            String key = String.valueOf(season);
            if (!episodes.has(key)) {
                episodes.put(key, new JSONArray());
                seasons.put(new JSONObject().put("season_number", season).put("name", "Season " + season).put("id", season));
            }
            JSONObject info = copy(e, "plot", "duration_secs", "rating").put("movie_image", e.optString("movie_image"));
            episodes.getJSONArray(key).put(copy(e, "id", "title")
                    .put("container_extension", s.getString("container_extension")).put("season", season).put("info", info));
        }
        return new JSONObject().put("info", copy(s, "name", "cover", "plot", "rating", "category_id"))
                .put("seasons", seasons).put("episodes", episodes);
    }

    /**
     * The channel's daily programmes (minutes from local midnight, server clock). Catch-up table:
     * today and the 6 days before, all programmes. Short EPG: programmes of today and tomorrow that
     * have not ended yet, the first `limit` of them (so it is never empty late in the evening).
     */
    private JSONObject epg(JSONObject ch, boolean shortEpg, int limit) throws JSONException {
        JSONArray out = new JSONArray();
        LocalDateTime now = LocalDateTime.now();
        LocalDate today = now.toLocalDate();
        // The schedule is made up: each programme in the channel's epg list repeats at the same
        // minute offset every day, unlike a real IPTV server, which returns the guide it stores
        // with real times.
        for (int day = shortEpg ? 0 : -6; ch != null && day <= (shortEpg ? 1 : 0); day++) {
            for (JSONObject p : items(ch.getJSONArray("epg"))) {
                LocalDateTime start = today.plusDays(day).atStartOfDay().plusMinutes(p.getInt("offset_min"));
                LocalDateTime end = start.plusMinutes(p.getInt("length_min"));
                boolean ended = !end.isAfter(now);
                if (shortEpg && (ended || out.length() >= limit)) continue;
                out.put(new JSONObject().put("title", base64(p.getString("title")))
                        .put("start", start.format(TIME)).put("end", end.format(TIME))
                        .put("has_archive", ch.optInt("tv_archive") == 1 && ended ? 1 : 0));
            }
        }
        return new JSONObject().put("epg_listings", out);
    }

    // ---- media: credentials checked ----

    private void media(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/"); // "", kind, user, pass, id.ext
        boolean ok;
        try {
            Map<String, String> q = params(ex);
            ok = path.startsWith("/streaming/") ? authorized(q.get("username"), q.get("password"))
                    : seg.length == 5 && authorized(seg[2], seg[3]);
        } catch (JSONException e) {
            ok = false;
        }
        // an accepted request gets a small body naming what it asked for, so a download has bytes to save
        byte[] body = ok ? ("stand-in media " + path).getBytes(UTF_8) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "video/mp2t");
        // A real server answers with the video stream itself. Here the body is only this text, and
        // the id in the path is never looked up, so any id gets 200 once the credentials match.
        ex.sendResponseHeaders(ok ? 200 : 401, ok ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- panel ----

    private Object panel(Map<String, String> q) throws JSONException {
        switch (q.getOrDefault("method_name", "")) {
            case "get_dns": {
                // The stub puts itself first, at its own port, ahead of the entries from the data
                // file; a real panel returns only the list configured on it.
                JSONArray dns = new JSONArray().put(new JSONObject().put("title", "Stand-in server")
                        .put("url", "http://127.0.0.1:" + port() + "/").put("message", ""));
                for (JSONObject d : items(data.getJSONArray("dns"))) dns.put(d);
                return new JSONObject().put("dns", dns);
            }
            case "get_notifications":
                return new JSONObject().put("notifications", data.getJSONArray("notifications"));
            case "post_report":
                if (q.getOrDefault("report_msg", "").isBlank()) {
                    return new JSONObject().put("success", "0").put("msg", "report_msg is missing");
                }
                reports.add(Collections.unmodifiableMap(new LinkedHashMap<>(q)));
                System.out.println("[stand-in] report: " + q);
                return new JSONObject().put("success", "1").put("msg", "Report sent");
            default:
                return new JSONObject().put("success", "0");
        }
    }

    // ---- helpers ----

    private HttpHandler json(Api api) {
        return ex -> {
            int code = 200;
            Object body;
            try {
                body = api.answer(params(ex));
            } catch (Exception e) {
                code = 500;
                body = "{\"error\":" + JSONObject.quote(String.valueOf(e)) + "}";
            }
            byte[] bytes = body.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        };
    }

    /** The query parameters. */
    private static Map<String, String> params(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String s = ex.getRequestURI().getRawQuery();
        if (s == null) return q;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return q;
    }

    private JSONObject find(String key, String idField, String id) throws JSONException {
        for (JSONObject item : items(data.getJSONArray(key))) {
            if (item.optString(idField).equals(id)) return item;
        }
        return null;
    }

    private static List<JSONObject> items(JSONArray a) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private static JSONObject copy(JSONObject src, String... keys) throws JSONException {
        JSONObject out = new JSONObject();
        for (String k : keys) if (src.has(k)) out.put(k, src.get(k));
        return out;
    }

    private static String base64(String s) { return Base64.getEncoder().encodeToString(s.getBytes(UTF_8)); }
}
