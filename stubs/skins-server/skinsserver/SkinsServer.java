// Stand-in for the skins web server (https://skins.example/), which can't be reached here: an HTTP server on
// 127.0.0.1 that serves the folder stubs/skins-server/www, and a URL handler that sends https://skins.example/
// to it while every other URL stays with the JDK's own handler.
package skinsserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;

public final class SkinsServer {
    // The folder served; a test may point it elsewhere.
    public static File root = new File("stubs/skins-server/www");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "Not Found".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            exchange.close();
        });
        server.start();
        final int port = server.getAddress().getPort();
        // A URL made on this one keeps the JDK's https handler, whatever the factory says later.
        final URL jdkHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return openConnection(url, null);
            }

            @Override
            protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                URL target = "skins.example".equals(url.getHost())
                        ? new URL("http", "127.0.0.1", port, url.getFile())
                        : new URL(jdkHttps, url.toExternalForm());
                return proxy == null ? target.openConnection() : target.openConnection(proxy);
            }
        });
    }
}
