package com.meltarix.davsync.davclient.model.caldav.filters;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * comp-filter filter that embeds a {@code <C:comp-filter>} in an XML stream.
 */
public final class CompFilter implements SubFilter, Serializer<Object>
{
    /**
     * A null namespace makes this a plain, unqualified "name" attribute.
     */
    public static final QualifiedName NAME = QualifiedName.get(null, "name");

    public final String comp;
    public final SubFilter[] subFilters;


    /**
     * Create a new comp-filter.
     *
     * @param comp
     *            The component this filter is applied to
     * @param copySubFilters
     *            True if the sub filters array should be cloned from the parameters, false if the filters array as
     *            provided should be used.
     * @param subFilters
     *            Optional sub filters
     */
    public CompFilter(String comp, boolean copySubFilters, SubFilter... subFilters)
    {
        this.comp = comp;
        // clone() copies only the array; the filters themselves stay shared. With false, later
        // changes to the caller's array show up in the output. With no varargs the array is empty,
        // not null.
        this.subFilters = copySubFilters ? subFilters.clone() : subFilters;
    }


    @Override
    public QualifiedName qualifiedName()
    {
        return QualifiedName.get("urn:ietf:params:xml:ns:caldav", "comp-filter");
    }


    @Override
    public Serializer<Object> serializer()
    {
        return this;
    }


    @Override
    public void serializeAttributes(AttributeWriter attributes, SerializerContext context) throws IOException, SerializerException
    {
        // The component name, such as VEVENT, goes into the name attribute.
        attributes.writeAttribute(NAME, comp, context);
    }


    @Override
    public void serializeChildren(ElementWriter childWriter, SerializerContext context) throws IOException, SerializerException
    {
        // Filters are written in array order. An empty array gives a comp-filter element with no
        // children.
        for (SubFilter filter : subFilters)
        {
            childWriter.write(filter, context);
        }
    }
}
