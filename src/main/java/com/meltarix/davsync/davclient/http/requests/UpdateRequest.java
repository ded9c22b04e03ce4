/*
 * Describes a conditional PUT that uploads vCard content with If-Match set to the expected ETag,
 * and yields the new ETag when the server accepts it. The status check in responseHandler decides
 * whether that ETag is read or the request fails.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.http.requestentities.StreamableRequestEntity;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

public final class UpdateRequest implements HttpRequest<String> {
    /**
     * One handler instance is shared by all requests, because PutResponseHandler keeps no fields.
     */
    public static final PutResponseHandler PUT_RESPONSE_HANDLER = new PutResponseHandler();

    public final VCardContent data;

    public final String currentEtag;

    public UpdateRequest(VCardContent data, String currentEtag) {
        this.data = data;
        this.currentEtag = currentEtag;
    }

    @Override
    public final Headers headers() {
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
    public final HttpResponseHandler<String> responseHandler(HttpResponse response) {
        HttpStatus status = response.status();

        // Both 200 and 204 count as a successful overwrite. Any other status falls through to the
        // failing handler, for example 412 when the ETag no longer matches, or even 201.
        if (HttpStatus.OK.equals(status) || HttpStatus.NO_CONTENT.equals(status)) {
            return PUT_RESPONSE_HANDLER;
        }

        return FailResponseHandler.getInstance();
    }
}
