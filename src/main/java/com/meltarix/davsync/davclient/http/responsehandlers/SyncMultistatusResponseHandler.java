package com.meltarix.davsync.davclient.http.responsehandlers;


import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.WebDav;
import com.meltarix.davsync.davclient.model.webdav.Multistatus;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.davclient.xml.DavParserContext;


import ezvcard.util.IOUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.NoSuchElementException;


import org.dmfs.httpessentials.client.HttpResponse;
import org.dmfs.httpessentials.client.HttpResponseEntity;
import org.dmfs.httpessentials.client.HttpResponseHandler;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.XmlContext;
import org.dmfs.xmlobjects.builder.AbstractObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.pull.ParserContext;
import org.dmfs.xmlobjects.pull.XmlObjectPull;
import org.dmfs.xmlobjects.pull.XmlObjectPullParserException;
import org.dmfs.xmlobjects.pull.XmlPath;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import timber.log.Timber;

/**
 * A response handler that returns a {@link SyncMultistatusReader} that allows iterating over the response
 * elements and gives access to the sync token.
 */
public final class SyncMultistatusResponseHandler implements HttpResponseHandler<SyncMultistatusReader>
{

    /**
     * Each call replaces the shared descriptor and path fields. The reader created here reads them
     * only lazily, so they are assigned before first use even though they are set after the reader
     * is built.
     */
    @Override
    public SyncMultistatusReader handleResponse(HttpResponse response) throws IOException, ProtocolError, ProtocolException
    {
        try
        {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            /**
             * When dealing with namespaces, the name of an element or attribute becomes a {namespace}name pair instead
             * of just a name (which is actually a qualified name). This pair will also (hopefully) be unique.
             */
            factory.setNamespaceAware(true);

            final XmlPullParser parser = factory.newPullParser();

            // UTF-8 is passed as the charset to use when the content type names none.
            parser.setInput(response.responseEntity().contentStream(),
                response.responseEntity().contentType().value().charset("UTF-8"));

            XmlObjectPull xmlObjectPull = new XmlObjectPull(parser, new DavParserContext(response.responseUri()));

            // A fresh XmlContext keeps the descriptors registered below scoped to this one parse.
            XmlContext xmlContext = new XmlContext();
            xmlObjectPull.setContext(xmlContext);

            final SimpleMultistatusReader responseObject = new SimpleMultistatusReader(xmlObjectPull,
                response.responseEntity());

            // the reader builds the multistatus element itself, so it sees the responses and the sync-token
            multistatusElementDescriptor = ElementDescriptor.register(WebDav.MULTISTATUS.qualifiedName, responseObject,
                xmlContext);
            // Registering with multistatus as parent means sync-token only matches as a direct
            // child of multistatus.
            syncTokenElementDescriptor = ElementDescriptor.registerWithParents(DavProperties.SYNC_TOKEN.qualifiedName,
                StringObjectBuilder.INSTANCE, multistatusElementDescriptor);

            // All later pulls search inside the multistatus element, whether they look for
            // response elements or for the sync-token.
            path = new XmlPath(multistatusElementDescriptor);

            return responseObject;
        }
        catch (XmlPullParserException e)
        {
            // A parser factory failure surfaces as a multistatus error before any body is read.
            throw new MultistatusResponseException("Can't initialize pull parser", e);
        }
    }



    /**
     * A simple forward reading {@link SyncMultistatusReader} implementation. It does not support removal because it only
     * reads forward. This means once an {@link Response} is returned from {@link #next()} it can't be read again.
     */
    public final class SimpleMultistatusReader extends AbstractObjectBuilder implements SyncMultistatusReader
    {
        public final XmlObjectPull pullParser;
        public final HttpResponseEntity entity;
        public boolean closed;
        /**
         * Holds one response that has been read ahead, so repeated hasNext() calls don't consume
         * more than one element.
         */
        public Response nextResponse;
        /**
         * Responses reach this queue through update() when they are built while something else is
         * pulled, such as the sync-token or the closing read. They are handed out before any
         * further pull.
         */
        public final LinkedList<Response> responses;
        /**
         * Stays null until the token is seen, either by syncToken() or by update() during another
         * pull.
         */
        public String syncToken = null;


