/*
 * Stand-in for the game's server, JDK only, on loopback. It answers POST /realNameState with
 * {"realNameOpen": ...} and /getVersion, /getVersionConfig with {"config":{"version": ...,"url": ...}},
 * from its settings. Run: java stubs/server/GameServer.java [port] [realNameOpen] [version] [url]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
    public volatile boolean realNameOpen;
    public volatile String version;
    public volatile String url;
    // The paths asked for, in order.
    public final List<String> paths = new CopyOnWriteArrayList<>();
    private final HttpServer mServer;

    public GameServer(int port, boolean realNameOpen, String version, String url) throws IOException {
        this.realNameOpen = realNameOpen;
        this.version = version;
        this.url = url;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        mServer.start();
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        paths.add(path);
        System.out.println("GameServer: " + exchange.getRequestMethod() + " " + path + " " + body);
        boolean post = "POST".equals(exchange.getRequestMethod());
        String json = null;
        if (post && path.equals("/realNameState")) {
            json = "{\"realNameOpen\":" + realNameOpen + "}";
        } else if (post && (path.equals("/getVersion") || path.equals("/getVersionConfig"))) {
            json = "{\"config\":{\"version\":" + quote(version) + ",\"url\":" + quote(url) + "}}";
        }
        byte[] bytes = (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(json == null ? 404 : 200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        boolean realNameOpen = args.length > 1 && Boolean.parseBoolean(args[1]);
        String version = args.length > 2 ? args[2] : "1.0.1";
        String url = args.length > 3 ? args[3] : "http://localhost:" + port + "/download";
        new GameServer(port, realNameOpen, version, url);
        System.out.println("GameServer on http://localhost:" + port + " realNameOpen=" + realNameOpen
                + " version=" + version + " url=" + url);
    }
}
