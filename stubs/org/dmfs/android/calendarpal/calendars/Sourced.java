// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The source id of a calendar: its id on the server.
 */
public final class Sourced extends DelegatingRowData<CalendarContract.Calendars>
{
    public Sourced(CharSequence sourceId)
    {
        super(new CharSequenceRowData<>(sourceId, CalendarContract.Calendars._SYNC_ID));
    }
}
