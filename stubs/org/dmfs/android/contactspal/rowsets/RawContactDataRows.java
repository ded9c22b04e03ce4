// Stand-in for dmfs android-contactspal (not served by the registry): the data rows of a raw contact, called members only.
package org.dmfs.android.contactspal.rowsets;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.Projection;
import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.View;
import org.dmfs.android.contentpal.predicates.ReferringTo;
import org.dmfs.android.contentpal.rowsets.DelegatingRowSet;
import org.dmfs.android.contentpal.rowsets.QueryRowSet;

/**
 * The data rows of one raw contact.
 */
public final class RawContactDataRows extends DelegatingRowSet<ContactsContract.Data>
{
    public RawContactDataRows(View<ContactsContract.Data> data, Projection<? super ContactsContract.Data> projection, RowSnapshot<ContactsContract.RawContacts> rawContact)
    {
        super(new QueryRowSet<>(data, projection, new ReferringTo<>(ContactsContract.Data.RAW_CONTACT_ID, rawContact)));
    }
}
