package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.CalendarMultiGetRequest;
import com.meltarix.davsync.davclient.http.requests.PropFindRequest;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarMultiGet;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncservice.utils.BatchFunction;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.HashSet;
import java.util.Map;

import org.dmfs.httpessentials.client.HttpRequest;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.procedure.Procedure;

/**
 * A class that handles all HTTP communication with the CalDav server. It batches operations where possible.
 */
public final class CalDavBackend
{
    /**
     * The {@link Authorizing} instance used by this backend.
     */
    public final Authorizing requestExecutor;

    /**
     * URL of this user's calendar home.
     */
    public final URI calendarHome;

    /**
     * Batches URIs into one calendar-multiget REPORT sent to the calendar home. Each requested URI
     * maps to its response, or to null when the server returned nothing for that path. Any
     * exception is rethrown as SyncError.
     */
    public final BatchFunction<URI, Response> multigetFunction = new BatchFunction<>(
            uris ->
            {
                try
                {
                    Set<URI> uriSet = new HashSet<>();
                    for (Object uri : uris)
                    {
                        uriSet.add((URI) uri);
                    }
                    MultistatusReader davResponse = CalDavBackend.this.requestExecutor.execute(CalDavBackend.this.calendarHome,
                            new CalendarMultiGetRequest(new PropertyCalendarMultiGet(new ArrayPropTypes(
                                    DavProperties.GET_CTAG,
                                    DavProperties.CURRENT_USER_PRIVILEGE_SET,
                                    DavProperties.GETETAG,
                                    DavProperties.CALENDAR_DATA), uriSet)));

                    // index the responses by path, so every requested URI can be matched with its response
                    Map<String, Response> responses = new HashMap<>();
                    while (davResponse.hasNext())
                    {
                        Response response = davResponse.next();
                        // Responses are keyed by path only, so scheme and host of the href are
                        // ignored. A repeated path keeps the last response.
                        responses.put(response.href().getPath(), response);
                    }

                    Map<URI, Response> result = new HashMap<>();
                    for (URI uri : uriSet)
                    {
                        result.put(uri, responses.get(uri.getPath()));
                    }
                    return result;
                }
                catch (Exception e)
                {
                    throw new SyncError("Error executing multiget request", e);
                }
            });

    public final ArrayList<Runnable> pendingOperations = new ArrayList<>();

    /**
     * Runs the queued operations in insertion order while holding the queue's lock. Each operation is
     * removed from the queue before it runs. If one throws, the rest are not run and stay queued.
     */
    public void flush()
    {
        synchronized (pendingOperations)
        {
            while (!pendingOperations.isEmpty())
            {
                pendingOperations.remove(0).run();
            }

            pendingOperations.clear();
        }
    }

    /**
     * Create a {@link CalDavBackend}.
     *
     * @param httpAuthorization The {@link Authorizing} executor used to perform the requests of this backend.
     * @param backendUri        The uri of this backend.
     */
    public CalDavBackend(Authorizing httpAuthorization, URI backendUri)
    {
        this.requestExecutor = httpAuthorization;
        // The trailing slash makes resolve() append relative URIs inside the home instead of
        // replacing its last segment. For example, resolving "a.ics" against "/cal/home" gives
        // "/cal/a.ics", but against "/cal/home/" it gives "/cal/home/a.ics".
        this.calendarHome = !backendUri.getPath().endsWith("/") ? URI.create(backendUri.toString() + "/") : backendUri;
    }

    public MultistatusReader rawPropfind(URI uri, PropertyType... propertyTypes)
    {
        try
        {
            // Depth zero returns properties of the addressed resource only, not its members.
            return requestExecutor.execute(uri, new PropFindRequest(new PropertyPropFind(new ArrayPropTypes(propertyTypes)), Depth.ZERO));
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            throw new SyncError("Unable to execute Request", e);
        }
    }

    /**
     * Queues an HTTP request with the given URI and generator, its response is passed to the callback.
     * <p>
     * The queued requests are executed when the queue holds more than 20 requests or when {@link #flush()} is called.
     *
     * @param uri               The URI to perform the request to, relative to the calendar home.
     * @param httpRequestSource A {@link Generator} producing an {@link HttpRequest} instance to be submitted to the
     *                          given URI.
     * @param callback          A {@link Procedure} which is called with the server response.
     */
    public void request(URI uri, Generator<? extends HttpRequest<Response>> httpRequestSource, Procedure<Response> callback)
    {
        synchronized (pendingOperations)
        {
            // The request is only queued. The generator is asked for the request, and the callback
            // runs, when the queue is flushed, on the flushing thread.
            pendingOperations.add(() ->
            {
                try
                {
                    Response response = requestExecutor.execute(calendarHome.resolve(uri), httpRequestSource.next());
                    callback.process(response);
                }
                catch (IOException | ProtocolError | ProtocolException e)
                {
                    throw new SyncError("Failed to perform request to " + uri, e);
                }
            });
            // The queue flushes when the 21st operation is added. Calling flush() here re-enters
            // the monitor already held, which Java allows because monitors are reentrant.
            if (pendingOperations.size() > 20)
            {
                flush();
            }
        }
    }
}