        public SimpleMultistatusReader(XmlObjectPull pullParser, HttpResponseEntity entity)
        {
            this.pullParser = pullParser;
            this.entity = entity;
            this.responses = new LinkedList<>();
        }

        @Override
        public boolean hasNext()
        {
            if (!responses.isEmpty())
            {
                return true;
            }
            if (!closed)
            {
                try
                {
                    if (nextResponse == null)
                    {
                        // read the next response element
                        nextResponse = pullParser.pull(WebDav.RESPONSE, null, path);
                    }
                }
                catch (XmlPullParserException | XmlObjectPullParserException | IOException e1)
                {
                    throw new MultistatusResponseException("Can't read response", e1);
                }
                finally
                {
                    // Runs even when the pull throws, so a failed or exhausted read still tries to
                    // close the reader.
                    if (nextResponse == null)
                    {
                        closeReader();
                    }
                }
                if (nextResponse != null)
                {
                    return true;
                }
            }
            return false;
        }

        @Override
        public Response next()
        {
            // Queued responses are returned before the read-ahead one.
            if (!responses.isEmpty())
            {
                return responses.remove(0);
            }
            if (hasNext())
            {
                Response response = nextResponse;
                nextResponse = null;
                return response;
            }
            throw new NoSuchElementException("No other response found. Make sure you call hasNext() before calling next().");
        }

        /**
         * Close this reader.
         */
        public void closeReader()
        {
            try
            {
                if (!closed)
                {
                    // Reading to the end of multistatus lets a sync-token that follows the last
                    // response still reach update() before the stream is closed. The stream is
                    // closed and the reader marked closed even if this read fails; the error is
                    // only logged.
                    try
                    {
                        pullParser.pull(multistatusElementDescriptor, null, new XmlPath());
                    }
                    finally
                    {
                        IOUtils.closeQuietly(entity.contentStream());
                        closed = true;
                    }
                }
            }
            catch (XmlPullParserException | XmlObjectPullParserException | IOException e)
            {
                Timber.e(e, "Can't close input");
            }
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException("removing responses is not supported");
        }


        @Override
        public String syncToken() throws IOException, ProtocolException
        {
            // A cached token is returned without touching the parser.
            if (syncToken != null)
            {
                return syncToken;
            }
            // Response elements skipped on the way to the sync-token are passed to update() and
            // queued, so iteration still returns them.
            try
            {
                // Pull the syncToken manually
                syncToken = pullParser.pull(syncTokenElementDescriptor, null, path);
            }
            catch (XmlPullParserException | XmlObjectPullParserException e)
            {
                throw new ProtocolException("can't read xml", e);
            }
            // A body without a sync-token is a protocol error, never a null token.
            if (syncToken == null)
            {
                throw new ProtocolException("No sync-token in response.");
            }
            return syncToken;
        }

        /**
         * Children of multistatus are captured into this reader as a side effect. The multistatus
         * object itself is returned unchanged.
         */
        @Override
        public Object update(ElementDescriptor parent, Object current, ElementDescriptor descriptor, Object child,
            ParserContext context) throws XmlObjectPullParserException
        {
            if (descriptor == syncTokenElementDescriptor)
            {
                syncToken = child.toString();
            }
            else if (descriptor == WebDav.RESPONSE)
            {
                responses.add((Response) child);
            }

            return current;
        }
    }


    /**
     * This and the two fields below are set by handleResponse and read by the inner reader. They
     * are null before the first call.
     */
    public ElementDescriptor<Multistatus> multistatusElementDescriptor;

    public ElementDescriptor<String> syncTokenElementDescriptor;

    public XmlPath path;
}
