/*
 * Stand-in for the more-apps server (the cross-promotion service is not rebuilt here). It serves
 * apps.json and the images beside it from its folder, and counts per package the taps that the app
 * reports to /download?package=<name>.
 *
 * Run from the project's root: java stubs/apps-server/appsserver/AppsServer.java [port] [folder]
 * (defaults: 8090, the port of Common.PreviewURL, and stubs/apps-server).
 */
package appsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppsServer {
    private final HttpServer server;
    private final Map<String, Integer> taps = new ConcurrentHashMap<>();

    public AppsServer(int port, final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                int status = 200;
                byte[] body;
                if (path.equals("/download")) {
                    String packageName = parameter(exchange.getRequestURI().getQuery(), "package");
                    body = String.valueOf(taps.merge(packageName, 1, Integer::sum)).getBytes("UTF-8");
                } else {
                    File file = new File(folder, new File(path).getName());
                    if (file.isFile()) {
                        body = Files.readAllBytes(file.toPath());
                    } else {
                        status = 404;
                        body = "Not found".getBytes("UTF-8");
                    }
                }
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    private static String parameter(String query, String name) {
        for (String pair : String.valueOf(query).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** How many taps were reported for the package. */
    public int taps(String packageName) {
        Integer count = taps.get(packageName);
        return count == null ? 0 : count;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File folder = new File(args.length > 1 ? args[1] : "stubs/apps-server");
        System.out.println("Apps server on http://localhost:" + new AppsServer(port, folder).port() + "/");
    }
}
