/*
 * Reads the calendar data property of a DAV response and casts it to ICalendar; event change sets
 * use it on multiget results.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import biweekly.ICalendar;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;

import org.dmfs.jems.function.Function;

public final class CalendarDataFunction implements Function {
    @Override
    public final Object value(Object response) {
        return (ICalendar) ((Response) response).propertyValue(DavProperties.CALENDAR_DATA);
    }
}
