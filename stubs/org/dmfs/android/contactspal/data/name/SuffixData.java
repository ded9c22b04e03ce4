// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.name;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * StructuredName data: the given values with the StructuredName mime type.
 */
public final class SuffixData extends DelegatingRowData<ContactsContract.Data>
{
    public SuffixData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(StructuredName.CONTENT_ITEM_TYPE), delegate));
    }
}
