/*
 * Presents OkHttp response headers through the httpessentials Headers interface, parsing values on
 * demand with each header type's own parser. Singleton headers take one value, while list headers
 * merge every occurrence into one header. withHeader and withoutHeaderType return wrappers that
 * read through this object.
 */
package com.meltarix.davsync.davclient.okhttp;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.Response;

import org.dmfs.httpessentials.headers.FilteredHeaders;
import org.dmfs.httpessentials.headers.Header;
import org.dmfs.httpessentials.headers.HeaderType;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.ListHeaderType;
import org.dmfs.httpessentials.headers.SingletonHeaderType;
import org.dmfs.httpessentials.headers.UpdatedHeaders;

public final class OkHttpResponseHeaders implements Headers
{
    public final Response response;


    public OkHttpResponseHeaders(Response httpResponse)
    {
        response = httpResponse;
    }


    @Override
    public boolean contains(HeaderType<?> headerType)
    {
        // OkHttp matches header names case-insensitively, so Content-Type and content-type count
        // as the same header.
        return response.header(headerType.name()) != null;
    }


    /**
     * When the header is absent, null is passed on to entityFromString, so callers should check
     * contains() first.
     */
    @Override
    public <T> Header<T> header(SingletonHeaderType<T> headerType)
    {
        // Uses the last value when a header repeats.
        return headerType.entityFromString(response.header(headerType.name()));
    }

    @Override
    public <T> Header<List<T>> header(ListHeaderType<T> headerType)
    {
        // All values are merged, because a server may send one header per value, like one
        // WWW-Authenticate header per authentication scheme.
        Header<List<T>> result = null;
        // Occurrences come in the order received. With values Basic and then Digest, the first
        // value starts the result and the second is merged into it.
        for (String value : response.headers().values(headerType.name()))
        {
            Header<List<T>> header = headerType.entityFromString(value);
            result = result == null ? header : headerType.merged(result, header);
        }
        // With no occurrence, a header holding an empty list is returned, never null.
        return result == null ? headerType.entity(Collections.<T>emptyList()) : result;
    }

    @Override
    public <T> Headers withHeader(Header<T> header)
    {
        // Both derived views keep a reference to this object, so they read the same OkHttp
        // Response.
        return new UpdatedHeaders(this, header);
    }

    @Override
    public <T> Headers withoutHeaderType(HeaderType<T> headerType)
    {
        return new FilteredHeaders(this, headerType);
    }

    @Override
    public Iterator<Header<?>> iterator()
    {
        throw new UnsupportedOperationException("Not supported by this headers object.");
    }
}
