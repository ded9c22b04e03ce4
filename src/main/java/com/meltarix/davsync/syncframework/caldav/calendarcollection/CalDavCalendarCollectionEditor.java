/*
 * Edits the server's calendar home by handing out per-calendar editors; the home itself holds no
 * entities and cannot be deleted, so those calls throw. Nothing is sent by this class directly:
 * the calendar editors queue requests on the shared backend, and commit flushes that queue.
 */
package com.meltarix.davsync.syncframework.caldav.calendarcollection;

import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.calendars.CalDavCalendarEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

public final class CalDavCalendarCollectionEditor implements TreeEditor<CalendarCollection>
{
    public final CalDavBackend backend;

    public CalDavCalendarCollectionEditor(CalDavBackend backend)
    {
        this.backend = backend;
    }

    @Override
    public <V> void putEntity(Entity<V> node)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }

    @Override
    public <V> void deleteEntity(Id<V> nodeId)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }

    @Override
    public void deleteEntity(HashId nodeHashId)
    {
        throw new UnsupportedOperationException("A CalendarCollection doesn't maintain entities.");
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> childId)
    {
        // Each call builds a new calendar editor on the same backend, so requests queued by any
        // child end up in the one queue that commit flushes.
        return new CalDavCalendarEditor<>(backend, childId);
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("You can't delete the CalDAV calendar home");
    }

    @Override
    public void commit(String version, OnCommitCallback<CalendarCollection> onCommitCallback)
    {
        // The version and callback are not used; flush runs the queued requests in order, and a
        // SyncError from one stops the rest and leaves them queued.
        backend.flush();
    }

}
