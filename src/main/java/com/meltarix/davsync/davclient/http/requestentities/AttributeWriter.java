package com.meltarix.davsync.davclient.http.requestentities;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Writes the attributes of the element that is being serialized.
 */
public interface AttributeWriter {

    void writeAttribute(QualifiedName qualifiedName, String attributeValue, SerializerContext context)
            throws IOException, SerializerException;
}
