/*
 * Wraps an iterable of operations that update contacts data rows under a type of its own;
 * iteration is passed to the given batch.
 */
package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * Batch of operations to update data rows.
 */
public final class UpdateDataBatch extends DelegatingIterable<Operation<Data>>
{
    public UpdateDataBatch(Iterable<Operation<Data>> batch)
    {
        super(batch);
    }
}
