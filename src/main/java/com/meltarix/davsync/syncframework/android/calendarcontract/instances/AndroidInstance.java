/*
 * Presents one Android event row snapshot as a read-only Instance. Its id and every entity are
 * built from that snapshot, each entity by a wrapper chosen by the requested id. The alarm and
 * attendee directories come from row sets built from the decorator and the snapshot. version()
 * reads the SYNC_DATA1 column that the existing-instance editor writes on commit. No state is kept
 * beyond the two fields, so each call creates new objects.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AndroidAlarmDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowsets.ReminderRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.AndroidAttendeeDirectory;
import com.meltarix.davsync.syncframework.android.calendarcontract.attendees.rowsets.AttendeesRowSet;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.ClassificationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.FreeBusyEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.InstantEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.LocationEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.MetaDataEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SchedulingEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.StatusEntity;
import com.meltarix.davsync.syncframework.android.calendarcontract.instances.entites.SubjectEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.Attendees;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.FreeBusyData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstanceMetaData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SchedulingData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.StatusData;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.AndroidSyncDecorator;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.optional.Optional;

/**
 * An {@link Instance} of an Android event.
 *
 */
public final class AndroidInstance implements Instance
{
    /**
     * Passed to the reminder and attendee row sets so they can be built for this event.
     */
    public final AndroidSyncDecorator viewFactory;
    public final RowSnapshot<CalendarContract.Events> eventRowSnapshot;

    public AndroidInstance(AndroidSyncDecorator viewFactory, RowSnapshot<CalendarContract.Events> eventRowSnapshot)
    {
        this.viewFactory = viewFactory;
        this.eventRowSnapshot = eventRowSnapshot;
    }

    @Override
    public Id<Instance> id()
    {
        // A new InstanceId is built from the snapshot on every call.
        return new InstanceId(eventRowSnapshot);
    }


    /**
     * Accepts the same eight entity ids as AndroidExistingInstanceEditor.putEntity, each backed by
     * a wrapper over the same snapshot.
     */
    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        Entity<V> entity;

        if (InstanceMetaData.ID.equals(id))
        {
            entity = (Entity<V>) new MetaDataEntity(eventRowSnapshot);
        }
        else if (SubjectData.ID.equals(id))
        {
            entity = (Entity<V>) new SubjectEntity(eventRowSnapshot);
        }
        else if (InstantData.ID.equals(id))
        {
            entity = (Entity<V>) new InstantEntity(eventRowSnapshot);
        }
        else if (LocationData.ID.equals(id))
        {
            entity = (Entity<V>) new LocationEntity(eventRowSnapshot);
        }
        else if (StatusData.ID.equals(id))
        {
            entity = (Entity<V>) new StatusEntity(eventRowSnapshot);
        }
        else if (ClassificationData.ID.equals(id))
        {
            entity = (Entity<V>) new ClassificationEntity(eventRowSnapshot);
        }
        else if (FreeBusyData.ID.equals(id))
        {
            entity = (Entity<V>) new FreeBusyEntity(eventRowSnapshot);
        }
        else if (SchedulingData.ID.equals(id))
        {
            entity = (Entity<V>) new SchedulingEntity(eventRowSnapshot);
        }
        else
        {
            // An unknown id raises IllegalArgumentException, while directory raises
            // NoSuchElementException for an unknown id.
            throw new IllegalArgumentException(String.format("Unsupported ID %s", id));
        }

        return entity;
    }

    @Override
    public <V> Iterator<? extends Entity<V>> entities(Type<V> type)
    {
        // Instances don't provide any entities by type, therefore return empty iterator.
        return EmptyIterator.instance();
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // Answers false for every id, including the eight that entity resolves.
        return false;
    }


    /**
     * Mirrors the editor's subtreeEditor: alarms and attendees each get a fresh row set for this
     * event wrapped in Frozen, and any other id throws NoSuchElementException.
     */
    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        Directory<V> result;

        if (Alarms.ID.equals(id))
        {
            ReminderRowSet model = new ReminderRowSet(viewFactory, eventRowSnapshot);
            // Unchecked cast: V is assumed to be the alarm type because the id equals Alarms.ID.
            result = (Directory<V>) new AndroidAlarmDirectory(new Frozen<>(model));
        }
        else if (Attendees.ID.equals(id))
        {
            AttendeesRowSet attendeesRowSet = new AttendeesRowSet(viewFactory, eventRowSnapshot);
            result = (Directory<V>) new AndroidAttendeeDirectory(new Frozen<>(attendeesRowSet));
        }
        else
        {
            throw new NoSuchElementException(String.format("No directory with ID %s found", id));
        }

        return result;
    }

    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException("Instances currently don't have any directories.");
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Instance> transformation)
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }


    @Override
    public String version()
    {
        // The identity function passes the raw column text through unchanged; the Optional is
        // absent when the snapshot has no SYNC_DATA1 value.
        Optional<String> optionalVersion = eventRowSnapshot.values().data(
                CalendarContract.Events.SYNC_DATA1,
                new Function<String, String>()
                {
                    @Override
                    public String value(String value)
                    {
                        return value;
                    }
                });
        // Example: SYNC_DATA1 holding "abc" yields "abc", and a missing value yields the empty
        // string rather than null, so callers always get a non-null version.
        return optionalVersion.isPresent() ? optionalVersion.value() : "";
    }

    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException("Not implemented yet.");
    }
}
