// Stand-in for dmfs android-contactspal (not served by the registry): data row data, called members only.
package org.dmfs.android.contactspal.data;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The mime type of a data row.
 */
public final class MimeTypeData extends DelegatingRowData<ContactsContract.Data>
{
    public MimeTypeData(String mimeType)
    {
        super(new CharSequenceRowData<>(mimeType, ContactsContract.Data.MIMETYPE));
    }
}
