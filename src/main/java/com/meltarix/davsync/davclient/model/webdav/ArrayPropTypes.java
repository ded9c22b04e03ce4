/*
 * Builds the DAV prop element that lists the property types to request, for use inside propfind
 * and sync-collection bodies. The class is its own serializer. It writes each distinct property
 * type once as a child element, in array order, and writes no attributes.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class ArrayPropTypes implements Serializer<ArrayPropTypes>, Serializable<ArrayPropTypes> {

    public final PropertyType<?>[] propertyTypes;

    public ArrayPropTypes(final PropertyType<?>... properties) {
        // The array is cloned, so later changes to the caller's array do not change the list that
        // gets written.
        this.propertyTypes = properties.clone();
    }

    @Override
    public final QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "prop");
    }

    @Override
    public final void serializeChildren(final ElementWriter writer, final SerializerContext context)
            throws IOException, SerializerException {
        // A capacity of twice the length keeps the set under its default 0.75 load factor, so it
        // never rehashes during the loop.
        Set<PropertyType<?>> serializedTypes = new HashSet<>(2 * propertyTypes.length);
        for (PropertyType<?> field : propertyTypes) {
            // add returns false for a type already seen by equals and hashCode, so duplicates are
            // skipped; for the array (A, B, A), only A and B are written.
            if (serializedTypes.add(field)) {
                writer.write(field, context);
            }
        }
    }

    @Override
    public final void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
        // No attributes.
    }

    @Override
    public final Serializer<ArrayPropTypes> serializer() {
        return this;
    }
}
