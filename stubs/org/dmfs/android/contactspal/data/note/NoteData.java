// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.note;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Note;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Note data: the given values with the Note mime type.
 */
public final class NoteData extends DelegatingRowData<ContactsContract.Data>
{
    public NoteData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Note.CONTENT_ITEM_TYPE), delegate));
    }
}
