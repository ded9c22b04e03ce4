package com.meltarix.davsync.syncframework.caldav.calendars;

import android.text.TextUtils;


import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.TrivialPropertyType;
import com.meltarix.davsync.syncframework.caldav.events.CalDavSyncedEventChangeSet;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.FirstOwner;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.utils.MappedSingle;

import java.net.URI;

import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.single.Single;
import org.dmfs.jems.single.elementary.Frozen;

import timber.log.Timber;

/**
 * Handles an event present both locally and remotely. The ETag decides whether anything is
 * fetched.
 */
public final class CalDavSyncedCalendarChangeSet$$ExternalSyntheticLambda4 implements BiFunction {
    public final CalDavSyncedCalendarChangeSet f$0;

    public CalDavSyncedCalendarChangeSet$$ExternalSyntheticLambda4(CalDavSyncedCalendarChangeSet syncedCalendarChangeSet) {
        this.f$0 = syncedCalendarChangeSet;
    }

    @Override
    public final Object value(Object obj, Object obj2) {
        try {
            Directory directory = (Directory) obj;
            Response remoteEventResponse = (Response) obj2;
            Timber.Forest forest = Timber.Forest;
            Object[] objArr = new Object[4];
            objArr[0] = directory.id();
            objArr[1] = directory.version();
            objArr[2] = remoteEventResponse.href().getPath();
            TrivialPropertyType trivialPropertyType = DavProperties.GETETAG;
            objArr[3] = remoteEventResponse.propertyValue(trivialPropertyType);
            forest.d("Comparing %s (%s) and %s (%s)", objArr);
            // A match on either the raw ETag or its weak form counts as unchanged. For example, a
            // local version W/"abc" matches a remote ETag "abc".
            if (TextUtils.equals(directory.version(), (CharSequence) remoteEventResponse.propertyValue(trivialPropertyType)) || TextUtils.equals(directory.version(), "W/" + ((String) remoteEventResponse.propertyValue(trivialPropertyType)))) {
                forest.d("No remote changes");
                return new NoOpTreeOperation();
            }
            URI href = remoteEventResponse.href();
            // The event data is fetched through the multiget function, with the href resolved
            // against the calendar home. Frozen keeps the fetched value so the request is not
            // repeated.
            MappedSingle mappedSingle = new MappedSingle(new CalDavSyncedCalendarChangeSet$$ExternalSyntheticLambda9(), (Single) this.f$0.backend.multigetFunction.value(this.f$0.backend.calendarHome.resolve(remoteEventResponse.href())));
            // The remote ETag is passed as the version to record once the change set is applied.
            return new ApplyChangeSetOperation(new CalDavSyncedEventChangeSet(href, new Frozen(mappedSingle), (String) remoteEventResponse.propertyValue(trivialPropertyType), directory, new FirstOwner(this.f$0.ownerAccounts)), (String) remoteEventResponse.propertyValue(trivialPropertyType), null);
        } catch (Throwable undeclared) {
            // The original exception, including a checked one, reaches the caller unwrapped.
            throw rethrow(undeclared);
        }
    }

    // passes checked exceptions through without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
