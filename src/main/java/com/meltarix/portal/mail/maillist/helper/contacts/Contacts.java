/*
 * Looks up device contacts by email address through the Android contacts provider, returning a
 * cursor of id, name, email, contact id and photo URI.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import timber.log.Timber;

public final class Contacts {
    public static final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Email.DATA,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID,
            ContactsContract.CommonDataKinds.Email.PHOTO_URI};
    public final Context context;
    public final ContentResolver mContentResolver;
    public final AddressWrapper addressWrapper;

    public Contacts(final Context context, final AddressWrapper addressWrapper) {
        this.context = context;
        this.addressWrapper = addressWrapper;
        mContentResolver = context.getContentResolver();
    }

    public final Cursor getContactByAddress(final String address) {
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.CommonDataKinds.Email.CONTENT_LOOKUP_URI,
                    Uri.encode(address));
            // Most-contacted rows come first, ties ordered by display name then _id; the caller
            // must close the cursor.
            return mContentResolver.query(uri, PROJECTION, null, null,
                    "times_contacted DESC, display_name, _id");
        } catch (SecurityException e) {
            // A missing contacts permission is logged and turned into a null result, which callers
            // must handle.
            Timber.e(e, "No permission to read contacts");
            return null;
        }
    }
}
