/*
 * Collects edits to a contact that is not yet on the server into one in-memory vCard 4.0, through
 * a wrapped VCardContactEditor. On commit it flushes that editor and queues a backend operation
 * that uploads the card with a create request. The callback then gets the contact's server path
 * and the returned etag. After delete() every edit method throws IllegalStateException, and commit
 * queues nothing.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.davclient.VCardContent;
import com.meltarix.davsync.davclient.http.requests.CreateRequest;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.CardDavOperation;
import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.SimpleVCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardAdapter;
import com.meltarix.davsync.syncframework.carddav.contacts.vcard.VCardContactEditor;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import android.content.OperationApplicationException;
import android.os.RemoteException;

import ezvcard.VCard;
import ezvcard.VCardVersion;

import java.io.IOException;
import java.net.URI;


import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.Authorizing;

public final class NewCardDavContactEditor
    implements TreeEditor<Contact> {
  private final BasicCardDavBackend backend;

  /**
   * Shared card: the lazy adapter below writes edits into this field, and the queued operation
   * serializes the same field, so what the editor changes is what gets uploaded.
   */
  private final VCard vCard = new VCard(VCardVersion.V4_0);

  private final VCardContactEditor editor;

  private final Id<Contact> id;

  private boolean deleted;

  public NewCardDavContactEditor(BasicCardDavBackend backend, Id<Contact> id) {
    this.backend = backend;
    // Lazy, so the adapter over the shared card and the backend's photo lookup is built only when
    // the wrapped editor first asks for it.
    this.editor = new VCardContactEditor(new Lazy<VCardAdapter>() {
      @Override
      public VCardAdapter get() {
        VCard vCard = NewCardDavContactEditor.this.vCard;
        return new SimpleVCardAdapter(vCard, backend::photo);
      }
    }, id);
    this.id = id;
  }

  @Override
  public void commit(String ignored1, OnCommitCallback<Contact> callback)
      throws EditorException {
    if (!deleted) {
      // Flushes the wrapped editor's pending changes into the card before the upload is queued. No
      // name or callback is passed, so only this editor's callback reports the result.
      editor.commit(null, null);

      // The card is turned into request content only when the backend runs this operation, not
      // when commit is called.
      backend.postOperation(new CardDavOperation() {
        @Override
        public void commit(Authorizing authorizing, URI base)
            throws OperationApplicationException, RemoteException,
            IOException, ProtocolError, ProtocolException {
          // The id string is resolved relative to the collection base; for example, a base ending
          // in "/book/" and the id "abc.vcf" give ".../book/abc.vcf".
          URI contactUri = base.resolve(id.toString());
          CreateRequest createRequest = new CreateRequest(new VCardContent(vCard));
          String etag = authorizing.execute(contactUri, createRequest);

          if (callback != null) {
            // The new id keeps only the raw path of the URI, without scheme or host.
            callback.onCommit(
                new UriId<>(Contact.TYPE, URI.create(contactUri.getRawPath())), etag);
          }
        }
      });
    }
  }

  @Override
  public void delete() {
    // Only sets the flag: nothing is sent for a deleted new contact, and later commits skip the
    // upload.
    deleted = true;
  }

  @Override
  public <V> void putEntity(Entity<V> entity) {
    if (!deleted) {
      editor.putEntity(entity);
    }
    else {
      throw new IllegalStateException("Can't edit a deleted contact.");
    }
  }

  @Override
  public <V> TreeEditor<V> subtreeEditor(Id<V> id) {
    if (!deleted) {
      return editor.subtreeEditor(id);
    }
    throw new IllegalStateException("Can't edit a deleted contact.");
  }

  @Override
  public <V> void deleteEntity(Id<V> id) {
    if (!deleted) {
      editor.deleteEntity(id);
    }
    else {
      throw new IllegalStateException("Can't edit a deleted contact.");
    }
  }

  @Override
  public void deleteEntity(HashId id) {
    if (!deleted) {
      editor.deleteEntity(id);
    }
    else {
      throw new IllegalStateException("Can't edit a deleted contact.");
    }
  }
}
