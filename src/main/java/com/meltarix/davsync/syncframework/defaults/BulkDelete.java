package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * A {@link DelegatingIterable} of delete-{@link Operation}s.
 *
 */
public final class BulkDelete extends DelegatingIterable<Operation<CalendarContract.Events>>
{
    /**
     * Create an iterable of the given delete-{@link Operation}s.
     */
    public BulkDelete(Iterable deleteOperations)
    {
        // Any iterable is accepted; its elements are used as delete operations on
        // CalendarContract.Events rows.
        super(deleteOperations);
    }
}
