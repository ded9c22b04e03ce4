/*
 * Writes a Depth header by emitting the Depth value's string form. Reading the header back from
 * text is not supported.
 */
package com.meltarix.davsync.davclient.http.headers;

import com.meltarix.davsync.davclient.model.webdav.Depth;

import org.dmfs.httpessentials.typedentity.EntityConverter;

/**
 * {@link EntityConverter} implementation for Depth header.
 */
public final class DepthHeaderConverter implements EntityConverter {

    @Override
    public Object value(String valueString) {
        throw new UnsupportedOperationException("parsing header values is not supported.");
    }

    @Override
    public String valueString(Object valueObject) {
        // Any object that is not a Depth fails here with a ClassCastException, and a null Depth
        // fails with a NullPointerException.
        return ((Depth)valueObject).stringValue;
    }
}
