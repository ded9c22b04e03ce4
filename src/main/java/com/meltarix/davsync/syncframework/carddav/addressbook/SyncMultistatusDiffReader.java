/*
 * Wraps the response stream of a sync-collection report and, after the server's own responses,
 * appends a NOT_FOUND response for every local contact that none of them named. next() records in
 * seen the id of each response whose status is NONE, and removedIds filters the local contact ids
 * against that set. All server responses must therefore be read before local ids are compared, and
 * hasNext and next keep that order by asking the decorated reader first.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.IOException;
import java.net.URI;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.iterators.AbstractBaseIterator;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.predicate.Predicate;

public final class SyncMultistatusDiffReader extends AbstractBaseIterator<Response> implements SyncMultistatusReader {

    private final SyncMultistatusReader decorated;
    private final Iterator<Id<Contact>> removedIds;
    /**
     * Ids of contacts the server returned with status NONE; filled while the decorated reader is
     * drained.
     */
    private final HashSet<Id<Contact>> seen;


    public SyncMultistatusDiffReader(SyncMultistatusReader decorated, Directory<Addressbook> addressbook) {
        this.seen = new HashSet<Id<Contact>>();

        this.decorated = decorated;
        // The directory iterator is cast unchecked, and its ids are compared with the UriIds built
        // from hrefs in next(), so local ids must have the same path form to count as seen.
        this.removedIds = new Sieved<Id<Contact>>(new Predicate<Id<Contact>>() {
            @Override
            public boolean satisfiedBy(Id<Contact> t) {
                return !seen.contains(t);
            }
        }, (Iterator) addressbook.iterator());
    }

    @Override
    public boolean hasNext() {
        // The short-circuit keeps removedIds unconsulted until the decorated reader is empty, when
        // seen is complete.
        return decorated.hasNext() || removedIds.hasNext();
    }

    @Override
    public Response next() {
        Iterator<Response> decorated = this.decorated;
        if (decorated.hasNext()) {
            Response r = decorated.next();
            // Error responses pass through but are not marked seen, so a local contact the server
            // answered with an error is also reported as NOT_FOUND afterwards.
            if (HttpStatus.NONE.equals(r.status())) {
                Id<Contact> contactId = new UriId<Contact>(Contact.TYPE, URI.create(r.href().getRawPath()));
                seen.add(contactId);
            }

            return r;
        }

        Iterator<Id<Contact>> removedIds = this.removedIds;
        if (removedIds.hasNext()) {
            return new NotFoundResponse(removedIds.next());
        }

        throw new NoSuchElementException("No more responses to iterate.");
    }

    @Override
    public String syncToken() throws IOException, ProtocolException {
        return decorated.syncToken();
    }

    /**
     * Stands for a local contact absent from the server listing: it has an href and status
     * NOT_FOUND but no properties, and both property accessors throw.
     */
    public static final class NotFoundResponse implements Response {

        private final Id<?> contactId;


        public NotFoundResponse(Id<?> contactId) {
            this.contactId = contactId;
        }

        @Override
        public URI href() throws IllegalStateException {
            return URI.create(contactId.toString());
        }

        @Override
        public List<URI> hrefs() throws IllegalStateException {
            return Collections.singletonList(URI.create(contactId.toString()));
        }

        @Override
        public <T> HttpStatus propertyStatus(PropertyType<T> propertyType) throws IllegalStateException {
            throw new IllegalStateException("NOT FOUND responses don't have any properties");
        }

        @Override
        public <T> T propertyValue(PropertyType<T> propertyType) throws IllegalStateException {
            throw new IllegalStateException("NOT FOUND responses don't have any properties");
        }

        @Override
        public HttpStatus status() {
            return HttpStatus.NOT_FOUND;
        }

    }

}
