// Stand-in for the app's real server (written for tests and local runs): the HTTP plumbing on the
// JDK's HttpServer. It parses form-encoded and multipart bodies, routes /<endpoint> to State, and
// serves getServerConfig, agreement.htm, privacypolicy.htm and /pictures/<file>.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final String url;

    private StubServer(HttpServer http, ExecutorService pool, State state, String url) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.url = url;
    }

    /** Starts a server with fresh state on host:port (port 0 picks a free port). */
    public static StubServer start(String host, int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            State state = new State();
            String url = "http://" + host + ":" + http.getAddress().getPort();
            state.setPictureBase(url + "/pictures/");
            StubServer server = new StubServer(http, pool, state, url);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on " + host + ":" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return url; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 52223;
        StubServer server = start("127.0.0.1", port);
        System.out.println("Stub server on " + server.url() + " (admin " + State.ADMIN_PHONE + ", user " + State.USER_PHONE
            + "; SMS and management codes are printed here)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.startsWith("/") ? path.substring(1) : path;
            if (endpoint.startsWith("pictures/")) {
                byte[] png = state.picture(endpoint.substring("pictures/".length()));
                if (png == null) send(ex, 404, "text/plain; charset=utf-8", bytes("not found"));
                else send(ex, 200, endpoint.endsWith(".png") ? "image/png" : "image/jpeg", png);
                return;
            }
            switch (endpoint) {
                case "agreement.htm" -> send(ex, 200, "text/html; charset=utf-8", bytes(Seed.AGREEMENT_HTML));
                case "privacypolicy.htm" -> send(ex, 200, "text/html; charset=utf-8", bytes(Seed.PRIVACY_HTML));
                case "getServerConfig" -> reply(ex, state.serverConfig());
                default -> {
                    Map<String, String> form = new HashMap<>();
                    parseUrlEncoded(ex.getRequestURI().getRawQuery(), form);
                    byte[] body = ex.getRequestBody().readAllBytes();
                    String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                    byte[] upload = null;
                    if (type.startsWith("multipart/form-data")) upload = parseMultipart(body, type, form);
                    else parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
                    reply(ex, state.call(endpoint, form, upload));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", bytes("服务器异常"));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, State.Reply r) throws IOException {
        send(ex, r.code(), r.json() ? "application/json; charset=utf-8" : "text/plain; charset=utf-8", bytes(r.body()));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Puts the text parts into `into` and returns the bytes of the first file part (null if none). */
    static byte[] parseMultipart(byte[] body, String contentType, Map<String, String> into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = bytes("--" + boundary);
        byte[] file = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, bytes("\r\n\r\n"), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            String name = attr(headers, "name");
            if (attr(headers, "filename") != null) {
                if (file == null) file = content;
            } else if (name != null) {
                into.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
        return file;
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
