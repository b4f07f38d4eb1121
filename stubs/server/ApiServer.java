/*
 * Stand-in for the app's backend (its HTTP API), which cannot be had here: a small working server
 * on 127.0.0.1 that keeps users, goods, carts, orders, posts and messages in memory, seeded from
 * stubs/server/seed.json, and answers each request from that data and the request's parameters in
 * the shape HttpResult reads ({code, message, tipmsg, timestamp in ms, data}; a code >= 0 is success).
 * Started by the start command and the tests (ApiServer.start()); it sets the system property
 * dormelix.api.base, which the app's host-choosing lines read in place of their fixed hosts.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {
    /** The system property the app reads for its API host. */
    public static final String BASE_PROPERTY = "dormelix.api.base";
    /**
     * When the init config was last answered (wall clock, ms): the app starts its region database's download two
     * seconds after it, so a run that stops this server sooner can let that request end first.
     */
    public static volatile long initConfigAnsweredAt;

    private static HttpServer http;
    private static Store store;
    /** Concurrent: an upload adds its file's path while other requests look theirs up. */
    private static final Map<String, Endpoint> routes = new java.util.concurrent.ConcurrentHashMap<>();

    private ApiServer() {
    }

    /** One endpoint: answers a call from the store's data and the call's parameters. */
    interface Endpoint {
        Reply answer(Call call);
    }

    /** What an endpoint answers: the HttpResult fields. */
    static final class Reply {
        final int code;
        final String message;
        final JsonElement data;
        /** A page sent as it is (text/html) in place of the JSON envelope, for the h5 endpoints the app shows in a web view. */
        String html;
        /** A picture sent as it is (image/png) in place of the JSON envelope, for the images the app downloads. */
        byte[] png;

        Reply(int code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply html(String page) {
            Reply reply = ok(JsonNull.INSTANCE);
            reply.html = page;
            return reply;
        }

        /** A plain placeholder picture: one solid colour (rgb) of this size. */
        static Reply solid(int width, int height, int rgb) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D graphics = image.createGraphics();
            graphics.setColor(new java.awt.Color(rgb));
            graphics.fillRect(0, 0, width, height);
            graphics.dispose();
            return png(image);
        }

        static Reply png(java.awt.image.BufferedImage image) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return png(png.toByteArray());
        }

        /** A picture sent in the bytes it was kept in (an upload's own format: its type is read from them). */
        static Reply png(byte[] picture) {
            Reply reply = ok(JsonNull.INSTANCE);
            reply.png = picture;
            return reply;
        }

        static Reply ok(JsonElement data) {
            return new Reply(1, "操作成功", data);
        }

        static Reply fail(int code, String message) {
            return new Reply(code, message, JsonNull.INSTANCE);
        }
    }

    /** A file part of a multipart body: its file name and bytes. */
    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** One request: its path, its query and form parameters (text parts), its file parts, and the signed-in user if any. */
    static final class Call {
        final String path;
        final Map<String, String> params;
        final Map<String, Upload> files;
        final JsonObject user;

        Call(String path, Map<String, String> params, Map<String, Upload> files, JsonObject user) {
            this.path = path;
            this.params = params;
            this.files = files;
            this.user = user;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /**
     * Starts the server on 127.0.0.1 (port from -Ddormelix.server.port, else a free one), seeded
     * from the seed file, and points the app at it. Returns the base URL. A second call returns the
     * running server's URL.
     */
    public static synchronized String start() throws IOException {
        if (http == null) {
            String seed = System.getProperty("dormelix.server.seed", "stubs/server/seed.json");
            store = Store.load(seed);
            routes.clear();
            StartApi.register(routes, store);
            UserApi.register(routes, store);
            MallApi.register(routes, store);
            GrouponApi.register(routes, store);
            PondApi.register(routes, store);
            ShopApi.register(routes, store);
            ProfileApi.register(routes, store);
            OrderApi.register(routes, store);
            PromoApi.register(routes, store);
            CommunityApi.register(routes, store);
            SurveyApi.register(routes, store);
            UploadApi.register(routes, store);
            SearchApi.register(routes, store);
            MapSearchApi.register(routes, store);
            ThreadApi.register(routes, store);
            WeatherApi.register(routes, store);
            int port = Integer.getInteger("dormelix.server.port", 0);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            http.createContext("/", ApiServer::handle);
            WeatherApi.serve(http, store);
            RegionApi.serve(http, seed);
            http.start();
        }
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty(BASE_PROPERTY, base);
        return base;
    }

    /**
     * Stops the server; its data is dropped, so the next start begins from the seed again. The server is
     * stopped outside the lock: a request still being answered waits for the lock, and stopping waits for it.
     */
    public static void stop() {
        HttpServer running;
        synchronized (ApiServer.class) {
            running = http;
            http = null;
            store = null;
            System.clearProperty(BASE_PROPERTY);
        }
        if (running != null) running.stop(0);
    }

    /** The SMS code last sent to a mobile number (the stand-in sends no SMS; the start command and tests read it here). */
    public static synchronized String lastCode(String mobile) {
        return store == null ? null : store.codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, Upload> files = new LinkedHashMap<>();
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0 && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, params, files);
        }
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        if (path.equals("/appv3/init/info")) initConfigAnsweredAt = System.currentTimeMillis();
        Endpoint endpoint = routes.get(path);
        // The older clients send paths without the "/app" prefix (e.g. "oauth/quicktoken").
        if (endpoint == null) {
            endpoint = routes.get("/app" + path);
        }
        int status = 200;
        Reply reply;
        byte[] out;
        synchronized (ApiServer.class) {
            if (store == null) {
                status = 503;
                reply = Reply.fail(-503, "the stand-in is stopping");
            } else if (endpoint == null) {
                status = 404;
                reply = Reply.fail(-404, "no such endpoint: " + path);
            } else {
                String token = params.containsKey("oauth_token") ? params.get("oauth_token") : exchange.getRequestHeaders().getFirst("token");
                Call call = new Call(path, params, files, store.userByToken(token));
                try {
                    reply = endpoint.answer(call);
                } catch (RuntimeException e) {
                    status = 500;
                    reply = Reply.fail(-500, String.valueOf(e));
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("code", reply.code);
            result.addProperty("message", reply.message);
            result.addProperty("tipmsg", reply.code < 0 ? reply.message : "");
            result.addProperty("timestamp", System.currentTimeMillis());
            result.add("data", reply.data);
            // Written out under the lock: the data may hold the store's own records.
            out = (reply.html != null ? reply.html : result.toString()).getBytes(StandardCharsets.UTF_8);
            if (reply.html != null) exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            if (reply.png != null) out = reply.png;
        }
        if (reply.png != null) exchange.getResponseHeaders().set("Content-Type", java.util.Objects.requireNonNullElse(
                java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(out)), "image/png"));
        else if (reply.html == null) exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads a multipart/form-data body (RFC 7578): each part without a filename is a text parameter, each part
     * with one a file, both under the part's name.
     */
    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Upload> files) {
        java.util.regex.Matcher b = java.util.regex.Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            // The part's content ends before the CRLF that precedes the next delimiter.
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)content-disposition:[^\r\n]*?[; ]name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (file.find()) {
                    files.put(name.group(1), new Upload(file.group(1), content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] sought, int from) {
        outer:
        for (int i = from; i <= data.length - sought.length; i++) {
            for (int j = 0; j < sought.length; j++) {
                if (data[i + j] != sought[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
