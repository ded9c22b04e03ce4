/*
 * Opens editors for the contacts of one CardDAV addressbook and refuses every change to the
 * addressbook node itself. subtreeEditor hands out one editor per contact id. Path-form ids get a
 * contact editor whose vCard is fetched lazily. Every such id requested before the first fetch is
 * collected in the backend's pendingRequests map, so one addressbook-multiget report loads them
 * all together. Other ids get a NewCardDavContactEditor, the entity and delete methods throw, and
 * commit only reports back through its callback.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.AddressbookMultiGetRequest;
import com.meltarix.davsync.davclient.model.carddav.PropertyAddressbookMultiGet;
import com.meltarix.davsync.davclient.model.carddav.propertytypes.AddressbookDataRequestProperty;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavVCardResource;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.VCardResource;
import com.meltarix.davsync.syncframework.carddav.contacts.CardDavContactEditor;
import com.meltarix.davsync.syncframework.carddav.contacts.NewCardDavContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.httpessentials.status.NoneHttpStatus;

public final class CardDavAddressbookEditor implements TreeEditor<Addressbook> {

    /**
     * Shared with every contact editor created here; it supplies the executor, the addressbook URI
     * and the open batch of lazy loads.
     */
    private final BasicCardDavBackend backend;


    public CardDavAddressbookEditor(BasicCardDavBackend backend) {
        this.backend = backend;
    }


    /**
     * The unchecked casts to TreeEditor<V> hold because V must be Contact once the type check
     * passes; ids of any other type end in IllegalArgumentException.
     */
    @Override
    public <V> TreeEditor<V> subtreeEditor(final Id<V> id) throws OutOfSyncException {
        if (Contact.TYPE == id.type()) {
            // Ids whose text starts with a slash are treated as server paths and loaded from the
            // server; any other id goes to NewCardDavContactEditor without a loader.
            if (id.toString().startsWith("/")) {
                Lazy<VCardResource> lazy;
                // The contact is loaded lazily: the first access fetches all pending ids with a single multiget.

                HashMap<Id<?>, Response> pendingRequests = backend.pendingRequests;
                // The batch map lives on the backend so successive calls share it; null means no
                // batch is open, either at first or after a lazy load has started sending the
                // previous one.
                if (pendingRequests == null) {
                    pendingRequests = new HashMap<Id<?>, Response>();
                    backend.pendingRequests = pendingRequests;
                }

                // A null value marks the id as still waiting for a response; queuing the same id
                // twice just overwrites its entry, so it is requested once.
                pendingRequests.put(id, null);
                // Each lazy keeps the map it joined, so it still finds its response after the
                // backend has moved on to a new batch.
                final HashMap<Id<?>, Response> localPendingRequests = pendingRequests;

                lazy = new Lazy<VCardResource>() {
                    @Override
                    public VCardResource get() throws ProtocolException, ProtocolError, IOException {
                        HashMap<Id<?>, Response> ids = localPendingRequests;
                        Id<?> id1 = id;
                        Response r = ids.get(id1);
                        HttpStatus ok = HttpStatus.NONE;
                        // A null entry means this batch has not been fetched yet. Example:
                        // /ab/1.vcf and /ab/2.vcf are queued, the first get() sends one report
                        // naming both hrefs and fills the map, and the second get() finds its
                        // response here without another request.
                        if (r == null) {
                            // Detach the batch before sending, so ids queued by later
                            // subtreeEditor calls start a new map instead of joining this one.
                            backend.pendingRequests = null;

                            // bulk load all requests
                            Set<Id<?>> idSet = ids.keySet();
                            // Sized at one and a half times the id count, e.g. 4 ids give capacity
                            // 6, so adding every id stays under the default 0.75 load factor
                            // without a resize.
                            HashSet<URI> productSet = new HashSet<URI>(ids.size() * 3 / 2);
                            for (Id<?> contactId: idSet) {
                                productSet.add(URI.create(contactId.toString()));
                            }

                            Authorizing requestExecutor = backend.requestExecutor;
                            URI addressbookUri = backend.addressbookUri;
                            PropertyType<?> addressDataRequestProperty = new AddressbookDataRequestProperty();
                            ArrayPropTypes properties = new ArrayPropTypes(
                                    addressDataRequestProperty,
                                    DavProperties.GETETAG
                            );
                            PropertyAddressbookMultiGet multiGet = new PropertyAddressbookMultiGet(properties, productSet);

                            MultistatusReader responses = requestExecutor.execute(
                                    addressbookUri,
                                    new AddressbookMultiGetRequest(multiGet)
                            );

                            while (responses.hasNext()) {
                                Response response = responses.next();
                                // Only responses whose status is HttpStatus.NONE count as found;
                                // keys use the raw path of the href, dropping any scheme and host
                                // the server sends, to match the path-form ids queued above.
                                if (ok.equals(response.status())) {
                                    Id<?> contactId = new UriId<Contact>(Contact.TYPE, URI.create(response.href().getRawPath()));
                                    ids.put(contactId, response);
                                }
                                else {
                                    // a response with an error status may cover several hrefs
                                    for (URI h: response.hrefs()) {
                                        Id<?> contactId = new UriId<Contact>(Contact.TYPE, URI.create(h.getRawPath()));
                                        ids.put(contactId, response);
                                    }
                                }
                            }
                        }

                        // Look up again, because the map may have just been filled; no entry means
                        // the server left this href out of its answer.
                        r = ids.get(id1);
                        if (r == null) {
                            throw new FileNotFoundException(String.format("Contact with id %s not found (no response from server)", id1));
                        }
                        // Any other status, such as an error shared by several hrefs, is reported
                        // as a missing contact.
                        if (ok.equals(r.status())) {
                            return new CardDavVCardResource(r);
                        }

                        String message = String.format("Contact with id %s not found (server returned status %s)", id1, r.status().toString());
                        throw new FileNotFoundException(message);
                    }
                };

                @SuppressWarnings("unchecked")
                TreeEditor<V> contactTreeEditor = (TreeEditor<V>) new CardDavContactEditor(backend, lazy, (Id<Contact>) id);
                return contactTreeEditor;
            }
            else {

                @SuppressWarnings("unchecked")
                TreeEditor<V> subEditor = (TreeEditor<V>) new NewCardDavContactEditor(backend, (Id<Contact>) id);
                return subEditor;
            }
        }

        throw new IllegalArgumentException(String.format("CardDavAdressbookEditor does not support subtrees of type %s", id.type()));
    }

    /**
     * Entity-level changes are not supported on the addressbook node; each of these methods
     * throws.
     */
    @Override
    public void deleteEntity(HashId id) {
        throw new UnsupportedOperationException("CardDAV addressbook doesn't support entities that can be deleted.");
    }

    @Override
    public <V> void deleteEntity(Id<V> id) {
        throw new UnsupportedOperationException("CardDAV addressbook doesn't support entities that can be deleted.");
    }

    @Override
    public <V> void putEntity(Entity<V> entity) {
        throw new UnsupportedOperationException("CardDAV addressbook doesn't support entities that can be added or updated.");
    }

    @Override
    public void delete() {
        throw new UnsupportedOperationException("Can't delete the entire CardDAV addressbook.");
    }

    /**
     * Nothing is queued at this level, so no request is sent; the callback, when given, is told
     * Addressbook.ID was committed, with null as the second argument.
     */
    @Override
    public void commit(String ifMatchEtag, OnCommitCallback<Addressbook> onCommitCallback) throws EditorException, RemoteException, OperationApplicationException {
        if (onCommitCallback != null) {
            onCommitCallback.onCommit(Addressbook.ID, null);
        }
    }

}
