/*
 * Stores the instance id, in its toString form, in the "_sync_id" column of the event row.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.Instance;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class Identified extends DelegatingRowData<CalendarContract.Events>
{
    public Identified(Id<Instance> id)
    {
        super(new CharSequenceRowData<>(id.toString(), "_sync_id"));
    }

}
