/*
 * Provides a tree editor for one CalDAV calendar node whose only supported edit is handing out
 * editors for event children. Every other operation, including deleting, putting entities and
 * asking for a non-event child, throws UnsupportedOperationException. An event id whose string
 * starts with "/" gets an editor over the server response for that path. Any other event id gets
 * an editor that builds a fresh iCalendar. The backend is shared with every event editor created
 * here, and commit only flushes it.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.events.CalDavEventEditor;
import com.meltarix.davsync.syncframework.caldav.events.CalDavNewEventEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.net.URI;

import biweekly.ICalendar;
import biweekly.io.TimezoneInfo;
import biweekly.property.ProductId;

import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

public final class CalDavCalendarEditor<F> implements TreeEditor<F> {

    /**
     * Shared with each event editor returned by subtreeEditor, so their pending work is what
     * commit flushes.
     */
    public final CalDavBackend backend;
    /**
     * The string form of this calendar's id is also the URI under which new events are created.
     */
    public final Id<F> id;

    public CalDavCalendarEditor(final CalDavBackend backend, final Id<F> id) {
        this.backend = backend;
        this.id = id;
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> nodeId) {
        // Types are compared by reference, and only the event type is accepted.
        if (Event.TYPE == nodeId.type()) {
            if (nodeId.toString().startsWith("/")) {
                // existing event, resolved against the calendar home
                URI eventUri = URI.create(nodeId.toString());
                Single<Response> eventResponseSingle = backend.multigetFunction.value(backend.calendarHome.resolve(eventUri));
                // Frozen keeps the first computed response, so the editor reuses one multiget
                // result instead of repeating the lookup.
                Frozen<Response> cachedResponseSingle = new Frozen<>(eventResponseSingle);
                // The cast goes through raw Id because V is known to be Event only from the type
                // check above, not to the compiler.
                return (TreeEditor<V>) new CalDavEventEditor(backend, (Id<Event>) (Id) nodeId, cachedResponseSingle);
            } else {
                // new event, starts with an empty iCalendar
                Frozen<ICalendar> newICalendarSingle = new Frozen<>(() -> {
                    ICalendar ical = new ICalendar();
                    // The new calendar starts with empty timezone info and a product id before the
                    // event editor fills in any content.
                    ical.setTimezoneInfo(new TimezoneInfo());
                    ical.setProductId(new ProductId("-//Example Vendor//com.meltarix.davsync-9.21.2//EN"));
                    return ical;
                });

                // New events are addressed by the calendar's URI, not by the event's own id,
                // because the event has no server path yet.
                URI eventUri = URI.create(id.toString());
                return (TreeEditor<V>) new CalDavNewEventEditor(eventUri, backend, (Id<Event>) (Id) nodeId, newICalendarSingle);
            }
        } else {
            final String errorMessage = "Unsupported type %s";
            // For example, an id of some other type produces "Unsupported type " followed by that
            // type.
            throw new UnsupportedOperationException(String.format(errorMessage, nodeId.type()));
        }
    }


    @Override
    public void delete() {
        throw new UnsupportedOperationException("Deleting CalDAV calendars is not supported");
    }

    @Override
    public <V> void deleteEntity(final Id<V> id) {
        throw new UnsupportedOperationException("Deleting entities is not supported");
    }


    @Override
    public void commit(final String message, final OnCommitCallback<F> callback)
            throws EditorException, RemoteException, OperationApplicationException {
        // The message and callback are ignored, and nothing reaches the server until the backend
        // is flushed here.
        backend.flush();
    }


    @Override
    public <V> void putEntity(final Entity<V> entity) {
        throw new UnsupportedOperationException("Putting entities is not supported");
    }

    @Override
    public void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("Deleting entities is not supported");
    }
}
