/*
 * Runs a JDK HttpServer on loopback for tests whose code makes network calls: every request's path
 * and query is appended to requests and answered with the current status and no body. The port is
 * chosen by the OS on first start and kept, so after stop a restart serves the same url. await
 * polls a condition while pumping Robolectric's main looper, for results that come back through
 * it.
 */
package com.zenbelio.cleanmasterpro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A small HTTP server on 127.0.0.1: records each request's path and query, answers `status`. */
public final class LocalServer {
    /**
     * Filled on the server's thread and read by the test's, hence the concurrent list and the
     * volatile status.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public volatile int status = 200;
    private final int port;
    private HttpServer server;

    public LocalServer() throws IOException {
        start(0);
        port = server.getAddress().getPort();
    }

    public String url(String pathAndQuery) {
        return "http://127.0.0.1:" + port + pathAndQuery;
    }

    public void stop() {
        server.stop(0);
    }

    /** Starts again on the same port after stop(). */
    public void restart() throws IOException {
        start(port);
    }

    private void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // A length of -1 sends headers only, with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds with a 20 ms sleep make the 10 s limit; idling each round lets posted
        // callbacks run between checks.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
