/*
 * Writes the CLASS property of a VEVENT from the ClassificationData given at construction. Each
 * call replaces any existing CLASS with PRIVATE, CONFIDENTIAL or PUBLIC; the calendar argument is
 * unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Classification;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Puts classification information from {@link ClassificationData} into the {@link VEvent}
 */
public final class PutClassificationData implements BiProcedure<ICalendar, VEvent>
{
    public final ClassificationData classificationData;


    /**
     * Create a new {@link PutClassificationData} instruction.
     * @param classificationData the {@link ClassificationData}
     */
    public PutClassificationData(ClassificationData classificationData)
    {
        this.classificationData = classificationData;
    }


    @Override
    public void process(ICalendar calendar, VEvent vEvent)
    {
        // A null value from classificationData makes this switch throw a NullPointerException.
        switch (classificationData.value())
        {
            case PRIVATE:
                vEvent.setProperty(Classification.class, new Classification("PRIVATE"));
                break;

            case CONFIDENTIAL:
                vEvent.setProperty(Classification.class, new Classification("CONFIDENTIAL"));
                break;

            // Default shares the PUBLIC branch, so any value without its own case is written as
            // PUBLIC.
            default:
            case PUBLIC:
                vEvent.setProperty(Classification.class, new Classification("PUBLIC"));
                break;
        }
    }
}
