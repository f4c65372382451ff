/*
 * Fluent builder for one HTTP request. Callers set a URL, a method (GET by default) and an
 * optional body entity, then execute sends it with a newly built Apache HttpClient whose connect,
 * connection-request and socket timeouts are each 10 seconds. The body setters wrap JSON, HTML
 * text or UTF-8 form parameters in the matching entity, and each call replaces the earlier body.
 * Four static helpers XOR a string's characters from the end with two alternating keys.
 */
package ru.prirora.launcher.util;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClientBuilder;

import ru.prirora.launcher.steps.actions.HttpMethod;

public class HttpRequestBuilder {
    private String url;
    private HttpMethod method = HttpMethod.GET;
    private HttpEntity entity;

    /**
     * Private, so instances come only from create.
     */
    private HttpRequestBuilder() {
    }

    public HttpRequestBuilder setEntity(HttpEntity entity) {
        this.entity = entity;
        return this;
    }

    public HttpResponse execute() throws IOException {
        // A new client is built on every call; url is still null here if setUrl was never given a
        // non-empty value.
        return HttpClientBuilder.create()
                .setDefaultRequestConfig(
                        RequestConfig.custom()
                                .setConnectTimeout(10000)
                                .setConnectionRequestTimeout(10000)
                                .setSocketTimeout(10000)
                                .build())
                .build()
                .execute(method.createRequest(url, entity));
    }

    public HttpRequestBuilder setMethod(HttpMethod method) {
        // A null method is ignored and the earlier method is kept.
        if (method != null) {
            this.method = method;
        }
        return this;
    }

    public HttpRequestBuilder setJsonBody(JsonElement body) {
        // body.toString() supplies the element's JSON text as the request body.
        return setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));
    }

    public HttpRequestBuilder setHtmlBody(String body) {
        return setEntity(new StringEntity(body, ContentType.TEXT_HTML));
    }

    public static HttpRequestBuilder create() {
        return new HttpRequestBuilder();
    }

    public HttpRequestBuilder setFormParams(List<NameValuePair> params) {
        return setEntity(new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
    }

    public HttpRequestBuilder setUrl(String url) {
        // A null or empty URL is ignored and the earlier URL is kept.
        if (url != null && !url.isEmpty()) {
            this.url = url;
        }
        return this;
    }

    // XORs the characters from the end, alternating between two keys.
    public static String xorTransformA(String str) {
        char[] chars = new char[str.length()];
        int index = str.length() - 1;
        int secondKey = (3 ^ 5) << 3;
        int spare = 3 << 3 ^ 4;
        int firstKey = 5 << 4 ^ (3 << 2 ^ 1);
        // The last character takes firstKey and the one before it takes secondKey, alternating
        // back to index 0, so index 0 gets firstKey for odd lengths and secondKey for even ones.
        // XOR undoes itself, so calling the method twice returns the input; an empty string
        // returns an empty string.
        while (index >= 0) {
            int current = index--;
            chars[current] = (char) (str.charAt(current) ^ firstKey);
            // For an odd length the first key reaches index 0 last; without this break the loop
            // would call charAt(-1) and throw.
            if (index < 0) {
                break;
            }
            current = index--;
            chars[current] = (char) (str.charAt(current) ^ secondKey);
        }
        return new String(chars);
    }

    // XORs the characters from the end, alternating between two keys.
    public static String xorTransformB(String str) {
        char[] chars = new char[str.length()];
        int index = str.length() - 1;
        int spare = 5 << 4 ^ 3;
        int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int firstKey = 2 << 3 ^ (2 ^ 5);
        // Same walk as xorTransformA; only the key pair differs.
        while (index >= 0) {
            int current = index--;
            chars[current] = (char) (str.charAt(current) ^ firstKey);
            if (index < 0) {
                break;
            }
            current = index--;
            chars[current] = (char) (str.charAt(current) ^ secondKey);
        }
        return new String(chars);
    }

    // XORs the characters from the end, alternating between two keys.
    public static String xorTransformC(String str) {
        char[] chars = new char[str.length()];
        int index = str.length() - 1;
        int spare = 5 << 4 ^ (3 ^ 5) << 1;
        int secondKey = (3 ^ 5) << 4 ^ 3 << 1;
        int firstKey = (3 ^ 5) << 4 ^ 2 << 1;
        // Same walk as xorTransformA; only the key pair differs.
        while (index >= 0) {
            int current = index--;
            chars[current] = (char) (str.charAt(current) ^ firstKey);
            if (index < 0) {
                break;
            }
            current = index--;
            chars[current] = (char) (str.charAt(current) ^ secondKey);
        }
        return new String(chars);
    }

    // XORs the characters from the end, alternating between two keys.
    public static String xorTransformD(String str) {
        char[] chars = new char[str.length()];
        int index = str.length() - 1;
        int spare = (3 ^ 5) << 3 ^ 3;
        int secondKey = 2 << 3 ^ 2;
        int firstKey = (2 ^ 5) << 4 ^ 5 << 1;
        // Same walk as xorTransformA; only the key pair differs.
        while (index >= 0) {
            int current = index--;
            chars[current] = (char) (str.charAt(current) ^ firstKey);
            if (index < 0) {
                break;
            }
            current = index--;
            chars[current] = (char) (str.charAt(current) ^ secondKey);
        }
        return new String(chars);
    }
}
