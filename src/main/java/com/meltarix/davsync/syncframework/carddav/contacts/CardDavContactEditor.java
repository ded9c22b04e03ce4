/*
 * Edits one CardDAV contact and queues its upload. Child-entity edits go to a VCardContactEditor
 * that works on an adapter over the contact's VCard, and that VCard is loaded only when first
 * needed. Calling commit posts a CardDavOperation to the backend. When the backend runs that
 * operation, it either deletes the resource, or applies the pending edits and sends the VCard as
 * an update, creating it if the resource is missing. A deleted flag set by delete switches commit
 * to deletion, and after it is set every later edit call throws.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.http.requests.CreateRequest;
import com.meltarix.davsync.davclient.http.requests.DeleteRequest;
import com.meltarix.davsync.davclient.http.requests.UpdateRequest;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavOperation;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.VCardResource;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.Cached;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import ezvcard.VCard;

import java.io.IOException;
import java.net.URI;

import org.dmfs.jems.function.FragileFunction;
import java.util.Objects;

import org.dmfs.httpessentials.HttpStatus;
import org.dmfs.httpessentials.exceptions.NotFoundException;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.exceptions.UnexpectedStatusException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;

import timber.log.Timber;

/**
 * Editor for CardDAV contacts.
 * <p>
 * This supports all CardDAV contact data that is supported by the {@link VCardContactEditor}.
 * <p>
 * You modify it by using {@link #putEntity(Entity)}, {@link #deleteEntity(Id)} and {@link #subtreeEditor(Id)} (through
 * the {@link VCardContactEditor}).
 * <p>
 * The {@link OnCommitCallback} passed to {@link #commit(String, OnCommitCallback)} obtains the etag of the written
 * contact.
 */
public final class CardDavContactEditor implements TreeEditor<Contact> {

    /**
     * Receives all child-entity edits; both this editor's adapter and the commit operation take
     * the VCard from lazyVCard.
     */
    public final VCardContactEditor editor;
    /**
     * Queues the operations built in commit and supplies photo loading for the adapter.
     */
    public final BasicCardDavBackend backend;
    /**
     * Its string form is resolved against the home URI to address the resource to delete.
     */
    public final Id<Contact> id;
    public final Cached<VCardResource> lazyVCard;
    /**
     * Set by delete and never cleared; commit and each edit method check it.
     */
    public boolean deleted;

    /**
     * @param backend   The backend that is used to commit.
     * @param lazyVCard The {@link VCardResource} of the contact, loaded when required.
     * @param id        The ID of the contact.
     */
    public CardDavContactEditor(BasicCardDavBackend backend, Lazy<VCardResource> lazyVCard, Id id) {
        // Wrapped once here; the anonymous Lazy below and the commit operation both read this
        // field when they need the resource.
        this.lazyVCard = new Cached<>(lazyVCard);
        this.backend = backend;
        // The adapter is built only when the editor calls get. It pairs the loaded VCard with
        // backend::photo, so photo URIs in the card can be fetched as bytes.
        this.editor = new VCardContactEditor(new Lazy() {
            @Override
            public final Object get() throws IOException, ProtocolError, ProtocolException {
                VCard card = CardDavContactEditor.this.lazyVCard.get().vCard();
                BasicCardDavBackend cardDavBackend = CardDavContactEditor.this.backend;
                // Fails with a NullPointerException when the adapter is loaded, not at
                // construction, if no backend was given.
                Objects.requireNonNull(cardDavBackend);
                FragileFunction<URI, byte[], Exception> lambda = cardDavBackend::photo;
                return new SimpleVCardAdapter(card, lambda);
            }
        }, id);
        this.id = id;
    }

