/*
 * Sends a calendar multiget as a REPORT request with an XML body and no extra headers. The 207
 * response is parsed by the parent class.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarMultiGet;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.EmptyHeaders;
import org.dmfs.httpessentials.headers.Headers;

public final class CalendarMultiGetRequest extends AbstractMultistatusRequest
{
    /**
     * Query document that becomes the XML body of every request built from this object.
     */
    public final PropertyCalendarMultiGet request;

    public CalendarMultiGetRequest(PropertyCalendarMultiGet request)
    {
        this.request = request;

    }
    @Override
    public Headers headers()
    {
        // No Depth header is sent. The resources to fetch are named in the body.
        return EmptyHeaders.INSTANCE;
    }


    @Override
    public HttpMethod method()
    {
        return DavMethods.REPORT;
    }


    @Override
    public HttpRequestEntity requestEntity()
    {
        // A new entity is made per call, so each send writes the body anew.
        return new XmlRequestEntity(request);
    }
}
