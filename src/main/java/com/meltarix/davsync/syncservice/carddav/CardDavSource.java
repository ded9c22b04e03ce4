/*
 * Serves as the remote CardDAV address book side of a sync, reached through an OAuth2-authorizing
 * HTTP executor. When the sync state holds no address book URI, `prepare` discovers it with three
 * PROPFIND requests: current-user-principal, then the principal's addressbook-home-set, then a
 * depth-one listing of that home. It records the URIs in `XmlSyncState`, registers the account
 * with the contacts provider, makes it syncable and calls `store`. Every `prepare` then builds a
 * `BasicCardDavBackend` for the address book URI. `directory`, `changeSet` and `commit` all use
 * that backend, so they rely on `prepare` having run first.
 */
package com.meltarix.davsync.syncservice.carddav;


import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.auth.OAuth2AuthStrategy;
import com.meltarix.davsync.davclient.http.auth.OAuth2CredentialsStore;
import com.meltarix.davsync.davclient.http.requests.PropFindRequest;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.BasicResourceType;
import com.meltarix.davsync.davclient.model.webdav.Depth;
import com.meltarix.davsync.davclient.model.webdav.MultistatusReader;
import com.meltarix.davsync.davclient.model.webdav.PropertyPropFind;
import com.meltarix.davsync.davclient.model.webdav.PropertyType;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor;
import com.meltarix.davsync.syncframework.carddav.addressbook.CardDavAddressBook;
import com.meltarix.davsync.syncframework.carddav.addressbook.CardDavAddressbookChangeSet;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncservice.SyncAdapter;
import com.meltarix.davsync.syncservice.SyncSource;
import com.meltarix.davsync.syncservice.setup.ParcelableAuthorityConfig;
import com.meltarix.davsync.syncservice.utils.XmlSyncState;

import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Set;

import org.dmfs.httpessentials.types.SimpleProduct;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;
import org.dmfs.httpessentials.executors.useragent.Branded;
import org.dmfs.xmlobjects.ElementDescriptor;
import org.dmfs.xmlobjects.QualifiedName;
import org.dmfs.xmlobjects.builder.ListObjectBuilder;
import org.dmfs.xmlobjects.builder.StringObjectBuilder;
import org.dmfs.xmlobjects.builder.UriObjectBuilder;

public final class CardDavSource implements SyncSource<Addressbook> {

