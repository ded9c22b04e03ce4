/*
 * Wraps another reminders-table projection and gives it its own type, while every column choice
 * comes from the projection passed in.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.projections;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.projections.DelegatingProjection;

public final class ReminderProjection extends DelegatingProjection<CalendarContract.Reminders>
{
    public ReminderProjection(Projection<CalendarContract.Reminders> projection)
    {
        super(projection);
    }
}
