// Stand-in for dmfs android-contactspal (not served by the registry): a contacts view, called members only.
package org.dmfs.android.contactspal.views;

import android.content.ContentProviderClient;
import android.provider.ContactsContract;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * The RawContacts table of the contacts provider, read through the given client.
 */
public final class RawContacts extends DelegatingView<ContactsContract.RawContacts>
{
    public RawContacts(ContentProviderClient client)
    {
        super(new BaseView<>(client, ContactsContract.RawContacts.CONTENT_URI));
    }
}
