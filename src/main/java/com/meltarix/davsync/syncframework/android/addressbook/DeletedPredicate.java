/*
 * Matches raw contact rows whose DELETED column RowDataParser reports as nonzero. In the generator
 * it follows the no-source-id case, so deleted rows without a SOURCE_ID go to the no-op instead.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.utils.RowDataParser;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.jems.predicate.Predicate;

final class DeletedPredicate implements Predicate<RowSnapshot>{

    @Override
    public boolean satisfiedBy(final RowSnapshot row) {
        return RowDataParser.evaluateRowDataIsNotZero(RawContacts.DELETED, row);
    }
}
