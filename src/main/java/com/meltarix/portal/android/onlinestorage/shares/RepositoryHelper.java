package com.meltarix.portal.android.onlinestorage.shares;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.List;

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

    /**
     * Emits a {@link DatabaseChangedEvent} right after subscribing and on every change of the given
     * uris; only the latest event is kept while the subscriber is busy.
     */
    public Flowable<DatabaseChangedEvent> observeUriChanges(final List<Uri> uris) {
        return Flowable.create(new ContentUriObserverSubscriber(this, uris), BackpressureStrategy.LATEST);
    }
}
