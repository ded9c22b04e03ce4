// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * A calendar whose events are shown.
 */
public final class Visible extends DelegatingRowData<CalendarContract.Calendars>
{
    public Visible()
    {
        super(new IntegerRowData<>(CalendarContract.Calendars.VISIBLE, 1));
    }
}
