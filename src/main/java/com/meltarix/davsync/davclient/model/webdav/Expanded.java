package com.meltarix.davsync.davclient.model.webdav;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.dmfs.iterators.AbstractBaseIterator;

/**
 * Iterates the given responses with each response that has a status for several hrefs expanded to
 * one response per href (see {@link ResponseExpander}).
 */
public final class Expanded extends AbstractBaseIterator<Response> {

    private final ResponseExpander expander = new ResponseExpander();
    private final Iterator<Response> responses;
    private Iterator<Response> current = Collections.emptyIterator();

    public Expanded(Iterator<Response> responses) {
        this.responses = responses;
    }

    @Override
    public boolean hasNext() {
        while (!current.hasNext() && responses.hasNext()) {
            current = expander.value(responses.next());
        }
        return current.hasNext();
    }

    @Override
    public Response next() {
        if (!hasNext()) {
            throw new NoSuchElementException("No further responses.");
        }
        return current.next();
    }
}
