/*
 * Matches rows with no SOURCE_ID value. It does not look at DELETED, so the generator relies on
 * both deleted cases being listed before it.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.predicate.Predicate;

final class MissingSourceIdPredicate implements Predicate<RowSnapshot> {

    @Override
    public boolean satisfiedBy(final RowSnapshot rowSnapshot) {
        return !rowSnapshot.values()
                .data(RawContacts.SOURCE_ID, value -> value)
                .isPresent();
    }
}
