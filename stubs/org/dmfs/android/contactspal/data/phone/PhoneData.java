// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.phone;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Phone data: the given values with the Phone mime type.
 */
public final class PhoneData extends DelegatingRowData<ContactsContract.Data>
{
    public PhoneData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Phone.CONTENT_ITEM_TYPE), delegate));
    }
}
