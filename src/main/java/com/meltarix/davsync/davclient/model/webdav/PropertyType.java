/*
 * The contract for a property kind. A property kind has a serializable name, and serializeValue
 * renders one of its values as element content.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;

import java.io.IOException;

import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public interface PropertyType<T> extends Serializable<PropertyType<T>> {

    /**
     * The value arrives as Object, so implementations cast it themselves; for example,
     * AddressbookDataProperty casts it to VCard.
     */
    void serializeValue(ElementWriter writer, Object value, SerializerContext context)
            throws IOException, SerializerException;
}
