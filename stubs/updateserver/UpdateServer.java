/*
 * Stand-in for the program's update web site (updates.example): answers GET /api/current-version
 * and /api/current-dev-version with the current version it is given, as a plain integer body,
 * on port 80 of this machine. The hosts file beside it points updates.example here
 * (java -Djdk.net.hosts.file=stubs/updateserver/hosts ...).
 * Run: java -cp target/timetracker.jar updateserver.UpdateServer 106
 */
package updateserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class UpdateServer {
    public static void main(String[] args) throws IOException {
        start(args[0]);
    }

    public static HttpServer start(String version) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        byte[] body = version.getBytes("UTF-8");
        for (String path : new String[] {"/api/current-version", "/api/current-dev-version"}) {
            server.createContext(path, exchange -> {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        return server;
    }
}
