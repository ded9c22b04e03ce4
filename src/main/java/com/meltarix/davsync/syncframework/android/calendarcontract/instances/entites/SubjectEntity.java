/*
 * Exposes an event row's title and description as subject data, reading each column from the
 * snapshot each time it is asked for.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

public final class SubjectEntity implements SubjectData
{
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;


    public SubjectEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }


    @Override
    public String description()
    {
        Optional<?> description = eventRowSnapshot.values().data(CalendarContract.Events.DESCRIPTION, (String value) -> value);
        // A missing description becomes the empty string, so callers get "" rather than null for
        // an absent column.
        return (String) (description.isPresent() ? description.value() : "");
    }


    @Override
    public Id<SubjectData> id()
    {
        return ID;
    }


    @Override
    public String title()
    {
        Optional<?> title = eventRowSnapshot.values().data(CalendarContract.Events.TITLE, (String value) -> value);
        // Same rule as for the description: an absent title yields "".
        return (String) (title.isPresent() ? title.value() : "");
    }
}
