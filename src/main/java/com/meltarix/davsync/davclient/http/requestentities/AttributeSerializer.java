/*
 * Adapts the serializer's attribute writer to AttributeWriter. It forwards each attribute
 * unchanged and turns the writer's runtime argument and state errors into checked
 * SerializerExceptions.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * Writes attributes through the serializer's attribute writer.
 */
public final class AttributeSerializer implements AttributeWriter {

    /**
     * Writer supplied by the serializer for the element currently being written. It is only valid
     * while that element's attributes are written.
     */
    public final XmlObjectSerializer.IXmlAttributeWriter attributeWriter;

    public AttributeSerializer(XmlObjectSerializer.IXmlAttributeWriter attributeWriter) {
        this.attributeWriter = attributeWriter;
    }


    @Override
    public void writeAttribute(QualifiedName qualifiedName, String attributeValue, SerializerContext context)
            throws IOException, SerializerException {
        // IOException from the writer propagates unchanged. Only the two runtime exceptions below
        // are wrapped.
        try {
            attributeWriter.writeAttribute(qualifiedName, attributeValue, context);

        } catch (IllegalArgumentException e) {
            // The message names the attribute, and the original exception stays attached as the
            // cause.
            throw new SerializerException("can not serialize attribute " + qualifiedName, e);
        } catch (IllegalStateException e) {
            throw new SerializerException("can not serialize attribute " + qualifiedName, e);
        }
    }
}
