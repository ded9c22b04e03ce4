/*
 * Sends a DELETE for a path resolved against the backend's calendar home and tells the callback
 * whether it went through. The callback gets true once execute returns, or false if execute throws
 * an IOException, ProtocolError or ProtocolException. Any other exception, including one thrown by
 * the callback, leaves run unhandled.
 */
package com.meltarix.davsync.syncframework.caldav.backend;

import com.meltarix.davsync.davclient.http.requests.DeleteRequest;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.procedure.Procedure;

/**
 * Deletes the resource at the given URI (relative to the calendar home) and reports whether that succeeded.
 */
public final class DeleteRequestTask implements Runnable
{
    private final CalDavBackend backend;

    private final URI uri;

    private final Procedure<Boolean> callback;

    public DeleteRequestTask(CalDavBackend backend, URI uri, Procedure<Boolean> callback)
    {
        this.backend = backend;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        try
        {
            // The calendar home always ends in a slash, so a relative path such as "work/e1.ics"
            // resolves to a resource inside the home instead of replacing its last segment.
            backend.requestExecutor.execute(backend.calendarHome.resolve(uri), new DeleteRequest());
            callback.process(true);
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            callback.process(false);
        }
    }
}
