/*
 * Turns an element's text content into an object by calling the generator function of a wrapped
 * TextObjectBuilder, while ignoring attributes, child elements and anonymous children and writing
 * nothing when serialized. Every method is final, so a subclass such as TextPropertyBuilder only
 * chooses what to build by passing the delegate to the constructor.
 */
package com.meltarix.davsync.davclient.model.builder;

import java.io.IOException;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.IObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;
import org.dmfs.xmlobjects.serializer.XmlObjectSerializer;

/**
 * An {@link IObjectBuilder} that creates its object from the text content by means of a {@link TextObjectBuilder}.
 * @param <T>
 */
public abstract class DelegatingObjectBuilder<T> implements IObjectBuilder<T>
{

    /**
     * Only its generatorFunction is used; none of the delegate's own builder methods are called
     * from here.
     */
    public final TextObjectBuilder<? extends T> delegate;


    public DelegatingObjectBuilder(TextObjectBuilder<? extends T> delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final T finish(ElementDescriptor<T> descriptor, T current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // Returns whatever the last text update produced, or the null from get() if no text update
        // happened.
        return current;
    }

    @Override
    public final T get(ElementDescriptor<T> descriptor, T current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // The object starts as null and only comes into existence when text reaches update().
        return null;
    }

    @Override
    public final T update(ElementDescriptor<T> descriptor, T current, String text, ParserContext context)
        throws XmlObjectPullParserException
    {
        // Each call replaces current with a fresh object built from the text; for
        // TextPropertyBuilder the text becomes a BasicProperty through its converter.
        return delegate.generatorFunction.value(text);
    }

    @Override
    public final void writeAttributes(ElementDescriptor descriptor, Object o, XmlObjectSerializer.IXmlAttributeWriter attributeWriter, SerializerContext serializerContext) throws SerializerException, IOException
    {
        // do nothing
    }

    @Override
    public final void writeChildren(ElementDescriptor descriptor, Object o, XmlObjectSerializer.IXmlChildWriter childWriter, SerializerContext serializerContext) throws SerializerException, IOException
    {
        // do nothing
    }

    @Override
    public final T update(ElementDescriptor<T> descriptor, T current, QualifiedName name, String s, ParserContext context) throws XmlObjectPullParserException
    {
        // Attributes are ignored, and the object built from the text passes through unchanged.
        return current;
    }

    @Override
    public final <V> T update(ElementDescriptor<T> descriptor, T current, ElementDescriptor<V> vElementDescriptor, V v, ParserContext context) throws XmlObjectPullParserException
    {
        // Child elements are ignored in the same way, so only text content shapes the result.
        return current;
    }

    /**
     * Anonymous child objects are ignored too.
     */
    @Override
    public final <V> T update(ElementDescriptor<T> descriptor, T current, QualifiedName anonymousChildName, IObjectBuilder<V> anonymousChildBuilder, V anonymousChild, ParserContext context) throws XmlObjectPullParserException
    {
        return current;
    }
}
