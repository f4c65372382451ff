package ru.prirora.launcher.util;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.prirora.launcher.steps.actions.HttpMethod;

class HttpRequestBuilderTest {
    private HttpServer server;
    private String url;

    @BeforeEach
    void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = (exchange.getRequestMethod() + " " + type + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    private String send(HttpRequestBuilder builder) throws Exception {
        return EntityUtils.toString(builder.setUrl(url).execute().getEntity(), StandardCharsets.UTF_8);
    }

    @Test
    void sendsEachMethodWithItsBody() throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("login", "alice");
        assertEquals("GET null ", send(HttpRequestBuilder.create().setMethod(null).setJsonBody(json)));
        assertEquals("POST application/json; charset=UTF-8 {\"login\":\"alice\"}",
                send(HttpRequestBuilder.create().setMethod(HttpMethod.POST).setJsonBody(json)));
        assertEquals("POST text/html; charset=ISO-8859-1 <b>hi</b>",
                send(HttpRequestBuilder.create().setMethod(HttpMethod.POST).setHtmlBody("<b>hi</b>")));
        assertEquals("POST application/x-www-form-urlencoded; charset=UTF-8 a=1&b=x+y",
                send(HttpRequestBuilder.create().setMethod(HttpMethod.POST).setFormParams(Arrays.asList(
                        new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y")))));
    }

    @Test
    void emptyUrlKeepsThePreviousOne() throws Exception {
        assertEquals("GET null ", send(HttpRequestBuilder.create().setUrl(url).setUrl("")));
    }
}
