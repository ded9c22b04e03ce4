/*
 * Pairs a property type with a value and writes the pair as one XML element. The class is its own
 * serializer. The element name comes from the type's qualified name, and the content comes from
 * passing the stored value to the type's serializeValue. It writes no attributes.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class BasicProperty<T> implements Property<T>, Serializer<Property<T>> {

    public final PropertyType<T> propertyType;
    /**
     * The value is passed unchanged to serializeValue, so its form must match what the type
     * expects.
     */
    public final T value;

    public BasicProperty(final PropertyType<T> propertyType, final T value) {
        this.propertyType = propertyType;
        this.value = value;
    }

    @Override
    public final PropertyType<T> propertyType() {
        return propertyType;
    }

    @Override
    public final QualifiedName qualifiedName() {
        return propertyType.qualifiedName();
    }

    @Override
    public final T value() {
        return value;
    }

    @Override
    public final void serializeChildren(final ElementWriter writer, final SerializerContext context)
            throws IOException, SerializerException {
        // The property type alone decides how the value is rendered, whether as text or as child
        // elements.
        propertyType.serializeValue(writer, value, context);
    }

    @Override
    public final void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
        // No attributes.
    }

    @Override
    public final Serializer<Property<T>> serializer() {
        return this;
    }
}
