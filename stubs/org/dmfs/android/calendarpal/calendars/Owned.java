// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

/**
 * The owner account of a calendar.
 */
public final class Owned extends DelegatingRowData<CalendarContract.Calendars>
{
    public Owned(CharSequence ownerAccount)
    {
        super(new CharSequenceRowData<>(ownerAccount, CalendarContract.Calendars.OWNER_ACCOUNT));
    }
}
