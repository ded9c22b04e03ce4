/*
 * Writes an event's classification into the ACCESS_LEVEL column, mapping each framework
 * classification to the matching Android access constant.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.instances.rowdata;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.ClassificationData;

import org.dmfs.android.contentpal.rowdata.DelegatingRowData;

public final class ClassificationRowData extends DelegatingRowData<CalendarContract.Events>
{
    public ClassificationRowData(ClassificationData classificationData)
    {
        // The mapping runs inside a Single, so classificationData.value() is read only when the
        // operation builder is filled, not when this object is built.
        super(new IntegerRowData<>(CalendarContract.Events.ACCESS_LEVEL,
                () ->
                {
                    switch (classificationData.value())
                    {
                        case PUBLIC:
                            return CalendarContract.Events.ACCESS_PUBLIC;
                        case PRIVATE:
                            return CalendarContract.Events.ACCESS_PRIVATE;
                        case CONFIDENTIAL:
                            return CalendarContract.Events.ACCESS_CONFIDENTIAL;
                        case DEFAULT:
                        // DEFAULT and any value not listed above both become ACCESS_DEFAULT.
                        default:
                            return CalendarContract.Events.ACCESS_DEFAULT;
                    }
                }));
    }
}
