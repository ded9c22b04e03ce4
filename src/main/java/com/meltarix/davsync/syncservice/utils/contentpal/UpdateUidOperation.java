package com.meltarix.davsync.syncservice.utils.contentpal;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.operations.DelegatingOperation;

/**
 * An operation to update the UID of an event, delegating to the given {@link Operation}.
 */
public final class UpdateUidOperation extends DelegatingOperation<CalendarContract.Events> {
    /**
     * Adds no behaviour. Everything is delegated, and the subclass only gives uid updates their
     * own type.
     */
    public UpdateUidOperation(Operation<CalendarContract.Events> delegate) {
        super(delegate);
    }
}
