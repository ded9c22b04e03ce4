/*
 * Decides which calendar query responses count as events to sync. A response passes only when its
 * own status is HttpStatus.NONE, its content type and ETag properties both report OK, and the
 * content type value is a MediaType whose type() equals "text/calendar", ignoring case. A missing
 * or non-MediaType content type is rejected.
 */
package com.meltarix.davsync.syncframework.caldav.calendars;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.propertytypes.TrivialPropertyType;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.iterators.CsvIterator;
import org.dmfs.jems.predicate.Predicate;

public final class CalendarEventResponsePredicate implements Predicate {
    @Override
    public final boolean satisfiedBy(Object candidate) {
        boolean contentTypeIsCalendar;
        Response response = (Response) candidate;
        if (HttpStatus.NONE.equals(response.status())) {
            TrivialPropertyType contentType = DavProperties.CONTENT_TYPE;
            HttpStatus contentTypeStatus = response.propertyStatus(contentType);
            if (HttpStatus.OK.equals(contentTypeStatus) && HttpStatus.OK.equals(response.propertyStatus(DavProperties.GETETAG))) {
                Object value = response.propertyValue(contentType);
                if (!(value instanceof MediaType)) {
                    contentTypeIsCalendar = false;
                } else {
                    MediaType mediaType = (MediaType) value;
                    // The literal contains no ';', so the first CSV field is the whole string,
                    // trimmed.
                    contentTypeIsCalendar = new CsvIterator("text/calendar", ';').next().trim().equalsIgnoreCase(mediaType.type());
                }
                if (contentTypeIsCalendar) {
                    return true;
                }
            }
        }
        return false;
    }
}
