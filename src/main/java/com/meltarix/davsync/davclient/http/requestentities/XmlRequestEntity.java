/*
 * Turns a Serializable object tree into an XML request body. On each write it registers the root
 * element in a new context, points a new serializer at the output stream as UTF-8 XML, and
 * serializes the root. The nested builder then asks each object's serializer for its attributes
 * and children through AttributeSerializer and ChildSerializer, which recurse for nested elements.
 */
package com.meltarix.davsync.davclient.http.requestentities;

import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;
import java.io.OutputStream;

import org.dmfs.httpessentials.client.HttpRequestEntity;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

public final class XmlRequestEntity implements HttpRequestEntity
{
    /**
     * Base media type. The body is declared without a charset, while the writer adds UTF-8 when it
     * sets up the output.
     */
    public static final StructuredMediaType APPLICATION_XML = new StructuredMediaType("application", "xml");

    /**
     * Root object of the document. Its qualified name becomes the root element name.
     */
    public final Serializable<?> xml;


    public XmlRequestEntity(Serializable<?> xml)
    {
        this.xml = xml;
    }


    @Override
    public Optional<Long> contentLength()
    {
        // Length is absent because the XML is produced while it is streamed.
        return Absent.absent();
    }


    @Override
    public Optional<MediaType> contentType()
    {
        return new Present<MediaType>(APPLICATION_XML);
    }


    @Override
    public void writeContent(OutputStream outputStream) throws IOException
    {
        // A new serializer and context are made for each write, so the same entity can be written
        // again, for example on a retried request, without leftover state.
        XmlObjectSerializer xmlObjectSerializer = new XmlObjectSerializer();

        try {
            XmlContext xmlContext = new XmlContext();

            // The root descriptor must be registered in the same context that the
            // SerializerContext wraps. Otherwise the serializer cannot resolve it.
            ElementDescriptor<Serializable<?>> rootDescriptor = ElementDescriptor.register(xml.qualifiedName(), new SerializeableObjectBuilder(), xmlContext);
            SerializerContext serializerContext = new SerializerContext(xmlContext);
            // Output must be set before serialize is called. The UTF-8 charset parameter fixes the
            // encoding of the written bytes.
            xmlObjectSerializer.setOutput(serializerContext, outputStream, APPLICATION_XML.charset("UTF-8"));

            xmlObjectSerializer.serialize(serializerContext, rootDescriptor, xml);
        } catch (SerializerException e) {
            // Serialization errors are wrapped because writeContent may only throw IOException.
            // The cause is kept.
            throw new IOException("Can't serialize XML entity", e);
        }
    }


    /**
     * Builder shared by the root and by nested elements. It only writes and never builds objects
     * from parsed XML.
     */
    public static final class SerializeableObjectBuilder extends AbstractObjectBuilder<Serializable<?>>
    {

        @Override
        public void writeAttributes(ElementDescriptor<Serializable<?>> elementDescriptor, Serializable<?> serializable, XmlObjectSerializer.IXmlAttributeWriter attributeWriter, SerializerContext context) throws SerializerException, IOException
        {
            // The wrapper lives only for this element, because the attribute writer it holds is
            // tied to the element being written.
            AttributeSerializer attributeSerializer = new AttributeSerializer(attributeWriter);
            serializable.serializer().serializeAttributes(attributeSerializer, context);
        }

        @Override
        public void writeChildren(ElementDescriptor<Serializable<?>> elementDescriptor, Serializable<?> serializable, XmlObjectSerializer.IXmlChildWriter childWriter, SerializerContext context) throws SerializerException, IOException
        {
            // Children written through this wrapper can register their own descriptors with this
            // builder, which is how deep trees are written.
            ChildSerializer childSerializer = new ChildSerializer(childWriter);
            serializable.serializer().serializeChildren(childSerializer, context);
        }
    }
}
