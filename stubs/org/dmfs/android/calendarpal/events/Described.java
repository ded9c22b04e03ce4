// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.events;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The description of an event.
 */
public final class Described extends DelegatingRowData<CalendarContract.Events>
{
    public Described(CharSequence description)
    {
        super(new CharSequenceRowData<>(description, CalendarContract.Events.DESCRIPTION));
    }
}
