/*
 * Groups a given sequence of raw-contact operations into one batch by delegating iteration to it.
 * The class exposes the predicate used to select transient contacts.
 */
package com.meltarix.davsync.syncservice.utils.contentpal.batches;

import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.EqArg;
import org.dmfs.android.contentpal.predicates.IsNull;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * A batch of operations that wipes transient contacts, i.e. deleted raw contacts without a source ID.
 */
public final class WipeTransientContactsBatch extends DelegatingIterable<Operation<ContactsContract.RawContacts>> {
    /**
     * Both conditions must hold: SOURCE_ID is NULL and DELETED equals 1. A deleted contact that
     * still has a source id is not matched.
     */
    public static final AllOf<RawContacts> TRANSIENT_CONTACTS_PREDICATE = new AllOf<>(
            new IsNull<RawContacts>(RawContacts.SOURCE_ID),
            new EqArg<>(RawContacts.DELETED, 1));

    public WipeTransientContactsBatch(Iterable<Operation<ContactsContract.RawContacts>> delegate) {
        super(delegate);
    }
}
