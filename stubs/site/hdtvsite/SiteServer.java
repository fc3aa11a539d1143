// Stand-in for the campus TV site, rendered from site.txt: "/?online" and "/?normal" give the
// channel table, "/time-select?p=KEY" a channel's recorded programmes by day. start() points the
// JVM's HTTP proxy at it, so the app's requests to the site come here.
package hdtvsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class SiteServer {
    public static final String DATA = "stubs/site/hdtvsite/site.txt";

    /** Serves the data file on a free port of 127.0.0.1. */
    public static HttpServer start(String dataFile) throws IOException {
        final List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            String query = exchange.getRequestURI().getQuery();
            String page = exchange.getRequestURI().getPath().equals("/time-select")
                    ? timeSelect(lines, query == null ? "" : query.substring(query.indexOf('=') + 1))
                    : channelTable(lines);
            byte[] body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** A channel line is "NAME KEY"; every other row has the coloured cell. */
    static String channelTable(List<String> lines) {
        StringBuilder html = new StringBuilder("<html><body><table>\n");
        int row = 0;
        for (String line : lines) {
            String[] f = line.split(" ");
            if (f.length == 2) {
                html.append("<tr><").append(row++ % 2 == 0 ? "td >" : "td style=\"background-color: #F0FFFF;\">")
                        .append(f[0]).append(" <br /><a href=\"newplayer?p=").append(f[1])
                        .append("\">播放</a></td></tr>\n");
            }
        }
        return html.append("</table></body></html>\n").toString();
    }

    /** A programme line is "KEY DAY TIME NAME", in order of days. */
    static String timeSelect(List<String> lines, String key) {
        StringBuilder html = new StringBuilder("<html><body>\n");
        String day = null;
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length == 4 && f[0].equals(key)) {
                if (!f[1].equals(day)) {
                    day = f[1];
                    html.append("<h4>").append(day).append("</h4>\n");
                }
                html.append("<a href=\"timeshift?p=").append(key).append('_').append(day)
                        .append('_').append(f[2].replace(":", "")).append("\">")
                        .append(f[2]).append(' ').append(f[3]).append("</a><br />\n");
            }
        }
        return html.append("</body></html>\n").toString();
    }
}
