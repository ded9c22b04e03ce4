/*
 * Presents an OkHttp Response as an httpessentials HttpResponse. Status, headers and entity are
 * new wrapper objects built on each call from the same Response. The URI given at construction is
 * reported for both request and response.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.net.URI;

import okhttp3.Response;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.status.SimpleHttpStatus;

public final class OkHttpResponse implements HttpResponse
{
    public final URI uri;
    public final Response response;


    public OkHttpResponse(Response response, URI requestUri)
    {
        this.response = response;
        uri = requestUri;
    }


    @Override
    public HttpStatus status()
    {
        // For example, code 207 with message Multi-Status becomes SimpleHttpStatus(207,
        // "Multi-Status"). Under HTTP/2 OkHttp reports an empty message.
        return new SimpleHttpStatus(response.code(), response.message());
    }


    @Override
    public Headers headers()
    {
        return new OkHttpResponseHeaders(response);
    }


    @Override
    public HttpResponseEntity responseEntity()
    {
        return new OkHttpResponseEntity(response.body());
    }


    @Override
    public URI requestUri()
    {
        return uri;
    }


    @Override
    public URI responseUri()
    {
        return uri; // same as the request URI
    }
}
