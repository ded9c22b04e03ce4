/*
 * Downloads a resource with a plain GET, sending no extra headers and no body, and returns the
 * whole response body as a byte array. responseHandler chooses the handler from the status line
 * before any body is read.
 */
package com.meltarix.davsync.davclient.http.requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.entities.EmptyHttpRequestEntity;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.responsehandlers.FailResponseHandler;

/**
 * Downloads the photo of a contact; the result is the bytes of the image.
 */
public final class PhotoRequest implements HttpRequest<byte[]> {

    @Override
    public HttpMethod method() {
        return HttpMethod.GET;
    }

    @Override
    public Headers headers() {
        return EmptyHeaders.INSTANCE;
    }

    @Override
    public HttpRequestEntity requestEntity() {
        return EmptyHttpRequestEntity.INSTANCE;
    }

    @Override
    public HttpResponseHandler<byte[]> responseHandler(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
        // Any status other than 200 goes to FailResponseHandler, including other 2xx codes such as
        // 204.
        if (!HttpStatus.OK.equals(response.status())) {
            return FailResponseHandler.getInstance();
        }
        return PHOTO_RESPONSE_HANDLER;
    }

    public static final HttpResponseHandler<byte[]> PHOTO_RESPONSE_HANDLER = httpResponse -> {
        // try-with-resources closes the content stream even when a read throws. The whole body is
        // held in memory, growing chunk by chunk.
        try (InputStream in = httpResponse.responseEntity().contentStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream. Each pass writes only the count
            // actually read, so a short last chunk, for example 100 of 8192 bytes, adds no stale
            // buffer bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    };
}
