/*
 * Holds the connection state for one CardDAV addressbook and runs its requests. Contact changes
 * arrive as CardDavOperation objects that postOperation queues and commit sends in order.
 * syncRequest, safeSyncStatus and photo issue their reads directly. The public pendingRequests map
 * is left to the addressbook editor for collecting contact ids into one batched download.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook.backend;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.DavProperties;
import com.meltarix.davsync.davclient.http.requests.PhotoRequest;
import com.meltarix.davsync.davclient.http.requests.SyncCollectionRequest;
import com.meltarix.davsync.davclient.model.carddav.propertytypes.AddressbookDataRequestProperty;
import com.meltarix.davsync.davclient.model.webdav.ArrayPropTypes;
import com.meltarix.davsync.davclient.model.webdav.Response;
import com.meltarix.davsync.davclient.model.webdav.SyncMultistatusReader;
import com.meltarix.davsync.syncframework.carddav.addressbook.SyncMultistatusDiffReader;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.exceptions.OutOfSyncException;
import com.meltarix.davsync.syncframework.exceptions.SyncError;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedList;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;

public final class BasicCardDavBackend {

    /**
     * One request object is shared by every photo download.
     */
    public static final PhotoRequest PHOTO_REQUEST = new PhotoRequest();


    public final Authorizing requestExecutor;
    public final URI addressbookUri;
    private final LinkedList<CardDavOperation> pendingOperations;
    /**
     * Null when no batch is open; set and cleared by CardDavAddressbookEditor.
     */
    public HashMap<Id<?>, Response> pendingRequests;
    public BasicCardDavBackend(Authorizing requestExecutor, URI addressbookUri) {
        this.pendingOperations = new LinkedList<CardDavOperation>();
        this.requestExecutor = requestExecutor;
        this.addressbookUri = addressbookUri;
    }


    /**
     * Operations are sent in the order they were posted; with the threshold at ten, posting the
     * eleventh queued operation sends all eleven at once.
     */
    public void postOperation(CardDavOperation operation) throws OutOfSyncException, EditorException {
        LinkedList<CardDavOperation> pendingOperations = this.pendingOperations;
        pendingOperations.add(operation);

        // commit early once more than ten operations are queued
        if (pendingOperations.size() > 10) {
            commit();
        }
    }

    public void commit() throws EditorException {
        LinkedList<CardDavOperation> pendingOperations = this.pendingOperations;
        try {
            while (pendingOperations.size() > 0) {
                // Each operation leaves the queue before it runs, so one that fails is dropped
                // while those behind it stay queued for the next commit.
                CardDavOperation nextOp = pendingOperations.removeFirst();
                nextOp.commit(requestExecutor, addressbookUri);
            }
        }
        catch (ProtocolException | ProtocolError | IOException | RemoteException | OperationApplicationException e) {
            // Checked request, I/O and content provider failures are wrapped in EditorException.
            throw new EditorException("Can't commit CardDAV operation", e);
        }
        catch (Throwable e) {
            // any other exception of an operation is passed on unchanged, even if not declared
            throw BasicCardDavBackend.<RuntimeException>rethrow(e);
        }
    }

    public SyncMultistatusReader syncRequest(String syncToken) throws ProtocolException, ProtocolError, IOException {
        SyncCollectionRequest syncRequest = new SyncCollectionRequest(
                new ArrayPropTypes(DavProperties.GETETAG, new AddressbookDataRequestProperty(), DavProperties.CONTENT_TYPE),
                syncToken
        );

        SyncMultistatusReader response = requestExecutor.execute(addressbookUri, syncRequest);
        return response;
    }

    /**
     * Downloads a photo that a vCard references by URI, resolved against the addressbook.
     */
    public byte[] photo(URI photoUri) throws ProtocolException, ProtocolError, IOException {
        return requestExecutor.execute(addressbookUri.resolve(photoUri), PHOTO_REQUEST);
    }

    /**
     * When the sync request fails with 412 Precondition Failed, the request is repeated with an
     * empty token and its reader is wrapped, so local contacts missing from the listing come back
     * as NOT_FOUND. Any other unexpected status becomes SyncError.
     */
    public SyncMultistatusReader safeSyncStatus(String syncToken, Directory<Addressbook> existingContacts) throws ProtocolException, ProtocolError, IOException {
        try {
            return syncRequest(syncToken);
        } catch (UnexpectedStatusException e) {
            if (HttpStatus.PRECONDITION_FAILED.equals(e.status())) {
                return new SyncMultistatusDiffReader(syncRequest(""), existingContacts);
            } else {
                throw new SyncError("Unexpected status code", e);
            }
        }
    }

    /**
     * Throws any Throwable without declaring it: T is inferred as RuntimeException at the call
     * site so the compiler accepts the call, and the return type lets callers write throw
     * rethrow(e) to end the block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
