/*
 * Deletes a resource only if it exists, sending If-Match "*" and no body. A 200, 202 or 204 status
 * yields true, and any other status goes to the failure handler.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;

import java.io.IOException;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

public final class DeleteRequest implements HttpRequest<Boolean> {

    @Override
    public Headers headers() {
        // If-Match "*" makes a standard server apply the DELETE only when some current version of
        // the resource exists, whatever its ETag.
        return new SingletonHeaders(DavHeaders.IF_MATCH.entity("*"));
    }

    @Override
    public HttpMethod method() {
        return HttpMethod.DELETE;
    }

    @Override
    public HttpRequestEntity requestEntity() {
        // DELETE carries no body.
        return EmptyHttpRequestEntity.INSTANCE;
    }

    @Override
    public HttpResponseHandler<Boolean> responseHandler(HttpResponse httpResponse) throws IOException, ProtocolError, ProtocolException {
        HttpStatus status = httpResponse.status();
        // 202 counts as success even though the server may not have finished the deletion. A 404
        // or 412 is treated as failure.
        if (!HttpStatus.OK.equals(status) && !HttpStatus.NO_CONTENT.equals(status) && !HttpStatus.ACCEPTED.equals(status))
        {
            return FailResponseHandler.getInstance();
        }
        return DELETE_RESPONSE_HANDLER;
    }

    /**
     * Shared stateless handler. It ignores the response body and returns TRUE, since the status
     * has already been checked in responseHandler.
     */
    public final static HttpResponseHandler DELETE_RESPONSE_HANDLER = new HttpResponseHandler() {
        @Override
        public Object handleResponse(HttpResponse httpResponse) throws IOException, ProtocolError, ProtocolException {
            return Boolean.TRUE;
        }
    };
}
