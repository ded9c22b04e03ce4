// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.organization;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Organization data: the given values with the Organization mime type.
 */
public final class PhoneticNameData extends DelegatingRowData<ContactsContract.Data>
{
    public PhoneticNameData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Organization.CONTENT_ITEM_TYPE), delegate));
    }
}
