/*
 * Turns the reply to a PUT into the entity tag from its headers, so the caller learns the version
 * the server now holds.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;

import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.headers.Headers;

public final class PutResponseHandler implements HttpResponseHandler<String> {
    @Override
    public final String handleResponse(HttpResponse response) {
        Headers    headers = response.headers();
        if (!headers.contains(DavHeaders.ETAG)) {
            // the server didn't send an ETag, return a placeholder instead
            return "\"com.meltarix.fake-etag\"";
        }
        // This is reached only when the header is present, so header() is never asked for a
        // missing value.
        return headers.header(DavHeaders.ETAG).value();
    }
}
