// Stand-in for dmfs android-contentpal (not served by the registry): an operations queue, called members only.
package org.dmfs.android.contentpal.queues;

import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowReference;
import org.dmfs.android.contentpal.TransactionContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects operations and applies them in batches through a provider client. The operations of one
 * enqueued iterable always go into the same batch; a batch is applied when its estimated size passes
 * the given limit, or on flush.
 */
public final class BasicOperationsQueue
{
    private final ContentProviderClient mClient;
    private final int mSizeLimit;
    private final ArrayList<ContentProviderOperation> mPending = new ArrayList<>();
    private final Map<RowReference<?>, Integer> mPendingInserts = new HashMap<>();
    private final Map<RowReference<?>, Long> mInserted = new HashMap<>();
    private int mPendingSize;

    private final TransactionContext mContext = new TransactionContext()
    {
        @Override
        public void inserted(RowReference<?> row)
        {
            mPendingInserts.put(row, mPending.size());
        }

        @Override
        public Integer backReference(RowReference<?> row)
        {
            return mPendingInserts.get(row);
        }

        @Override
        public Long id(RowReference<?> row)
        {
            return mInserted.get(row);
        }
    };

    public BasicOperationsQueue(ContentProviderClient client, int sizeLimit)
    {
        mClient = client;
        mSizeLimit = sizeLimit;
    }

    public void enqueue(Iterable<? extends Operation> operations) throws RemoteException, OperationApplicationException
    {
        for (Operation<?> operation : operations)
        {
            ContentProviderOperation contentOperation = operation.contentOperationBuilder(mContext).build();
            mPending.add(contentOperation);
            // the text form lists the URI and the values, close enough to the size of the parcel
            mPendingSize += contentOperation.toString().length();
        }
        if (mPendingSize > mSizeLimit)
        {
            flush();
        }
    }

    public void flush() throws RemoteException, OperationApplicationException
    {
        if (mPending.isEmpty())
        {
            return;
        }
        ContentProviderResult[] results = mClient.applyBatch(mPending);
        for (Map.Entry<RowReference<?>, Integer> insert : mPendingInserts.entrySet())
        {
            mInserted.put(insert.getKey(), ContentUris.parseId(results[insert.getValue()].uri));
        }
        mPending.clear();
        mPendingInserts.clear();
        mPendingSize = 0;
    }
}
