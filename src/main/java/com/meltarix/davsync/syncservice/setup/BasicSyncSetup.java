package com.meltarix.davsync.syncservice.setup;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;

import com.meltarix.davsync.syncservice.SyncSetup;
import com.meltarix.davsync.syncservice.Wiper;

import kotlin.jvm.functions.Function1;

/**
 * A basic {@link SyncSetup} implementation.
 */
public final class BasicSyncSetup extends Binder implements SyncSetup
{
    public final Context context;
    public final String authority;
    public final Wiper wiper;


    public BasicSyncSetup(Context context, String authority, Wiper wiper)
    {
        this.context = context;
        this.authority = authority;
        this.wiper = wiper;
    }


    @Override
    public String authority()
    {
        return authority;
    }


    @Override
    public boolean isSyncEnabled(Account account)
    {
        // Sync counts as enabled only when the account is marked syncable with exactly 1 and
        // automatic sync is on. An unknown state (negative) or 0 counts as disabled.
        return ContentResolver.getIsSyncable(account, authority) == 1 && ContentResolver.getSyncAutomatically(account, authority);
    }


    @Override
    public void updateSyncEnabled(Account account, boolean syncEnabled)
    {
        ContentResolver.setSyncAutomatically(account, authority, syncEnabled);
        if (syncEnabled)
        {
            ContentResolver.setIsSyncable(account, authority, 1);
            // Runs a periodic sync every 3600 seconds, one hour. removePeriodicSync below must
            // pass the same empty extras, or it will not match this entry.
            ContentResolver.addPeriodicSync(account, authority, Bundle.EMPTY, 3600);
            // A manual, expedited request makes the first sync run right away instead of waiting
            // for the first period.
            Bundle forceSync = new Bundle();
            forceSync.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            forceSync.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            ContentResolver.requestSync(account, authority, forceSync);
        }
        else
        {
            // Disabling leaves the syncable flag as it is. isSyncEnabled still reports false
            // because automatic sync is now off.
            ContentResolver.removePeriodicSync(account, authority, Bundle.EMPTY);
        }
    }


    @Override
    public void wipe(Account account)
    {
        // Sync is switched off and the periodic sync removed before the data is wiped.
        updateSyncEnabled(account, false);
        wiper.wipe(context, account);
    }


    @Override
    public void setupAccount(Account account, Function1<? super String, ? extends AuthorityConfig> authorityConfig)
    {
        // Sync is switched on only for an authority that the account's configuration marks syncable.
        updateSyncEnabled(account, authorityConfig.invoke(authority).syncable());
    }
}
