package com.meltarix.davsync.syncservice.carddav;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

import com.meltarix.davsync.syncservice.Wiper;

/**
 * Deletes the raw contacts (and with them their data and groups' memberships) of an account.
 */
public final class ContactsWiper implements Wiper
{
    @Override
    public void wipe(Context context, Account account)
    {
        // as sync adapter the rows are removed at once instead of being marked deleted
        Uri rawContacts = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
        context.getContentResolver().delete(rawContacts,
                ContactsContract.RawContacts.ACCOUNT_NAME + "=? and " + ContactsContract.RawContacts.ACCOUNT_TYPE + "=?",
                new String[] { account.name, account.type });
        Uri groups = ContactsContract.Groups.CONTENT_URI.buildUpon()
                .appendQueryParameter(ContactsContract.CALLER_IS_SYNCADAPTER, "true")
                .build();
        context.getContentResolver().delete(groups,
                ContactsContract.Groups.ACCOUNT_NAME + "=? and " + ContactsContract.Groups.ACCOUNT_TYPE + "=?",
                new String[] { account.name, account.type });
    }
}
