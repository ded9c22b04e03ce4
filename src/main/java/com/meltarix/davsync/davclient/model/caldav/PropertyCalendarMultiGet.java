/*
 * Builds the body of a CalDAV calendar-multiget report, which is the requested property selection
 * followed by one href element per resource URI. The instance is its own serializer. The XML
 * writer takes the element name from qualifiedName, then calls serializeAttributes, which writes
 * nothing, and then serializeChildren.
 */
package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;


import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertyCalendarMultiGet implements Serializer<PropertyCalendarMultiGet>, Serializable<PropertyCalendarMultiGet>
{
    public final ArrayPropTypes properties;
    public final HashSet<URI> uris;


    /**
     * Copies uris into a new HashSet, so later changes to the caller's set do not reach this
     * request. Duplicate URIs collapse into one href, and a null set throws NullPointerException
     * here.
     */
    public PropertyCalendarMultiGet(ArrayPropTypes properties, Set<URI> uris)
    {
        this.properties = properties;
        this.uris = new HashSet<>(uris);
    }


    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-multiget");
    }


    @Override
    public Serializer<PropertyCalendarMultiGet> serializer()
    {
        return this;
    }


    @Override
    public void serializeAttributes(AttributeWriter attributes, SerializerContext context)
    {

    }


    @Override
    public void serializeChildren(ElementWriter childWriter, SerializerContext context) throws IOException, SerializerException
    {
        // Emptiness is checked only at write time, so an empty request can be built but throws
        // before any child is written.
        if (uris.isEmpty())
        {
            // fails the request, at least one href is mandatory
            throw new IllegalArgumentException("calendar-multiget requires are least one URI to be present.");
        }
        childWriter.write(properties, context);
        for (URI uri : uris)
        {
            childWriter.write(uri, WebDav.HREF, context);
        }
    }
}
