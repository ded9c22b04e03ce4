/*
 * Builds the set of attendee rows that belong to one event, read through the calendar provider in
 * sync-adapter mode for the decorator's account. It only wraps a single query row set, so the
 * query runs whenever the set is iterated, and callers get the six projected attendee columns.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets;

import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Events;

import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.calendarpal.projections.AttendeesProjection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.projections.MultiProjection;
import org.dmfs.android.contentpal.rowsets.DelegatingRowSet;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.android.contentpal.views.Synced;

public final class AttendeesRowSet extends DelegatingRowSet<Attendees>
{
    public AttendeesRowSet(AndroidSyncDecorator syncDecorator, RowSnapshot<Events> event)
    {
        // The delegate stacks a base view on the attendees URI, the calendar library's attendee
        // view and the Synced view for the account. The ReferringTo predicate limits rows to those
        // whose EVENT_ID refers to the given event snapshot.
        super(
                new QueryRowSet<>(
                        new Synced<>(
                                syncDecorator.account,
                                new org.dmfs.android.calendarpal.views.Attendees(
                                        new BaseView<>(
                                                syncDecorator.providerClient,
                                                Attendees.CONTENT_URI))),
                        new AttendeesProjection(new MultiProjection<>(
                                Attendees._ID,
                                Attendees.ATTENDEE_EMAIL,
                                Attendees.ATTENDEE_NAME,
                                Attendees.ATTENDEE_RELATIONSHIP,
                                Attendees.ATTENDEE_STATUS,
                                Attendees.ATTENDEE_TYPE)),
                        new ReferringTo<>(Attendees.EVENT_ID, event)));
    }
}
