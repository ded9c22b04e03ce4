/*
 * Builds a Response for each response element of a multistatus body: get() starts a ParsedResponse
 * with the base URI from the DavParserContext, and update() adds resolved hrefs, collected
 * PropStats and the response-level status as child elements arrive. ParsedResponse then answers
 * queries: a response without its own status is treated as a single-href propstat response, one
 * with a status as a list of hrefs, and property lookups search the propstats in order.
 */
package com.meltarix.davsync.davclient.model.builder;


import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.PropStat;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.xml.DavParserContext;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;

/**
 * Build {@link Response} elements inside a multistatus element.
 */
public final class ResponseBuilder extends AbstractObjectBuilder
{

    @Override
    public Object get(ElementDescriptor descriptor, Object current, ParserContext context)
        throws XmlObjectPullParserException
    {
        // The parser must have been created with a DavParserContext, as
        // SyncMultistatusResponseHandler does; any other context makes this cast fail.
        DavParserContext davContext = (DavParserContext) context;
        current = new ParsedResponse(davContext.uri);

        return current;
    }

    @Override
    public Object update(ElementDescriptor descriptor, Object current, ElementDescriptor childDescriptor,
        Object updatedChild, ParserContext context) throws XmlObjectPullParserException
    {
        Response response = (Response) current;
        if (childDescriptor == WebDav.HREF)
        {
            ParsedResponse parsedResponse = (ParsedResponse) response;
            // Relative hrefs are resolved against the base URI, so base /dav/cal/ with href
            // item.ics gives /dav/cal/item.ics, while an href with an absolute path replaces the
            // base path.
            parsedResponse.uris.add(parsedResponse.uri.resolve((URI) updatedChild));
        }
        else if (childDescriptor == WebDav.PROPSTAT)
        {
            ParsedResponse parsedResponse = (ParsedResponse) response;
            parsedResponse.propstats.add((PropStat) updatedChild);
        }
        else if (childDescriptor == WebDav.STATUS)
        {
            ParsedResponse parsedResponse = (ParsedResponse) response;
            // A later status element overwrites an earlier one.
            parsedResponse.status = (HttpStatus) updatedChild;
        }
        return response;
    }

    public static final class ParsedResponse implements Response
    {

        /**
         * Hrefs are kept in document order; the initial capacities only size the lists and do not
         * limit them.
         */
        public final ArrayList<URI> uris = new ArrayList<>(16);
        public final ArrayList<PropStat> propstats = new ArrayList<>(8);
        public final URI uri;
        public HttpStatus status = HttpStatus.NONE; // per default, there is no status

        public ParsedResponse(URI uri)
        {
            this.uri = uri;
        }

        @Override
        public URI href() throws IllegalStateException
        {
            if (!HttpStatus.NONE.equals(status))
            {
                throw new IllegalStateException("This response has a status, calling href() is inappropriate in that case, use hrefs() instead.");
            }
            // Throws IndexOutOfBoundsException if the response had no href element.
            return uris.get(0);
        }

        @Override
        public HttpStatus status()
        {
            return status;
        }

        @Override
        public List<URI> hrefs() throws IllegalStateException
        {
            if (!HttpStatus.NONE.equals(status))
            {
                // A read-only view, so hrefs added by the builder afterwards still show through.
                return Collections.unmodifiableList(uris);
            }
            throw new IllegalStateException("This response has no status, calling hrefs() is inappropriate in that case, use href() instead.");
        }

        @Override
        public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException
        {
            // The first propstat containing the property wins, so a property listed twice keeps
            // the value from the earlier propstat.
            for (PropStat propstat : propstats)
            {
                if (propstat.hasProperty(propertyType))
                {
                    return propstat.propertyValue(propertyType);
                }
            }
            // Unlike propertyStatus, which answers NOT_FOUND, a missing property is an error here.
            throw new IllegalStateException("Unknown Property " + propertyType.qualifiedName());
        }

        @Override
        public <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException
        {
            for (PropStat propstat : propstats)
            {
                if (propstat.hasProperty(propertyType))
                {
                    return propstat.status();
                }
            }
            // this propstat does not contain the given property
            return HttpStatus.NOT_FOUND;
        }
    }
}
