/*
 * Returns the first capture group, which holds the year or "-". The matcher must already have
 * matched, otherwise group() throws IllegalStateException.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import java.util.regex.Matcher;

import org.dmfs.jems.function.Function;

public final class YearGroupFunction implements Function<Matcher, String>
{
    @Override
    public String value(Matcher matcher)
    {
        return matcher.group(1);
    }
}
