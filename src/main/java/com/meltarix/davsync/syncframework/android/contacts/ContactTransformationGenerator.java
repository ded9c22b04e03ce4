/*
 * Builds, on each call, a tree transformation that brings a contact tree in line with one raw
 * contact's data rows. It chains three tree operations. The first puts entities built from the
 * rows that Modified yields. The second deletes local entities whose hash no longer matches any
 * current row. The third commits with callbacks, which enqueue follow-up writes on the shared
 * queue: EnqueuePutProcedure on success and ErrorRecoveryProcedure on error. All inputs are held
 * from construction, so every next() call builds new operations over the same rows, local ids,
 * queue and raw contact.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.CompositeOperation;
import com.meltarix.davsync.syncframework.defaults.DeleteByHashOperation;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.defaults.Modified;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.elementary.Collected;

public final class ContactTransformationGenerator implements Generator<TreeTransformation<Contact>>
{
    private final RowDataEntityFunction mEntityFunction;
    private final RawContactDataRows mRawContactDataRows;
    /**
     * Supplies the hash ids that the delete step filters; its value is cast to an Iterable of
     * HashId when that step is built.
     */
    private final Collected mLocalIds;
    private final BasicOperationsQueue mQueue;
    private final RowSnapshot mRawContact;

    public ContactTransformationGenerator(RowDataEntityFunction entityFunction,
                                   RawContactDataRows rawContactDataRows,
                                   Collected localIds,
                                   BasicOperationsQueue queue,
                                   RowSnapshot rawContact)
    {
        mEntityFunction = entityFunction;
        mRawContactDataRows = rawContactDataRows;
        mLocalIds = localIds;
        mQueue = queue;
        mRawContact = rawContact;
    }

    @Override
    public TreeTransformation<Contact> next()
    {
        // Each row's values go through mEntityFunction, and PresentValues drops rows the function
        // maps to an absent Optional, so only rows that yield an entity are put.
        TreeOperation<Contact> putEntityOperation = new PutEntityOperation<>(
                new PresentValues<>(
                        new Mapped<>(mEntityFunction,
                                new Mapped<>(
                                        (RowSnapshot<ContactsContract.Data> row) -> row.values(),
                                        new Modified(mRawContactDataRows)
                                )
                        )
                )
        );

        // hashes of local ids that no longer match any of the contact's entities
        Predicate<HashId> isNewHashId = new UnmatchedHashIdPredicate(mEntityFunction, mRawContactDataRows);
        // UnmatchedHashIdPredicate walks all data rows again for each local hash id, so this step
        // costs about rows times ids; with no local ids no delete is produced.
        TreeOperation<Contact> deleteByHashOperation = new DeleteByHashOperation<>(
                new CompositeOperation<>(
                        new Mapped<>(
                                (HashId hashId) -> (TreeOperation<Contact>) tree -> tree.deleteEntity(hashId),
                                new Sieved<>(
                                        isNewHashId,
                                        (Iterable<HashId>) mLocalIds.value()
                                )
                        )
                )
        );

        // The callback receives the committed id and hash string; both callbacks share mQueue and
        // mRawContact, so on either outcome the follow-up writes target the same raw contact row
        // through the same queue.
        FragileBiProcedure<Id<Contact>, String, RemoteException, OperationApplicationException> onCommitCallback = new EnqueuePutProcedure(mEntityFunction, mRawContactDataRows, mRawContact, mQueue);
        FragileProcedure onErrorCallback = new ErrorRecoveryProcedure(mQueue, mRawContact);
        TreeOperation<Contact> commitOperation = new CommitOperation<>(new OnCommitCallback.OnCommit<>(onCommitCallback, onErrorCallback));

        // Seq keeps the order put, delete, commit, so the commit step and its callbacks come after
        // both edits in the composite.
        TreeOperation<Contact> operation = new CompositeOperation<>(
                new Seq<>(
                        putEntityOperation,
                        deleteByHashOperation,
                        commitOperation
                )
        );

        return new TreeTransformation.DelegatingTreeTransformation<>(operation);
    }
}
