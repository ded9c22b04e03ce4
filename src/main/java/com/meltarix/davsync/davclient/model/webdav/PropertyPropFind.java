/*
 * Builds the body of a DAV propfind request, whose single child is the prop element listing the
 * requested property types. The class is its own serializer and writes no attributes. The actual
 * list, with duplicates removed, is produced by ArrayPropTypes.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertyPropFind implements Serializer<PropertyPropFind>, Serializable<PropertyPropFind> {

    public final ArrayPropTypes properties;

    public PropertyPropFind(final ArrayPropTypes properties) {
        this.properties = properties;
    }

    @Override
    public final QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "propfind");
    }

    @Override
    public final void serializeChildren(final ElementWriter writer, final SerializerContext context)
            throws IOException, SerializerException {
        // Writes the DAV:prop element, with one child for each distinct requested type.
        writer.write(properties, context);
    }

    @Override
    public final void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
        // No attributes.
    }

    @Override
    public final Serializer<PropertyPropFind> serializer() {
        return this;
    }
}
