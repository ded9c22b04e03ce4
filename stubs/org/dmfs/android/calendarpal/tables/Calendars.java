// Stand-in for dmfs android-calendarpal (not served by the registry): a calendar table, called members only.
package org.dmfs.android.calendarpal.tables;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * A table of calendars.
 */
public final class Calendars implements Table<CalendarContract.Calendars>
{
    private final Table<CalendarContract.Calendars> mDelegate;

    public Calendars(Table<CalendarContract.Calendars> delegate)
    {
        mDelegate = delegate;
    }

    @Override
    public Uri uri()
    {
        return mDelegate.uri();
    }

    @Override
    public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return mDelegate.withInsertValues(transactionContext, builder);
    }
}
