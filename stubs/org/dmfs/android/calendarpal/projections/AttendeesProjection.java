// Stand-in for dmfs android-calendarpal (not served by the registry): an attendees projection, called members only.
package org.dmfs.android.calendarpal.projections;

import android.provider.CalendarContract;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.projections.DelegatingProjection;

/**
 * A projection of the attendees table.
 */
public final class AttendeesProjection extends DelegatingProjection<CalendarContract.Attendees>
{
    public AttendeesProjection(Projection<CalendarContract.Attendees> delegate)
    {
        super(delegate);
    }
}
