/*
 * Iterates over raw-contact operations by delegating to the iterable given at construction; it
 * adds no behaviour of its own.
 */
package com.meltarix.davsync.syncservice.utils.workarounds;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.Operation;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * Operations that insert new contacts for stored source IDs.
 */
public final class RestoreSourceIdsProcedure extends DelegatingIterable<Operation<ContactsContract.RawContacts>> {

    /**
     * Order, laziness and repeatability of iteration are whatever the delegate provides.
     */
    public RestoreSourceIdsProcedure(Iterable<Operation<ContactsContract.RawContacts>> delegate) {
        super(delegate);
    }

}
