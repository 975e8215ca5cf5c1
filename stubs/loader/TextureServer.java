// Stand-in for Mojang's skin texture server: answers GET /texture/<hash> with <folder>/<hash>.png,
// and 404 where there is none, on this machine; the JVM's http proxy settings point the fetch at it.
package loader;

import com.sun.net.httpserver.*;

import java.net.*;
import java.nio.file.*;
import java.util.*;

public class TextureServer {
    /** Args: the skin folder, then the stand-in loader's args. */
    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/texture/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path skin = folder.resolve(path.substring(path.lastIndexOf('/') + 1) + ".png");
            byte[] body = Files.isRegularFile(skin) ? Files.readAllBytes(skin) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", server.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        try {
            Launch.main(Arrays.copyOfRange(args, 1, args.length));
        } finally {
            server.stop(0);
        }
    }
}
