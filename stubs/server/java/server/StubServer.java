// Part of the server stand-in (stands in for the app's real server): the HTTP server and its dispatch.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves index.php?s=..&c=..&m=.. on 127.0.0.1. Every answer is HTTP 200 with the envelope
 * {"code":200,"msg":"ok","data":...} or {"code":<not 200>,"msg":"..."}. Kept files (uploads,
 * coin icons) are served under /files/.
 */
public final class StubServer {

    /** What a route does: returns the payload (null for none) or throws ApiError. */
    public interface Handler {
        Object handle(Request request);
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<Module> modules = new ArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer(Store store) {
        this.store = store;
    }

    /** Every module, in a fresh instance per server. Add new modules here. */
    private static List<Module> newModules() {
        List<Module> list = new ArrayList<>();
        list.add(new AccountApi());
        list.add(new MallApi());
        list.add(new WalletApi());
        list.add(new PoolApi());
        list.add(new MeApi());
        list.add(new C2CApi());
        return list;
    }

    /** Starts a server with a fresh store from the seed; port 0 picks a free port. */
    public static StubServer start(int port) {
        StubServer server = new StubServer(Store.fromSeed());
        for (Module m : newModules()) {
            server.modules.add(m);
            m.register(server);
        }
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The running instance of a module class, e.g. for a test to look at its state. */
    public <T extends Module> T module(Class<T> type) {
        for (Module m : modules) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        throw new IllegalArgumentException("no module " + type.getName());
    }

    /** Keeps bytes to be served at fileUrl(name). */
    public void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** Registers handler for index.php?s=s&c=c&m=m; a second registration replaces the first. */
    public void route(String s, String c, String m, Handler handler) {
        routes.put(key(s, c, m), handler);
    }

    /** The handler registered for index.php?s=s&c=c&m=m, or null. */
    public Handler handler(String s, String c, String m) {
        return routes.get(key(s, c, m));
    }

    private static String key(String s, String c, String m) {
        return "s=" + s + "&c=" + c + "&m=" + m;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file = files.get(path.substring("/files/".length()));
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) out.write(file);
            }
            return;
        }
        Envelope answer;
        try {
            Request request = new Request(exchange.getRequestMethod(),
                    exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            answer = dispatch(path, request);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = Envelope.fail(500, message(e));
        }
        byte[] bytes;
        synchronized (store) {
            bytes = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Envelope dispatch(String path, Request request) {
        if (!path.equals("/") && !path.equals("/index.php")) {
            return Envelope.fail(404, "未知路径: " + path);
        }
        Handler handler = routes.get(key(request.get("s"), request.get("c"), request.get("m")));
        if (handler == null) {
            return Envelope.fail(404, "未知接口: " + request.route());
        }
        try {
            synchronized (store) {
                return Envelope.ok(handler.handle(request));
            }
        } catch (ApiError e) {
            return Envelope.fail(e.code, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return Envelope.fail(500, message(e));
        }
    }

    private static String message(RuntimeException e) {
        return e.getMessage() == null ? e.toString() : e.getMessage();
    }

    /** The answer body; data is left out when null. */
    static final class Envelope {
        int code;
        String msg;
        Object data;

        static Envelope ok(Object data) {
            Envelope e = new Envelope();
            e.code = 200;
            e.msg = "ok";
            e.data = data;
            return e;
        }

        static Envelope fail(int code, String msg) {
            Envelope e = new Envelope();
            e.code = code;
            e.msg = msg;
            return e;
        }
    }
}
