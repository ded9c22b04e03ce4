/*
 * Builds the transformation that brings the local calendar collection in line with the calendars
 * in the server's calendar home. It lists the home's calendars with one PROPFIND, sorts them by
 * href path and walks them alongside the local calendars, matching a local calendar's id string to
 * a server path. Each match or unmatched item becomes a tree operation that syncs, deletes or adds
 * a calendar.
 */
package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.PropFindRequest;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavNewCalendarChangeSet;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavSyncedCalendarChangeSet;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.caldav.calendars.entities.CalDavCalendarOwnerEntity;
import com.meltarix.davsync.syncframework.contracts.calendars.Calendar;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.defaults.CompareBy;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.comparator.decorators.By;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterator.composite.Diff;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.xmlobjects.QualifiedName;

/**
 * A {@link ChangeSet} implementation that compares the calendars on a CalDAV server with whatever the local storage has.
 */
public final class CalDavCalendarCollectionChangeSet implements ChangeSet<CalendarCollection>
{

    /**
     * A response is kept as a calendar only if its resourcetype holds both this type and the next
     * one.
     */
    public final BasicResourceType davCollection = new BasicResourceType(QualifiedName.get("DAV:", "collection"));
    public final BasicResourceType caldavCalendar = new BasicResourceType(QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar"));

    public final CalDavBackend backend;
    /**
     * The local side; its calendar directories are compared against the server's calendars.
     */
    public final Directory<CalendarCollection> opposite;
    /**
     * Handed on to every change set created for a synced or new calendar.
     */
    public final CalDavCalendarOwnerEntity ownerAccounts;

    public CalDavCalendarCollectionChangeSet(CalDavBackend backend, Directory<CalendarCollection> opposite,
                                             CalDavCalendarOwnerEntity ownerAccounts)
    {
        this.backend = backend;
        this.opposite = opposite;
        this.ownerAccounts = ownerAccounts;
    }

    @Override
    public Id<CalendarCollection> id()
    {
        return CalendarCollection.ID;
    }

    @Override
    public TreeTransformation<CalendarCollection> treeTransformation()
    {
        // Orders responses by the path of their href for the TreeSet below.
        final By<Response> byUri = new By<>(r -> r.href().getPath());

        // all calendar collections in the calendar home
        Iterable<Response> responses = () -> {
            // The resourcetype property is what the filter below needs; the CTag becomes the
            // version of each calendar operation.
            PropertyType[] propertyTypes = {
                    DavProperties.RESOURCE_TYPE,
                    DavProperties.CURRENT_USER_PRIVILEGE_SET,
                    DavProperties.DISPLAY_NAME,
                    DavProperties.GET_CTAG,
                    DavProperties.OWNER,
                    DavProperties.CALENDAR_COLOR };
            MultistatusReader result;
            try
            {
                // Depth ONE returns the calendar home itself plus its direct children; the home is
                // dropped by the filter unless it is reported as a calendar too.
                result = backend.requestExecutor.execute(backend.calendarHome,
                        new PropFindRequest(new PropertyPropFind(new ArrayPropTypes(propertyTypes)), Depth.ONE));
            }
            catch (IOException | ProtocolError | ProtocolException e)
            {
                // Thrown while the responses are collected below, so a failed PROPFIND makes
                // treeTransformation itself fail rather than yield a partial diff.
                throw new SyncError("Unable to fetch properties", e);
            }
            // Keeps responses whose own status is NONE, whose resourcetype came back with status
            // OK and whose resourcetype lists both a DAV collection and a CalDAV calendar.
            return new Sieved<>(
                    r -> HttpStatus.NONE.equals(r.status())
                            && HttpStatus.OK.equals(r.propertyStatus(DavProperties.RESOURCE_TYPE))
                            && r.propertyValue(DavProperties.RESOURCE_TYPE).containsAll(
                            Arrays.asList(davCollection, caldavCalendar)),
                    result);
        };

        // Iterating the Iterable runs its lambda, so the PROPFIND is sent once, here, and the
        // whole multistatus is read into this list.
        Collection<Response> collectedResponses = new ArrayList<>();
        for (Response response : responses)
        {
            collectedResponses.add(response);
        }

        // A calendar present on both sides is synced, a local-only calendar is deleted and a
        // server-only calendar is added. The CTag is the version of a calendar.
        DiffMap<Directory<Calendar>, Response, TreeOperation<CalendarCollection>> diffMap = new DiffMap<>(
                // the calendar exists locally and on the server
                (calendar, response) -> new ApplyChangeSetOperation<>(
                        new CalDavSyncedCalendarChangeSet(backend, response, calendar, ownerAccounts),
                        response.propertyValue(DavProperties.GET_CTAG), null),
                // the calendar exists locally only
                calendar -> new DeleteSubDirectoryOperation<>(calendar.id(), null),
                // the calendar exists on the server only
                response -> new ApplyChangeSetOperation<>(
                        new CalDavNewCalendarChangeSet(backend, response, ownerAccounts),
                        response.propertyValue(DavProperties.GET_CTAG), null));

        // The unchecked cast narrows the wildcard result of directories to the element type Diff
        // is given below.
        Iterator<Directory<Calendar>> localCalendars = (Iterator<Directory<Calendar>>) opposite.directories(Calendar.TYPE);

        // The TreeSet sorts by href path and keeps a single response for paths that compare equal.
        TreeSet<Response> sortedResponses = new TreeSet<>(byUri);
        // Sorting matters because Diff walks both sides in step and decides matches by comparing
        // their keys.
        for (Response response : collectedResponses)
        {
            sortedResponses.add(response);
        }

        // Diff compares each local calendar's id string with each response's href path. For
        // example, with local ids "/home/a/" and "/home/b/" and server paths "/home/b/" and
        // "/home/c/", "/home/a/" becomes a delete, "/home/b/" a sync and "/home/c/" an add.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new Mapped<>(
                        diffMap,
                        new Diff<>(
                                localCalendars,
                                sortedResponses.iterator(),
                                new CompareBy<>(
                                        (Directory<Calendar> calendar) -> calendar.id().toString(),
                                        (Response response) -> response.href().getPath()))));
    }

}
