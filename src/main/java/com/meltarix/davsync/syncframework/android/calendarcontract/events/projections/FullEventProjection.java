package com.meltarix.davsync.syncframework.android.calendarcontract.events.projections;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.projections.DelegatingProjection;
import org.dmfs.android.contentpal.projections.MultiProjection;

/**
 * All columns of the events table: the event entities read the values of every part of an event.
 */
public final class FullEventProjection extends DelegatingProjection<CalendarContract.Events>
{
    public FullEventProjection()
    {
        super(new MultiProjection<>());
    }
}
