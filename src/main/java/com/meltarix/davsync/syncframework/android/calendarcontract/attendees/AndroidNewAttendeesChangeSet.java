/*
 * Describes a change that adds every given attendee row, as an attendee entity, to a target
 * attendees tree and removes nothing.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.entities.AndroidRowAttendeeData;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.rowsets.Frozen;

/**
 * Handles inserted {@link org.dmfs.android.calendarpal.tables.Attendees}
 */
public final class AndroidNewAttendeesChangeSet implements ChangeSet<Attendees> {

    public final Frozen<CalendarContract.Attendees> attendeeRows;

    public AndroidNewAttendeesChangeSet(Frozen<CalendarContract.Attendees> attendeeRows) {
        this.attendeeRows = attendeeRows;
    }

    @Override
    public Id<Attendees> id() {
        return Attendees.ID;
    }

    @Override
    public TreeTransformation<Attendees> treeTransformation() {
        // The rows are read only when the transformation is applied to an editor; each row becomes
        // one putEntity call, in row order, so an empty row set leaves the editor untouched.
        return new TreeTransformation.DelegatingTreeTransformation<>(targetEditor -> attendeeRows.forEach(
                rowSnapshot -> targetEditor.putEntity(new AndroidRowAttendeeData(rowSnapshot))));
    }
}
