/*
 * Turns a calendar response from a CalDAV server into a change set that creates the calendar node
 * and all of its events. The calendar entity and its owner entity are put first. After that, each
 * event returned by a calendar query on the calendar's href is applied as its own new-event change
 * set. The operations are delivered as a single iterator that chains the one composite put with
 * the mapped event operations. If starting the query throws SyncError, only the calendar and owner
 * puts are returned, so the calendar is still created, just without events.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Expanded;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.backend.CalendarQueryResult;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavResponseCalendarEntity;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventChangeSet;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Iterator;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.iterators.CsvIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.iterator.decorators.Mapped;

import timber.log.Timber;

public final class CalDavNewCalendarChangeSet implements ChangeSet<Calendar> {

    public final CalDavBackend backend;
    /**
     * A multistatus response for the calendar collection; its href gives both the node id and the
     * query target.
     */
    public final Response calendarResponse;
    /**
     * Put alongside the calendar, and its first owner is handed to every event change set.
     */
    public final CalDavCalendarOwnerEntity ownerAccounts;


    public CalDavNewCalendarChangeSet(final CalDavBackend backend,
            final Response calendarResponse,
            final CalDavCalendarOwnerEntity ownerAccounts) {
        this.backend = backend;
        this.calendarResponse = calendarResponse;
        this.ownerAccounts = ownerAccounts;
    }


    @Override
    public Id<Calendar> id() {
        return new StringId(Calendar.TYPE, calendarResponse.href().getPath());
    }


    @Override
    public TreeTransformation<Calendar> treeTransformation() {
        try {
            // The query requests content type, calendar data and etag for each resource. It is
            // built before the transformation, so a SyncError here is caught below.
            final Iterator eventsIterator = new CalendarQueryResult(
                    backend,
                    calendarResponse.href(),
                    new ArrayPropTypes(
                            DavProperties.CONTENT_TYPE,
                            DavProperties.CALENDAR_DATA,
                            DavProperties.GETETAG
                    )
            ).iterator();
            // The calendar and owner puts come first, so they are in place before any event is
            // applied. Each event response is kept only if it has no response-level status and all
            // three properties have status OK. It must also have a MediaType content type whose
            // type matches, ignoring case, the first ';'-separated token of "text/calendar", which
            // is the whole string. Responses that fail any check are dropped silently. The lambda
            // parameter calendarResponse shadows the field and is the event's response. Calendar
            // data is read lazily through a supplier, and the etag is passed both to the event
            // change set and to ApplyChangeSetOperation.
            return new TreeTransformation.DelegatingTreeTransformation<>(
                    new Serialized<>(
                            new SingletonIterator<TreeOperation<Calendar>>(
                                    new CompositeOperation<>(
                                            new Seq<>(
                                                    new PutEntityOperation<>(new CalDavResponseCalendarEntity(calendarResponse)),
                                                    new PutEntityOperation<>(ownerAccounts)
                                            )
                                    )
                            ),
                            new Mapped<>(
                                    calendarResponse -> new ApplyChangeSetOperation<>(
                                            new CalDavNewEventChangeSet(
                                                    calendarResponse.href(),
                                                    () -> calendarResponse.propertyValue(DavProperties.CALENDAR_DATA),
                                                    calendarResponse.propertyValue(DavProperties.GETETAG),
                                                    new FirstOwner(this.ownerAccounts)
                                            ), calendarResponse.propertyValue(DavProperties.GETETAG), null),
                                    new Sieved<>(
                                            // only successful responses carrying text/calendar data
                                            response -> HttpStatus.NONE.equals(response.status())

                                                    && HttpStatus.OK.equals(response.propertyStatus(DavProperties.CONTENT_TYPE))
                                                    && HttpStatus.OK.equals(response.propertyStatus(DavProperties.CALENDAR_DATA))
                                                    && HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG))
                                                    && response.propertyValue(DavProperties.CONTENT_TYPE) instanceof MediaType
                                                    && new CsvIterator("text/calendar", ';').next().trim().equalsIgnoreCase(response.propertyValue(DavProperties.CONTENT_TYPE).type()),

                                            new Expanded(eventsIterator)
                                    )
                            )
                    )
            );
        } catch (SyncError syncError) {
            // A failure is logged with the calendar href, and the calendar is skipped rather than
            // aborting the whole sync.
            Timber.e(syncError, "Unable to sync calendar %s. Skipping it for now.", calendarResponse.href());
            // The fallback holds the same two puts as the normal path but applies no events.
            return new TreeTransformation.DelegatingTreeTransformation<>(
                    new CompositeOperation<>(
                            new Seq<>(
                                    new PutEntityOperation<>(new CalDavResponseCalendarEntity(calendarResponse)),
                                    new PutEntityOperation<>(ownerAccounts)
                            )
                    )
            );
        }
    }
}
