/*
 * Wraps an iterable of operations that delete contacts data rows under a type of its own;
 * iteration is passed to the given batch.
 */
package com.meltarix.davsync.syncframework.android.contacts.batches;

import android.provider.ContactsContract.Data;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * Batch of operations to delete data rows.
 */
public final class DeleteDataBatch extends DelegatingIterable<Operation<Data>>
{
    public DeleteDataBatch(Iterable<Operation<Data>> batch)
    {
        super(batch);
    }
}
