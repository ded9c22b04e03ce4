/*
 * Runs after a successful commit and enqueues the writes that record it for one raw contact. It
 * queues one Put on the raw contact row carrying MetaRowData built from the committed hash string
 * and the ids of every contact the data rows yield. That Put is followed by one Put per row that
 * Modified yields, each built by SyncVersionPutFunction. All of this goes into the queue through a
 * single enqueue call.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.rowdata.MetaRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.FragileBiProcedure;
import com.meltarix.davsync.syncframework.defaults.Modified;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.elementary.Absent;

final class EnqueuePutProcedure implements FragileBiProcedure<Id<Contact>, String, RemoteException, OperationApplicationException>
{
    private final RowDataEntityFunction mEntityFunction;
    private final RawContactDataRows mRawContactDataRows;
    private final RowSnapshot mRawContact;
    private final BasicOperationsQueue mQueue;

    EnqueuePutProcedure(RowDataEntityFunction entityFunction,
                        RawContactDataRows rawContactDataRows,
                        RowSnapshot rawContact,
                        BasicOperationsQueue queue)
    {
        mQueue = queue;
        mRawContact = rawContact;
        mEntityFunction = entityFunction;
        mRawContactDataRows = rawContactDataRows;
    }

    @Override
    public void process(Id id, String hashId) throws OperationApplicationException, RemoteException
    {
        // Maps every data row, not only modified ones, through EntityValuesFunction and keeps the
        // present results; the mapping is lazy and runs only when the iterable is iterated.
        Iterable<Contact> localVcards = new PresentValues<>(
                new Mapped<>(
                        new EntityValuesFunction(mEntityFunction),
                        mRawContactDataRows
                )
        );

        // Joined flattens the two iterables into one batch, with the raw contact Put first and the
        // per-row Puts after it in row order; for example, two modified rows give three operations
        // in this one enqueue call.
        mQueue.enqueue(
                new Joined<>(
                        new Seq<>(
                                new SingletonIterable<>(
                                        new Put<>(
                                                mRawContact,
                                                new MetaRowData(
                                                        new Absent<>(),
                                                        hashId,
                                                        new Mapped<>(Contact::id, localVcards)
                                                )
                                        )
                                ),
                                new Mapped<>(
                                        new SyncVersionPutFunction(),
                                        new Modified(
                                                mRawContactDataRows
                                        )
                                )
                        )
                )
        );
    }
}
