/*
 * Turns an ICalendar value into iCalendar text for a calendar-data property, using the biweekly
 * library to write it.
 */
package com.meltarix.davsync.davclient.model.caldav.propertytypes;

import biweekly.Biweekly;
import biweekly.ICalVersion;
import biweekly.ICalendar;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.AbstractPropertyType;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class CalendarDataProperty extends AbstractPropertyType<ICalendar>
{

    public CalendarDataProperty(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter childWriter, Object value, SerializerContext context)
            throws IOException, SerializerException
    {
        // The value must be an ICalendar, and any other type throws ClassCastException. A calendar
        // with no version set is written as iCalendar 2.0; otherwise its own version is kept.
        ICalendar calendar = (ICalendar) value;
        ICalVersion icalVersion = calendar.getVersion();
        if (icalVersion == null)
        {
            icalVersion = ICalVersion.V2_0;
        }
        // Biweekly.write takes an array of calendars, so the single calendar is wrapped in a
        // one-element array.
        ICalendar[] iCals = {
                calendar
        };
        String iCalStr = Biweekly.write(iCals).version(icalVersion).go();
        childWriter.childWriter().writeText(iCalStr, context);
    }
}
