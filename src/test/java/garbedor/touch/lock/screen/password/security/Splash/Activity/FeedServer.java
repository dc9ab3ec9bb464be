/*
 * Starts an HTTP server on a loopback port picked by the system and points RemoteFetcher.baseUrl
 * at it, so the app's more-apps feed requests reach this process. The two feed paths answer 200
 * with the current body and count each hit; any other path answers 404. Tests may change body
 * between requests and read requests to see how often the app fetched.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RemoteFetcher;

/** The more-apps server for tests: a free loopback port, answering both feeds with {@link #body}. */
final class FeedServer implements AutoCloseable {
    final HttpServer server;
    final AtomicInteger requests = new AtomicInteger();
    /**
     * Volatile because tests set it on their own thread while the server's handler thread reads
     * it.
     */
    volatile String body;

    FeedServer() throws Exception {
        body = new String(Files.readAllBytes(Paths.get("stubs/moreapps_catalogue.json")), StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            boolean feed = path.equals("/splash_27/1541") || path.equals("/exit_27/1541");
            if (feed) {
                requests.incrementAndGet();
            }
            byte[] bytes = (feed ? body : "not found").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(feed ? 200 : 404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        RemoteFetcher.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
