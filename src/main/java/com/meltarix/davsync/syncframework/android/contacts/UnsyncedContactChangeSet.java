/*
 * Marks a contact's change set as unsynced by passing its lazily resolved id and a generator of
 * discard transformations straight to DelegatingChangeSet, adding no behaviour of its own.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

public final class UnsyncedContactChangeSet extends DelegatingChangeSet<Contact>
{

    public UnsyncedContactChangeSet(Single<Id<Contact>> id,
                                    Generator<TreeTransformation<Contact>> discardChanges)
    {
        super(id, discardChanges);
    }
}
