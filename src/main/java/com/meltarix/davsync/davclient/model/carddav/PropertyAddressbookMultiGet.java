/*
 * Builds the body of a CardDAV addressbook-multiget report, which is the requested property
 * selection followed by one href element per resource URI. It is its own serializer and adds no
 * attributes. It matches the calendar multiget apart from the namespace, the element name and its
 * HashSet parameter type.
 */
package com.meltarix.davsync.davclient.model.carddav;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;


import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertyAddressbookMultiGet implements Serializer<PropertyAddressbookMultiGet>, Serializable<PropertyAddressbookMultiGet>
{
    public final ArrayPropTypes properties;
    public final HashSet<URI> uris;

    public PropertyAddressbookMultiGet(ArrayPropTypes properties, HashSet<URI> uris) {
        this.properties = properties;
        // The set is copied, so later changes by the caller do not reach the request. Duplicates
        // are already merged, and the href order follows HashSet iteration, which is unspecified.
        this.uris = new HashSet<>(uris);
    }

    @Override
    public QualifiedName qualifiedName() {
        return QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook-multiget");
    }

    @Override
    public Serializer<PropertyAddressbookMultiGet> serializer() {
        return this;
    }

    @Override
    public void serializeAttributes(AttributeWriter attributes, SerializerContext context) {

    }

    @Override
    public void serializeChildren(ElementWriter childWriter, SerializerContext context) throws IOException, SerializerException {
        // Checked only at write time, so an empty set constructs fine but throws
        // IllegalArgumentException before the property list or any href is written.
        if (uris.isEmpty()) {
            // fails the request, at least one href is mandatory
            throw new IllegalArgumentException("addressbook-multiget requires are least one URI to be present.");
        }
        childWriter.write(properties, context);
        for (URI uri : uris) {
            childWriter.write(uri, WebDav.HREF, context);
        }
    }
}
