/*
 * Builds the row data that records a calendar's ownership. The first owner account goes through
 * the calendarpal Owned row data, with an empty string when there are no owners. All owner
 * accounts, joined by single spaces, go into CAL_SYNC2, so owners "a@x" and "b@y" store "a@x b@y".
 * ownerAccounts() is called twice, so it must give the same sequence both times.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.rowdata;

import android.provider.CalendarContract.Calendars;
import android.text.TextUtils;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;

public final class Owned extends DelegatingRowData<Calendars>
{
    public Owned(CalendarOwnerEntity ownership)
    {
        // The row data is built in a static helper because the super call must be the
        // constructor's first statement.
        super(rowData(ownership));
    }


    private static RowData<Calendars> rowData(CalendarOwnerEntity ownership)
    {
        First<String> firstOwner = new First<>(ownership.ownerAccounts());
        return new Composite<Calendars>(
            new Seq<RowData<Calendars>>(
                new org.dmfs.android.calendarpal.calendars.Owned(firstOwner.isPresent() ? firstOwner.value() : ""),
                new CharSequenceRowData<>(TextUtils.join(" ", ownership.ownerAccounts()), Calendars.CAL_SYNC2)));
    }
}
