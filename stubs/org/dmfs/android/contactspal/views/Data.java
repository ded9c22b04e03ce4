// Stand-in for dmfs android-contactspal (not served by the registry): a contacts view, called members only.
package org.dmfs.android.contactspal.views;

import android.content.ContentProviderClient;
import android.provider.ContactsContract;
import org.dmfs.android.contentpal.views.BaseView;
import org.dmfs.android.contentpal.views.DelegatingView;

/**
 * The Data table of the contacts provider, read through the given client.
 */
public final class Data extends DelegatingView<ContactsContract.Data>
{
    public Data(ContentProviderClient client)
    {
        super(new BaseView<>(client, ContactsContract.Data.CONTENT_URI));
    }
}
