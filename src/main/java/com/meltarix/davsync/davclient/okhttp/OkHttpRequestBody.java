/*
 * Lets OkHttp send an httpessentials request entity. The content type is converted between the two
 * MediaType classes through its string form, and the content is streamed into OkHttp's sink.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.jems.optional.Optional;

public final class OkHttpRequestBody extends RequestBody
{
    public final HttpRequestEntity requestEntity;


    public OkHttpRequestBody(HttpRequestEntity body)
    {
        requestEntity = body;
    }


    @Override
    public MediaType contentType()
    {
        Optional<org.dmfs.httpessentials.types.MediaType> mediaType = requestEntity.contentType();
        // With no content type present, null is returned, and OkHttp then treats the body as
        // having no media type.
        return mediaType.isPresent() ? MediaType.Companion.parse(mediaType.value().toString()) : null;
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException
    {
        // contentLength() is not overridden, so OkHttp sees its default of -1 and sends the body
        // with an unknown length.
        requestEntity.writeContent(new BufferedSinkOutputStream(sink));
    }
}
