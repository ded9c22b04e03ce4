/*
 * Wraps any iterable of raw-contact row snapshots so it can be passed around as its own type, and
 * iterates exactly as the wrapped iterable does.
 */
package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.iterables.decorators.DelegatingIterable;

/**
 * Database Ids of raw contacts.
 */
public final class RawContactIds extends DelegatingIterable<RowSnapshot<ContactsContract.RawContacts>>
{
	public RawContactIds(Iterable<RowSnapshot<ContactsContract.RawContacts>> iterable)
	{
		super(iterable);
	}
}
