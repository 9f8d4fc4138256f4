/*
 * Stand-in for the TDCP tourism app's server (its real backend is not available): a small HTTP
 * server on 127.0.0.1 that answers the app's POST endpoints at "/<name>" with the JSON envelope
 * {"status","message",["app_info"],"data":{"requestData","responseData"}}, and serves images by
 * GET: "/files/<folder>/<name>" from the "files" folder next to the data file, and uploaded files
 * from "/uploads/<folder>/<name>" (kept in a temp dir).
 * Start: new TourismServer(dataFile).start(port) (port 0 = any free port; see getPort()), or
 * java -cp <classes>:<gson.jar> tdcp.server.TourismServer <data.json> [port]
 */
package tdcp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class TourismServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Path filesDir;
    private final Path uploadDir;
    private HttpServer server;
    private ExecutorService executor;

    public TourismServer(File dataFile) throws IOException {
        File dir = dataFile.getAbsoluteFile().getParentFile();
        filesDir = new File(dir, "files").toPath().toAbsolutePath().normalize();
        uploadDir = Files.createTempDirectory("tdcp-uploads").toAbsolutePath().normalize();
        store = new Store(dataFile, uploadDir.toFile());
    }

    public TourismServer(String dataFile) throws IOException {
        this(new File(dataFile));
    }

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public TourismServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "tdcp-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Stops listening and deletes the uploaded files. */
    public void stop() throws IOException {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(uploadDir)) {
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base URL for the app's API calls. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Copy of what clients have sent so far (members, social_profiles, guests, feedback, bookmarks, bookings, ...). */
    public JsonObject getState() {
        return store.state();
    }

    public Path getUploadDir() {
        return uploadDir;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/files/") && method.equals("GET")) {
                serveFile(ex, filesDir, path.substring(7));
            } else if (path.startsWith("/uploads/") && method.equals("GET")) {
                serveFile(ex, uploadDir, path.substring(9));
            } else if (!Store.ENDPOINTS.contains(path.substring(1))) {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (!method.equals("POST")) {
                send(ex, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                Map<String, Store.Upload> files = new LinkedHashMap<>();
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                    parseMultipart(body, type, params, files);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), params);
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
                JsonObject reply = store.call(path.substring(1), params, files, base);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveFile(HttpExchange ex, Path root, String rel) throws IOException {
        Path file = root.resolve(URLDecoder.decode(rel, "UTF-8")).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String body, Map<String, String> params) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /**
     * multipart/form-data: text parts go to params (UTF-8), parts with a filename to files. The body is
     * read as ISO-8859-1 so each char is one byte and file bytes come back unchanged.
     */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, Store.Upload> files) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) return;
        String delimiter = "--" + (b.group(2) != null ? b.group(2) : b.group(1));
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int pos = s.indexOf(delimiter);
        while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int end = s.indexOf("\r\n" + delimiter, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (start < 2 || end < 0 || split < 0 || split > end) break;
            String headers = new String(s.substring(start, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = s.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers), fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    files.put(name.group(1), new Store.Upload(fileName.group(1), content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java tdcp.server.TourismServer <data.json> [port]");
            System.exit(2);
        }
        TourismServer server = new TourismServer(args[0]).start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("TDCP stand-in server on " + server.getBaseUrl() + " (uploads in " + server.uploadDir + ")");
    }
}
