/*
 * Uploads iCalendar content with a conditional PUT that only creates a new resource. It returns a
 * handler built from the raw response for every status, so status handling is left to that
 * handler.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.ICalendarContent;
import com.meltarix.davsync.davclient.http.requestentities.StreamableRequestEntity;
import com.meltarix.davsync.davclient.http.responsehandlers.ResponseHttpResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.Response;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public final class CreateForResponse implements HttpRequest<Response> {

    /**
     * Content streamed as the request body. Its own media type becomes the Content-Type.
     */
    public final ICalendarContent content;

    public CreateForResponse(ICalendarContent content) {
        this.content = content;
    }

    @Override
    public Headers headers() {
        // With If-None-Match "*", a standard HTTP server rejects the PUT when a resource already
        // exists at the URI, so existing data is not overwritten.
        return new SingletonHeaders(DavHeaders.IF_NONE_MATCH.entity("*"));
    }

    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }

    @Override
    public HttpRequestEntity requestEntity() {
        // Streamed with no declared length.
        return new StreamableRequestEntity(content);
    }

    @Override
    public HttpResponseHandler<Response> responseHandler(final HttpResponse httpResponse) {
        // Unlike CreateRequest, there is no status check here. Every status, including 412
        // Precondition Failed, goes to this handler, which receives the response.
        return new ResponseHttpResponseHandler(httpResponse);
    }
}
