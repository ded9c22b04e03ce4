// Stand-in for dmfs android-contactspal (not served by the registry): contact data, called members only.
package org.dmfs.android.contactspal.data.event;

import android.provider.ContactsContract;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.DelegatingRowData;
import android.provider.ContactsContract.CommonDataKinds.Event;
import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.rowdata.Composite;

/**
 * Event data: the given values with the Event mime type.
 */
public final class EventData extends DelegatingRowData<ContactsContract.Data>
{
    public EventData(RowData<ContactsContract.Data> delegate)
    {
        super(new Composite<>(new MimeTypeData(Event.CONTENT_ITEM_TYPE), delegate));
    }
}
