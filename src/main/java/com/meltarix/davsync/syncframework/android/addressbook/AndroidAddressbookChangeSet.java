/*
 * Typed change set for the addressbook. It hands an initial Single and a generator of
 * transformations straight to DelegatingChangeSet and adds no behaviour of its own.
 */
package com.meltarix.davsync.syncframework.android.addressbook;

import com.meltarix.davsync.syncframework.contracts.contacts.Addressbook;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

public final class AndroidAddressbookChangeSet extends DelegatingChangeSet<Addressbook> {

    public AndroidAddressbookChangeSet(final Single initial, final Generator transformations) {
        super(initial, transformations);
    }
}
