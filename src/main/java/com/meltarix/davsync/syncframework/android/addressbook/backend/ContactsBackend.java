package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.View;

/**
 * Interface to the locally stored contacts data.
 */
public interface ContactsBackend
{
    View<ContactsContract.RawContacts> rawContacts();

    View<ContactsContract.Data> data();
}
