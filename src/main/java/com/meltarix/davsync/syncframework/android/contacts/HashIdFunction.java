/*
 * An untyped Function that maps an Id to its hashId, for use with the jems mapping decorators.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.function.Function;

public final class HashIdFunction implements Function
{
    @Override
    public Object value(Object arg)
    {
        return ((Id) arg).hashId();
    }
}
