/*
 * Extends the xmlobjects pull ParserContext with a single URI, set once in the constructor and
 * readable by parsing code.
 */
package com.meltarix.davsync.davclient.xml;

import java.net.URI;

import org.dmfs.xmlobjects.pull.ParserContext;

public final class DavParserContext extends ParserContext {
    public final URI uri;

    public DavParserContext(URI uri) {
        this.uri = uri;
    }
}
