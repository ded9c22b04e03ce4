// Stand-in for dmfs android-contactspal (not served by the registry): raw contact row data, called members only.
package org.dmfs.android.contactspal.rawcontacts;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * Marks a raw contact as not dirty.
 */
public final class CleanData extends DelegatingRowData<ContactsContract.RawContacts>
{
    public CleanData()
    {
        super(new IntegerRowData<>(ContactsContract.RawContacts.DIRTY, 0));
    }
}
