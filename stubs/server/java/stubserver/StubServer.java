/*
 * Stand-in written for this project, replacing the app's backend server, which cannot be had.
 * An in-memory HTTP server on 127.0.0.1 that answers the paths of AppApi with the JSON envelope
 * {"status","message","data"} the app expects. Each area of the API is a class that registers its
 * routes from the constructor below; data files come from the test resources (stubs/server/data).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Raw> files = new ConcurrentHashMap<>();
    /** The time every area reads; a test may set or advance it. */
    public final Clock clock = new Clock();
    /**
     * For tests: paths that answer HTTP 500 while listed, as a failed network would, and the latest
     * request to each path.
     */
    public final Set<String> down = ConcurrentHashMap.newKeySet();
    public final Map<String, Req> last = new ConcurrentHashMap<>();

    // Areas, one line each in the constructor. An area looks the others up through these fields
    // when a request comes in, not in its own constructor.
    public final Users users;
    public final HomeApi home;
    public final MarketApi market;
    public final TradeApi trade;
    public final StockApi stock;
    public final MoneyApi money;
    public final ContentApi content;
    public final InviteApi invite;
    public final KLineApi kline;
    public final CaoPanApi caopan;
    public final UserApi user;
    public final BankApi bank;

    private HttpServer http;
    private ExecutorService pool;

    StubServer() {
        users = new Users(this);
        home = new HomeApi(this);
        market = new MarketApi(this);
        trade = new TradeApi(this);
        stock = new StockApi(this);
        money = new MoneyApi(this);
        content = new ContentApi(this);
        invite = new InviteApi(this);
        kline = new KLineApi(this);
        caopan = new CaoPanApi(this);
        user = new UserApi(this);
        bank = new BankApi(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app uses, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers a handler; the path is written as in AppApi, with or without a leading slash. */
    public void on(String path, Route route) {
        routes.put(normalise(path), route);
    }

    /** The handler of a path, so a test that replaces it for a while can put it back. */
    public Route route(String path) {
        return routes.get(normalise(path));
    }

    /** Serves fixed bytes at a path (pictures, uploads). */
    public void putFile(String path, String contentType, byte[] body) {
        files.put(normalise(path), new Raw(contentType, body));
    }

    /** Reads a JSON data file from the test resources; comments are allowed (lenient parsing). */
    public static JsonObject json(String resource) {
        InputStream in = StubServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing data file " + resource);
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Converts a data-file element into a class with matching field names. */
    public static <T> T fromJson(JsonElement e, Class<T> type) {
        return GSON.fromJson(e, type);
    }

    /** A JSON object from key, value pairs, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Rounds to 2 decimals, half up. */
    public static double round2(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A 2-decimal numeric string, e.g. "12.30". */
    public static String format2(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The time in the given SimpleDateFormat pattern, in the default time zone. */
    public static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = normalise(ex.getRequestURI().getRawPath());
        Object out;
        try {
            Req req = new Req(ex, path, port());
            last.put(path, req);
            if (down.contains(path)) {
                ex.sendResponseHeaders(500, -1);
                ex.close();
                return;
            }
            Route route = routes.get(path);
            if (route != null) {
                // Handlers run one at a time, so areas keep plain collections.
                Object result;
                synchronized (this) {
                    result = route.handle(req);
                }
                out = result instanceof Raw ? result : ok("成功", result);
            } else if (files.containsKey(path)) {
                out = files.get(path);
            } else {
                out = fail("接口不存在: " + path);
            }
        } catch (Fail f) {
            out = fail(f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("服务器错误: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.body.length);
        OutputStream os = ex.getResponseBody();
        os.write(raw.body);
        os.close();
    }

    private static Object ok(String message, Object data) {
        if (data instanceof Ok) {
            return ok(((Ok) data).message, ((Ok) data).data);
        }
        return obj("status", "1", "message", message, "data", data);
    }

    private static Object fail(String message) {
        return obj("status", "0", "message", message, "data", null);
    }
}
