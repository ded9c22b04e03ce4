package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * A batch of put operations that generate and assign a random uid for every contact.
 */
@SuppressWarnings("rawtypes")
public final class AssignContactUidsBatch extends DelegatingIterable<Operation<ContactsContract.RawContacts>> {

    /**
     * Iterates the delegate unchanged. The uids must already be inside the delegate's operations;
     * none are generated here.
     */
    @SuppressWarnings("unchecked")
    public AssignContactUidsBatch(Iterable<Operation<ContactsContract.RawContacts>> delegate) {
        super(delegate);
    }
}
