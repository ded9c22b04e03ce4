/*
 * Adapts a single WebDAV response for a calendar collection to the calendar-entity contract. Each
 * accessor reads its value from the wrapped Response on every call, and nothing is cached. Every
 * instance returns the same ID constant, which is inherited from the contract.
 */
package com.meltarix.davsync.syncframework.caldav.calendars.entities;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarEntity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.Conditional;
import org.dmfs.jems.optional.decorators.Mapped;
import org.dmfs.xmlobjects.QualifiedName;

public final class CalDavResponseCalendarEntity implements CalendarEntity {

    public final Response calendarResponse;

    public CalDavResponseCalendarEntity(Response calendarResponse) {
        this.calendarResponse = calendarResponse;
    }

    @Override
    public final Optional<Integer> color() {
        // present only if the server returned the calendar color with status OK
        return new Mapped<>(response -> response.propertyValue(DavProperties.CALENDAR_COLOR),
                new Conditional<>(response -> response.propertyStatus(DavProperties.CALENDAR_COLOR).equals(HttpStatus.OK), calendarResponse));
    }

    @Override
    public final Id<CalendarEntity> id() {
        return ID;
    }

    @Override
    public final String name() {
        // Returns the display name without checking its property status, unlike color().
        return calendarResponse.propertyValue(DavProperties.DISPLAY_NAME);
    }

    @Override
    public final boolean writable() {
        // The calendar counts as writable only when the current user's privilege set includes the
        // DAV: write privilege. A set holding only read yields false.
        return calendarResponse.propertyValue(DavProperties.CURRENT_USER_PRIVILEGE_SET).contains(QualifiedName.get("DAV:", "write"));
    }
}
