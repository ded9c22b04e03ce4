package com.meltarix.davsync.davclient.model.caldav;

import android.graphics.Color;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.Property;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

/**
 * A property who's value is a color in RGB format optionally with an alpha channel. The resulting value is always
 * fully opaque.
 *
 */
public final class ColorProperty implements Property
{

    public final PropertyType<Integer> type;

    /**
     * The color as RGB hex-string.
     */
    public final String stringValue;


    /**
     * Creates a {@link ColorProperty} instance.
     *
     * @param propertyType
     *         The {@link PropertyType} of this property.
     * @param stringValue
     *         The color as a string that {@link Color#parseColor(String)} accepts.
     */
    public ColorProperty(PropertyType<Integer> propertyType, String stringValue)
    {
        type = propertyType;
        // Kept unparsed; it is parsed again on every serialize and value() call.
        this.stringValue = stringValue;
    }


    @Override
    public QualifiedName qualifiedName()
    {
        return type.qualifiedName();
    }


    @Override
    public Serializer<Property<Integer>> serializer()
    {
        return new Serializer<Property<Integer>>()
        {
            @Override
            public void serializeAttributes(AttributeWriter attributes, SerializerContext context)
            {
                // nothing to serialize
            }


            @Override
            public void serializeChildren(ElementWriter childWriter, SerializerContext context)
                    throws IOException, SerializerException
            {
                // OR-ing 0xFF << 24 forces the alpha byte to 0xFF, so any alpha in the string is
                // dropped: "#80FF0000" parses to 0x80FF0000 and is written as 0xFFFF0000. A string
                // Color.parseColor rejects throws here, at serialization time, not in the
                // constructor.
                type.serializeValue(childWriter, 0xFF << 24 | Color.parseColor(stringValue), context);
            }
        };
    }


    @Override
    public PropertyType<Integer> propertyType()
    {
        return type;
    }


    @Override
    public Object value()
    {
        // Must apply the same opacity rule as the serializer so that value() and the written value
        // agree.
        return 0xFF << 24 | Color.parseColor(stringValue);
    }
}
