/*
 * Removes every calendar of one account, and with it that calendar's events, in a single provider
 * delete.
 */
package com.meltarix.davsync.syncservice.caldav;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.meltarix.davsync.syncservice.Wiper;

/**
 * Deletes the calendars (and with them their events) of an account.
 */
public final class CalendarWiper implements Wiper
{
    @Override
    public void wipe(Context context, Account account)
    {
        // The calendar provider requires the account name and type alongside
        // CALLER_IS_SYNCADAPTER, and as sync adapter rows are removed at once rather than only
        // marked deleted.
        Uri calendars = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account.name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, account.type)
                .build();
        // The selection limits the delete to this account's rows, so other accounts' calendars
        // stay.
        context.getContentResolver().delete(calendars,
                CalendarContract.Calendars.ACCOUNT_NAME + "=? and " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[] { account.name, account.type });
    }
}
