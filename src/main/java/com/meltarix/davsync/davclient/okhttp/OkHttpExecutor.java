/*
 * Runs one HttpRequest synchronously on OkHttp. It copies the request's headers, URL, method and
 * optional body into an OkHttp Request and executes it on the calling thread. The response is
 * wrapped as an HttpResponse and given to the handler that the request itself supplies, and the
 * handler's result is returned. The client never follows redirects and uses 60-second read and
 * write timeouts.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Header;

public final class OkHttpExecutor implements HttpRequestExecutor
{
    /**
     * One client per executor, reused for every call, so connections can be pooled across
     * requests.
     */
    public final OkHttpClient client;


    public OkHttpExecutor()
    {
        client = new OkHttpClient.Builder().followRedirects(false).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();

    }


    @Override
    public <T> T execute(URI requestUri, HttpRequest<T> httpRequest) throws IOException, ProtocolError, ProtocolException
    {
        final Request.Builder requestBuilder = new Request.Builder();

        for (Header<?> header : httpRequest.headers())
        {
            // Header names are compared case-insensitively. A User-Agent value gets the platform's
            // http.agent property appended after one space, for example "App/1.0" becomes "App/1.0
            // Dalvik/2.1.0 (...)".
            if ("user-agent".equalsIgnoreCase(header.type().name()))
            {
                requestBuilder.addHeader(header.type().name(), header.toString() + " " + System.getProperty("http.agent"));
            }
            else
            {
                requestBuilder.addHeader(header.type().name(), header.toString());
            }
        }

        // toURL() throws MalformedURLException, an IOException, when the URI has no usable scheme
        // handler.
        requestBuilder.url(requestUri.toURL());

        final HttpMethod method = httpRequest.method();

        // OkHttp rejects a body on methods that must not carry one and demands one on methods that
        // must. The entity is therefore wrapped only when the method supports a payload, and null
        // is passed otherwise.
        requestBuilder.method(method.verb(), (method.supportsRequestPayload() ? new OkHttpRequestBody(httpRequest.requestEntity()) : null));

        // Blocks until the response headers arrive. The body is left unread, for the response
        // handler to consume.
        Response response = client.newCall(requestBuilder.build()).execute();

        final OkHttpResponse okHttpResponse = new OkHttpResponse(response, requestUri);
        return httpRequest.responseHandler(okHttpResponse).handleResponse(okHttpResponse);
    }

}
