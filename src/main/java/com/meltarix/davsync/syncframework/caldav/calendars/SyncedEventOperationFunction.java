/*
 * Chooses the operation for an event that exists both locally and on the server. The directory's
 * version is compared with the remote ETag; on a match nothing happens, and otherwise the event is
 * loaded through the backend's multiget and applied to the existing directory.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import android.text.TextUtils;


import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.caldav.events.CalDavSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.net.URI;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

public final class SyncedEventOperationFunction implements BiFunction {
    public final CalDavSyncedCalendarChangeSet changeSet;

    public SyncedEventOperationFunction(CalDavSyncedCalendarChangeSet syncedCalendarChangeSet) {
        this.changeSet = syncedCalendarChangeSet;
    }

    @Override
    public final Object value(Object localEvent, Object remoteEvent) {
        try {
            Directory directory = (Directory) localEvent;
            Response remoteEventResponse = (Response) remoteEvent;
            Timber.Forest forest = Timber.Forest;
            forest.d("Comparing %s (%s) and %s (%s)", directory.id(), directory.version(), remoteEventResponse.href().getPath(), remoteEventResponse.propertyValue(DavProperties.GETETAG));
            // The ETag matches either as it is or with a weak prefix, so a stored version of W/"x"
            // equals a remote ETag of "x". TextUtils.equals counts two nulls as equal, so a
            // missing version and a missing ETag also mean no change.
            if (TextUtils.equals(directory.version(), remoteEventResponse.propertyValue(DavProperties.GETETAG)) || TextUtils.equals(directory.version(), "W/" + remoteEventResponse.propertyValue(DavProperties.GETETAG))) {
                forest.d("No remote changes");
                return new NoOpTreeOperation();
            }
            URI href = remoteEventResponse.href();
            // Frozen makes the mapped calendar data computed once and then reused by the change
            // set.
            MappedSingle mappedSingle = new MappedSingle(new CalendarDataFunction(), changeSet.backend.multigetFunction.value(changeSet.backend.calendarHome.resolve(remoteEventResponse.href())));
            return new ApplyChangeSetOperation(new CalDavSyncedEventChangeSet(href, new Frozen(mappedSingle), remoteEventResponse.propertyValue(DavProperties.GETETAG), directory, new FirstOwner(changeSet.ownerAccounts)), remoteEventResponse.propertyValue(DavProperties.GETETAG), null);
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, is rethrown as it is, not wrapped.
            throw rethrow(undeclared);
        }
    }

    // passes checked exceptions through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased and T is inferred as RuntimeException at the call, so the original
        // throwable propagates and the method never returns.
        throw (T) thrown;
    }
}
