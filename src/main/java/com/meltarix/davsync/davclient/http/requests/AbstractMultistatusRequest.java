/*
 * Base for WebDAV requests whose answer is a 207 multistatus. The response handler is fixed here,
 * and subclasses supply only the headers, method and body.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.http.responsehandlers.MultistatusResponseHandler;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;

import java.io.IOException;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

/**
 * Get a parsed {@link MultistatusReader} from a WebDav response.
 *
 */
public abstract class AbstractMultistatusRequest extends AbstractDavRequest<MultistatusReader>
{

    /**
     * Final, so every subclass gets the same status check and parser.
     */
    @Override
    public final HttpResponseHandler<MultistatusReader> responseHandler(HttpResponse httpResponse) throws IOException, ProtocolError, ProtocolException
    {
        // Only 207 Multi-Status is parsed. Any other status, even 200, goes to the failure
        // handler. For example, a 404 does not reach the multistatus parser.
        if (!HttpStatus.MULTISTATUS.equals(httpResponse.status()))
        {
            return FailResponseHandler.getInstance();
        }
        // A new handler is made for each response.
        return new MultistatusResponseHandler();
    }

}
