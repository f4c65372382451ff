package ru.prirora.launcher.steps.actions;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * HTTP method of an HttpRequestBuilder request; only POST sends the body.
 */
public enum HttpMethod {
    GET {
        @Override
        public HttpUriRequest createRequest(String url, HttpEntity entity) {
            return new HttpGet(url);
        }
    },
    POST {
        @Override
        public HttpUriRequest createRequest(String url, HttpEntity entity) {
            HttpPost request = new HttpPost(url);
            request.setEntity(entity);
            return request;
        }
    };

    public abstract HttpUriRequest createRequest(String url, HttpEntity entity);
}
