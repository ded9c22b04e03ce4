/*
 * Describes a conditional PUT that uploads calendar content and gives the caller the server's
 * reply as a WebDAV Response object, not just an ETag. The If-Match header carries the ETag the
 * caller last saw, so the server can refuse the write if the resource has changed since.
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

public final class UpdateForResponse implements HttpRequest<Response> {
    public final ICalendarContent data;

    public final String currentEtag;

    public UpdateForResponse(ICalendarContent data, String currentEtag) {
        this.data = data;
        this.currentEtag = currentEtag;
    }

    @Override
    public final Headers headers() {
        // The header is built on each call from the ETag stored at construction time.
        return new SingletonHeaders(DavHeaders.IF_MATCH.entity(currentEtag));
    }

    @Override
    public final HttpMethod method() {
        return HttpMethod.PUT;
    }

    @Override
    public final HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(data);
    }

    @Override
    public final HttpResponseHandler<Response> responseHandler(HttpResponse response) {
        // Unlike UpdateRequest, the status is not checked here. Every reply, success or failure,
        // goes to a handler built around the response itself.
        return new ResponseHttpResponseHandler(response);
    }
}