    @Override
    /**
     * {@inheritDoc}
     * <p>
     * This posts a {@link CardDavOperation} which either deletes the contact or writes the modified VCard, updating
     * the resource or creating it if it doesn't exist. The {@link OnCommitCallback} is informed of the new etag of the
     * resource.
     */
    public void commit(final String expectedETag, final OnCommitCallback<Contact> commitCallback) throws EditorException {
        // Nothing is sent here; each branch only posts an operation, which runs later when the
        // backend calls it with an authorizing executor and the home URI.
        if (deleted) {
            backend.postOperation(new CardDavOperation() {
                public final void commit(Authorizing authorizing, URI homeUri) throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException {
                    Id<Contact> id = CardDavContactEditor.this.id;
                    try {
                        // Standard URI resolution: a home of .../book/ with id a.vcf gives
                        // .../book/a.vcf, while a home without the trailing slash would replace
                        // its last segment.
                        authorizing.execute(homeUri.resolve(id.toString()), new DeleteRequest());
                        OnCommitCallback callback = commitCallback;
                        if (callback != null) {
                            // A delete yields no new etag, so the callback gets null.
                            callback.onCommit(id, null);
                        }
                    } catch (NotFoundException e) {
                        // A missing resource is treated as already deleted; the callback is not
                        // called in that case.
                        Timber.Forest.i("Ignoring not found error for %s", homeUri.resolve(id.toString()));
                    }
                }
            });
        } else {
            backend.postOperation(new CardDavOperation() {
                public final void commit(Authorizing authorizing, URI homeUri) throws ProtocolException, ProtocolError, IOException, RemoteException, OperationApplicationException, EditorException {
                    OnCommitCallback callback = commitCallback;
                    CardDavContactEditor editor = CardDavContactEditor.this;
                    Id<Contact> id = editor.id;
                    Cached<VCardResource> lazyVCard = editor.lazyVCard;
                    String s = null;
                    try {
                        VCardContactEditor editor2 = editor.editor;
                        // Applies the pending child edits to the VCard before it is uploaded, with
                        // no etag or callback of its own.
                        editor2.commit(null, null);
                    } catch (EditorException e) {
                        // With a callback, the error is reported and the upload is skipped; if the
                        // callback itself throws, that is wrapped in an EditorException, and
                        // without a callback the original error propagates.
                        if (callback != null) {
                            try {
                                callback.onError(e);
                                return;
                            } catch (Exception e2) {
                                throw new EditorException("got a exception form the error callback", e2);
                            }
                        }
                        throw e;
                    }
                    try {
                        VCardResource vCardResource = lazyVCard.get();
                        URI uri = vCardResource.uri();
                        VCardResource vCardResource2 = lazyVCard.get();
                        VCard vCard = vCardResource2.vCard();
                        VCardContent vCardContent = new VCardContent(vCard);
                        VCardResource vCardResource3 = lazyVCard.get();
                        String etag = vCardResource3.etag();
                        // The update carries the etag the resource was loaded with, and the
                        // returned string is treated as the resource's new etag.
                        String s2 = authorizing.execute(uri, new UpdateRequest(vCardContent, etag));
                        // The new etag is reported only when the caller's expected etag matches
                        // the loaded one. For example, expected e1, loaded e1 and server result e2
                        // give onCommit(id, e2), while expected e0 or null gives onCommit(id,
                        // null).
                        if (callback != null) {
                            String expected = expectedETag;
                            if (expected != null) {
                                VCardResource vCardResource4 = lazyVCard.get();
                                if (expected.equals(vCardResource4.etag())) {
                                    s = s2;
                                }
                            }
                            callback.onCommit(id, s);
                        }
                    } catch (NotFoundException e3) {
                        // If the resource is gone, the same VCard is created at the same URI, and
                        // the create's result is reported as the etag without the expected-etag
                        // check.
                        VCardResource vCardResource5 = lazyVCard.get();
                        VCard vCard2 = vCardResource5.vCard();
                        String s3 = authorizing.execute(lazyVCard.get().uri(), new CreateRequest(new VCardContent(vCard2)));
                        if (callback != null) {
                            callback.onCommit(id, s3);
                        }
                    } catch (UnexpectedStatusException e4) {
                        // Only 412 Precondition Failed is swallowed: it is logged and the callback
                        // is not called; any other status is rethrown.
                        if (!HttpStatus.PRECONDITION_FAILED.equals(e4.status())) {
                            throw e4;
                        }
                        Object[] objArr2 = {lazyVCard.get().uri()};
                        Timber.Forest.i("Ignoring precondition error for %s", objArr2);
                    }
                }
            });
        }
    }

    @Override
    public void delete() {
        // Only flags the contact; the delete request is sent by the operation that commit posts.
        this.deleted = true;
    }

    @Override
    public <V> void deleteEntity(Id<V> entity)
    {
        // Edits to a deleted contact are rejected, since commit would send a delete instead of the
        // edited VCard.
        if (!this.deleted) {
            editor.deleteEntity(entity);
        } else {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
    }

    @Override
    public <T> void putEntity(Entity<T> entity)
    {
        if (!this.deleted) {
            editor.putEntity(entity);
        } else {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
    }

    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> entityId) {
        // The deleted check happens only when the subtree editor is obtained.
        if (this.deleted)
        {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
        else
        {
            return editor.subtreeEditor(entityId);
        }
    }

    @Override
    public void deleteEntity(HashId childId) {
        // Same guard as the generic deleteEntity, for a child addressed by its HashId.
        if (!this.deleted) {
            editor.deleteEntity(childId);
        } else {
            throw new IllegalStateException("Can't edit a deleted contact.");
        }
    }
}