    /**
     * Each descriptor registers a qualified element name in `SyncAdapter.XML_CONTEXT` with a
     * builder, so a value set in `XmlSyncState` under it is read back as that type.
     */
    public static final ElementDescriptor<String> SYNC_TOKEN = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "synctoken"),
                    StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    public static final ElementDescriptor<URI> PRINCIPAL_URI = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "principal"),
            UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    public static final ElementDescriptor<URI> ADDRESSBOOK_HOME_URI = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "addressbook-home"),
            UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    public static final ElementDescriptor<URI> ADDRESSBOOK_URI = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "addressbook"),
            UriObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT);

    /**
     * A list whose items are each written as a source-id element holding a string.
     */
    public static final ElementDescriptor<List<String>> SOURCE_IDS = ElementDescriptor.register(
            QualifiedName.get("com.meltarix.syncstate", "source-ids"),
            new ListObjectBuilder<>(ElementDescriptor.register(QualifiedName.get("com.meltarix.syncstate", "source-id"),
                    StringObjectBuilder.INSTANCE, SyncAdapter.XML_CONTEXT)), SyncAdapter.XML_CONTEXT);

    public final ParcelableAuthorityConfig authorityConfig;
    public final Context context;
    public final Account account;
    /**
     * Not final: assigned anew on each `prepare` and null until the first call.
     */
    public BasicCardDavBackend backend;
    public final Authorizing requestExecutor;

    public CardDavSource(Context context, ParcelableAuthorityConfig authorityConfig, Account account) {
        this.context = context;
        this.account = account;
        this.authorityConfig = authorityConfig;
        // Requests go through `DefaultExecutor`, which is wrapped to add the carddav-sync product
        // to the user agent. An OAuth2 strategy then authorizes them with credentials kept in
        // `AccountManager` for this account and authority.
        this.requestExecutor = new Authorizing(
                new Branded(
                        new DefaultExecutor(context),
                        new SimpleProduct("carddav-sync")),
                new OAuth2AuthStrategy(new OAuth2CredentialsStore(AccountManager.get(context), account, authorityConfig)));
    }

    @Override
    public void cleanup(XmlSyncState state) {
        // nothing to do
    }

    @Override
    public boolean prepare(Context context, XmlSyncState syncState, Bundle syncExtras, SyncResult syncResult)
            throws ProtocolException, ProtocolError, IOException {
        // A stored address book URI means discovery already ran, so the whole discovery block is
        // skipped.
        URI addressbookUri = syncState.get(ADDRESSBOOK_URI);

        if (addressbookUri == null) {
            // find the current user principal
            MultistatusReader principalResponses = requestExecutor.execute(
                    authorityConfig.delegate.uri(),
                    new PropFindRequest(
                            new PropertyPropFind(new ArrayPropTypes(new PropertyType[] {DavProperties.CURRENT_USER_PRINCIPAL})),
                            Depth.ZERO));
            // With depth zero only the requested resource is described, so the first response is
            // the one holding the principal.
            Response principalResponse = principalResponses.next();
            URI principalUri = principalResponse.propertyValue(DavProperties.CURRENT_USER_PRINCIPAL);
            syncState.set(PRINCIPAL_URI, principalUri);

            // read the remaining responses
            while (principalResponses.hasNext()) {
                principalResponses.next();
            }

            // find the addressbook home set of the principal
            URI addressbookHomeRequestUri = principalResponse.href().resolve(principalUri);
            // The principal href may be relative, so it is resolved against the href the server
            // reported, e.g. href "/dav/" with principal "principals/u1/" gives
            // "/dav/principals/u1/".
            MultistatusReader addressbookHomeResponses = requestExecutor.execute(
                    addressbookHomeRequestUri,
                    new PropFindRequest(
                            new PropertyPropFind(new ArrayPropTypes(new PropertyType[] {DavProperties.ADDRESSBOOK_HOME_SET})),
                            Depth.ZERO));
            Response addressbookHomeResponse = addressbookHomeResponses.next();
            Set<URI> addressbookHomeSet = addressbookHomeResponse.propertyValue(DavProperties.ADDRESSBOOK_HOME_SET);
            // Only the first URI of the home set is kept; an empty set makes `next()` throw
            // `NoSuchElementException`.
            syncState.set(ADDRESSBOOK_HOME_URI, addressbookHomeSet.iterator().next());

            // read the remaining responses
            while (addressbookHomeResponses.hasNext()) {
                addressbookHomeResponses.next();
            }

            // Uses the same first home-set element as stored above, resolved against this
            // response's href.
            URI resolvedAddressbookHomeUri = addressbookHomeResponse.href().resolve(addressbookHomeSet.iterator().next());

            // Depth one returns the home itself plus its direct children, which are then checked
            // one by one.
            MultistatusReader multiResponse = requestExecutor.execute(
                    resolvedAddressbookHomeUri,
                    new PropFindRequest(
                            new PropertyPropFind(new ArrayPropTypes(new PropertyType[] {DavProperties.RESOURCE_TYPE})),
                            Depth.ONE));
            while (multiResponse.hasNext()) {
                Response response = multiResponse.next();
                Set<?> resourceTypes = response.propertyValue(DavProperties.RESOURCE_TYPE);

                // only take collections which are addressbooks
                if (resourceTypes.contains(new BasicResourceType(QualifiedName.get("DAV:", "collection")))
                        && resourceTypes.contains(new BasicResourceType(QualifiedName.get("urn:ietf:params:xml:ns:carddav", "addressbook")))) {
                    // Every matching response overwrites the stored URI, so with several address
                    // books the last one listed wins; with none, the value read back below stays
                    // null.
                    syncState.set(ADDRESSBOOK_URI, response.href());
                }
            }

            // register account for contacts sync
            ContentResolver resolver = this.context.getContentResolver();
            // Inserted as the sync adapter (`caller_is_syncadapter`), with `UNGROUPED_VISIBLE` set
            // so contacts of this account that belong to no group are shown.
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Settings.ACCOUNT_NAME, account.name);
            values.put(ContactsContract.Settings.ACCOUNT_TYPE, account.type);
            values.put(ContactsContract.Settings.UNGROUPED_VISIBLE, true);
            resolver.insert(
                    ContactsContract.Settings.CONTENT_URI.buildUpon().appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true").build(),
                    values);

            // make the account syncable for the sync authority
            ContentResolver.setIsSyncable(account, authorityConfig.delegate.authority(), 1);
            // Reached only on the discovery path, after all discovered URIs have been set.
            syncState.store();
        }

        // Read again because the discovery block may just have set it.
        addressbookUri = syncState.get(ADDRESSBOOK_URI);

        // A new backend is created on every `prepare`, replacing the previous run's one.
        backend = new BasicCardDavBackend(requestExecutor, addressbookUri);

        return true;
    }

    @Override
    public ChangeSet changeSet(Directory directory, XmlSyncState state) {
        // The change set is built against the directory's current version.
        return new CardDavAddressbookChangeSet(backend, directory, directory.version());
    }

    @Override
    public void commit() throws EditorException {
        // Delegates to the backend created in `prepare`.
        backend.commit();
    }

    @Override
    public Directory directory(XmlSyncState state) {
        return new CardDavAddressBook(backend);
    }
}
