/*
 * Writes scheduling data into an event row. It always flags the row as having attendee data,
 * stores the organizer, and marks whether the organizer is one of the own mail addresses, which
 * are given as a predicate. schedulingRows builds the three parts and parseFromOrganizer decides
 * the flag.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import java.util.NoSuchElementException;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.predicate.Predicate;

public final class SchedulingRowData extends DelegatingRowData<CalendarContract.Events>
{
    public SchedulingRowData(SchedulingData schedulingData, Predicate<String> ownMailAddressAlternatives)
    {
        super(new Composite<>(schedulingRows(schedulingData, ownMailAddressAlternatives)));
    }


    private static Seq<RowData<CalendarContract.Events>> schedulingRows(
            SchedulingData schedulingData, Predicate<String> ownMailAddressAlternatives)
    {
        // All three parts are always present; with no organizer, the "organizer" column is written
        // as null rather than left out.
        return new Seq<>(
                new CharSequenceRowData<>("1", CalendarContract.Events.HAS_ATTENDEE_DATA),
                new CharSequenceRowData<>(schedulingData.organizer().isPresent() ? schedulingData.organizer().value() : null, "organizer"),
                new CharSequenceRowData<>(parseFromOrganizer(schedulingData.organizer(), ownMailAddressAlternatives), "isOrganizer")
        );
    }


    // "0" only if there is an organizer that is not one of the own addresses
    private static String parseFromOrganizer(Optional<String> optionalOrganizer, Predicate<String> ownMailAddressAlternatives)
    {
        // For example, an organizer the predicate rejects yields "0", while one it accepts skips
        // this block and yields "1".
        if (optionalOrganizer.isPresent() && !ownMailAddressAlternatives.satisfiedBy(optionalOrganizer.value()))
        {
            if (ownMailAddressAlternatives.satisfiedBy(optionalOrganizer.value()))
            {
                throw new NoSuchElementException("Delegate sieved.");
            }
            return "0";
        }
        // This is also reached when there is no organizer, so an event without one is marked as
        // its own.
        return "1";
    }
}
