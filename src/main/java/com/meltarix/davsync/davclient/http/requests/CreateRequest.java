/*
 * Uploads vCard content with a conditional PUT that only creates a new resource. Only a 201
 * Created response reaches the shared PUT handler, and every other status goes to the failure
 * handler.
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

public final class CreateRequest implements HttpRequest<String> {

    /**
     * One handler instance is reused for every successful response.
     */
    public final static PutResponseHandler PUT_RESPONSE_HANDLER = new PutResponseHandler();
    public final VCardContent content;

    public CreateRequest(VCardContent content) {
        this.content = content;
    }

    @Override
    public Headers headers() {
        // If-None-Match "*" asks the server to refuse the PUT when the URI already holds a
        // resource, so this request never replaces an existing card.
        return new SingletonHeaders(DavHeaders.IF_NONE_MATCH.entity("*"));
    }

    @Override
    public HttpMethod method() {
        return HttpMethod.PUT;
    }

    @Override
    public HttpRequestEntity requestEntity() {
        return new StreamableRequestEntity(content);
    }

    @Override
    public HttpResponseHandler<String> responseHandler(final HttpResponse httpResponse)  {
        // Only 201 counts as success. For example, 412 when the card exists, or 204 from a server
        // that overwrote it, both go to the failure handler.
        if (!HttpStatus.CREATED.equals(httpResponse.status())) {
            return FailResponseHandler.getInstance();
        }
        return PUT_RESPONSE_HANDLER;
    }
}
