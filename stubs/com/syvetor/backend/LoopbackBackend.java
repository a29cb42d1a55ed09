// Stand-in for the app's own backend: a loopback HTTP server that answers every request with an empty JSON object.
package com.syvetor.backend;

import com.syvetor.basis.net.NetworkUtils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loopback stand-in for the app's backend. {@link #start()} binds a free port on 127.0.0.1, points the one
 * backend host setting ({@link NetworkUtils2#HOST_PROPERTY}) at it and returns the port. Every request gets
 * {@code {}}: no payment, membership or VIP state is ever reported. Received requests are kept for inspection.
 */
public final class LoopbackBackend {
    private static ServerSocket server;
    private static Thread thread;
    private static final List<String> REQUESTS = new ArrayList<>();

    private LoopbackBackend() {
    }

    public static synchronized int start() {
        if (server != null && !server.isClosed()) return server.getLocalPort();
        try {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        final ServerSocket socket = server;
        thread = new Thread(() -> serve(socket), "loopback-backend");
        thread.setDaemon(true);
        thread.start();
        int port = socket.getLocalPort();
        System.setProperty(NetworkUtils2.HOST_PROPERTY, "http://127.0.0.1:" + port);
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
        System.clearProperty(NetworkUtils2.HOST_PROPERTY);
    }

    /** "METHOD path body" of every request received so far. */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static void clearRequests() {
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
    }

    private static void serve(ServerSocket socket) {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                handle(client);
            } catch (IOException ignored) {
                // closed or a broken client: go on until closed
            }
        }
    }

    private static void handle(Socket client) throws IOException {
        InputStream in = client.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null) return;
        int length = 0;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        String[] parts = requestLine.split(" ");
        synchronized (REQUESTS) {
            REQUESTS.add(parts[0] + " " + (parts.length > 1 ? parts[1] : "") + " "
                    + new String(body, 0, read, StandardCharsets.UTF_8));
        }
        byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
        OutputStream out = client.getOutputStream();
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + answer.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(answer);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') buffer.write(c);
        }
        if (c == -1 && buffer.size() == 0) return null;
        return buffer.toString("US-ASCII");
    }
}
