/*
 * Builds the body of a CalDAV calendar-query report, which is the requested property selection
 * followed by a filter element that wraps the given comp-filter. Like the multiget report, the
 * object is its own serializer and writes no attributes.
 */
package com.meltarix.davsync.davclient.model.caldav;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.caldav.filters.CompFilter;
import com.meltarix.davsync.davclient.model.caldav.filters.RootFilter;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertyCalendarQuery implements Serializer<PropertyCalendarQuery>, Serializable<PropertyCalendarQuery>
{
    public final ArrayPropTypes properties;
    public final CompFilter filter;


    public PropertyCalendarQuery(ArrayPropTypes properties, CompFilter filter)
    {
        this.properties = properties;
        this.filter = filter;
    }


    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "calendar-query");
    }


    @Override
    public Serializer<PropertyCalendarQuery> serializer()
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
        childWriter.write(properties, context);
        // The comp-filter is not written directly. A new RootFilter is made on every call, so the
        // output nests it as filter, then comp-filter, after the property list has been written.
        childWriter.write(new RootFilter(filter), context);
    }
}
