/*
 * Sends a PROPFIND request with a caller-chosen Depth header and the property request as its XML
 * body. The 207 response is parsed by the parent class.
 */
package com.meltarix.davsync.davclient.http.requests;

import com.meltarix.davsync.davclient.DavHeaders;
import com.meltarix.davsync.davclient.DavMethods;
import com.meltarix.davsync.davclient.http.requestentities.XmlRequestEntity;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.headers.Headers;
import org.dmfs.httpessentials.headers.SingletonHeaders;

public final class PropFindRequest extends AbstractMultistatusRequest
{
    /**
     * Property request serialized as the XML body.
     */
    public final PropertyPropFind request;
    /**
     * Depth sent with every request from this object. DepthHeaderConverter writes it using the
     * Depth's string value.
     */
    public final Depth depth;


    public PropFindRequest(PropertyPropFind request, Depth depth)
    {
        this.request = request;
        this.depth = depth;
    }


    @Override
    public Headers headers()
    {
        // A null depth is not rejected here. It only fails when the header is formatted.
        return new SingletonHeaders(DavHeaders.DEPTH.entity(depth));
    }


    @Override
    public HttpMethod method()
    {
        return DavMethods.PROPFIND;
    }


    @Override
    public HttpRequestEntity requestEntity()
    {
        // A new XML entity is made per call, so the body is written fresh on each send.
        return new XmlRequestEntity(request);
    }
}
