/*
 * Property type for Integer colour values. Its serializeValue casts the value and then throws
 * UnsupportedOperationException, so writing this property as XML always fails.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class ColorPropertyType extends AbstractPropertyType<Integer>
{
    public ColorPropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        // A non-null value that is not an Integer fails here with ClassCastException before the
        // unsupported-operation exception is reached.
        Integer color = (Integer) value;
        throw new UnsupportedOperationException("ColorPropertyType is not serializable to XML");
    }
}
