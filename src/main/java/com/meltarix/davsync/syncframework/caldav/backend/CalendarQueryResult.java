/*
 * Each call to iterator() sends a CalDAV calendar-query to one calendar through the backend's
 * request executor, asking for the given properties. The executor's iterator of responses is
 * returned directly. Nothing is cached, so iterating twice queries the server twice.
 */
package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.http.requests.CalendarQueryRequest;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarQuery;
import com.meltarix.davsync.davclient.model.caldav.filters.CompFilter;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.exceptions.SyncError;

import java.io.IOException;
import java.net.URI;
import java.util.Iterator;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;

/**
 * The events of a calendar with the given properties, queried when iterated.
 */
public final class CalendarQueryResult implements Iterable<Response>
{
    public final CalDavBackend backend;
    public final URI calendarUri;
    public final ArrayPropTypes properties;


    public CalendarQueryResult(CalDavBackend backend, URI calendarUri, ArrayPropTypes properties)
    {
        this.backend = backend;
        this.calendarUri = calendarUri;
        this.properties = properties;
    }


    @Override
    public Iterator<Response> iterator()
    {
        try
        {
            // The nested component filter limits matches to VEVENT components inside a VCALENDAR.
            return backend.requestExecutor.execute(calendarUri,
                    new CalendarQueryRequest(new PropertyCalendarQuery(properties,
                            new CompFilter("VCALENDAR", false, new CompFilter("VEVENT", false)))));
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            // I/O and protocol failures become an unchecked SyncError that names the calendar URI,
            // because iterator() cannot declare checked exceptions.
            throw new SyncError("Unable to query calendar " + calendarUri, e);
        }
    }
}
