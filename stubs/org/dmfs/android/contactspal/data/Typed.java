// Stand-in for dmfs android-contactspal (not served by the registry): typed row data, called members only.
package org.dmfs.android.contactspal.data;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.IntegerRowData;

/**
 * Data of a row with the given type (the TYPE column, data2, of the common data kinds).
 */
public final class Typed extends DelegatingRowData<ContactsContract.Data>
{
    public Typed(int type, RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(delegate, new IntegerRowData<>("data2", type)));
    }
}
