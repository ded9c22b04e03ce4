/*
 * Turns one Android calendar event row into a sync ChangeSet for an Instance. id() wraps the row
 * in an InstanceId, and treeTransformation() builds the operations that describe the row. The
 * transformation combines three parts through DelegatingTreeTransformation: a composite of seven
 * entity puts read straight from the row, an alarm change set over the event's reminders, and an
 * attendee change set over its attendees. The alarm and attendee parts each get a state string
 * kept in a sync-data column of the row. On commit, each of those two parts enqueues a Put of its
 * state row data on the same row through the shared queue.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidSyncedAlarmChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidSyncedAttendeesChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;

/**
 * ChangeSet for Instances.
 */
public final class AndroidSyncedInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Event row that every entity, row set and state Put built here reads from or targets.
     */
    public final RowSnapshot<CalendarContract.Events> instanceRow;
    /**
     * Shared with the caller; the commit callbacks only enqueue Put operations here, and nothing
     * in this class executes them.
     */
    public final BasicOperationsQueue queue;
    /**
     * Only handed to ReminderRowSet and AttendeesRowSet; it is not used otherwise here.
     */
    public final AndroidSyncDecorator viewFactory;

    public AndroidSyncedInstanceChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator viewFactory,
        RowSnapshot<CalendarContract.Events> instanceRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRow = instanceRow;
    }

    @Override
    public Id<Instance> id()
    {
        // Built from the event row on each call, not stored.
        return new InstanceId(instanceRow);
    }

    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // Each Frozen instance is shared by its change set and its commit callback, so the rows
        // the change set reads and the rows passed to the state row data come from the same
        // object.
        Frozen<CalendarContract.Reminders> reminderFrozen = new Frozen<>(new ReminderRowSet(viewFactory, instanceRow));
        Frozen<CalendarContract.Attendees> attendeesFrozen = new Frozen<>(new AttendeesRowSet(viewFactory, instanceRow));

        // Seven adapters over the same row, each reading its column only when asked;
        // MetaDataEntity is not among them.
        TreeOperation<Instance> entityOperations = new CompositeOperation<>(
            new Seq<>(
                new PutEntityOperation<>(new StatusEntity(instanceRow)),
                new PutEntityOperation<>(new SubjectEntity(instanceRow)),
                new PutEntityOperation<>(new LocationEntity(instanceRow)),
                new PutEntityOperation<>(new InstantEntity(instanceRow)),
                new PutEntityOperation<>(new FreeBusyEntity(instanceRow)),
                new PutEntityOperation<>(new ClassificationEntity(instanceRow)),
                new PutEntityOperation<>(new SchedulingEntity(instanceRow))
            )
        );

        // SYNC_DATA3 holds the stored alarm state; when the column is absent the empty string is
        // passed instead, so the change set is never given a missing state.
        Optional<String> alarmStates = instanceRow
            .values()
            .data(CalendarContract.Events.SYNC_DATA3, s -> s);
        // The commit callback ignores both of its arguments and only enqueues a Put of
        // ReminderStateRowData, built from the same frozen reminders, onto this event row; the
        // "n/a" argument is passed unchanged.
        TreeOperation<Instance> alarmOperation = new ApplyChangeSetOperation<>(
            new AndroidSyncedAlarmChangeSet(
                reminderFrozen,
                alarmStates.isPresent() ? alarmStates.value() : ""
            ),
            "n/a",
            new OnCommitCallback.OnCommit<Instance>((g, d) ->
                queue.enqueue(new SingletonIterable<>(new Put<>(
                    instanceRow,
                    new ReminderStateRowData(reminderFrozen)
                )))
            )
        );

        // Same pattern as the alarm state, with SYNC_DATA4 holding the attendee state and the
        // empty string used when it is absent.
        Optional<String> attendeeStates = instanceRow
            .values()
            .data(CalendarContract.Events.SYNC_DATA4, s -> s);

        // Entity puts, alarm operation and attendee operation are passed in that order; the
        // attendee operation mirrors the alarm one and writes AttendeeStateRowData on commit.
        return new TreeTransformation.DelegatingTreeTransformation<>(
            entityOperations,
            alarmOperation,
            new ApplyChangeSetOperation<>(
                new AndroidSyncedAttendeesChangeSet(
                    attendeesFrozen,
                    attendeeStates.isPresent() ? attendeeStates.value() : ""
                ),
                "n/a",
                new OnCommitCallback.OnCommit<Instance>((g, d) ->
                    queue.enqueue(new SingletonIterable<>(new Put<>(
                        instanceRow,
                        new AttendeeStateRowData(attendeesFrozen)
                    )))
                )
            )
        );
    }
}
