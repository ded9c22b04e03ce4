/*
 * Runs once per intent inside the foreground wrapper and brings the app's Android accounts of its
 * own type in line with the stored accounts. Each stored account is mapped to its expected Android
 * account, which is recorded in handledAccounts. A stored account that claims an Android account
 * which is absent gets contact sync reinitialized under the new name. A stored account with no
 * Android account gets contact sync set up from its saved ETag state. Afterwards every Android
 * account of that type that was not recorded is removed.
 */
package com.meltarix.portal.service;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Migrates the Android accounts used for contact sync to the current account names
 * and removes Android accounts that no longer belong to any account.
 */
public final class ContactSyncMigrationService extends ForegroundIntentService {

    public ContactSyncMigrationService() {
        super("ContactMigration");
    }

    @Override
    protected void handleIntent(Intent intent) {
        final String accountType = getString(R.string.account_type);
        final Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
        final AccountManager am = AccountManager.get(this);

        final Collection<Account> accounts = preferences.getAvailableAccounts();
        // Snapshot taken before the loop; contains compares Android accounts by name and type.
        final List<android.accounts.Account> existingAndroidAccounts = Arrays.asList(am.getAccountsByType(accountType));
        // Holds the expected Android account of every stored account, including those that need no
        // change, so the cleanup loop keeps them.
        Set<android.accounts.Account> handledAccounts = new HashSet<>();
        for (Account account : accounts) {
            android.accounts.Account androidAccount = account.getShallowAndroidAccount(this);
            handledAccounts.add(androidAccount);

            boolean needsRename = account.getHasAndroidAccount() && !existingAndroidAccounts.contains(androidAccount);
            if (needsRename) {
                // Rename to new account name by reinitializing contact sync
                Timber.i("Android account %s needs to be renamed to %s",
                        account.getEmail(), // old name
                        account.getLoginName() // new name
                );
                // Reads the automatic sync flag from the account under the old email name, so the
                // renamed account keeps the same setting.
                boolean syncEnabled = ContentResolver.getSyncAutomatically(
                        new android.accounts.Account(account.getEmail(), accountType),
                        ContactsContract.AUTHORITY);
                account.initializeContactSync(this, syncEnabled);
            } else if (!existingAndroidAccounts.contains(androidAccount)) {
                // Initialize contact sync for an account without Android account
                SharedPreferences localSyncPrefs = getSharedPreferences("SyncAdapter", MODE_PRIVATE);
                // Example: uuid abc gives the key Etag_for_account_abc. A missing key returns the
                // empty default, so sync starts disabled, while any stored non-empty value enables
                // it.
                String uniqueAccountKey = "Etag_for_account_" + account.getUuid();
                String syncIdentifier = localSyncPrefs.getString(uniqueAccountKey, "");

                Timber.d("Starting migration of contacts sync for account %s", account.getLoginName());
                account.initializeContactSync(this, !TextUtils.isEmpty(syncIdentifier));
                // Persists the account once its contact sync has been initialized.
                account.save(preferences, true);
                Timber.d("Migration of contacts sync of account %s complete", account.getLoginName());
            }
        }
        // Remove Android accounts that belong to no known account
        for (android.accounts.Account androidAccount : am.getAccountsByType(accountType)) {
            // The loop queries the account list again instead of reusing the snapshot, so accounts
            // added during the first loop are checked too. Removal runs asynchronously with no
            // callback, so the service neither waits for it nor sees its result.
            if (!handledAccounts.contains(androidAccount)) {
                am.removeAccount(androidAccount, null, null);
            }
        }
    }

    @Override
    protected String getNotificationTitle() {
        return getString(R.string.contact_sync_migration_service_foreground_notification_title);
    }
}
