/*
 * Serves in-memory byte arrays over HTTP on the loopback address, on a free port chosen at bind
 * time. One handler answers every path. An unknown path gets 404; a known one is sent from the
 * offset in its Range header, in 4096-byte chunks with an optional pause after each. For a
 * 10000-byte file and Range bytes=4096-, the reply is 206 with 5904 bytes, sent as 4096 then 1808.
 */
package com.solvinex.retro_saga;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A download host on 127.0.0.1 for tests: serves its files (with HTTP Range), slowly if asked. */
public class GameServer implements AutoCloseable {
    /**
     * Keys are request paths with their leading slash; the map is concurrent because tests fill it
     * while server threads read it.
     */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public volatile int delayPerChunkMs;
    private final HttpServer server;

    public GameServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Only the start of the range is used; the end is ignored and the rest of the file is
            // sent.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = from; i < body.length; i += 4096) {
                    out.write(body, i, Math.min(4096, body.length - i));
                    out.flush();
                    if (delayPerChunkMs > 0) Thread.sleep(delayPerChunkMs);
                }
            } catch (InterruptedException | IOException ignored) {
            }
            exchange.close();
        });
        server.start();
    }

    /** The base address, ending with "/", as DownloadUtils.setBaseUrl takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
