/*
 * Writes a single URI value as one WebDAV href element.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;
import java.net.URI;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class HrefPropertyType extends AbstractPropertyType<URI>
{
    public HrefPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        // The value must be a URI. Any other non-null type throws ClassCastException before
        // anything is written.
        builder.write((URI) value, WebDav.HREF, context);
    }
}
