/*
 * Stands in for the app's backend, which can't be had: an in-process HTTP server (JDK httpserver + Gson) on
 * 127.0.0.1 and a free port. It answers the relative paths of http/api/HttpApi (e.g. "v3/user/login") with
 * the envelope http/MySubscriber reads: {"code":10000,"message":"成功","data":...}, or the code of a Fail.
 * Endpoints are registered in Endpoints.registerAll, as are the HTML pages the app shows in its WebViews
 * (page(), served as text/html); state lives in State. Uploads are stored in a temp dir
 * and served back under files/<name>; img/<anything>.png is a plain placeholder image.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class StubServer {

    /** One endpoint: returns the reply's "data" (any Gson-serialisable value, null allowed) or throws Fail. */
    public interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** One HTML page (e.g. a page the app shows in a WebView): returns its text; query fields are in r.fields. */
    public interface Page {
        String html(Req r) throws Fail;
    }

    /** A failure reply: {"code":code,"message":message,"data":null}, HTTP 200. */
    public static final class Fail extends Exception {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A stored upload: the file on disk, the name the client gave, and the URL it is served at. */
    public static final class Upload {
        public final File file;
        public final String filename;
        public final String url;

        Upload(File file, String filename, String url) {
            this.file = file;
            this.filename = filename;
            this.url = url;
        }
    }

    /** One request: its path, form/query/multipart text fields and multipart file parts (by part name, in order). */
    public static final class Req {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String field(String name) {
            return fields.get(name);
        }

        public String need(String name) throws Fail {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(20000, "缺少参数 " + name);
            }
            return v;
        }

        public int intField(String name, int def) throws Fail {
            String v = fields.get(name);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(20000, "参数错误 " + name);
            }
        }
    }

    private static StubServer instance;

    public final State state;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Page> pages = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final AtomicInteger fileSeq = new AtomicInteger();
    private final File uploadDir;
    private final HttpServer http;
    private byte[] png;

    /** Starts the server once (per class loader, i.e. per JVM or Robolectric sandbox). */
    public static synchronized StubServer get() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        return instance;
    }

    private StubServer() throws IOException {
        state = new State();
        uploadDir = Files.createTempDirectory("ggr-stub-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        Endpoints.registerAll(this, state);
        // started from a daemon thread so the dispatcher thread it makes is a daemon too (the JVM can exit)
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.err.println("stub server: " + url());
    }

    /** Base URL ending in "/", e.g. "http://127.0.0.1:41234/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers the handler for a relative path such as "v3/user/login" (no leading "/"). */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Registers an HTML page for a relative path such as "Home/protocol" (no leading "/"). */
    public void page(String path, Page p) {
        pages.put(path, p);
    }

    /** Stores bytes as an upload, served back at the returned Upload's url. */
    public Upload store(String filename, byte[] bytes) throws IOException {
        String safe = filename == null ? "file" : filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = fileSeq.incrementAndGet() + "_" + safe;
        File f = new File(uploadDir, name);
        Files.write(f.toPath(), bytes);
        return new Upload(f, filename, url() + "files/" + name);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("files/")) {
                File f = new File(uploadDir, path.substring(6));
                if (path.substring(6).contains("/") || !f.isFile()) {
                    reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    reply(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
                }
                return;
            }
            if (path.startsWith("img/") && path.endsWith(".png")) {
                reply(ex, 200, "image/png", placeholderPng());
                return;
            }
            Page page = pages.get(path);
            if (page != null) {
                Req r = new Req(path);
                parseForm(ex.getRequestURI().getRawQuery(), r.fields);
                String html;
                try {
                    synchronized (state) {
                        html = page.html(r);
                    }
                } catch (Fail f) {
                    reply(ex, 404, "text/plain; charset=utf-8", f.getMessage().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                System.err.println("stub server: no such endpoint: " + ex.getRequestMethod() + " " + path);
                replyJson(ex, 404, 20000, "no such endpoint", null);
                return;
            }
            Req r = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), r.fields);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.fields);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type, r);
            }
            Object data;
            try {
                synchronized (state) {
                    data = h.handle(r);
                }
            } catch (Fail f) {
                replyJson(ex, 200, f.code, f.getMessage(), null);
                return;
            }
            replyJson(ex, 200, 10000, "成功", data);
        } catch (Exception e) {
            System.err.println("stub server: error in " + ex.getRequestURI());
            e.printStackTrace();
            replyJson(ex, 500, 20000, String.valueOf(e), null);
        } finally {
            ex.close();
        }
    }

    private void replyJson(HttpExchange ex, int status, int code, String message, Object data) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("data", data);
        reply(ex, status, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private synchronized byte[] placeholderPng() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, 0x9EC9F0);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename are stored as uploads. */
    private void parseMultipart(byte[] body, String contentType, Req r) throws IOException {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new IOException("multipart without boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                throw new IOException("malformed multipart body");
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = null;
            String filename = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                }
            }
            if (name != null) {
                if (filename != null) {
                    r.files.put(name, store(filename, content));
                } else {
                    r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
