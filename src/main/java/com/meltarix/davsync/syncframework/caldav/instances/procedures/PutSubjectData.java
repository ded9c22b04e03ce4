/*
 * Copies a subject's title and description onto an iCalendar event as its summary and description,
 * removing either property when its value is empty; the calendar argument is never read.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import android.text.TextUtils;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Description;
import biweekly.property.Summary;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.SubjectData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * {@link BiProcedure} that applies {@link SubjectData} to the {@link VEvent} passed as second argument.
 */
public final class PutSubjectData implements BiProcedure<ICalendar, VEvent>
{

    public final SubjectData subjectEntity;


    public PutSubjectData(SubjectData subjectEntity)
    {
        this.subjectEntity = subjectEntity;
    }


    @Override
    public final void process(ICalendar calendar, VEvent event)
    {
        // TextUtils.isEmpty is true for both null and "", so a missing or blank title clears any
        // existing summary rather than writing an empty one.
        if (TextUtils.isEmpty(subjectEntity.title()))
        {
            event.removeProperties(Summary.class);
        }
        else
        {
            event.setSummary(subjectEntity.title());
        }

        if (TextUtils.isEmpty(subjectEntity.description()))
        {
            event.removeProperties(Description.class);
        }
        else
        {
            event.setDescription(subjectEntity.description());
        }
    }
}
