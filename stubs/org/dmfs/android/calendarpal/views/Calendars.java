// Stand-in for dmfs android-calendarpal (not served by the registry): a calendar view, called members only.
package org.dmfs.android.calendarpal.views;

import android.content.ContentProviderClient;
import android.provider.CalendarContract;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * The Calendars table of the calendar provider, read through the given client.
 */
public final class Calendars extends DelegatingView<CalendarContract.Calendars>
{
    public Calendars(ContentProviderClient client)
    {
        super(new BaseView<>(client, CalendarContract.Calendars.CONTENT_URI));
    }
}
