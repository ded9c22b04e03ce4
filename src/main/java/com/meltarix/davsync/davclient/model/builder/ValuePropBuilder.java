/*
 * Collects the Property objects produced by a prop element's children into a BuilderValueProp
 * keyed by property type. That object then answers value lookups and can serialize itself back as
 * a DAV: prop element by writing each stored property. get() creates the empty holder, update()
 * fills it, and finish() returns it after a cast.
 */
package com.meltarix.davsync.davclient.model.builder;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.ValueProp;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.util.HashMap;

import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * Builder that builds a {@link ValueProp}.
 */
public final class ValuePropBuilder extends AbstractObjectBuilder
{

    @Override
    public Object finish(ElementDescriptor descriptor, Object current, ParserContext context) throws
        XmlObjectPullParserException
    {
        return (ValueProp) current;
    }

    @Override
    public Object get(ElementDescriptor descriptor, Object current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // A new instance per prop element keeps the properties of separate propstats apart.
        return new BuilderValueProp();
    }

    @Override
    public Object update(ElementDescriptor descriptor, Object current, ElementDescriptor childDescriptor,
        Object updatedChild, ParserContext context) throws XmlObjectPullParserException
    {
        ValueProp prop = (ValueProp) current;
        // Children whose builders produce anything other than a Property are skipped, and a second
        // property of the same type replaces the first.
        if (updatedChild instanceof Property)
        {
            ((BuilderValueProp) prop).properties.put(((Property) updatedChild).propertyType(), (Property) updatedChild);
        }
        return current;
    }

    public static final class BuilderValueProp implements ValueProp
    {

        /**
         * Raw-typed map whose keys rely on PropertyType's equals and hashCode.
         */
        public final HashMap<PropertyType, Property> properties = new HashMap<>();

        @Override
        public <T> T propertyValue(PropertyType<T> property)
        {
            // Without this check a missing type would end in a NullPointerException from
            // get(property).value() instead of this clearer error.
            if (!properties.containsKey(property))
            {
                throw new IllegalStateException(String.format("unknown property type %s", property));
            }
            // Unchecked cast: the stored Property is assumed to hold a value of the type its key
            // declares.
            return (T) properties.get(property).value();
        }

        @Override
        public <T> boolean hasProperty(PropertyType<T> propertyType)
        {
            return properties.containsKey(propertyType);
        }

        @Override
        public QualifiedName qualifiedName()
        {
            // The name is fixed to DAV: prop, whatever element was parsed.
            return QualifiedName.get("DAV:", "prop");
        }

        @Override
        public Serializer<ValueProp> serializer()
        {
            // Each call creates a new serializer that reads the live map, so properties added
            // later are written too.
            return new Serializer<ValueProp>()
            {
                @Override
                public void serializeAttributes(AttributeWriter attributeWriter, SerializerContext serializerContext)
                {
                    // We have no meaningful attributes
                }

                @Override
                public void serializeChildren(ElementWriter childWriter, SerializerContext serializerContext)
                    throws IOException, SerializerException
                {
                    // Properties are written in HashMap iteration order, which need not match the
                    // order they were parsed in.
                    for (Property prop : properties.values())
                    {
                        childWriter.write(prop, serializerContext);
                    }
                }
            };
        }
    }
}
