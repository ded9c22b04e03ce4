/*
 * An integer-typed property kept as decimal text and parsed again each time it is read. Both
 * value() and the serializer call Integer.parseInt on stringValue. Text that is not a number, or a
 * number outside the int range, therefore fails with NumberFormatException only when the value is
 * read or written, never at construction.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class IntProperty implements Property {

    public final PropertyType<Integer> type;
    public final String stringValue;

    public IntProperty(final PropertyType<Integer> type, final String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    @Override
    public final PropertyType<Integer> propertyType() {
        return type;
    }

    @Override
    public final QualifiedName qualifiedName() {
        return type.qualifiedName();
    }

    @Override
    public final Object value() {
        // For example, "42" gives 42 and "-7" gives -7, returned boxed as an Integer, while "abc"
        // throws NumberFormatException.
        return Integer.parseInt(stringValue);
    }

    @Override
    public final Serializer<Property<Integer>> serializer() {
        return new Serializer<Property<Integer>>() {
            @Override
            public void serializeChildren(final ElementWriter writer,
                    final SerializerContext context) throws IOException, SerializerException {
                // The parsed Integer, not the raw text, is handed to the type, so the type
                // controls how it is rendered.
                type.serializeValue(writer, Integer.parseInt(stringValue), context);
            }

            @Override
            public void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
                // No attributes.
            }
        };
    }
}
