// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.calendars;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The display name of a calendar.
 */
public final class Named extends DelegatingRowData<CalendarContract.Calendars>
{
    public Named(CharSequence name)
    {
        super(new CharSequenceRowData<>(name, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME));
    }
}
