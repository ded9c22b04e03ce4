// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.nickname;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Nickname data: the given values with the Nickname mime type.
 */
public final class NicknameData extends DelegatingRowData<ContactsContract.Data>
{
    public NicknameData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Nickname.CONTENT_ITEM_TYPE), delegate));
    }
}
