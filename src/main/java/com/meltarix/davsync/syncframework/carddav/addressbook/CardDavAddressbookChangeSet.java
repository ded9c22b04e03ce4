/*
 * Reads the server's sync-collection response for an address book and turns it into a tree
 * transformation for the opposite side. Each response entry is classified: a 404 deletes a contact
 * the opposite side holds, entries that are not vCards are dropped, and a contact the opposite
 * side already has is updated only if its etag differs. Anything else is added as a new contact.
 * Entries that yield no operation are filtered out, and a commit carrying the new sync token
 * follows all contact operations.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.carddav.contacts.NewCardDavContactChangeSet;
import com.meltarix.davsync.syncframework.carddav.contacts.PutEntityTransformationGenerator;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.davclient.model.webdav.Response;
import org.dmfs.jems.optional.Optional;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.ApplyChangeSetOperation;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.CommitOperation;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.NoOpTransformation;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.io.IOException;
import java.net.URI;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Serialized;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.iterator.decorators.Mapped;
import org.dmfs.jems.optional.decorators.Sieved;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.jems.single.adapters.Unchecked;

/**
 * Change set based upon a CardDAV backend and ezvcard.
 *
 */
public final class CardDavAddressbookChangeSet implements ChangeSet<Addressbook>
{

    public final BasicCardDavBackend backend;

    /**
     * The other side's directory decides whether a server entry is already known, and through its
     * per-contact version it supplies the etag that server etags are compared against.
     */
    public final Directory<Addressbook> opposite;

    /**
     * Token of the previous sync, handed to the backend's sync status query together with the
     * opposite directory.
     */
    public final String syncToken;


    /**
     *
     * @param backend
     *         the backend to access contacts.
     * @param opposite
     *         the addressbook on the opposite side.
     * @param syncToken
     *         the existing syncToken.
     */
    public CardDavAddressbookChangeSet(BasicCardDavBackend backend, Directory<Addressbook> opposite, String syncToken)
    {
        this.backend = backend;
        this.opposite = opposite;
        this.syncToken = syncToken;
    }


    @Override
    public Id<Addressbook> id()
    {
        return Addressbook.ID;
    }


    @Override
    public TreeTransformation<Addressbook> treeTransformation()
    {
        final SyncMultistatusReader response;
        try
        {
            // The server is queried once per call. IO and protocol failures are rethrown as
            // SyncError, which this method can throw without declaring it.
            response = backend.safeSyncStatus(syncToken, opposite);
        }
        catch (IOException | ProtocolError | ProtocolException e)
        {
            throw new SyncError("Can't read sync collection response", e);
        }
        // With no entries at all, not even a commit operation is emitted, so no new sync token is
        // passed on.
        if (!response.hasNext())
        {
            return new NoOpTransformation<>();
        }
        // Serialized joins two iterators so that every contact operation comes before the single
        // commit. PresentValues keeps only entries whose case produced a present operation. The
        // commit's token is read through Unchecked from the same reader that supplies the entries,
        // with failures reported under the given message.
        return new TreeTransformation.DelegatingTreeTransformation<>(new Serialized<>(
                new PresentValues<>(
                        new Mapped<>(
                                new Switch<>(
                                        // contact was removed on the server
                                        new Case<Response, Optional<TreeOperation<Addressbook>>>(
                                                inputResponse -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                                        new DeleteSubDirectoryFunction(),
                                                        new Sieved<>(
                                                                opposite::contains,
                                                                new Present<>(new UriId<>(Contact.TYPE, URI.create(inputResponse.href().getRawPath()))))),
                                                inputResponse -> HttpStatus.NOT_FOUND.equals(inputResponse.status())),
                                        // ignore responses that don't describe a vCard
                                        new Case<Response, Optional<TreeOperation<Addressbook>>>(
                                                response1 -> new Absent<>(),
                                                response1 -> {
                                                    // A response is kept only when it has no
                                                    // response-level status and its content type
                                                    // property has status OK and equals the vCard
                                                    // media type. Everything else maps to Absent.
                                                    if (HttpStatus.NONE.equals(response1.status()))
                                                    {
                                                        final HttpStatus status;
                                                        status = response1.propertyStatus(DavProperties.CONTENT_TYPE);
                                                        // For example, an entry whose content-type property
                                                        // came back 404 in its propstat, or whose value is
                                                        // some other media type, skips this branch and is
                                                        // discarded below.
                                                        if (HttpStatus.OK.equals(status)
                                                                && VCardContent.MEDIA_TYPE.equals(response1.propertyValue(DavProperties.CONTENT_TYPE)))
                                                        {
                                                            // Returning false means this ignore-case does not
                                                            // claim the entry, leaving it to the known-contact
                                                            // and new-contact cases.
                                                            return false;

                                                        }
                                                    }
                                                    // An entry with any response-level status other than
                                                    // none, such as 200 or 500, is treated as not
                                                    // describing a vCard.
                                                    return true;
                                                }),
                                        // known contact, update it if its etag has changed
                                        new Case<Response, Optional<TreeOperation<Addressbook>>>(
                                                response3 -> new org.dmfs.jems.optional.decorators.Mapped<>(
                                                        new ApplyUpdatedContactFunction(this, response3),
                                                        new Sieved<>(
                                                                new EtagChangedPredicate(this, response3),
                                                                new Present<>(new UriId<>(Contact.TYPE, URI.create(response3.href().getRawPath()))))),
                                                response3 -> {
                                                    // The href's raw path becomes the contact id, and
                                                    // every case builds the id the same way, so
                                                    // deletion, update and insert refer to equal UriIds
                                                    // for one entry. For a known contact whose etag
                                                    // equals the stored version, the Sieved in this case
                                                    // yields Absent, so an unchanged contact produces no
                                                    // operation.
                                                    return opposite.contains(new UriId<>(Contact.TYPE, URI.create(response3.href().getRawPath())));
                                                }),
                                        // new contact
                                        new Default<>(
                                                response2 -> new Present<>(
                                                        new ApplyChangeSetOperation<>(
                                                                new NewCardDavContactChangeSet(
                                                                        () -> new UriId<>(Contact.TYPE, URI.create(response2.href().getRawPath())),
                                                                        new PutEntityTransformationGenerator(
                                                                                new SimpleVCardAdapter(response2.propertyValue(DavProperties.ADDRESS_DATA), backend::photo))),
                                                                response2.propertyValue(DavProperties.GETETAG),
                                                                null)))),
                                response)),
                new SingletonIterator<>(new CommitOperation<>(new Unchecked<>("Can't read sync-token", response::syncToken), null))));
    }

}
