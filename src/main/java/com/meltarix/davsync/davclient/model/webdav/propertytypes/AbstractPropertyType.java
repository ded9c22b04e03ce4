/*
 * Binds one fixed qualified name to a property value type T, so each concrete subclass supplies
 * only serializeValue. The name and the serializer accessors are final, so subclasses cannot
 * change them.
 */
package com.meltarix.davsync.davclient.model.webdav.propertytypes;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.xml.NoOpSerializer;
import com.meltarix.davsync.davclient.xml.Serializer;

import org.dmfs.xmlobjects.QualifiedName;

public abstract class AbstractPropertyType<T> implements PropertyType<T>
{
    /**
     * Set once by the constructor and returned unchanged by qualifiedName().
     */
    public final QualifiedName qualifiedName;


    public AbstractPropertyType(QualifiedName qualifiedName)
    {
        this.qualifiedName = qualifiedName;
    }


    @Override
    public final QualifiedName qualifiedName()
    {
        return qualifiedName;
    }


    /**
     * The cast through Object lets the one NoOpSerializer instance be returned under any T,
     * because generic type arguments are erased at run time.
     */
    @Override
    public final Serializer<PropertyType<T>> serializer()
    {
        // By default do not make property type serializable
        //noinspection unchecked
        return (Serializer<PropertyType<T>>) (Object) NoOpSerializer.INSTANCE;
    }
}
