// Stand-in for dmfs android-calendarpal (not served by the registry): a calendar view, called members only.
package org.dmfs.android.calendarpal.views;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * A view of the Attendees table.
 */
public final class Attendees extends DelegatingView<CalendarContract.Attendees>
{
    public Attendees(View<CalendarContract.Attendees> delegate)
    {
        super(delegate);
    }
}
