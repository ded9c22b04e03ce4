package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * A DAV:prop element with property values.
 */
public interface ValueProp extends Serializable<ValueProp> {

    /**
     * @throws IllegalStateException
     *         if the property is not present, see {@link #hasProperty(PropertyType)}.
     */
    <T> T propertyValue(PropertyType<T> propertyType);

    <T> boolean hasProperty(PropertyType<T> propertyType);
}
