/*
 * Edits one CalDAV event resource and turns the edit into a single deferred network action. The
 * constructor sets up a memoized iCalendar read from the event's server response. subtreeEditor
 * hands out instance editors that share that calendar and records an upload procedure. delete
 * records a queued deletion instead. Only one procedure is kept, so whichever of delete or
 * subtreeEditor ran last decides what commit runs. Results reach the caller through the
 * OnCommitCallback from the backend's result handlers.
 */
package com.meltarix.davsync.syncframework.caldav.events;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import biweekly.ICalendar;
import biweekly.component.VEvent;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.ICalendarContent;
import com.meltarix.davsync.davclient.http.requests.CreateForResponse;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.backend.CalDavBackend;
import com.meltarix.davsync.syncframework.caldav.backend.DeleteRequestTask;
import com.meltarix.davsync.syncframework.caldav.instances.CalDavInstanceEditor;
import com.meltarix.davsync.syncframework.contracts.calendars.Event;
import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.defaults.Expected;
import com.meltarix.davsync.syncframework.defaults.InstanceId;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.io.FileNotFoundException;
import java.net.URI;
import java.util.Iterator;
import java.util.LinkedList;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.iterables.elementary.SingleIterable;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.iterable.decorators.Expanded;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.optional.adapters.SinglePresent;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.predicate.composite.AllOf;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.jems.procedure.Procedure;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.combined.Backed;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class CalDavEventEditor implements TreeEditor<Event>
{

    /**
     * The procedure to run on {@link #commit(String, OnCommitCallback)}, set by {@link #delete()} or the
     * {@linkplain #subtreeEditor(Id) subtree editor}.
     */
    public Optional<BiProcedure<OnCommitCallback<Event>, String>> commitProcedure = Absent.absent();

    /**
     * Backend that performs the upload requests and whose pendingOperations queue receives
     * deletions.
     */
    public final CalDavBackend backend;
    /**
     * Its toString() is used directly as the resource URI for both upload and deletion, so it must
     * be a valid URI string, or URI.create throws IllegalArgumentException.
     */
    public final Id<Event> eventId;
    /**
     * Server response for the event; it supplies the calendar data and the previous ETag that is
     * compared with the operation id after an update.
     */
    public final Frozen<Response> eventResponse;
    /**
     * Memoized calendar shared by the upload procedure and every instance editor, so component
     * edits made through those editors are part of what commit sends.
     */
    public final Frozen<ICalendar> iCalendar;
    /**
     * Collects the Runnables that instance editors hand over through the add method reference
     * passed in subtreeEditor.
     */
    public final LinkedList<Runnable> instanceProcedures = new LinkedList<>();

    /**
     * Only stores its arguments and wires the lazy calendar; the response is not examined here.
     */
    public CalDavEventEditor(final CalDavBackend backend,
            final Id<Event> id,
            final Frozen<Response> currentEventResponse)
    {
        this.backend = backend;
        this.eventId = id;
        this.eventResponse = currentEventResponse;
        // The calendar is taken only from a response whose overall status is NONE and whose
        // calendar-data property came back with 200. Any other response, for example a 404
        // propstat for calendar-data, makes the first access throw a SyncError naming the response
        // href rather than failing in the constructor.
        this.iCalendar =
                new Frozen<>(
                        new Expected<ICalendar, SyncError>(
                                new Mapped<>(
                                        (Response response) -> response.propertyValue(DavProperties.CALENDAR_DATA),
                                        new Conditional<>(new AllOf<>(
                                                        new Having<>(Response::status, new Equals<>(HttpStatus.NONE)),
                                                        new Having<>((Response response) -> response.propertyStatus(DavProperties.CALENDAR_DATA), new Equals<>(HttpStatus.OK))
                                                ), eventResponse)
                                )::value,
                                (it) -> new SyncError("Unable to retrieve iCalendar data from " + eventResponse.value().href(), it)
                        )::value
                );
    }


    /**
     * Runs the recorded procedure at most once per call. With none recorded, as on a fresh editor,
     * nothing happens and the callback is never invoked. The operation id becomes the procedure's
     * second argument, which the upload path compares with the previous ETag.
     */
    @Override
    public void commit(final String commitOperationId, final OnCommitCallback<Event> onCommitCallback)
    {
        // PresentValues yields the value only if the Optional is present, so this iterator has
        // zero or one element.
        Iterator<BiProcedure<OnCommitCallback<Event>, String>> commitProcedures =
                new PresentValues<>(new SingletonIterable<>(commitProcedure).iterator());
        while (commitProcedures.hasNext())
        {
            commitProcedures.next().process(onCommitCallback, commitOperationId);
        }
    }


    /**
     * Event editors hold no entities; every entity operation fails with
     * UnsupportedOperationException.
     */
    @Override
    public <V> void deleteEntity(final Id<V> id)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }


    /**
     * Replaces any upload procedure set by subtreeEditor, and a later subtreeEditor call would
     * replace this deletion in turn. No request is made until commit.
     */
    @Override
    public void delete()
    {
        commitProcedure = new Present<>(
                (onCommitCallback, operationId) -> {
                    final URI uri = URI.create(eventId.toString());
                    // A true result is reported as a commit with the placeholder version "n/a",
                    // and false as a FileNotFoundException. Exceptions thrown by the callback
                    // itself are logged, not rethrown.
                    final Procedure<Boolean> onDeleted = result -> {
                        try
                        {
                            if (result)
                            {
                                onCommitCallback.onCommit(eventId, "n/a");
                            }
                            else
                            {
                                onCommitCallback.onError(new FileNotFoundException("File does not exist"));
                            }
                        }
                        catch (Exception e)
                        {
                            Timber.e(e, "Unable to execute callback");
                        }
                    };
                    // queue the deletion, flush the backend once more than 20 operations are pending
                    synchronized (backend.pendingOperations)
                    {
                        backend.pendingOperations.add(new DeleteRequestTask(backend, uri, onDeleted));
                        if (backend.pendingOperations.size() > 20)
                        {
                            backend.flush();
                        }
                    }
                }
        );
    }


    @Override
    public <V> void putEntity(final Entity<V> entity)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }


    /**
     * Accepts only instance ids. The type check compares references, so a type object equal to but
     * not identical with Instance.TYPE is rejected. Each call rebuilds the upload procedure and a
     * fresh instance lookup, overwriting any deletion recorded earlier.
     */
    @Override

    @SuppressWarnings("unchecked")
    public <V> TreeEditor<V> subtreeEditor(final Id<V> id)
    {

        if (Instance.TYPE != id.type())
        {
            throw new UnsupportedOperationException(String.format("Unsupported id %s", id));
        }
        // The procedure uploads the shared calendar to the event's own URI. The lambda parameter
        // named iCalendar is the calendar value taken from the field, not the Frozen field itself.
        // With a null callback the response is ignored entirely.
        commitProcedure = new SinglePresent<>(
                new MappedSingle<>(
                        (iCalendar) -> (onCommitCallback, operationId) -> backend.request(
                                URI.create(eventId.toString()),
                                () -> new CreateForResponse(new ICalendarContent(() -> iCalendar)),
                                result -> {
                                    if (onCommitCallback != null)
                                    {
                                        try
                                        {
                                            // On 404 the calendar is sent again, this time to the
                                            // instance id's URI. onCommit runs only if that
                                            // second request succeeds, a failed retry is reported
                                            // through onError.
                                            if (HttpStatus.NOT_FOUND.equals(result.status()))
                                            {
                                                backend.request(URI.create(id.toString()),
                                                        () -> new CreateForResponse(new ICalendarContent(CalDavEventEditor.this.iCalendar)),
                                                        createResponse -> {
                                                            // The retry needs a 2xx status. The ETag is
                                                            // forwarded only when its propstat status is 200;
                                                            // otherwise an empty string is passed.
                                                            if (createResponse.status().isSuccess())
                                                            {
                                                                try
                                                                {
                                                                    // The id and ETag are read from createResponse.
                                                                    final StringId createdId = new StringId<>(Event.TYPE, createResponse.href().getPath());
                                                                    final Optional<Response> etagStatus = new Conditional<>(
                                                                            response -> HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG)),
                                                                            createResponse
                                                                    );
                                                                    onCommitCallback.onCommit(
                                                                            createdId,
                                                                            etagStatus.isPresent() ?
                                                                                    etagStatus.value().propertyValue(DavProperties.GETETAG) : ""
                                                                    );
                                                                }
                                                                catch (RemoteException | OperationApplicationException e)
                                                                {
                                                                    // These two exception types from onCommit are only
                                                                    // logged, so no onError follows them.
                                                                    Timber.e(e, "Unable to create resource");
                                                                }
                                                            }
                                                            else
                                                            {
                                                                try
                                                                {
                                                                    onCommitCallback.onError(new Exception("Unable to create resource, status " + createResponse.status()));
                                                                }
                                                                catch (Exception e)
                                                                {
                                                                    Timber.e(e, "Unable to execute callback");
                                                                }
                                                            }
                                                        }
                                                );
                                            }
                                            else if (!result.status().isSuccess())
                                            {
                                                // Thrown so the catch below reports it through
                                                // onError.
                                                throw new Exception("Unable to update resource, status " + result.status());
                                            }
                                            else
                                            {
                                                // Success on the first request: the committed id is
                                                // the path part of the href the server returned,
                                                // without scheme or host.
                                                final StringId resourceId = new StringId<>(Event.TYPE, result.href().getPath());
                                                // The new ETag is passed on only when the event's
                                                // previously known ETag equals the operation id and
                                                // the response carries GETETAG with status 200;
                                                // otherwise onCommit receives an empty string.
                                                final Optional<Response> modificationStatus = new Conditional<>(candidate -> {
                                                    final String previousETag = eventResponse.value().propertyValue(DavProperties.GETETAG);
                                                    return previousETag.equals(operationId)
                                                            && HttpStatus.OK.equals(candidate.propertyStatus(DavProperties.GETETAG));
                                                }, result);
                                                onCommitCallback.onCommit(
                                                        resourceId,
                                                        modificationStatus.isPresent() ?
                                                                modificationStatus.value().propertyValue(DavProperties.GETETAG) : ""
                                                );
                                            }
                                        }
                                        catch (Exception e)
                                        {
                                            // Any failure in the callback or in reading the
                                            // responses ends here, is logged and passed to onError.
                                            Timber.e(e, "");
                                            try
                                            {
                                                onCommitCallback.onError(e);
                                            }
                                            catch (Exception e2)
                                            {
                                                Timber.e(e2, "Unable to execute callback");
                                            }
                                        }
                                    }
                                }
                        ),
                        iCalendar)
        );
        // Looks up the first VEVENT of the calendar whose InstanceId equals the requested id.
        final Optional<VEvent> instanceComponent =
                new First<>(
                        new Sieved<>(
                                (requestedComponent) -> new InstanceId(requestedComponent).equals(id),
                                new Expanded<>(
                                        iCalendar -> iCalendar.getEvents(),
                                        new SingleIterable<>(iCalendar))
                        )
                );

        // Fallback for an instance not yet in the calendar: a new empty VEVENT is added to the
        // shared calendar. Frozen makes that happen at most once per subtreeEditor call.
        final Single<VEvent> defaultInstanceComponent = new Frozen<>(() -> {
            final VEvent newComponent = new VEvent();
            iCalendar.value().addComponent(newComponent);
            return newComponent;
        });
        // Backed takes the found component when present and otherwise the fallback, so the new
        // VEVENT is created only when no match exists.
        final Backed<VEvent> instanceComponentSingle = new Backed<>(
                instanceComponent,
                defaultInstanceComponent
        );

        // The instance editor works on the same calendar object the upload procedure sends, and it
        // registers its procedures through instanceProcedures.
        return (TreeEditor<V>) new CalDavInstanceEditor(
                (Id<Instance>) (Id) id,
                iCalendar,
                instanceComponentSingle,
                instanceProcedures::add);
    }


    @Override
    public void deleteEntity(final HashId id)
    {
        throw new UnsupportedOperationException("Events do not support entities");
    }
}
