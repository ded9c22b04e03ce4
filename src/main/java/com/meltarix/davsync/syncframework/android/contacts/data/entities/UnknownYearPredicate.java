/*
 * Detects the "-" placeholder that the birthday pattern allows in place of a year; null gives
 * false.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import org.dmfs.jems.predicate.Predicate;

public final class UnknownYearPredicate implements Predicate<String>
{
    @Override
    public boolean satisfiedBy(String year)
    {
        return "-".equals(year);
    }
}
