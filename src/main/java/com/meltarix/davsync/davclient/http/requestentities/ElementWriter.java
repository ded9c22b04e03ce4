package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * Writes the child elements and the text of the element that is being serialized.
 */
public interface ElementWriter {

    <T> void write(Serializable<T> serializable, SerializerContext context) throws IOException, SerializerException;

    void write(Object object, ElementDescriptor<?> descriptor, SerializerContext context) throws IOException, SerializerException;

    /**
     * The serializer's own writer, for text content.
     */
    XmlObjectSerializer.IXmlChildWriter childWriter();
}
