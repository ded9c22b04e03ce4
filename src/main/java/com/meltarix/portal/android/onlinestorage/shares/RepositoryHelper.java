package com.meltarix.portal.android.onlinestorage.shares;

import android.content.ContentResolver;
import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

/**
 * Holds the content resolver and account manager used by repositories.
 */
public final class RepositoryHelper {

    /**
     * Shared by repositories to query content and register observers.
     */
    public final ContentResolver contentResolver;
    public final OnlineStorageAccountManager onlineStorageAccountManager;

    /**
     * Creates a new helper instance.
     *
     * @param context                     is used to retrieve the {@link ContentResolver}, not leaked.
     * @param onlineStorageAccountManager is kept for access to the accounts.
     */
    public RepositoryHelper(
            final Context context,
            final OnlineStorageAccountManager onlineStorageAccountManager) {
        // Only the resolver is kept from the context, so this helper never holds on to the context
        // itself.
        this.contentResolver = context.getContentResolver();
        this.onlineStorageAccountManager = onlineStorageAccountManager;
    }
}
