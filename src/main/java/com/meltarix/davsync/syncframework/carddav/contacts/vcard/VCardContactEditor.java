/*
 * Collects edits to one detached contact as deferred procedures and applies them to its vCard
 * adapter on commit. Each put or delete only appends a procedure to a list; nothing touches the
 * adapter until commit. Commit fetches the adapter from the Lazy and runs the procedures in the
 * order they were added. Subtree editing and deleting the whole contact throw
 * UnsupportedOperationException.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.Lazy;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.exceptions.EditorException;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.HashId;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.OnCommitCallback;
import com.meltarix.davsync.syncframework.model.TreeEditor;

import java.io.IOException;
import java.util.ArrayList;

import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.procedure.Procedure;

public final class VCardContactEditor implements TreeEditor<Contact>
{
    /**
     * Pending edits in call order; a later put or delete of the same entity runs after earlier
     * ones, so order decides the final state.
     */
    public final ArrayList<Procedure<VCardAdapter>> operations = new ArrayList<>();

    public final Lazy<VCardAdapter> vCard;
    public final Id<Contact> id;


    public VCardContactEditor(Lazy<VCardAdapter> vCard, Id<Contact> id)
    {
        this.vCard = vCard;
        this.id = id;
    }


    @Override
    public <V> void putEntity(Entity<V> entity)
    {
        // Only the entity is captured here; the update runs against the adapter at commit time.
        operations.add(cardAdapter -> cardAdapter.update(entity));
    }


    @Override
    public <V> void deleteEntity(Id<V> entityId)
    {
        operations.add(cardAdapter -> cardAdapter.delete(entityId));
    }


    @Override
    public void deleteEntity(HashId entityId)
    {
        operations.add(vCardAdapter -> vCardAdapter.delete(entityId));
    }


    @Override
    public <V> TreeEditor<V> subtreeEditor(Id<V> id)
    {
        throw new UnsupportedOperationException("VCardContactEditor doesn't support subtrees.");
    }


    @Override
    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete a detached vcard.");
    }


    @Override
    public void commit(String version, OnCommitCallback<Contact> onCommitCallback) throws EditorException
    {
        try
        {
            // The adapter is obtained only now, so any protocol or IO failure from loading it
            // surfaces during commit, even with no queued operations.
            VCardAdapter adapter = vCard.get();
            for (Procedure<VCardAdapter> procedure : operations)
            {
                // A procedure that throws stops the loop, leaving later operations unapplied.
                procedure.process(adapter);
            }
        }
        catch (ProtocolException | ProtocolError | IOException e)
        {
            // The protocol and IO failures are rethrown as an EditorException with the original as
            // its cause.
            throw new EditorException("Could not edit VCard", e);
        }
    }
}
