// Stand-in for the app's backend: the API host (NetApi), the account host (AccountApi), the
// app-server host (ApiServiceApi), the partner login and the Qiniu-style upload endpoint, all on one
// loopback port, from in-memory state (Store). The app reaches it when the system property
// "torvozo.api" holds its base URL, e.g. http://127.0.0.1:8080/ (see NetConfig, AccountNet,
// RetrofitUtil, NetApi.loadPrxdUserLogin and BaseDMApplication.uploadManager).
// Run on its own with `java localserver.LocalServer <port>`, or in-process with start/stop.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class LocalServer {

    /** The app's request key: the one HashMapExpend.toRequestAESJson and the header sign use. */
    static final String KEY = "YOUR_16BYTE_KEY_";

    /** A refused request: answered as {code, msg} with HTTP 200, as the app expects. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Route {
        Object handle(Req r);
    }

    /** One decoded request: the decrypted body merged with the query parameters. */
    static final class Req {
        final Store store;
        final JsonObject p;
        final String token, language;

        Req(Store store, JsonObject p, String token, String language) {
            this.store = store;
            this.p = p;
            this.token = token;
            this.language = language;
        }

        boolean has(String k) {
            return p.has(k) && !p.get(k).isJsonNull() && !s(k).isEmpty();
        }

        String s(String k) {
            JsonElement e = p.get(k);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        int i(String k, int def) {
            return has(k) ? num(k).intValue() : def;
        }

        int i(String k) {
            if (!has(k)) throw new Fail(2, "missing " + k);
            return num(k).intValue();
        }

        BigDecimal num(String k) {
            try {
                return new BigDecimal(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(2, "bad number " + k);
            }
        }

        String need(String k) {
            if (!has(k)) throw new Fail(2, "missing " + k);
            return s(k);
        }

        /** The signed-in user: the token header, or the token the body or query carries. */
        Store.User me() {
            Store.User u = store.session(token);
            if (u == null) u = store.session(s("token"));
            if (u == null) throw new Fail(401, "please log in again");
            return u;
        }

        Store.User user(String k) {
            Store.User u = store.user(i(k));
            if (u == null) throw new Fail(404, "no such user");
            return u;
        }

        String lang() {
            return has("user_language") ? s("user_language") : language;
        }
    }

    private static HttpServer server;
    private static Store store;

    /** The running server's state (for code in this package, such as the tests' views of it). */
    static Store store() {
        return store;
    }

    /** Starts the server on the loopback port (0 picks a free one) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        Store s = new Store();
        Map<String, Route> routes = new HashMap<>();
        Accounts.register(routes);
        Profiles.register(routes);
        Social.register(routes);
        Coins.register(routes);
        Games.register(routes);
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        h.createContext("/", ex -> handle(ex, s, routes));
        h.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        h.start();
        store = s;
        server = h;
        return h.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        store = null;
    }

    /** The code last "sent" by SMS to this phone (without the 81/66 prefix) and not yet used, or null. */
    public static String smsCode(String phone) {
        Store s = store;
        if (s == null) return null;
        synchronized (s) {
            String code = null;
            for (Map.Entry<String, Store.Code> e : s.codes.entrySet()) {
                if (e.getKey().endsWith("|" + phone)) code = e.getValue().code();
            }
            return code;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("local server at http://127.0.0.1:" + port + "/ (set -Dtorvozo.api to this URL)");
    }

    private static void handle(HttpExchange ex, Store s, Map<String, Route> routes) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        System.out.println(method + " " + ex.getRequestURI());
        byte[] body = ex.getRequestBody().readAllBytes();
        int http = 200;
        JsonObject reply;
        try {
            if (path.isEmpty() && method.equals("POST")) {
                ex.getResponseHeaders().add("X-Reqid", s.hex(8));
                try {
                    synchronized (s) {
                        reply = upload(s, ex.getRequestHeaders().getFirst("Content-Type"), body);
                    }
                } catch (Fail f) {
                    send(ex, f.code, Store.obj("error", f.getMessage()));
                    return;
                }
                send(ex, 200, reply);
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                send(ex, 404, Store.obj("code", 404, "msg", "no such endpoint: " + method + " /" + path));
                return;
            }
            JsonObject p = params(body);
            query(ex.getRequestURI().getRawQuery(), p);
            String language = ex.getRequestHeaders().getFirst("language");
            Req req = new Req(s, p, ex.getRequestHeaders().getFirst("token"), language == null ? "zh" : language);
            Object data;
            synchronized (s) {
                data = route.handle(req);
            }
            reply = Store.obj("code", 0, "msg", "ok");
            reply.add("data", Store.GSON.toJsonTree(data));
        } catch (Fail f) {
            reply = Store.obj("code", f.code, "msg", f.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | com.google.gson.JsonParseException e) {
            reply = Store.obj("code", 2, "msg", String.valueOf(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            http = 500;
            reply = Store.obj("code", 500, "msg", String.valueOf(e));
        }
        send(ex, http, reply);
    }

    private static void send(HttpExchange ex, int status, JsonObject reply) throws IOException {
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The body is {"data": Base64(AES-ECB(JSON))}; a body without that field is read as plain JSON. */
    static JsonObject params(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonObject o = JsonParser.parseString(text).getAsJsonObject();
        JsonElement data = o.get("data");
        if (data == null || !data.isJsonPrimitive()) return o;
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = c.doFinal(Base64.getMimeDecoder().decode(data.getAsString()));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException e) {
            throw new Fail(2, "cannot decrypt the request");
        }
    }

    private static void query(String raw, JsonObject p) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            p.addProperty(k, v);
        }
    }

    /** The storage service's form upload: multipart fields token, key and file; answers {hash, key}. */
    private static JsonObject upload(Store s, String type, byte[] body) {
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Fail(400, "multipart body expected");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String field = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4);
            fields.put(field, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        if (!s.validUploadToken(fields.get("token"))) throw new Fail(401, "bad upload token");
        byte[] file = fields.getOrDefault("file", "").getBytes(StandardCharsets.ISO_8859_1);
        if (file.length == 0) throw new Fail(400, "no file");
        String hash;
        try {
            hash = Store.b64(MessageDigest.getInstance("SHA-1").digest(file));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = fields.containsKey("key") ? new String(fields.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : hash;
        s.uploads.put(key, file);
        return Store.obj("hash", hash, "key", key);
    }
}
