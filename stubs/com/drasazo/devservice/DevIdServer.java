package com.drasazo.devservice;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the maker's web service that app.menu.FetchDevIdTask asks for the developer id
 * behind More apps (the real service is an https address kept encoded in the app; it cannot be
 * reached here). A plain HTTP server on loopback that answers one request at a time: it reads the
 * posted form field "package" and answers 200 {"devId": ...} from its own table, or 404
 * {"error": "unknown package"} for a package it does not know.
 */
public final class DevIdServer implements Closeable {
    private static final Map<String, String> DEV_IDS = Map.of(
            "com.drasazo.transparentphotobackground", "Drasazo");

    private final ServerSocket server;

    /** Starts listening on 127.0.0.1 at a free port. */
    public DevIdServer() throws IOException {
        server = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "DevIdServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                socket.setSoTimeout(5000);
                answer(new BufferedInputStream(socket.getInputStream()), socket.getOutputStream());
            } catch (IOException | RuntimeException e) {
                // closed, or a broken request: go on with the next one
            }
        }
    }

    private static void answer(InputStream in, OutputStream out) throws IOException {
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        String devId = null;
        for (String field : new String(in.readNBytes(length), StandardCharsets.UTF_8).split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0 && field.substring(0, eq).equals("package")) {
                devId = DEV_IDS.get(URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String body = devId != null ? "{\"devId\":\"" + devId + "\"}" : "{\"error\":\"unknown package\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        String head = (devId != null ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                + "\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.US_ASCII);
    }
}
