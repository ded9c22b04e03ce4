/*
 * Matches rows whose DIRTY column RowDataParser reports as nonzero. The generator lists it after
 * the deleted and missing-source-id cases, so it selects modified rows that already have a
 * SOURCE_ID.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.utils.RowDataParser;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.predicate.Predicate;

final class DirtyPredicate implements Predicate<RowSnapshot>{

    @Override
    public boolean satisfiedBy(final RowSnapshot rowSnapshot) {
        return RowDataParser.evaluateRowDataIsNotZero(RawContacts.DIRTY, rowSnapshot);
    }
}
