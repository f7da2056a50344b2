package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST back end, which can't be had (it also commands the bikes' locks): a
 * small HTTP server on 127.0.0.1 that serves the POST endpoints of unnamed.UserGatewayApi that the
 * jobs call, on in-memory state (State) seeded from a data file. Every answer is the envelope the
 * app reads, {"code": 0, "message": "...", "result": ...}; a failure is an ApiError's code and
 * message. It does not check the request signature. It also serves the data file's pictures,
 * placeholders under /img/ (see picture).
 *
 * Each endpoint is one line in a register method (UserEndpoints, MapEndpoints...):
 * server.on("xhy-user-gateway/user/info", call -> ...), the handler returning the result object
 * (turned into JSON by Gson) or throwing ApiError.
 */
public class BackendServer {

    /** Answers one endpoint: returns the envelope's result, or throws ApiError. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static BackendServer shared;

    /** Replaced whole by reset(); read under its own lock by each request. */
    public volatile State state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;

    public BackendServer(State state) {
        this.state = state;
        UserEndpoints.register(this);
        MapEndpoints.register(this);
        ServiceEndpoints.register(this);
        AccountEndpoints.register(this);
        UnlockEndpoints.register(this);
        RideEndpoints.register(this);
        PayEndpoints.register(this);
        ReserveEndpoints.register(this);
        TripEndpoints.register(this);
        WalletEndpoints.register(this);
    }

    /**
     * The JVM's one server, started on first use on a free port, with the setting app.baseUrl
     * pointed at it so that the app's RetrofitClient (built after this) calls it.
     */
    public static synchronized BackendServer startShared() throws IOException {
        if (shared == null) {
            shared = new BackendServer(State.load());
            System.setProperty("app.baseUrl", shared.start(0));
        }
        return shared;
    }

    /** Starts listening on 127.0.0.1 (port 0: a free one) and returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::picture);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread takes its daemon flag from the thread that starts it: started
        // from a daemon thread, the server does not keep the JVM alive when the app's run ends.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Drops all changes: the state is read from the data file again. */
    public void reset() throws IOException {
        state = State.load();
    }

    /** Adds an endpoint; the path is the one in UserGatewayApi's @POST, with or without its leading "/". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.replaceFirst("^/", ""), endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
        Endpoint endpoint = endpoints.get(path);
        byte[] answer;
        if (endpoint == null) {
            System.err.println("[back-end stand-in] no endpoint " + path);
            answer = ("no endpoint " + path).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, answer.length);
        } else {
            JsonObject envelope = new JsonObject();
            State current = state;
            synchronized (current) {
                try {
                    String text = read(exchange.getRequestBody());
                    JsonObject body = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                    Object result = endpoint.handle(new Call(current, body, exchange.getRequestHeaders()));
                    envelope.addProperty("code", 0);
                    envelope.addProperty("message", "成功");
                    envelope.add("result", GSON.toJsonTree(result));
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("message", e.getMessage());
                    envelope.add("result", GSON.toJsonTree(e.result));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    envelope.addProperty("code", 500);
                    envelope.addProperty("message", "服务器错误：" + e);
                    envelope.add("result", null);
                }
            }
            answer = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /**
     * A picture address of the data file as this server serves it (the data's addresses lead
     * nowhere): its file name under /img/ at the request's host.
     */
    static String picture(Call call, String address) {
        return address.isEmpty() ? "" : "http://" + call.header("Host") + "/img/" + address.substring(address.lastIndexOf('/') + 1);
    }

    /** GET /img/NAME: the placeholder picture NAME of the folder img beside the data file. */
    private void picture(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        Path file = Paths.get(System.getProperty("backend.seed", State.SEED_FILE)).resolveSibling("img").resolve(name);
        byte[] answer = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(answer.length > 0 ? 200 : 404, answer.length > 0 ? answer.length : -1);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
