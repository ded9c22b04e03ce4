/*
 * Presents a Calendars row snapshot as a calendar entity. Color, display name and access level are
 * read from the snapshot on each call and are not cached. id returns the ID constant for every
 * row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.calendars.entities;

import android.provider.CalendarContract.Calendars;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;

public final class CalendarRowEntity implements CalendarEntity
{
    public final RowSnapshot<Calendars> calendarRow;


    public CalendarRowEntity(RowSnapshot<Calendars> calendarRow)
    {
        this.calendarRow = calendarRow;
    }


    @Override
    public Optional<Integer> color()
    {
        // The stored color is converted with Integer.valueOf and always wrapped as present, so
        // this method never reports an absent color.
        return new Present<>(calendarRow.values().<Integer> data(Calendars.CALENDAR_COLOR, Integer::valueOf).value());
    }


    @Override
    public Id<CalendarEntity> id()
    {
        return ID;
    }


    @Override
    public String name()
    {
        // The display name is returned exactly as stored, through an identity conversion.
        return calendarRow.values().<String> data(Calendars.CALENDAR_DISPLAY_NAME, name -> name).value();
    }


    @Override
    public boolean writable()
    {
        // For example, an owner level (700) passes the contributor check, while a read-only level
        // (200) does not.
        Optional<Integer> accessLevel = calendarRow.values().<Integer> data(Calendars.CALENDAR_ACCESS_LEVEL, Integer::valueOf);
        // A missing access level counts as 0. Only levels at or above CAL_ACCESS_CONTRIBUTOR report
        // writable.
        return (accessLevel.isPresent() ? accessLevel.value() : 0) >= Calendars.CAL_ACCESS_CONTRIBUTOR;
    }
}
