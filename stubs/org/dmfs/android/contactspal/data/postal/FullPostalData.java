// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.postal;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * StructuredPostal data: the given values with the StructuredPostal mime type.
 */
public final class FullPostalData extends DelegatingRowData<ContactsContract.Data>
{
    public FullPostalData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(StructuredPostal.CONTENT_ITEM_TYPE), delegate));
    }
}
