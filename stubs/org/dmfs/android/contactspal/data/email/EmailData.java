// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.email;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Email;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Email data: the given values with the Email mime type.
 */
public final class EmailData extends DelegatingRowData<ContactsContract.Data>
{
    public EmailData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Email.CONTENT_ITEM_TYPE), delegate));
    }
}
