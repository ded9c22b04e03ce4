/*
 * Wraps a response so that it reports one given URI as its only href. Property values, property
 * statuses and the overall status are all delegated to the wrapped response.
 */
package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.dmfs.httpessentials.HttpStatus;

public final class OverriddenHRefs implements Response {

    public final Response originalResponse;

    public final URI uri;

    public OverriddenHRefs(final Response originalResponse, final URI uri) {
        this.originalResponse = originalResponse;
        this.uri = uri;
    }

    @Override
    public final URI href() throws IllegalStateException {
        return uri;
    }

    @Override
    public final List<URI> hrefs() throws IllegalStateException {
        // The returned list is an immutable list holding exactly one element.
        return Collections.singletonList(uri);
    }

    @Override
    public final <T> T propertyValue(final PropertyType<T> propertyType) throws IllegalStateException {
        return originalResponse.propertyValue(propertyType);
    }

    @Override
    public final <T> HttpStatus propertyStatus(final PropertyType<T> type) throws IllegalStateException {
        return originalResponse.propertyStatus(type);
    }

    @Override
    public final HttpStatus status() {
        return originalResponse.status();
    }
}
