// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * A calendar whose events are synced.
 */
public final class Synced extends DelegatingRowData<CalendarContract.Calendars>
{
    public Synced()
    {
        super(new IntegerRowData<>(CalendarContract.Calendars.SYNC_EVENTS, 1));
    }
}
