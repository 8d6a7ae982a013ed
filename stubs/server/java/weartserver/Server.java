package weartserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: HTTP plumbing. Routes requests by path to the handlers of each
 * area, parses form-encoded and multipart bodies, and writes ResponseEntity JSON
 * ({"code", "msg", "data"}). Start it with main, or in-process with {@link #start(int)}.
 */
public final class Server {

    /** Answers one request. */
    interface Route {
        Reply handle(Request request) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();

    private Server(HttpServer http) {
        this.http = http;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(Integer.parseInt(System.getProperty("weart.port", "8765")));
        System.out.println("weart stand-in server on port " + server.port());
    }

    /**
     * Loads the data file (system property weart.server_data, default stubs/server/data.json) and
     * listens on the given port; 0 takes a free one.
     */
    public static Server start(int port) throws IOException {
        Store store = Store.load(System.getProperty("weart.server_data", "stubs/server/data.json"));
        Server server = new Server(HttpServer.create(new InetSocketAddress(port), 0));
        server.store = store;
        UserRoutes.register(server, store);
        SettingRoutes.register(server, store);
        ArtistsRoutes.register(server, store);
        FileRoutes.register(server, store);
        HomesRoutes.register(server, store);
        VertuRoutes.register(server, store);
        PersonalRoutes.register(server, store);
        SeekRoutes.register(server, store);
        ProjectRoutes.register(server, store);
        server.http.createContext("/", server::dispatch);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The server's store, for tests that stand in for what no route does (payment, reviews). */
    public Store store() {
        return store;
    }

    /** Adds a route for one exact path, such as "user/register". */
    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Adds a route for every path that starts with the prefix, such as "files/". */
    void onPrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        long begin = System.currentTimeMillis();
        // getPath() is already percent-decoded.
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Reply reply;
        try {
            Route route = routes.get(path);
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (route == null && path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            reply = route == null ? Reply.notFound() : route.handle(new Request(exchange, path));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.answer(0, "服务器错误: " + e, null);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + reply.status
                + (reply.code == null ? "" : " code " + reply.code) + " (" + (System.currentTimeMillis() - begin) + " ms)");
    }

    /** One parsed request: its form fields, or its multipart parts. */
    static final class Request {
        final String path;
        /** http://host:port/ as the client named it; stored keys become URLs under it. */
        final String baseUrl;
        private final Map<String, List<String>> fields = new LinkedHashMap<>();
        private final Map<String, Part> parts = new LinkedHashMap<>();

        Request(HttpExchange exchange, String path) throws IOException {
            this.path = path;
            String host = exchange.getRequestHeaders().getFirst("Host");
            this.baseUrl = "http://" + (host != null ? host : "localhost:" + exchange.getLocalAddress().getPort()) + "/";
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, type);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The field's first value, or "" when absent. */
        String get(String name) {
            List<String> values = fields.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0);
        }

        /** The field as an int, or the default when absent or not a number. */
        int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** All values of a list field; pass the name with its brackets, e.g. "city[]". */
        List<String> list(String name) {
            List<String> values = fields.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }

        Part part(String name) {
            return parts.get(name);
        }

        private void parseForm(String body) throws UnsupportedEncodingException {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = null;
            for (String param : type.split(";")) {
                param = param.trim();
                if (param.startsWith("boundary=")) {
                    boundary = param.substring("boundary=".length()).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int contentEnd = next - 2; // CRLF before the next delimiter
                byte[] content = new byte[Math.max(0, contentEnd - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                addPart(headers, content);
                pos = next;
            }
        }

        private void addPart(String headers, byte[] content) {
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name == null) {
                return;
            }
            parts.put(name, new Part(fileName, contentType, content));
            if (fileName == null) {
                fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
        }

        private static String headerParam(String line, String param) {
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(param + "=")) {
                    return piece.substring(param.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] target, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - target.length; i++) {
                for (int j = 0; j < target.length; j++) {
                    if (data[i + j] != target[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] content;

        Part(String fileName, String contentType, byte[] content) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.content = content;
        }
    }

    /** What goes back: status, content type and body; code is set for ResponseEntity answers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Integer code;

        Reply(int status, String contentType, byte[] body, Integer code) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.code = code;
        }

        /** A ResponseEntity answer: {"code", "msg", "data"}, HTTP 200. */
        static Reply answer(int code, String msg, Object data) {
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("code", code);
            entity.put("msg", msg);
            entity.put("data", data);
            return new Reply(200, "application/json; charset=utf-8",
                    GSON.toJson(entity).getBytes(StandardCharsets.UTF_8), code);
        }

        static Reply ok(Object data) {
            return answer(1, "成功", data);
        }

        static Reply fail(String msg) {
            return answer(0, msg, null);
        }

        /** A missing or wrong token. */
        static Reply relogin() {
            return answer(-1, "请重新登录", null);
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body, null);
        }

        static Reply notFound() {
            return new Reply(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
        }
    }
}
