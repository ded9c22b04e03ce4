// Stand-in for dmfs android-calendarpal (not served by the registry): the events of a calendar, called members only.
package org.dmfs.android.calendarpal.views;

import android.database.Cursor;
import android.os.RemoteException;
import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.View;
import org.dmfs.jems.optional.Optional;
import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.TransactionContext;
import org.dmfs.android.contentpal.predicates.AllOf;
import org.dmfs.android.contentpal.predicates.ReferringTo;

/**
 * The events of one calendar; inserted events belong to it.
 */
public final class CalendarScoped implements View<CalendarContract.Events>
{
    private final RowSnapshot<CalendarContract.Calendars> mCalendar;
    private final View<CalendarContract.Events> mDelegate;

    public CalendarScoped(RowSnapshot<CalendarContract.Calendars> calendar, View<CalendarContract.Events> delegate)
    {
        mCalendar = calendar;
        mDelegate = delegate;
    }

    @Override
    public Cursor rows(Projection<? super CalendarContract.Events> projection, Predicate<? super CalendarContract.Events> predicate, Optional<String> sorting) throws RemoteException
    {
        return mDelegate.rows(projection, new AllOf<CalendarContract.Events>(predicate, new ReferringTo<>(CalendarContract.Events.CALENDAR_ID, mCalendar)), sorting);
    }

    @Override
    public Table<CalendarContract.Events> table()
    {
        Table<CalendarContract.Events> table = mDelegate.table();
        return new Table<CalendarContract.Events>()
        {
            @Override
            public Uri uri()
            {
                return table.uri();
            }

            @Override
            public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
            {
                return mCalendar.reference().builderWithReferenceData(transactionContext,
                        table.withInsertValues(transactionContext, builder), CalendarContract.Events.CALENDAR_ID);
            }
        };
    }
}
