// Stand-in for the app's back-end server (the real one can't be had): serves POST /api (operation picked by the number
// in the request head), the multipart and signed-URL uploads, the uploaded files and the H5 pages, on 127.0.0.1.
// Start: StandInServer.main (port 8765 or args[0]); tests: new StandInServer().start(0) and set "wh.server.url".
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StandInServer {

    /** What an operation sees of one request. */
    public static class Ctx {
        public final ServerState state;
        public final JsonObject head;
        public final JsonObject body;
        public final ServerState.User user;
        public final String token;
        public final Map<String, String> headers;

        Ctx(ServerState state, JsonObject head, JsonObject body, ServerState.User user, String token, Map<String, String> headers) {
            this.state = state;
            this.head = head;
            this.body = body;
            this.user = user;
            this.token = token;
            this.headers = headers;
        }

        /** The first of the keys the body holds as a non-blank value (params name one thing in several ways). */
        public String str(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString().trim();
            }
            return null;
        }

        public String need(String msg, String... keys) {
            String v = str(keys);
            if (v == null) throw new ServerState.ApiError(400, msg);
            return v;
        }

        public int num(int def, String... keys) {
            String v = str(keys);
            if (v == null) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ServerState.ApiError(400, "参数格式错误: " + keys[0]);
            }
        }

        public JsonArray array(String... keys) {
            for (String k : keys) {
                JsonElement e = body.get(k);
                if (e != null && e.isJsonArray()) return e.getAsJsonArray();
            }
            return new JsonArray();
        }

        public JsonObject object(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public ServerState.User me() {
            if (user == null) throw new ServerState.ApiError(401, "请先登录");
            return user;
        }
    }

    public interface Op {
        Object run(Ctx c);
    }

    /** Operations anyone may call; every other one needs a valid X-AccessToken. */
    private static final Set<Integer> PUBLIC_OPS = Set.of(8000, 8001, 8002, 8003);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<Integer, Op> ops = new HashMap<>();
    public final ServerState state = new ServerState();
    private HttpServer http;

    public StandInServer() {
        AppOps.register(ops);
        CommunityOps.register(ops);
    }

    /** Binds 127.0.0.1:port (0 = a free port) and returns the base URL "http://127.0.0.1:port/". */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        state.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return state.baseUrl;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The SMS code last issued to a mobile number (the stand-in has no SMS gateway; tests and the console read it). */
    public String issuedCode(String mobile) {
        synchronized (state) {
            String[] c = state.smsCodes.get(mobile);
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws IOException {
        String url = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stand-in server at " + url + " (seed logins 13800000001 .. 13800000004, password 123456)");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] in = readAll(ex.getRequestBody());
            synchronized (state) {
                if (method.equals("POST") && path.equals("/api")) {
                    api(ex, in);
                } else if (method.equals("PUT") && path.startsWith("/upload/")) {
                    putUpload(ex, path.substring("/upload/".length()), in);
                } else if (method.equals("POST") && contentType(ex).startsWith("multipart/form-data")) {
                    multipartUpload(ex, path, in);
                } else if (method.equals("GET") && path.startsWith("/files/")) {
                    serveFile(ex, path.substring("/files/".length()));
                } else if (method.equals("GET") && path.startsWith("/h5/")) {
                    send(ex, 200, "text/html; charset=utf-8", H5Pages.page(state, path.substring(4), userOfCookie(ex)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, error(500, "服务器内部错误"));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, byte[] in) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            sendJson(ex, error(400, "请求格式错误"));
            return;
        }
        JsonObject head = req.has("head") && req.get("head").isJsonObject() ? req.getAsJsonObject("head") : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        Integer op = opOf(head);
        Op handler = op == null ? null : ops.get(op);
        if (handler == null) {
            sendJson(ex, error(404, "未知的接口号: " + (op == null ? "无" : op)));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("X-AccessToken");
        ServerState.User user = token == null ? null : state.user(state.tokens.get(token));
        if (user == null && !PUBLIC_OPS.contains(op)) {
            sendJson(ex, error(401, "登录已失效，请重新登录"));
            return;
        }
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        try {
            sendJson(ex, ok(handler.run(new Ctx(state, head, body, user, token, headers))));
        } catch (ServerState.ApiError e) {
            sendJson(ex, error(e.code, e.getMessage()));
        }
    }

    /** The operation number: the head's numeric field other than is_first (named "code", "op", ... by the client). */
    static Integer opOf(JsonObject head) {
        for (String k : new String[]{"code", "op", "bizCode", "transCode", "serviceCode", "interfaceCode", "apiCode", "cmd"}) {
            JsonElement e = head.get(k);
            if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        }
        for (Map.Entry<String, JsonElement> e : head.entrySet()) {
            if (!e.getKey().equals("is_first") && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                return e.getValue().getAsInt();
            }
        }
        return null;
    }

    private void putUpload(HttpExchange ex, String id, byte[] in) throws IOException {
        ServerState.Upload u = state.uploads.get(id);
        if (u == null || u.bytes != null) {
            sendJson(ex, error(404, "上传地址无效"));
            return;
        }
        if (u.expectedLength >= 0 && u.expectedLength != in.length) {
            sendJson(ex, error(400, "文件大小不符"));
            return;
        }
        u.bytes = in;
        u.contentType = contentType(ex).isEmpty() ? "application/octet-stream" : contentType(ex);
        sendJson(ex, ok(ServerState.map("fileId", u.id, "url", state.fileUrl(u.id))));
    }

    /** Multipart uploads: the "file" part is stored; under /image/ the answer is the URL string, else a file info. */
    private void multipartUpload(HttpExchange ex, String path, byte[] in) throws IOException {
        String token = ex.getRequestHeaders().getFirst("X-AccessToken");
        ServerState.User user = token == null ? null : state.user(state.tokens.get(token));
        if (user == null) {
            sendJson(ex, error(401, "登录已失效，请重新登录"));
            return;
        }
        Multipart form = Multipart.parse(contentType(ex), in);
        Multipart.Part file = form.parts.get("file");
        if (file == null || file.bytes.length == 0) {
            sendJson(ex, error(400, "缺少上传文件"));
            return;
        }
        ServerState.Upload u = new ServerState.Upload();
        u.id = state.nextId("f");
        u.fileName = file.fileName == null ? "file" : file.fileName.replaceAll("[^\\w.\\-]", "_");
        u.contentType = file.contentType;
        u.bytes = file.bytes;
        u.ownerId = user.id;
        state.uploads.put(u.id, u);
        String url = state.fileUrl(u.id);
        if (path.startsWith("/image/")) {
            user.avatar = url; // the app sends no other call to change the avatar: the image upload is the change
            sendJson(ex, ok(url));
            return;
        }
        Map<String, Object> info = ServerState.map("fileId", u.id, "fileUrl", url, "url", url, "fileName", u.fileName,
                "size", u.bytes.length, "md5", ServerState.md5(u.bytes));
        form.parts.forEach((k, v) -> {
            if (!k.equals("file")) info.putIfAbsent(k, new String(v.bytes, StandardCharsets.UTF_8));
        });
        sendJson(ex, ok(info));
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        String id = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
        ServerState.Upload u = state.uploads.get(id);
        if (u == null || u.bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
    }

    private ServerState.User userOfCookie(HttpExchange ex) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith("token=")) return state.user(state.tokens.get(URLDecoder.decode(kv.substring(6), StandardCharsets.UTF_8)));
            }
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) return null;
        for (String kv : cookie.split(";")) {
            String[] p = kv.trim().split("=", 2);
            if (p.length == 2 && p[0].equals("__sdichome_token__")) return state.user(state.tokens.get(p[1]));
        }
        return null;
    }

    private Map<String, Object> ok(Object data) {
        Map<String, Object> m = ServerState.map("code", 0, "msg", "", "isSuccess", true, "success", true);
        if (data != null) m.put("data", data);
        return m;
    }

    private Map<String, Object> error(int code, String msg) {
        return ServerState.map("code", code, "msg", msg, "isSuccess", false, "success", false);
    }

    private void sendJson(HttpExchange ex, Map<String, Object> envelope) throws IOException {
        JsonElement tree = absolutize(gson.toJsonTree(envelope));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(tree).getBytes(StandardCharsets.UTF_8));
    }

    /** Seed data names its own files and pages as "@/path"; they go out as absolute URLs of this server. */
    private JsonElement absolutize(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@/")) {
            return new JsonPrimitive(state.baseUrl + e.getAsString().substring(2));
        }
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) o.add(k, absolutize(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolutize(a.get(i)));
        }
        return e;
    }

    private static String contentType(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("Content-Type");
        return t == null ? "" : t;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
