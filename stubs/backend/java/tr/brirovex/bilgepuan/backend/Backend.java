package tr.brirovex.bilgepuan.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Backend stand-in: the app's real backend cannot be had, so this small program on the JDK's
 * com.sun.net.httpserver takes its place, bound to 127.0.0.1. It answers {@code POST /mobil/<name>}
 * (one name per ApiEndpoint method) with the handler registered under that name, and serves
 * placeholder files (and files uploaded through it) under {@code /files/<name>}. Its state lives
 * in memory, loaded from backend-data.txt at start and again on reset().
 *
 * Each area of the app registers its endpoints from its own class (see registerAreas).
 * Run on its own: {@code java tr.brirovex.bilgepuan.backend.Backend [port] [data file]}.
 */
public final class Backend {

    /**
     * Billing stand-in for card payments: declined (unpaid) unless test code sets this to true.
     * Nothing else sets it.
     */
    public static volatile boolean approveCardPayments = false;

    /** Answers one endpoint: reads the request and the state, changes the state, gives the reply. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private final int port;
    private final String dataFile;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private Map<String, Table> tables;
    private HttpServer server;

    /** Any free port, data from the test resource backend-data.txt. */
    public Backend() {
        this(0, null);
    }

    /** port 0 means any free port; dataFile null means the test resource, else the source file. */
    public Backend(int port, String dataFile) {
        this.port = port;
        this.dataFile = dataFile;
        registerAreas();
    }

    /**
     * Each area's endpoints live in its own class in this package (e.g. AccountApi) with a
     * {@code static void register(Backend b)} that calls {@link #on} once per endpoint.
     */
    private void registerAreas() {
        AccountApi.register(this);
        HomeApi.register(this);
        MenuApi.register(this);
        StoreApi.register(this);
        EBookApi.register(this);
        ExamApi.register(this);
        FriendsApi.register(this);
        GamesApi.register(this);
    }

    /** Registers the handler of POST /mobil/<name>; a name may be registered once only. */
    public synchronized void on(String name, Handler handler) {
        if (handlers.put(name, handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + name);
        }
    }

    public synchronized Backend start() throws IOException {
        tables = Data.load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mobil/", this::api);
        server.createContext("/files/", this::file);
        server.start();
        return this;
    }

    /** Stops without holding the lock: a request still being handled needs it to finish. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** Fresh state: the data file again, no uploaded files. */
    public synchronized void reset() throws IOException {
        tables = Data.load(dataFile);
        files.clear();
    }

    /** e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes: url() + "/mobil/". */
    public String apiUrl() {
        return url() + "/mobil/";
    }

    /** The table of a [name] section of the data file (a mutable list of rows). */
    public synchronized Table table(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("no [" + name + "] section in backend-data.txt");
        }
        return table;
    }

    public int nextId(String table) {
        return table(table).nextId();
    }

    /** The address at which this server serves the named file; "" stays "", full URLs stay. */
    public String fileUrl(String name) {
        if (name.isEmpty() || name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        try {
            return url() + "/files/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps an uploaded file, served under /files/<name> from then on. */
    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    private void api(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/mobil/".length());
        try {
            Handler handler;
            synchronized (this) {
                handler = handlers.get(name);
            }
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                System.err.println("backend stand-in: no endpoint " + exchange.getRequestMethod() + " /mobil/" + name);
                send(exchange, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(name, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            Reply reply;
            synchronized (this) {
                reply = handler.handle(request);
            }
            send(exchange, 200, "text/xml; charset=utf-8", reply.toXml().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("backend stand-in: /mobil/" + name + " failed");
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        if (bytes == null) {
            bytes = Placeholders.bytes(name);
        }
        send(exchange, 200, Placeholders.contentType(name), bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs on its own: args [port] [data file]; prints its URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String dataFile = args.length > 1 ? args[1] : null;
        Backend backend = new Backend(port, dataFile).start();
        System.out.println("Backend stand-in running at " + backend.url()
                + " (app base URL: " + backend.apiUrl() + ")");
    }
}
