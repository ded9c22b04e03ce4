/*
 * Describes a newly found calendar instance row as a change set: its id comes from that row, and
 * its tree transformation puts eight entities read from the row, then applies alarm and attendee
 * change sets built from the instance's reminder and attendee rows. When one of those child change
 * sets commits, its callback enqueues a Put on the same instance row that records reminder or
 * attendee state. The queue is only touched inside these two callbacks, so nothing is enqueued
 * until a child commit happens.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidNewAlarmChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidNewAttendeesChangeSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowdata.AttendeeStateRowData;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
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

/**
 * An {@link ChangeSet} that describes a new {@link Instance}.
 */
public final class AndroidNewInstanceChangeSet implements ChangeSet<Instance>
{
    /**
     * Target of the two state Puts enqueued by the child commit callbacks in treeTransformation;
     * the entity Puts do not go through this queue.
     */
    public final BasicOperationsQueue queue;
    /**
     * Used only to build the reminder and attendee row sets for this instance row.
     */
    public final AndroidSyncDecorator viewFactory;
    /**
     * Source of the id, of every entity and of both child row sets, and also the row that the
     * state Puts update.
     */
    public final RowSnapshot<CalendarContract.Events> instanceRow;


    public AndroidNewInstanceChangeSet(BasicOperationsQueue queue, AndroidSyncDecorator viewFactory, RowSnapshot<CalendarContract.Events> instanceRow)
    {
        this.queue = queue;
        this.viewFactory = viewFactory;
        this.instanceRow = instanceRow;
    }


    @Override
    public Id<Instance> id()
    {
        return new InstanceId(instanceRow);
    }


    @Override
    public TreeTransformation<Instance> treeTransformation()
    {
        // Each row set is built once, and the same Frozen object is given both to its child change
        // set and to the state row data written on commit, so both work from one row set instance.
        Frozen<CalendarContract.Reminders> reminders = new Frozen<>(new ReminderRowSet(viewFactory, instanceRow));
        Frozen<CalendarContract.Attendees> attendees = new Frozen<>(new AttendeesRowSet(viewFactory, instanceRow));

        // The delegated operations are listed as the eight entity Puts, then alarms, then
        // attendees. Each child change set is applied with the fixed state string "n/a", and its
        // OnCommit lambda ignores the id and value it receives, only enqueuing a single Put of the
        // matching state row data onto instanceRow.
        return new TreeTransformation.DelegatingTreeTransformation<>(

                // write entity operation
                new CompositeOperation(new Seq<TreeOperation>(
                        new PutEntityOperation<>(new MetaDataEntity(instanceRow)),
                        new PutEntityOperation<>(new StatusEntity(instanceRow)),
                        new PutEntityOperation<>(new SubjectEntity(instanceRow)),
                        new PutEntityOperation<>(new LocationEntity(instanceRow)),
                        new PutEntityOperation<>(new InstantEntity(instanceRow)),
                        new PutEntityOperation<>(new FreeBusyEntity(instanceRow)),
                        new PutEntityOperation<>(new ClassificationEntity(instanceRow)),
                        new PutEntityOperation<>(new SchedulingEntity(instanceRow))
                )),

                new ApplyChangeSetOperation<>(
                        new AndroidNewAlarmChangeSet(reminders),
                        "n/a",
                        new OnCommitCallback.OnCommit<>((id, v) -> queue.enqueue(new SingletonIterable<>(new Put<>(instanceRow, new ReminderStateRowData(reminders))))
                        )),

                new ApplyChangeSetOperation<>(
                        new AndroidNewAttendeesChangeSet(attendees),
                        "n/a",
                        new OnCommitCallback.OnCommit<>((id, v) -> queue.enqueue(new SingletonIterable<>(new Put<>(instanceRow, new AttendeeStateRowData(attendees))))
                        )));
    }
}
