/*
 * Presents one Android raw contact as a read-only Contact tree. The contact's data rows are turned
 * into entities by the given function and collected into a map keyed by entity id. That map is
 * frozen, so it is built once, on first use, and then shared by every query. The Uid entity is
 * never stored in the map: it is built on request from the raw contact row, and contains, entities
 * and iteration add it separately. Contacts have no sub-directories and yield no transactions.
 * Their id and version are read from the SOURCE_ID and SYNC1 columns of the raw contact.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import android.provider.ContactsContract.RawContacts;

import com.meltarix.davsync.syncframework.android.contacts.data.RowDataEntityFunction;
import com.meltarix.davsync.syncframework.android.contacts.data.entities.AndroidUid;
import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.contracts.contacts.Uid;
import com.meltarix.davsync.syncframework.defaults.UriId;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.Transaction;
import com.meltarix.davsync.syncframework.model.TreeTransformation;
import com.meltarix.davsync.syncframework.model.Type;
import com.meltarix.davsync.syncservice.utils.MapCollected;

import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import org.dmfs.android.contactspal.rowsets.RawContactDataRows;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterators.EmptyIterator;
import org.dmfs.iterators.SingletonIterator;
import org.dmfs.iterators.decorators.Flattened;
import org.dmfs.iterators.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterator.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.predicate.Predicate;
import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidContactDirectory implements Contact
{
    private final RowSnapshot<RawContacts> rawContact;

    /**
     * Cached entity map, built lazily by the first catalogue call; later calls reuse it instead of
     * re-reading the data rows.
     */
    private final Frozen<Map<Id<?>, Entity<?>>> entities;


    @SuppressWarnings({ "unchecked", "rawtypes" })
    public AndroidContactDirectory(
            RowSnapshot<RawContacts> rawContact,
            RawContactDataRows rawContactAggregator,
            RowDataEntityFunction entityFunction)
    {
        // entities of the data rows, keyed by their ids
        entities = new Frozen(new MapCollected(new Function() {
            @Override
            public Object value(Object entity)
            {
                return ((Entity) entity).id();
            }
        }, new PresentValues(new Mapped(entityFunction, new Mapped(new Function() {
            // Each data row is reduced to its values before entityFunction sees it; rows for which
            // the function yields no value are dropped by PresentValues.
            @Override
            public Object value(Object row)
            {
                return ((RowSnapshot) row).values();
            }
        }, rawContactAggregator)))));

        this.rawContact = rawContact;
    }


    @Override
    public <V> boolean contains(Id<V> id)
    {
        // Uid.ID counts as contained even though it is not a map key, because entity() builds the
        // Uid from the raw contact row itself.
        return catalogue(Uid.ID)
                .containsKey(id) || Uid.ID.equals(id);
    }


    @Override
    public <V> Iterator<? extends Directory<V>> directories(Type<V> type)
    {
        return EmptyIterator.instance();
    }


    @Override
    public <V> Directory<V> directory(Id<V> id) throws NoSuchElementException
    {
        throw new NoSuchElementException("Contacts don't contain any directories.");
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public <V> Iterator<Entity<V>> entities(Type<V> type)
    {
        // The Uid type skips the map and yields exactly one entity, the one entity(Uid.ID) builds;
        // the type is compared by identity.
        if (Uid.TYPE == type)
        {
            return (Iterator<Entity<V>>) (Object) new SingletonIterator<>(entity(Uid.ID));
        }

        // For other types the whole map is scanned and only entries whose key has the requested
        // type are kept; catalogue(type) only adjusts the generic type and does not narrow the
        // map.
        return new org.dmfs.jems.iterator.decorators.Mapped(new Function() {
            @Override
            public Object value(Object e)
            {
                return ((Map.Entry) e).getValue();
            }
        }, new Sieved(new Predicate() {
            @Override
            public boolean satisfiedBy(Object candidate)
            {
                return type.equals(((Id) ((Map.Entry) candidate).getKey()).type());
            }
        }, catalogue(type)
                .entrySet()
                .iterator()));
    }


    @SuppressWarnings("unchecked")
    @Override
    public <V> Entity<V> entity(Id<V> id) throws NoSuchElementException
    {
        // A new Uid entity is built from the raw contact's current values on every call.
        if (Uid.ID.equals(id))
        {
            return (Entity<V>) new AndroidUid(rawContact.values());
        }

        Entity<V> entity = catalogue(id).get(id);
        // Map.get returns null for an unknown id, which is turned into NoSuchElementException as
        // the interface declares.
        if (entity == null)
        {
            throw new NoSuchElementException("The value of this Optional is not present.");
        }
        return entity;
    }


    @Override
    public Id<Contact> id()
    {
        // SOURCE_ID is parsed as a URI; URI.create throws IllegalArgumentException if the stored
        // string is not a valid URI.
        return new UriId<>(Contact.TYPE, URI.create(
                rawContact.values().data(RawContacts.SOURCE_ID, value -> value).value()));
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Iterator<Id<?>> iterator()
    {
        // All map keys come first, then Uid.ID, so iteration covers the same ids that contains
        // accepts.
        return new Flattened(
            new Seq<>(
                 (Iterable) catalogue().keySet()
                ,(Iterable) new SingletonIterable<>(Uid.ID)
            )
        );
    }


    @Override
    public Iterator<Transaction> transactions(TreeTransformation<Contact> treeTransformation)
    {
        return EmptyIterator.instance();
    }


    @Override
    public String version()
    {
        // SYNC1 holds the version that ExistingContactEditor.commit writes; a contact without one
        // reports the empty string.
        Optional<String> version = rawContact.values().data(RawContacts.SYNC1, value -> value);
        return version.isPresent() ? version.value() : "";
    }


    /**
     * Returns the single shared entity map, cast to a raw form so the typed overloads below can
     * recast it.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private Map<Id<Object>, Entity<Object>> catalogue()
    {
        return (Map) entities.value();
    }


    /**
     * The id argument only fixes T for the unchecked cast; the same full map is returned.
     */
    @SuppressWarnings("unchecked")
    private <T> Map<Id<T>, Entity<T>> catalogue(@SuppressWarnings("unused") Id<T> id)
    {
        return (Map<Id<T>, Entity<T>>) (Object) catalogue();
    }


    @SuppressWarnings("unchecked")
    private <T> Map<Id<T>, Entity<T>> catalogue(@SuppressWarnings("unused") Type<T> type)
    {
        return (Map<Id<T>, Entity<T>>) (Object) catalogue();
    }

}
