/*
 * Builds the body of a DAV sync-collection report. It writes the sync token, then the sync level,
 * then the prop element listing the wanted property types. The class is its own serializer and
 * writes no attributes. The sync level is always ONE, so only the collection's direct members are
 * reported.
 */
package com.meltarix.davsync.davclient.model.webdav;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.http.requestentities.AttributeWriter;
import com.meltarix.davsync.davclient.http.requestentities.ElementWriter;
import com.meltarix.davsync.davclient.xml.Serializable;
import com.meltarix.davsync.davclient.xml.Serializer;

import java.io.IOException;

import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.serializer.SerializerContext;
import org.dmfs.xmlobjects.serializer.SerializerException;

public final class PropertySyncCollection implements Serializer<PropertySyncCollection>, Serializable<PropertySyncCollection> {

    public final ArrayPropTypes properties;

    /**
     * The token is written exactly as given.
     */
    public final String syncToken;


    public PropertySyncCollection(final ArrayPropTypes properties, final String syncToken) {
        this.properties = properties;
        this.syncToken = syncToken;
    }

    @Override
    public final QualifiedName qualifiedName() {
        return QualifiedName.get("DAV:", "sync-collection");
    }

    @Override
    public final void serializeChildren(final ElementWriter writer, final SerializerContext context)
            throws IOException, SerializerException {
        // Children are emitted in call order, giving sync-token first, then sync-level, then prop.
        writer.write(syncToken, WebDav.SYNC_TOKEN, context);
        // SyncLevel.ONE is written in its wire form, "1".
        writer.write(SyncLevel.ONE, WebDav.SYNC_LEVEL, context);
        writer.write(properties, context);
    }

    @Override
    public final void serializeAttributes(final AttributeWriter writer, final SerializerContext context) {
        // No attributes.
    }

    @Override
    public final Serializer<PropertySyncCollection> serializer() {
        return this;
    }
}
