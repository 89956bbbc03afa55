// Stand-in for the game's newsletter web service (newsletterStatus.php and subscribe), kept in
// memory. Run it with `java -cp <classes> com.galdatix.perfecttree.NewsletterServer [port]`
// (default 8089) and start the game with -Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>: the
// game keeps its URLs and reaches this server as its HTTP proxy. Tests use start(port)/stop().
package com.galdatix.perfecttree;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class NewsletterServer {
    private static final Pattern FIELD = Pattern.compile("name=\"([^\"]*)\"\r\n\r\n(.*?)\r\n", Pattern.DOTALL);
    private final HttpServer server;
    private final Set<String> emails = new HashSet<>();
    private final Set<String> registered = new HashSet<>();

    private NewsletterServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback address; port 0 picks any free port. */
    static NewsletterServer start(int port) {
        try {
            NewsletterServer s = new NewsletterServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            s.server.createContext("/", s::Handle);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    int port() {
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    /** The path is matched by its ending, so absolute request targets (proxy requests) work too. */
    private void Handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String answer = null;
        if (path.endsWith("/newsletterStatus.php")) {
            String query = ex.getRequestURI().getQuery();
            String aid = query != null && query.startsWith("aid=") ? query.substring(4) : "";
            answer = registered.contains(aid) ? "registered" : "not_registered";
        } else if (path.endsWith("/subscribe")) {
            Map<String, String> form = new HashMap<>();
            Matcher m = FIELD.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            while (m.find()) {
                form.put(m.group(1), m.group(2));
            }
            String email = form.getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                answer = "Invalid email address.";
            } else if (!emails.add(email)) {
                answer = "Already subscribed.";
            } else {
                registered.add(form.getOrDefault("AdvertisingID", ""));
                answer = "1";
            }
        }
        byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) {
        NewsletterServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Newsletter stand-in listening on port " + s.port());
    }
}
