/*
 * Memoizes a lazy value: the first successful get() asks the delegate and stores its result, and
 * later calls return the stored value.
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;

import java.io.IOException;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * Decorator that caches the first non-null result of the delegate's {@code get()}.
 *
 */
public final class Cached<T> implements Lazy<T>
{
    public T cachedResult;
    public final Lazy<T> delegate;


    public Cached(Lazy<T> delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public final T get() throws ProtocolException, ProtocolError, IOException
    {
        // A null result is not cached, so the delegate is asked again on the next call; an
        // exception also leaves the cache empty.
        if (null == cachedResult)
        {
            cachedResult = delegate.get();
        }

        return cachedResult;
    }
}
