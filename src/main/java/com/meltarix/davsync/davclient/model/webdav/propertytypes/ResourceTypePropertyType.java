/*
 * Property type for a set of ResourceType values. serializeValue casts the value and then throws
 * UnsupportedOperationException, so this property cannot be written as XML.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.ResourceType;

import java.io.IOException;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class ResourceTypePropertyType extends AbstractPropertyType<Set<ResourceType>>
{
    public ResourceTypePropertyType(QualifiedName qualifiedName)
    {
        super(qualifiedName);
    }


    @Override
    public void serializeValue(ElementWriter builder, Object value,
            SerializerContext context) throws IOException, SerializerException
    {
        // Only the cast to Set is checked at run time. A non-null value that is not a Set fails
        // with ClassCastException before the unsupported-operation exception.
        Set<ResourceType> resourceTypeSet = (Set<ResourceType>) value;
        throw new UnsupportedOperationException("Serializing resource types is not supported yet.");
    }
}
