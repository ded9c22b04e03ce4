/*
 * Presents an OkHttp ResponseBody as an httpessentials response entity, translating unknown length
 * and missing content type into Absent values.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

public final class OkHttpResponseEntity implements HttpResponseEntity
{
    public final ResponseBody responseBody;


    public OkHttpResponseEntity(ResponseBody body)
    {
        responseBody = body;
    }


    @Override
    public Optional<Long> contentLength()
    {
        // OkHttp reports -1 when the length is unknown, which gives Absent.
        final long length = responseBody.contentLength();
        return length < 0 ? new Absent<Long>() : new Present<Long>(length);
    }


    @Override
    public Optional<MediaType> contentType()
    {
        // OkHttp returns null when the response carries no Content-Type header.
        final okhttp3.MediaType contentType = responseBody.contentType();
        if (contentType == null)
        {
            return new Absent<>();
        }
        else
        {
            // The full header value, parameters included, is kept, for example text/xml;
            // charset=utf-8.
            return new Present<MediaType>(new StringMediaType(contentType.toString()));
        }
    }


    @Override
    public InputStream contentStream() throws IOException
    {
        // The stream reads the body directly. An OkHttp body can be read only once, so callers
        // must not open it twice.
        return responseBody.byteStream();
    }
}
