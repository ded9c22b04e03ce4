// Stand-in for dmfs android-calendarpal (not served by the registry): calendar row data, called members only.
package org.dmfs.android.calendarpal.events;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * An event that has no local changes to sync.
 */
public final class Clean extends DelegatingRowData<CalendarContract.Events>
{
    public Clean()
    {
        super(new IntegerRowData<>(CalendarContract.Events.DIRTY, 0));
    }
}
