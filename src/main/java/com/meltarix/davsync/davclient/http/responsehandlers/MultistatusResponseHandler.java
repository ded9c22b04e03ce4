/*
 * Parses an XML Multi-Status reply into a lazy iterator of WebDAV Response elements.
 * handleResponse checks the content type, sets up a namespace-aware pull parser over the body
 * stream, and hands it to SimpleMultistatusReader. The reader pulls one response element at a
 * time, on demand. The reader and the response entity share the open stream: the reader closes it
 * once no further response is found or when close() is called.
 */
package com.meltarix.davsync.davclient.http.responsehandlers;

import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.types.MediaType;
import org.dmfs.httpessentials.types.StructuredMediaType;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class MultistatusResponseHandler implements HttpResponseHandler<MultistatusReader> {

    public static final StructuredMediaType APPLICATION_XML = new StructuredMediaType("application", "xml");

    public static final StructuredMediaType TEXT_XML = new StructuredMediaType("text", "xml");

    @Override
    public final MultistatusReader handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException {
        HttpResponseEntity entity = response.responseEntity();
        Optional<MediaType> contentType = entity.contentType();
        Predicate<MediaType>[] predicates = new Predicate[]{APPLICATION_XML::equals, TEXT_XML::equals};

        // accept the content type if any of the predicates matches it
        boolean matches = false;
        // A missing Content-Type leaves matches false, so it is rejected the same way as a wrong
        // type.
        if (contentType.isPresent()) {
            for (Predicate<MediaType> predicate : predicates) {
                if (predicate.satisfiedBy(contentType.value())) {
                    matches = true;
                    break;
                }
            }
        }

        if (!matches) {
            // The Optional itself is formatted into the message, not the media type it holds.
            throw new ProtocolException(String.format("Invalid Media Type %s, expected %s or %s.", contentType,
                    APPLICATION_XML, TEXT_XML));
        }

        try {
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            // Namespace awareness lets DAV elements be matched by namespace and local name instead
            // of by prefix.
            parserFactory.setNamespaceAware(true);

            XmlPullParser xmlParser = parserFactory.newPullParser();
            // Decodes with the charset parameter of the content type, falling back to UTF-8 when
            // there is none.
            xmlParser.setInput(entity.contentStream(), contentType.value().charset("UTF-8"));

            XmlObjectPull pullParser = new XmlObjectPull(xmlParser, new DavParserContext(response.responseUri()));
            return new SimpleMultistatusReader(pullParser, entity);
        } catch (XmlPullParserException e) {
            // Only failures while setting up the parser are mapped here. The body is not read
            // until hasNext is called.
            throw new MultistatusResponseException("Can't initialize pull parser", e);
        }
    }

    public static final class SimpleMultistatusReader implements MultistatusReader {
        
        public final XmlObjectPull pullParser;
        
        public final HttpResponseEntity entity;
        
        /**
         * One-element lookahead: it holds a response pulled by hasNext that next has not yet
         * returned, and is null when nothing is buffered.
         */
        public Response nextResponse;
        
        /**
         * Set once the rest of the body has been consumed and the stream closed; after that,
         * hasNext never reads again.
         */
        public boolean closed;

        public SimpleMultistatusReader(XmlObjectPull pullParser, HttpResponseEntity entity) {
            this.pullParser = pullParser;
            this.entity = entity;
        }

        @Override
        public final boolean hasNext() {
            // Repeated hasNext calls pull only once, because the buffered response is kept until
            // next takes it.
            if (!closed && nextResponse == null) {
                try {
                    // Pulls the next response element under multistatus; null means none are left.
                    nextResponse = pullParser.pull(WebDav.RESPONSE, null, new XmlPath(WebDav.MULTISTATUS));
                } catch (XmlPullParserException | XmlObjectPullParserException | IOException e) {
                    throw new MultistatusResponseException("Can't read response", e);
                } finally {
                    // Runs on success and on a read error alike, so the stream is closed both at
                    // the end of the list and after a failed pull.
                    if (nextResponse == null) {
                        close();
                    }
                }
            }

            return nextResponse != null;
        }

        @Override
        public final Response next() {
            if (hasNext()) {
                // Clearing the buffer makes the following hasNext pull a fresh element instead of
                // returning the same one again.
                Response nextRes = nextResponse;
                nextResponse = null;
                return nextRes;
            }
            
            throw new NoSuchElementException("No other response found. Make sure you call hasNext() before calling " +
                    "next().");
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("removing responses is not supported");
        }

        public final void close() {
            try {
                // The guard lets close run more than once, so an implicit close from hasNext
                // followed by an explicit call does not pull or close twice.
                if (!closed)
                {
                    // consume the rest of the multistatus before closing the stream
                    pullParser.pull(WebDav.MULTISTATUS, null, new XmlPath());
                    entity.contentStream().close();
                    // The flag is set only after both steps succeed. If either step throws, it
                    // stays false and a later close tries again.
                    closed = true;
                }

            } catch (XmlPullParserException | IOException | XmlObjectPullParserException e) {
                throw new MultistatusResponseException("Can't close input", e);
            }
        }
    }
}
