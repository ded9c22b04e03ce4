/*
 * Handles a failed commit for one raw contact by logging the error. Only for an EditorException
 * does it also enqueue a Put on the raw contact snapshot, built from three CharSequenceRowData
 * values tied to the sync columns. Any other error is only logged, and nothing is rethrown.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.defaults.FragileProcedure;
import com.meltarix.davsync.syncframework.exceptions.EditorException;

import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.operations.Put;
import org.dmfs.android.contentpal.queues.BasicOperationsQueue;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.jems.iterable.elementary.Seq;

import timber.log.Timber;

final class ErrorRecoveryProcedure implements FragileProcedure<Object, Exception>
{
    private final BasicOperationsQueue mQueue;
    private final RowSnapshot mSnapshot;

    ErrorRecoveryProcedure(BasicOperationsQueue queue, RowSnapshot snapshot)
    {
        mQueue = queue;
        mSnapshot = snapshot;
    }

    @Override
    public void process(Object x) throws Exception
    {
        // The argument is cast to Exception, so anything else throws ClassCastException before
        // logging.
        Exception error = (Exception) x;
        Timber.e(error, "error while modifying contact");
        // The Put is only placed on the queue shared with EnqueuePutProcedure; this method itself
        // writes nothing to the provider.
        if (error instanceof EditorException)
        {
            // clear the sync state of the raw contact
            mQueue.enqueue(
                    new SingletonIterable<>(
                            new Put<>(
                                    mSnapshot,
                                    new Composite(
                                            new Seq<RowData>(
                                                    new CharSequenceRowData<>(null, "sourceid"),
                                                    new CharSequenceRowData<>(null, "sync2"),
                                                    new CharSequenceRowData<>(null, "sync1")
                                            )
                                    )
                            )
                    )
            );
        }
    }
}
