package com.meltarix.davsync.davclient.http.requestentities;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Writes attributes to the serializer of the given {@link SerializerContext}.
 */
public final class AttributeSerializer {

    /**
     * Writes one attribute on the element currently open in the context's serializer. Argument or
     * state errors become SerializerException naming the attribute.
     */
    public void writeAttribute(QualifiedName qualifiedName, String attributeValue, SerializerContext context)
            throws IOException, SerializerException {
        try {
            context.serializer.attribute(qualifiedName.namespace, qualifiedName.name, attributeValue);

        } catch (IllegalArgumentException e) {
            throw new SerializerException("can not serialize attribute " + qualifiedName, e);
        } catch (IllegalStateException e) {
            throw new SerializerException("can not serialize attribute " + qualifiedName, e);
        }
    }
}
