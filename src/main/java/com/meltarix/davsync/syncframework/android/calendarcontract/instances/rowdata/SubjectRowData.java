/*
 * Writes a subject into an event row by combining two parts: the title goes into TITLE and the
 * description goes through Described. Both values are read from subjectData once, in the
 * constructor.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;

import org.dmfs.android.calendarpal.events.Described;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.elementary.Seq;

public final class SubjectRowData extends DelegatingRowData<CalendarContract.Events>
{
    public SubjectRowData(SubjectData subjectData)
    {
        super(new Composite<>(new Seq<RowData<CalendarContract.Events>>(
                new CharSequenceRowData<>(subjectData.title(), CalendarContract.Events.TITLE),
                new Described(subjectData.description()))
        ));
    }
}
