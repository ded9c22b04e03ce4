/*
 * Fixes DelegatingChangeSet to Contact without adding behaviour; the constructor passes the local
 * Single and the id generator straight to the superclass, both as raw types.
 */
package com.meltarix.davsync.syncframework.android.contacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

/**
 * A {@link DelegatingChangeSet} of a modified {@link Contact}.
 */
public final class ModifiedContactChangeSet extends DelegatingChangeSet<Contact>
{
    public ModifiedContactChangeSet(Single local, Generator idGenerator)
    {
        super(local, idGenerator);
    }
}
