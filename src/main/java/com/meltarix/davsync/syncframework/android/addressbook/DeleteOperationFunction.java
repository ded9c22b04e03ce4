/*
 * Turns a deleted raw contact that still has a SOURCE_ID into a delete operation on the matching
 * contact. The contact is identified by that SOURCE_ID as a URI, and the commit callback deletes
 * the local row.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DeleteSubDirectoryOperation;
import com.meltarix.davsync.syncframework.defaults.Throw;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;

import java.net.URI;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.jems.function.Function;

final class DeleteOperationFunction implements Function<RowSnapshot, DeleteSubDirectoryOperation<Addressbook, Contact>> {

    private final BasicOperationsQueue queue;

    DeleteOperationFunction(final BasicOperationsQueue queue) {
        this.queue = queue;
    }

    @Override
    public DeleteSubDirectoryOperation<Addressbook, Contact> value(final RowSnapshot rowSnapshot) {
        // SOURCE_ID is read without a presence check. The generator's earlier
        // DeletedWithoutSourceIdPredicate case keeps rows without one from reaching this function.
        // URI.create throws IllegalArgumentException if the value is not valid URI syntax, for
        // example a value containing a space.
        return new DeleteSubDirectoryOperation<>(
                new UriId<>(Contact.TYPE,
                        URI.create((String) rowSnapshot.values().data(RawContacts.SOURCE_ID, value -> value).value())),
                new OnCommitCallback.OnCommit<Contact>(new DeleteRawContactProcedure(queue, rowSnapshot), new Throw<>()));
    }
}
