/*
 * Matches rows whose DELETED column is reported nonzero and that have no SOURCE_ID value. The
 * generator maps these to a no-op, so no delete operation is built for a row that lacks the id
 * such an operation would need.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.utils.RowDataParser;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.predicate.Predicate;

final class DeletedWithoutSourceIdPredicate implements Predicate<RowSnapshot> {

    @Override
    public boolean satisfiedBy(final RowSnapshot rowSnapshot) {
        return RowDataParser.evaluateRowDataIsNotZero(RawContacts.DELETED, rowSnapshot)
                && !rowSnapshot.values()
                .data(RawContacts.SOURCE_ID, value -> value)
                .isPresent();
    }
}
