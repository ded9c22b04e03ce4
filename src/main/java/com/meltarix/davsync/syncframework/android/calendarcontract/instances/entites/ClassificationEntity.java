/*
 * Reads the event row's ACCESS_LEVEL column and maps it to a ClassificationData value, always
 * under the fixed ClassificationData id.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;

/**
 * ClassificationData adapter for Android CalendarContract
 */
public final class ClassificationEntity implements ClassificationData
{
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public ClassificationEntity(RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<ClassificationData> id()
    {
        return ClassificationData.ID;
    }

    @Override
    public Value value()
    {
        // The column text is converted with Integer.valueOf, so a non-numeric stored value makes
        // that conversion throw.
        Optional<Integer> accessLevel = eventRowSnapshot
            .values()
            .data(CalendarContract.Events.ACCESS_LEVEL, Integer::valueOf);
        // A missing column is treated as ACCESS_DEFAULT, and any code not listed also falls
        // through to DEFAULT; a stored ACCESS_PUBLIC code, for example, maps to Value.PUBLIC.
        switch (accessLevel.isPresent() ? accessLevel.value() : CalendarContract.Events.ACCESS_DEFAULT)
        {
            case CalendarContract.Events.ACCESS_CONFIDENTIAL:
                return Value.CONFIDENTIAL;

            case CalendarContract.Events.ACCESS_PRIVATE:
                return Value.PRIVATE;

            case CalendarContract.Events.ACCESS_PUBLIC:
                return Value.PUBLIC;

            case CalendarContract.Events.ACCESS_DEFAULT:
            default:
                return Value.DEFAULT;
        }
    }
}
