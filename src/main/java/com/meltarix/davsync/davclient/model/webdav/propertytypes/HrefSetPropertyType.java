/*
 * Writes a set of URIs as WebDAV href elements, one element per member, the set form of the list
 * property type.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;
import java.net.URI;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class HrefSetPropertyType extends AbstractPropertyType<Set<URI>>
{
    public HrefSetPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        //noinspection unchecked
        for (URI uri : (Set<URI>) value)
        {
            // Element order follows the Set's own iteration order, so a HashSet may emit them in
            // any order. An empty set writes no element at all.
            builder.write(uri, WebDav.HREF, context);
        }
    }
}
