package com.meltarix.davsync.syncframework.defaults;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * An {@link Iterable} of {@link Operation}s to update photo hashes.
 */
public final class UpdatePhotoHashOperations extends DelegatingIterable<Operation<ContactsContract.Data>>
{
    /**
     * The given operations are passed through as they are. Its elements are used as Data
     * operations.
     */
    public UpdatePhotoHashOperations(Iterable operations)
    {
        super(operations);
    }
}
