/* Stand-in for the config page server: serves, on this machine, a page whose text is "#DOC#" followed
 * by the panel config JSON of a file (stubs/panel.json). See README. */
package panelserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

public class PanelServer {
    /** Serves the config page built from the JSON file, read anew for each request. */
    public static HttpServer start(int port, Path json) throws IOException {
        return serve(port, "text/html", () -> ("<html><body>#DOC#" + new String(Files.readAllBytes(json), StandardCharsets.UTF_8)
                + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Serves the body that page gives at every path of localhost:port. */
    public static HttpServer serve(int port, String contentType, Callable<byte[]> page) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                byte[] body = page.call();
                exchange.getResponseHeaders().set("Content-Type", contentType);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** java panelserver.PanelServer PORT JSON_FILE */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
