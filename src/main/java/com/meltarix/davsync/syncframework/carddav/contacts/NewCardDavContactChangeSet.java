/*
 * Marks a change set for a new CardDAV contact; all behaviour comes from DelegatingChangeSet,
 * which gets the id Single and Generator passed in unchanged.
 */
package com.meltarix.davsync.syncframework.carddav.contacts;

import com.meltarix.davsync.syncframework.contracts.contacts.Contact;
import com.meltarix.davsync.syncframework.defaults.DelegatingChangeSet;

import org.dmfs.jems.generator.Generator;
import org.dmfs.jems.single.Single;

/**
 * {@link DelegatingChangeSet} of a new CardDAV contact.
 */
public final class NewCardDavContactChangeSet extends DelegatingChangeSet<Contact> {

    public NewCardDavContactChangeSet(Single id, Generator generator) {
        super(id, generator);
    }
}
