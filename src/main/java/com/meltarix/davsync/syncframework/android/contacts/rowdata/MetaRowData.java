package com.meltarix.davsync.syncframework.android.contacts.rowdata;

import android.provider.ContactsContract;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.android.contactspal.rawcontacts.CleanData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.jems.iterable.adapters.PresentValues;
import org.dmfs.jems.iterable.composite.Joined;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;

/**
 * A RowData for Android contacts where the sync1 and sync3 columns are set to data not part of the vCard.
 */
public final class MetaRowData extends DelegatingRowData<ContactsContract.RawContacts>
{
    /**
     * Create a MetaRowData with a sync state which contains the ids of the given {@link Entity} values.
     * @param id The id of the contact.
     * @param contentVersion The value to store in the sync1 column.
     * @param allEntities An iterable of the entities of the contact.
     */
    public MetaRowData(Id<Contact> id, String contentVersion, Iterable<Entity<?>> allEntities) {
        // The contact id is always present on this path, and each entity is mapped to its id
        // before the sync state is built.
        this(new Present<>(id), contentVersion, new Mapped<>(Entity::id, allEntities));
    }

    /**
     * Create a MetaRowData with a sync state which contains the given entity ids.
     * @param id The optional id of the contact.
     * @param contentVersion The value to store in the sync1 column.
     * @param allIds An {@link Iterable} of the entity ids of the contact.
     */
    public MetaRowData(Optional<Id<Contact>> id, String contentVersion, Mapped allIds)
    {
        // All columns are assembled once at construction time; later changes to the source
        // iterable are not reflected in the id list.
        super(metaRowData(id, contentVersion, allIds));
    }


    private static Composite<ContactsContract.RawContacts> metaRowData(Optional<Id<Contact>> id, String contentVersion, Mapped mapped)
    {
        // The fixed rows write sync1, apply CleanData and write sync3. A row derived from the
        // contact id is appended only when the id is present. An absent id contributes nothing, so
        // it leaves only the three fixed rows.
        return new Composite(
                new Joined(
                        new Seq(
                                new Seq(
                                        new CharSequenceRowData(contentVersion, "sync1"),
                                        new CleanData(),
                                        new PropertySyncStateRowData(mapped)),
                                new PresentValues(new org.dmfs.jems.optional.decorators.Mapped<>(contactId -> new CharSequenceRowData<>(contactId.toString(), "sourceid"), id)))));
    }
}
