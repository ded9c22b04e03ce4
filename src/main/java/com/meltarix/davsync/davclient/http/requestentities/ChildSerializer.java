/*
 * Adapts the serializer's child writer to ElementWriter. It can write a Serializable as a nested
 * element, described by the same object builder XmlRequestEntity uses for its root, so nested
 * objects are written recursively through their own serializers. It can also write any object with
 * a descriptor the caller already has.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * Writes child elements through the serializer's child writer.
 */
public final class ChildSerializer implements ElementWriter {

    public final XmlObjectSerializer.IXmlChildWriter childWriter;

    public ChildSerializer(XmlObjectSerializer.IXmlChildWriter childWriter) {
        this.childWriter = childWriter;
    }

    @Override
    public <T> void write(Serializable<T> serializable, SerializerContext context) throws IOException, SerializerException {
        // A fresh context is made on each call, so descriptors registered here are not shared with
        // the enclosing document's context.
        XmlContext xmlContext = new XmlContext();

        // The element's name comes from the object itself. Its attributes and children are written
        // by SerializeableObjectBuilder, which calls back into the object's serializer.
        ElementDescriptor<Serializable<?>> rootDescriptor = ElementDescriptor.register(
                serializable.qualifiedName(),
                new XmlRequestEntity.SerializeableObjectBuilder(),
                xmlContext);

        childWriter.writeChild(rootDescriptor, serializable, context);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(Object serialisable, ElementDescriptor<?> descriptor, SerializerContext context) throws IOException, SerializerException {
        // The cast is unchecked. The caller must pass a descriptor whose type matches the object,
        // or the builder may fail when it handles the object.
        childWriter.writeChild((ElementDescriptor<Object>) descriptor, serialisable, context);
    }

    @Override
    public XmlObjectSerializer.IXmlChildWriter childWriter() {
        // Gives callers the raw writer for cases the two write methods do not cover.
        return childWriter;
    }
}
