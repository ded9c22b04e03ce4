/*
 * Copies the location text of LocationData into the LOCATION property of a VEVENT. LOCATION is
 * removed when the text is null or empty; the calendar argument is unused.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import android.text.TextUtils;

import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.property.Location;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.LocationData;

import org.dmfs.jems.procedure.BiProcedure;

/**
 * Put {@link LocationData} into a {@link VEvent}.
 */
public final class PutLocationData implements BiProcedure<ICalendar, VEvent>
{
    public final LocationData locationData;


    /**
     * Create a new {@link PutLocationData} instruction.
     * @param locationData  the {@link LocationData}
     */
    public PutLocationData(LocationData locationData)
    {
        this.locationData = locationData;
    }


    @Override
    public void process(ICalendar calendar, VEvent comp)
    {
        // TextUtils.isEmpty is true for both null and an empty string, so either one removes every
        // LOCATION property.
        if (TextUtils.isEmpty(locationData.location()))
        {
            comp.removeProperties(Location.class);
        }
        else
        {
            comp.setProperty(Location.class, locationData.location() == null ? null : new Location(locationData.location()));
        }
    }

}
