// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.im;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Im;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Im data: the given values with the Im mime type.
 */
public final class ImData extends DelegatingRowData<ContactsContract.Data>
{
    public ImData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Im.CONTENT_ITEM_TYPE), delegate));
    }
}
