// Stand-in for dmfs android-calendarpal (not served by the registry): an event related operation, called members only.
package org.dmfs.android.calendarpal.operations;

import android.content.ContentProviderOperation;
import android.provider.CalendarContract;
import org.dmfs.android.contentpal.Operation;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * An operation on a row that belongs to the given event, which may be inserted in the same batch.
 */
public final class EventRelated<T> implements Operation<T>
{
    private final RowSnapshot<CalendarContract.Events> mEvent;
    private final Operation<T> mDelegate;

    public EventRelated(RowSnapshot<CalendarContract.Events> event, Operation<T> delegate)
    {
        mEvent = event;
        mDelegate = delegate;
    }

    @Override
    public ContentProviderOperation.Builder contentOperationBuilder(TransactionContext transactionContext)
    {
        return mEvent.reference().builderWithReferenceData(transactionContext, mDelegate.contentOperationBuilder(transactionContext), "event_id");
    }
}
