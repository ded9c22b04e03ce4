/*
 * Builds a WebDAV REPORT request whose XML body asks a collection for the changes since a sync
 * token, and chooses how the reply is read. A 207 Multi-Status reply goes to a sync multistatus
 * reader, and every other status goes to a handler that fails.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.http.responsehandlers.SyncMultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.PropertySyncCollection;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;

import java.io.IOException;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

public final class SyncCollectionRequest extends AbstractDavRequest<SyncMultistatusReader> {
    /**
     * The body model is built once in the constructor. Every call to requestEntity() wraps this
     * same object.
     */
    public final PropertySyncCollection request;

    public SyncCollectionRequest(ArrayPropTypes propType, String syncToken) {
        request = new PropertySyncCollection(propType, syncToken);
    }

    @Override
    public final Headers headers() {
        // No headers are added beyond what the client and the entity supply.
        return EmptyHeaders.INSTANCE;
    }

    @Override
    public final HttpMethod method() {
        return DavMethods.REPORT;
    }

    @Override
    public final HttpRequestEntity requestEntity() {
        return new XmlRequestEntity(request);
    }

    @Override
    public final HttpResponseHandler<SyncMultistatusReader> responseHandler(HttpResponse response)
            throws IOException, ProtocolError, ProtocolException {
        // Only a 207 status gives parsed results. For example, a 200 or a 404 goes to
        // FailResponseHandler, so the caller gets a failure instead of a reader.
        if (HttpStatus.MULTISTATUS.equals(response.status())) {
            return new SyncMultistatusResponseHandler();
        } else {
            return FailResponseHandler.getInstance();
        }
    }
}
