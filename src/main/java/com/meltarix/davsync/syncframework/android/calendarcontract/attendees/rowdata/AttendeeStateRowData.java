/*
 * Records which attendees an event has by writing their ids, space-separated, into one text column
 * of the event row. Either constructor ends in the same joined string. The second first wraps each
 * stored attendee row as an AndroidRowAttendeeData, so its ids come from the row emails.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata;

import android.provider.CalendarContract;
import android.text.TextUtils;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * {@link org.dmfs.android.contentpal.RowData} of {@link CalendarContract.Events} with the state of the given attendees,
 * separated by spaces, stored in {@link CalendarContract.Events#SYNC_DATA4}.
 */

public final class AttendeeStateRowData extends DelegatingRowData<CalendarContract.Events>
{

    public AttendeeStateRowData(Iterable<AttendeeData> attendees)
    {
        // TextUtils.join writes each id's toString() result in the iteration order of the
        // attendees, separated by single spaces.
        super(new CharSequenceRowData<>(TextUtils.join(" ", new Mapped<>(AttendeeData::id, attendees)), CalendarContract.Events.SYNC_DATA4));
    }


    public AttendeeStateRowData(Frozen<CalendarContract.Attendees> frozenAttendees)
    {
        // Each frozen attendee row is wrapped as AndroidRowAttendeeData and delegated to the first
        // constructor. The stored state therefore lists ids built from each row's email, in row
        // order.
        this(new Mapped<>(snapshot -> new AndroidRowAttendeeData(snapshot), frozenAttendees));
    }
}
