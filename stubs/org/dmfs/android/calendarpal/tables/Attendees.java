// Stand-in for dmfs android-calendarpal (not served by the registry): a calendar table, called members only.
package org.dmfs.android.calendarpal.tables;

import android.content.ContentProviderOperation;
import android.net.Uri;
import android.provider.CalendarContract;
import org.dmfs.android.contentpal.Table;
import org.dmfs.android.contentpal.TransactionContext;

/**
 * The Attendees table of the calendar provider.
 */
public final class Attendees implements Table<CalendarContract.Attendees>
{
    @Override
    public Uri uri()
    {
        return CalendarContract.Attendees.CONTENT_URI;
    }

    @Override
    public ContentProviderOperation.Builder withInsertValues(TransactionContext transactionContext, ContentProviderOperation.Builder builder)
    {
        return builder;
    }
}
