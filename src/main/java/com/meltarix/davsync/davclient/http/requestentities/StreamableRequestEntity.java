/*
 * Wraps streamable content as an HTTP request body. The media type comes from the content, the
 * bytes are written straight to the output stream, and the length is left unknown.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.StreamableContent;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;

public final class StreamableRequestEntity implements HttpRequestEntity {

    public final StreamableContent streamableContent;

    public StreamableRequestEntity(StreamableContent streamableContent) {
        this.streamableContent = streamableContent;
    }

    @Override
    public Optional<Long> contentLength() {
        // Absent because the length is not known before the content is written.
        return Absent.absent();
    }

    @Override
    public Optional<MediaType> contentType() {
        // Asks the content for its type each time it is called.
        return new Present(streamableContent.contentType());
    }

    @Override
    public void writeContent(OutputStream outputStream) throws IOException {
        // Writes directly into the request stream, so any IOException from the content aborts the
        // request.
        streamableContent.writeTo(outputStream);
    }
}
