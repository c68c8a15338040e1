package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which is not available here: a small HTTP server on this machine
 * that answers the paths in AdressUtil with the JSON the app's beans read ("status" 1 with "data"
 * on success, another status with a "message" on a refusal). Its state is kept in a Store seeded
 * from stubs/server/data; nothing is a fixed reply. Text-message codes are printed to its log.
 *
 * The app reaches it through the system property {@value #BASE_URL_PROPERTY}. Run it alone with
 * {@code java server.StubServer [port]}.
 */
public class StubServer {
    public static final String BASE_URL_PROPERTY = "yidiankuang.base_url";
    private static StubServer shared;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private volatile Store store;

    /** Every part of the server; each issue's paths live in their own area. */
    private static List<Area> areas() {
        return Arrays.asList(new AccountApi(), new ProductApi(), new PayApi(), new MineApi(),
                new AssetApi(), new WithdrawApi(), new NewsApi(), new MarketApi());
    }

    private StubServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        reset();
        http.start();
    }

    /**
     * The one server of this class loader, started on first use; the base URL property is pointed
     * at it, so the app classes loaded after this reach it.
     */
    public static synchronized StubServer start() throws Exception {
        if (shared == null) {
            shared = new StubServer(Integer.getInteger("stub.port", 0));
            System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Forgets everything done so far and seeds the state anew. */
    public synchronized void reset() {
        store = new Store();
        handlers.clear();
        for (Area area : areas()) area.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    public JsonObject ok(String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        body.addProperty("message", message);
        if (data != null) body.add("data", gson.toJsonTree(data));
        return body;
    }

    public JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    public JsonObject fail(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }

    public JsonObject fail(String message) {
        return fail(0, message);
    }

    /** The user whose id and token the request carries, or null. */
    public JsonObject user(Exchange exchange) {
        String id = exchange.header("x-access-user-id");
        String token = exchange.header("x-access-user-token");
        JsonObject user = id == null ? null : store.find("users", "user_id", id.trim());
        if (user == null || token == null || !user.has("token") || !token.equals(user.get("token").getAsString())) {
            return null;
        }
        return user;
    }

    /** The refusal the models expect for a missing, wrong or expired token. */
    public JsonObject loginAgain() {
        return fail(-1, "登录已过期，请重新登录");
    }

    private void serve(com.sun.net.httpserver.HttpExchange http) {
        try {
            Exchange exchange = new Exchange(http);
            Handler handler = handlers.get(exchange.path);
            Object answer;
            int code = 200;
            if (handler == null) {
                code = 404;
                answer = fail("no such path: " + exchange.path);
            } else {
                synchronized (this) {
                    answer = handler.handle(exchange);
                }
            }
            byte[] bytes;
            String type;
            if (answer instanceof byte[]) {
                bytes = (byte[]) answer;
                type = "application/octet-stream";
            } else if (answer instanceof String) {
                bytes = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            http.getResponseHeaders().set("Content-Type", type);
            http.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                http.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            http.close();
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length > 0) System.setProperty("stub.port", args[0]);
        StubServer server = start();
        server.log("listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
