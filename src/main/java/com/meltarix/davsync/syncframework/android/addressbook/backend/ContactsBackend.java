package com.meltarix.davsync.syncframework.android.addressbook.backend;

/**
 * Interface to the locally stored contacts data.
 */
public interface ContactsBackend
{
}
