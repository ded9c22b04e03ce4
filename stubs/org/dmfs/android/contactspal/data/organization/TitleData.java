// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.organization;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;

/**
 * The TITLE column of Organization data; null clears it.
 */
public final class TitleData extends DelegatingRowData<ContactsContract.Data>
{
    public TitleData(CharSequence value)
    {
        super(new Composite<>(new MimeTypeData(Organization.CONTENT_ITEM_TYPE), new CharSequenceRowData<>(value, Organization.TITLE)));
    }
}
