/*
 * Identifies an entity by a type and a URI; equality and hash code use both, while toString gives
 * the URI's ASCII form. The hash id feeds that ASCII string to Sha1Id under the name "UriId:",
 * which keeps it apart from StringId hashes of the same text.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Type;

import java.net.URI;

import org.dmfs.jems.iterable.elementary.Seq;

/**
 * An {@link Id} based on a {@link URI}. For ids that are not URIs use {@link StringId} instead.
 */
public final class UriId<T> implements Id<T>
{
    public final URI uri;
    public final Type<T> type;


    public UriId(Type<T> type, URI uri)
    {
        this.type = type;
        this.uri = uri;
    }


    @Override
    public String toString()
    {
        return uri.toASCIIString();
    }


    @Override
    public boolean equals(Object other)
    {
        return other instanceof UriId && uri.equals(((UriId) other).uri) && type.equals(((UriId) other).type);
    }


    @Override
    public int hashCode()
    {
        return 31 * uri.hashCode() + type.hashCode();
    }


    @Override
    public HashId hashId()
    {
        // toASCIIString escapes non-ASCII characters, so the hashed text is plain ASCII.
        return new Sha1Id("UriId:", type, new Seq<>(uri.toASCIIString()));
    }


    @Override
    public Type<T> type()
    {
        return type;
    }
}
