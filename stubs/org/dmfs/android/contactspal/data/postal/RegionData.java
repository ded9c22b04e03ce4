// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.postal;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The REGION column of StructuredPostal data; null clears it.
 */
public final class RegionData extends DelegatingRowData<ContactsContract.Data>
{
    public RegionData(CharSequence value)
    {
        super(new Composite<>(new MimeTypeData(StructuredPostal.CONTENT_ITEM_TYPE), new CharSequenceRowData<>(value, StructuredPostal.REGION)));
    }
}
