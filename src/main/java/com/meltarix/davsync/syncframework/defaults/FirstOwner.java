/*
 * Yields the first account from a calendar owner's ownerAccounts, or null when there are none. The
 * accounts are read again on every call to value().
 */
package com.meltarix.davsync.syncframework.defaults;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;

import org.dmfs.jems.single.Single;

/**
 * The first owner account of a calendar, <code>null</code> if it has none.
 */
public final class FirstOwner implements Single<String>
{
    public final CalendarOwnerEntity calendarOwner;


    public FirstOwner(CalendarOwnerEntity calendarOwner)
    {
        this.calendarOwner = calendarOwner;
    }


    @Override
    public String value()
    {
        for (String account : calendarOwner.ownerAccounts())
        {
            // The loop returns on its first pass, so any later accounts are never read.
            return account;
        }
        return null;
    }
}
