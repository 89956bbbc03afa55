// Stand-in for the native HTTP request behind Monkey's brl.httprequest (BBHttpRequest): a real
// request with the JDK HttpClient, in the background. It follows the JVM proxy settings
// (-Dhttp.proxyHost/-Dhttp.proxyPort), so a local stand-in server (NewsletterServer) can answer for
// the game's URLs. No answer (connection refused etc.) leaves status 0 and "".
package com.galdatix.perfecttree;

import java.net.ProxySelector;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

class BBHttpRequest {
    private static final HttpClient CLIENT = HttpClient.newBuilder().proxy(ProxySelector.getDefault()).build();
    private String method;
    private HttpRequest.Builder request;
    private volatile boolean running;
    private volatile String response = "";
    private volatile int status;

    void Open(String method, String url) {
        this.method = method;
        request = HttpRequest.newBuilder(URI.create(url));
    }

    void SetHeader(String name, String value) {
        request.header(name, value);
    }

    void Send() {
        Start(HttpRequest.BodyPublishers.noBody());
    }

    void SendText(String data, String encoding) {
        Start(HttpRequest.BodyPublishers.ofString(data, StandardCharsets.UTF_8));
    }

    private void Start(HttpRequest.BodyPublisher body) {
        running = true;
        CLIENT.sendAsync(request.method(method, body).build(), HttpResponse.BodyHandlers.ofString()).whenComplete((r, e) -> {
            if (r != null) {
                response = r.body();
                status = r.statusCode();
            }
            running = false;
        });
    }

    boolean IsRunning() {
        return running;
    }

    String ResponseText() {
        return response;
    }

    int Status() {
        return status;
    }
}
