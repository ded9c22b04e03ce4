/*
 * Parses decimal text into an Integer, e.g. "2" to 2; non-numeric or null text throws
 * NumberFormatException.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import org.dmfs.jems.function.Function;

public final class StringToIntegerFunction implements Function<String, Integer>
{
    @Override
    public Integer value(final String value)
    {
        return new Integer(value);
    }
}
