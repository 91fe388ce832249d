/*
 * Stand-in for the app's backend server, which can't be had here: a small in-memory HTTP server on
 * loopback, written from the app's own calls (model.network.API and its callers). It serves every
 * API path, seeded from seed.json beside it, and computes each answer from its state (Routes holds
 * the rules, Store the state). Charging money answers unpaid unless test code sets paid.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts and stops the server and turns each HTTP exchange into a Request for the matching route.
 * Run alone with {@code main} (port as the first argument, 8089 by default), or in-process with
 * {@link #start(int)} and {@link #stop()}.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8089;

    /** Billing switch: charges and purchases answer unpaid unless test code sets this to true. */
    public static volatile boolean paid = false;

    /** When true every request answers 503, the way the backend signals maintenance. */
    public static volatile boolean maintenance = false;

    private static HttpServer server;
    private static ExecutorService executor;
    private static Routes routes;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts a fresh server on 127.0.0.1:port, with its state loaded anew from seed.json. */
    public static synchronized void start(int port) throws IOException {
        stop();
        routes = new Routes(new Store("http://127.0.0.1:" + port));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** The running server's tables (seed.json's form), for test code to read or to set up a case. */
    public static JsonObject data() {
        return routes.db.data;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            if (maintenance) {
                reply = Reply.error(503, "The service is under maintenance, please try again later");
            } else {
                synchronized (routes) {
                    reply = routes.dispatch(request);
                }
            }
        } catch (Fail fail) {
            reply = fail.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal error: " + e);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        if (reply.body == null) {
            exchange.sendResponseHeaders(reply.code, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.code, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getRawPath();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                request.segments.add(decode(segment));
            }
        }
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        request.serial = request.headers.get("access_token_serial");
        request.body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.form);
        } else if (contentType != null && contentType.startsWith("multipart/form-data")) {
            parseMultipart(request.body, contentType, request);
        }
        return request;
    }

    /** Splits a multipart/form-data body into form fields and files (with their file names). */
    private static void parseMultipart(byte[] body, String contentType, Request request) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                request.files.put(name, content);
                request.fileNames.put(name, fileName);
            } else if (name != null) {
                request.form.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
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

    /** Repeated names (expand[]=a&expand[]=b) are joined with commas. */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq)).replace("[]", "");
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(name, into.containsKey(name) ? into.get(name) + "," + value : value);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One parsed request: path segments, query and form fields, token serial, raw body. */
    static class Request {
        String method;
        List<String> segments = new ArrayList<>();
        List<String> args = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        String serial;
        byte[] body;
        JsonObject user;

        String arg(int i) {
            return args.get(i);
        }

        /** A form field, else a query parameter of that name. */
        String param(String name) {
            return form.containsKey(name) ? form.get(name) : query.get(name);
        }

        int page() {
            String page = param("page");
            return page == null || page.isEmpty() ? 1 : Math.max(1, Integer.parseInt(page));
        }
    }

    /** An answer: status, headers and body bytes (null for an empty body). */
    static class Reply {
        int code;
        byte[] body;
        String contentType = "application/json; charset=utf-8";
        Map<String, String> headers = new HashMap<>();

        static Reply json(JsonElement element) {
            return json(200, element);
        }

        static Reply json(int code, JsonElement element) {
            Reply reply = new Reply();
            reply.code = code;
            reply.body = element.toString().getBytes(StandardCharsets.UTF_8);
            return reply;
        }

        static Reply empty() {
            Reply reply = new Reply();
            reply.code = 204;
            return reply;
        }

        static Reply error(int code, String message) {
            return json(code, Store.errors(message));
        }
    }

    /** Thrown by a rule to answer with an error reply. */
    static class Fail extends RuntimeException {
        final Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }

        Fail(int code, String message) {
            this(Reply.error(code, message));
        }
    }
}
