/*
 * Wraps a raw value as a StringHashId after casting it to String.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.defaults.StringHashId;
import com.meltarix.davsync.syncframework.model.HashId;

import org.dmfs.jems.function.Function;

/**
 * Converts a {@code String} to a {@link StringHashId}.
 */
public final class StringHashIdFunction implements Function<Object, HashId>
{
    @Override
    public HashId value(Object sourceid)
    {
        // A non-String argument throws ClassCastException, while null passes the cast unchanged.
        return new StringHashId((String) sourceid);
    }
}
