/*
 * Writes the outer CalDAV filter element of a calendar-query, whose only child is the comp-filter
 * given at construction. The instance is its own serializer, and PropertyCalendarQuery wraps its
 * comp-filter in a new RootFilter each time it serializes.
 */
package com.meltarix.davsync.davclient.model.caldav.filters;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * The root {@code <C:filter>} filter.
 */
public final class RootFilter implements Serializable<Object>, Serializer<Object>
{
    public final CompFilter compFilter;


    /**
     * Creates a new root filter.
     *
     * @param compFilter
     *            The comp-filter embedded in this filter.
     */
    public RootFilter(CompFilter compFilter)
    {
        this.compFilter = compFilter;
    }


    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "filter");
    }


    @Override
    public Serializer<Object> serializer()
    {
        return this;
    }


    @Override
    public void serializeAttributes(AttributeWriter attributes, SerializerContext context)
    {
        // nothing to serialize
    }


    @Override
    public void serializeChildren(ElementWriter childWriter, SerializerContext context) throws IOException, SerializerException
    {
        // Delegates all nested content to the comp-filter, which writes its name attribute and
        // then each of its sub-filters beneath this element.
        childWriter.write(compFilter, context);
    }
}
