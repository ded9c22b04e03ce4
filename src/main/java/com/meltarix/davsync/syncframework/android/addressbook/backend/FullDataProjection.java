package com.meltarix.davsync.syncframework.android.addressbook.backend;

import android.provider.ContactsContract;

import org.dmfs.android.contentpal.projections.DelegatingProjection;
import org.dmfs.android.contentpal.projections.MultiProjection;

/**
 * All columns of the contacts data rows: the entity functions read the values of every data kind.
 */
public final class FullDataProjection extends DelegatingProjection<ContactsContract.Data>
{
    public static final FullDataProjection INSTANCE = new FullDataProjection();


    private FullDataProjection()
    {
        super(new MultiProjection<>());
    }
}
