/*
 * A function that expands a response into an iterator of responses. A response whose status is
 * NONE is returned alone. Any other response yields one OverriddenHRefs for each URI in its hrefs
 * list.
 */
package com.meltarix.davsync.davclient.model.webdav;

import java.net.URI;
import java.util.Iterator;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterator.decorators.Mapped;

public final class ResponseExpander implements Function<Response, Iterator<Response>> {
    @Override
    public Iterator<Response> value(final Response originalResponse) {
        if (HttpStatus.NONE.equals(originalResponse.status())) {
            return new SingletonIterator<>(originalResponse);
        } else {
            // Mapped wraps each URI lazily as it is iterated; for example, two hrefs give two
            // responses that share the original's properties and status.
            return new Mapped<>(
                    (URI uri) -> new OverriddenHRefs(originalResponse, uri),
                    originalResponse.hrefs().iterator());
        }
    }
}
