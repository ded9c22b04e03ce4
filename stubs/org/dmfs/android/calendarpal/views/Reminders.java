// Stand-in for dmfs android-calendarpal (not served by the registry): a calendar view, called members only.
package org.dmfs.android.calendarpal.views;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * A view of the Reminders table.
 */
public final class Reminders extends DelegatingView<CalendarContract.Reminders>
{
    public Reminders(View<CalendarContract.Reminders> delegate)
    {
        super(delegate);
    }
}
