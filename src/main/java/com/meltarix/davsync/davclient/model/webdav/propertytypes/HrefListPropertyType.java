/*
 * Writes a list of URIs as WebDAV href elements, one element per entry, in list order, so
 * duplicates in the list produce duplicate elements.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;
import java.net.URI;
import java.util.List;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class HrefListPropertyType extends AbstractPropertyType<List<URI>>
{
    public HrefListPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        //noinspection unchecked
        for (URI uri : (List<URI>) value)
        {
            // Each URI is written as its own href element with the same context. An empty list
            // writes nothing, and a value that is not a List fails at the cast with
            // ClassCastException.
            builder.write(uri, WebDav.HREF, context);
        }
    }
}
