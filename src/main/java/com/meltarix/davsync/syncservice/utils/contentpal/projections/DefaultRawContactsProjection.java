package com.meltarix.davsync.syncservice.utils.contentpal.projections;

import android.provider.ContactsContract.RawContacts;

import org.dmfs.android.contentpal.projections.DelegatingProjection;
import org.dmfs.android.contentpal.projections.MultiProjection;

/**
 * The raw contact columns that the sync reads: the id, the source id, the sync columns (version,
 * UID, property hashes) and the dirty and deleted flags.
 */
public final class DefaultRawContactsProjection extends DelegatingProjection<RawContacts>
{
    public DefaultRawContactsProjection()
    {
        super(new MultiProjection<>(RawContacts._ID, RawContacts.SOURCE_ID, RawContacts.SYNC1, RawContacts.SYNC2,
                RawContacts.SYNC3, RawContacts.SYNC4, RawContacts.DIRTY, RawContacts.DELETED));
    }
}
