/*
 * Queries the calendar provider for the reminder rows of a single event, through the sync
 * adapter's provider client and account, reading only the columns needed to rebuild alarms.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.instances.projections.ReminderProjection;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.calendarpal.views.Reminders;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.DelegatingRowSet;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.android.contentpal.views.Synced;

/**
 * A read-only {@link org.dmfs.android.contentpal.RowSet} for reminders related to an event.
 *
 */
public final class ReminderRowSet extends DelegatingRowSet<CalendarContract.Reminders> {

    public ReminderRowSet(AndroidSyncDecorator syncDecorator, RowSnapshot<CalendarContract.Events> event) {
        // The Reminders content URI is wrapped in a view scoped to the sync account, the
        // projection limits columns to id, method, minutes and event id, and ReferringTo keeps
        // only rows whose EVENT_ID points at the given event snapshot, so reminders of other
        // events never appear.
        super(
                new QueryRowSet<>(
                        new Synced<>(syncDecorator.account,
                                new Reminders(
                                        new BaseView<>(syncDecorator.providerClient, CalendarContract.Reminders.CONTENT_URI))),
                        new ReminderProjection(new MultiProjection<CalendarContract.Reminders>(CalendarContract.Reminders._ID, CalendarContract.Reminders.METHOD,
                                CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.EVENT_ID)),
                        new ReferringTo<>(CalendarContract.Reminders.EVENT_ID, event)));
    }
}
