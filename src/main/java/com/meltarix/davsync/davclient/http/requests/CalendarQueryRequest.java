/*
 * Sends a calendar query as a REPORT request with Depth fixed to one and the query as its XML
 * body. The 207 response is parsed by the parent class.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.caldav.PropertyCalendarQuery;
import com.meltarix.davsync.davclient.model.webdav.Depth;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public final class CalendarQueryRequest extends AbstractMultistatusRequest
{
    /**
     * Query document serialized as the XML body.
     */
    public final PropertyCalendarQuery request;

    public CalendarQueryRequest(PropertyCalendarQuery request)
    {
        this.request = request;

    }
    @Override
    public Headers headers()
    {
        // Depth one is fixed here and cannot be chosen by the caller, unlike in PropFindRequest.
        return new SingletonHeaders(DavHeaders.DEPTH.entity(Depth.ONE));
    }


    @Override
    public HttpMethod method()
    {
        return DavMethods.REPORT;
    }


    @Override
    public HttpRequestEntity requestEntity()
    {
        // A new XML entity is made per call from the same query object.
        return new XmlRequestEntity(request);
    }
}
