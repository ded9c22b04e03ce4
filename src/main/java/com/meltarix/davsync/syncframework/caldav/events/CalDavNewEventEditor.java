/*
 * Builds a brand-new CalDAV event from an in-memory iCalendar and uploads it on commit. Instance
 * subtrees are edited through CalDavInstanceEditor over the same shared Frozen calendar. That
 * editor works on either the VEvent matching the instance id or a fresh VEvent put into the
 * calendar. Commit first checks that the calendar holds at least one VEvent. It then resolves the
 * event id against the calendar URI and sends the whole calendar in a create request through the
 * backend. The response handler reports the server's href and, where available, the ETag to the
 * callback.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.ICalendarContent;
import com.meltarix.davsync.davclient.http.requests.CreateForResponse;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.instances.CalDavInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.net.URI;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

public final class CalDavNewEventEditor implements TreeEditor<Event> {

    private final URI calendarUri;

    private final CalDavBackend backend;

    private final Id<Event> id;

    private final Frozen<ICalendar> event;

    public CalDavNewEventEditor(URI caldendarUri, final CalDavBackend backend, final Id<Event> id,
        final Frozen<ICalendar> event) {
        this.calendarUri = caldendarUri;
        this.backend = backend;
        this.id = id;
        this.event = event;
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id) throws OutOfSyncException {
        // Only instance ids are accepted; any other id type throws instead of returning an editor.
        if (Instance.TYPE != id.type()) {
            throw new UnsupportedOperationException(String.format("Unsupported id %s", id));
        }

        // Lazily keeps just the calendar's VEvents whose InstanceId equals the requested id.
        Sieved<VEvent> filteredEvents = new Sieved<>(
            component -> new InstanceId(component).equals(id),
            event.value().getComponents(VEvent.class));

        // use the matching instance or add a new VEvent to the calendar if there is none
        Single<VEvent> veventSingle = new Backed<>(new First<>(filteredEvents), new Frozen<>(() -> {
            // Because this supplier is wrapped in Frozen, repeated reads of veventSingle reuse the
            // one added VEvent instead of putting a new one each time.
            VEvent e = new VEvent();
            event.value().getComponents().put(VEvent.class, e);

            return e;
        }));

        // The unchecked casts rely on the type check above. Runnable::run runs any given Runnable
        // immediately on the calling thread.
        return (TreeEditor<V>) new CalDavInstanceEditor((Id<Instance>) (Id) id, event, veventSingle, Runnable::run);
    }

    @Override
    public <V> void putEntity(Entity<V> entity) {
        throw new UnsupportedOperationException("Events do not support entities");
    }

    @Override

    public <V> void deleteEntity(Id<V> id) {
        throw new UnsupportedOperationException("Events do not support entities");
    }

    @Override
    public void deleteEntity(HashId hashId) {
        throw new UnsupportedOperationException("Events do not support entities");
    }

    /**
     * Nothing is sent here, so deleting an uncommitted new event is a no-op.
     */
    @Override
    public void delete() {
    }

    @Override
    public void commit(String version, OnCommitCallback<Event> callback) {
        boolean hasInstances = !event
            .value()
            .getComponents(VEvent.class)
            .isEmpty();

        // A calendar without any VEvent is refused before a request is made.
        if (!hasInstances) {
            throw new IllegalStateException("Created an event without instances.");
        }

        // The id's string form becomes the resource name, resolved by URI rules. For example,
        // calendar /cal/ with id abc.ics gives /cal/abc.ics, while a calendar URI without a
        // trailing slash would have its last segment replaced.
        final String location = id.toString();
        final URI newEventUri = calendarUri.resolve(location);

        backend.request(newEventUri,
            () -> new CreateForResponse(new ICalendarContent(event)),
            response -> {
                // With a null callback the response is ignored entirely, including failures.
                if (callback == null) {
                    return;
                }

                try {
                    // A 412 Precondition Failed is handled like success, so the id is still taken
                    // from the response href.
                    if (response.status().isSuccess() || HttpStatus.PRECONDITION_FAILED.equals(response.status())) {
                        Id<Event> calendarId = new StringId<>(Event.TYPE, response.href().getPath());
                        // The ETag is kept only if the GETETAG property came back with status OK
                        // and the overall status was not 412; otherwise an empty string is
                        // reported.
                        final Conditional<Response> etagResponse = new Conditional<>(
                            r -> HttpStatus.OK.equals(r.propertyStatus(DavProperties.GETETAG)) && !HttpStatus.PRECONDITION_FAILED.equals(response.status()),
                            response);
                        final String etag = etagResponse.isPresent()
                            ? etagResponse.value().propertyValue(DavProperties.GETETAG) : "";

                        callback.onCommit(calendarId, etag);
                    }
                    else {
                        callback.onError(new Exception(
                            String.format("Creating event %s failed with status %s", newEventUri, response.status())));
                    }
                } catch (Exception e) {
                    // Any exception from the callback is rethrown as an unchecked RuntimeException
                    // with an empty message and the original as cause.
                    throw new RuntimeException("", e);
                }
            });
    }
}
