package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata.Sourced;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.calendarpal.events.Clean;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.DelegatingOperation;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Present;

/**
 * An {@link DelegatingOperation} for {@link CalendarContract.Events} that puts the meta data of an event: it marks the
 * event clean, sets its source from the given id and, if present, adds the row data derived from the color key.
 */
public final class PutEventMeta extends DelegatingOperation<CalendarContract.Events>
{
    public PutEventMeta(RowSnapshot<CalendarContract.Events> vevent, Id<Event> eventId, Optional<String> colorKey)
    {
        // The event id reaches the row only through its toString form, set as the source.
        super(new Put<>(vevent, composite(eventId, colorKey)));
    }


    private static Composite composite(Id<Event> eventId, Optional<String> colorkey)
    {
        // Clean and source are always included. The color-derived data is included only if
        // colorKey is present, because PresentValues drops absent entries. An absent key writes
        // just clean and source.
        return new Composite<>(new PresentValues<>(new Seq<>(new Present<>(new Clean()), new Present<>(new Sourced(eventId.toString())), new Mapped<>(colorKey -> new CharSequenceRowData<CalendarContract.Events>(colorKey, CalendarContract.Events.EVENT_COLOR_KEY), colorkey))));
    }
}
