// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * The colour of a calendar.
 */
public final class Colored extends DelegatingRowData<CalendarContract.Calendars>
{
    public Colored(Integer color)
    {
        super(new IntegerRowData<>(CalendarContract.Calendars.CALENDAR_COLOR, color));
    }
}
