/*
 * Describes the request-side CardDAV address-data element, which carries no value and only
 * attributes naming the wanted format. Its serializer writes content-type from mediaType and a
 * fixed version of 4.0, and writes no children. Because serializeValue also writes nothing, the
 * element always comes out empty, for example <address-data content-type="text/vcard"
 * version="4.0"/>.
 */
package com.meltarix.davsync.davclient.model.carddav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.httpessentials.types.StringMediaType;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class AddressbookDataRequestProperty implements PropertyType<Void> {

    /**
     * Each instance holds its own media type, and its type() string becomes the content-type
     * attribute.
     */
    public final StringMediaType mediaType = new StringMediaType("text/vcard");

    @Override
    public final QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:carddav", "address-data");
    }

    @Override
    public final void serializeValue(final ElementWriter writer, final Object value,
            final SerializerContext context) throws IOException, SerializerException {

    }

    @Override
    public final Serializer<PropertyType<Void>> serializer() {
        // A new anonymous serializer is built on each call, and it reads this instance's
        // mediaType.
        return new Serializer<PropertyType<Void>>() {
            @Override
            public void serializeAttributes(final AttributeWriter writer,
                    final SerializerContext context) throws IOException, SerializerException {
                // Both attributes use a null namespace, so they are written without a prefix.
                writer.writeAttribute(QualifiedName.get(null, "content-type"),
                        mediaType.type(), context);
                writer.writeAttribute(QualifiedName.get(null, "version"), "4.0", context);
            }

            @Override
            public void serializeChildren(final ElementWriter writer,
                    final SerializerContext context) {

            }
        };
    }
}
