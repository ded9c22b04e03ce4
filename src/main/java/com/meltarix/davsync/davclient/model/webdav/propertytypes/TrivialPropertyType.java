/*
 * Property type for any value whose XML form is its toString() text, written as text content
 * through the element's child writer.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class TrivialPropertyType<T> extends AbstractPropertyType<T>
{
    public TrivialPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        // For example, an Integer 42 is written as the text 42. A null value throws
        // NullPointerException here.
        String text = value.toString();
        builder.childWriter().writeText(text, context);
    }
}
