/*
 * Exposes a CardDAV address book as an Addressbook that only has an id, built from the backend's
 * address book URI, and can turn a tree transformation into transactions. Entities, directories,
 * lookups, contains and iteration all throw UnsupportedOperationException, and version() returns
 * null. This side can therefore receive changes but cannot be browsed.
 */
package com.meltarix.davsync.syncframework.carddav.addressbook;

import com.meltarix.davsync.syncframework.carddav.addressbook.backend.BasicCardDavBackend;
import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.Iterator;

import org.dmfs.jems.iterator.decorators.Mapped;

/**
 * An {@link Addressbook} implementation backed by CardDav.
 *
 */
public final class CardDavAddressBook implements Addressbook
{
    public final BasicCardDavBackend backend;


    public CardDavAddressBook(BasicCardDavBackend backend)
    {
        this.backend = backend;
    }


    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public Id<Addressbook> id()
    {
        return new UriId<>(TYPE, backend.addressbookUri);
    }


    @Override
    public <V> Entity<V> entity(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public String version()
    {
        return null;
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id)
    {
        throw new UnsupportedOperationException();
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Addressbook> changeSet)
    {
        // One editor is created per call and shared by every transaction derived from this
        // transformation, so all its operations go through the same editor instance.
        final CardDavAddressbookEditor operationsProcessingVisitor = new CardDavAddressbookEditor(backend);
        // Each tree operation becomes a transaction that applies the operation only when that
        // transaction is run, not when the iterator advances.
        return new Mapped<>(
                treeOperation -> () -> treeOperation.apply(operationsProcessingVisitor),
                changeSet);
    }


    @Override
    public Iterator<Id<?>> iterator()
    {
        throw new UnsupportedOperationException();
    }

}
