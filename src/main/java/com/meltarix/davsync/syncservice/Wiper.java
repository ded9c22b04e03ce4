package com.meltarix.davsync.syncservice;

import android.accounts.Account;
import android.content.Context;

/**
 * Removes the data that was synced for an account.
 */
public interface Wiper
{
    void wipe(Context context, Account account);
}
