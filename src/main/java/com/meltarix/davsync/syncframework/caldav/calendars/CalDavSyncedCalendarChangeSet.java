/*
 * Builds the transformation that brings one server calendar and its events into the local calendar
 * directory `opposite`. The calendar entity and owner entity are updated first. Then the local
 * event directories and the server's event responses are each sorted by key and diffed. Each diff
 * result becomes one operation: an update when both sides have the event, a delete when only the
 * local side has it, and a load-and-add when only the server has it. If a SyncError is thrown
 * while these are built, only the two property updates are returned.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;



import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.backend.CalendarQueryResult;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventChangeSet;
import com.meltarix.davsync.syncservice.utils.MappedSingle;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavResponseCalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.UpdateOperation;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;
import java.util.TreeSet;

import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Chunked;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class CalDavSyncedCalendarChangeSet implements ChangeSet<Calendar> {
    /**
     * The number of event operations that are created before they are applied, so that the
     * events they load are fetched with one multiget.
     */
    private static final int MULTIGET_CHUNK_SIZE = 20;

    /**
     * Supplies the multiget function and calendar home used to load event data;
     * SyncedEventOperationFunction reads it through this field.
     */
    public final CalDavBackend backend;
    public final CalDavCalendarOwnerEntity ownerAccounts;

    /**
     * Its href names the calendar and is the collection that is queried for events.
     */
    public final Response calendarResponse;

    public final Directory<Calendar> opposite;

    public CalDavSyncedCalendarChangeSet(CalDavBackend backend, Response calendarResponse, Directory opposite, CalDavCalendarOwnerEntity ownerAccounts) {
        this.backend = backend;
        this.calendarResponse = calendarResponse;
        this.opposite = opposite;
        this.ownerAccounts = ownerAccounts;
    }

    @Override
    public Id<Calendar> id() {
        // Only the path of the href is used, so hrefs that differ only in host or query give the
        // same id.
        String[] ss = new String[1];
        ss[0] = calendarResponse.href().getPath();
        Type calendarType = Calendar.TYPE;
        return new StringId(calendarType, ss);
    }

    @Override
    public TreeTransformation<Calendar> treeTransformation() {
        // local event directories and remote responses are each sorted by their own key before they are diffed
        By localSyncOrder = new By<>((Directory<?> directory) -> directory.id().toString());

        // Remote responses are ordered by href path, the key that the Diff below pairs with local
        // directory ids.
        By remoteSyncOrder = new By<>((Response response) -> response.href().getPath());

        // Only SyncErrors thrown while the operations are built are caught here; the returned
        // iterators are lazy, and errors raised while they are consumed are not handled here.
        try {
            // The local calendar entity takes the server response's values and the local owner
            // entity takes ownerAccounts; both run as one composite operation, emitted first.
            Seq propertyUpdates = new Seq<>(new TreeOperation[] {
                    new UpdateOperation<>((CalendarEntity) opposite.entity(CalendarEntity.ID), new CalDavResponseCalendarEntity(calendarResponse)),
                    new UpdateOperation<>((CalendarOwnerEntity) opposite.entity(CalendarOwnerEntity.ID), ownerAccounts)});
            Iterator propertyOperations = new SingletonIterator<>(new CompositeOperation<>(propertyUpdates));

            // A TreeSet keeps just the first of several elements that compare equal, so local
            // directories with the same id string collapse to one.
            TreeSet localEvents = new TreeSet<>(localSyncOrder);
            Iterator localDirectories = opposite.directories(Event.TYPE);
            while (localDirectories.hasNext()) {
                localEvents.add(localDirectories.next());
            }
            // Only content type and ETag are requested, and the predicate keeps calendar resources
            // alone; the loop below drains the whole result inside the try.
            Iterator remoteEvents = new Sieved<>(new CalendarEventResponsePredicate(),
                    new Expanded(new CalendarQueryResult(backend, calendarResponse.href(),
                            new ArrayPropTypes(new PropertyType[] {DavProperties.CONTENT_TYPE, DavProperties.GETETAG})).iterator()));

            TreeSet remoteEventsSorted = new TreeSet<>(remoteSyncOrder);
            while (remoteEvents.hasNext()) {
                remoteEventsSorted.add(remoteEvents.next());
            }

            // The first function handles a directory and response with equal keys, the second a
            // directory with no response, and the third a response with no directory. A new
            // event's data comes from the multiget of its href resolved against the calendar home,
            // and its ETag is passed to both the change set and the operation.
            DiffMap changeOperations = new DiffMap<>(
                    new SyncedEventOperationFunction(this),
                    // an event that is gone on the server is deleted
                    (Directory<?> directory) -> new DeleteSubDirectoryOperation<>(directory.id(), null),
                    // a new event on the server is loaded with the next multiget and added
                    (Response response) -> new ApplyChangeSetOperation<>(
                            new CalDavNewEventChangeSet(response.href(),
                                    new Frozen<>(new MappedSingle<>(new CalendarDataFunction(),
                                            backend.multigetFunction.value(backend.calendarHome.resolve(response.href())))),
                                    response.propertyValue(DavProperties.GETETAG),
                                    new FirstOwner(ownerAccounts)),
                            response.propertyValue(DavProperties.GETETAG), null));

            // Diff results are grouped into lists and flattened again; 45 results, for example,
            // form chunks of 20, 20 and 5. The CompareBy keys are the same as the two TreeSet
            // orders.
            return new TreeTransformation.DelegatingTreeTransformation<>(new Serialized<>(new Iterator[] {
                    propertyOperations,
                    new Serialized<>(
                            new Mapped<>(
                                    (Iterable<TreeOperation> chunk) -> chunk.iterator(),
                                    new Chunked<>(MULTIGET_CHUNK_SIZE,
                                            new Mapped<>(
                                                    changeOperations,
                                                    new Diff<>(localEvents.iterator(), remoteEventsSorted.iterator(),
                                                            new CompareBy<>(
                                                                    (Directory<?> directory) -> directory.id().toString(),
                                                                    (Response response) -> response.href().getPath()))))))}));
        } catch (SyncError e) {
            Timber.e(e, "Unable to sync calendar %s. Skipping it for now.", calendarResponse.href());
            // The event diff is skipped for this run, and only the same two property updates as in
            // the try are applied.
            Seq fallbackUpdates = new Seq<>(new TreeOperation[] {
                    new UpdateOperation<>((CalendarEntity) opposite.entity(CalendarEntity.ID), new CalDavResponseCalendarEntity(calendarResponse)),
                    new UpdateOperation<>((CalendarOwnerEntity) opposite.entity(CalendarOwnerEntity.ID), ownerAccounts)});
            return new TreeTransformation.DelegatingTreeTransformation<>(new CompositeOperation<>(fallbackUpdates));
        }
    }
}
