/*
 * Sends a broadcast that asks the app's purge receiver to remove unused files for one account. The
 * provider posts this runnable with a delay after a batch leaves stale rows, and it reads the
 * context from that provider.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;

import timber.log.Timber;

final class PurgeBroadcastRunnable implements Runnable {
    private final RestFSContentProvider contentProvider;
    private final AccountId accountId;

    public PurgeBroadcastRunnable(@NonNull final RestFSContentProvider contentProvider,
        @NonNull final AccountId accountId) {
        this.contentProvider = contentProvider;
        this.accountId = accountId;
    }

    @Override
    public void run() {
        Timber.d("Start files purge");
        final Intent purgeIntent = new Intent("com.meltarix.portal.android.onlinestorage.PURGE");
        // The account id travels under this extra key, so the receiver can limit the purge to that
        // one account.
        purgeIntent.putExtra("PurgeService.AccountId", this.accountId);

        // address the purge receiver explicitly
        purgeIntent.setComponent(new ComponentName(this.contentProvider.getContext().getPackageName(),
            "com.meltarix.portal.android.onlinestorage.receiver.PurgeReceiver"));
        // Runs on the thread that executes the runnable, which is the looper thread of the
        // provider's handler when posted there.
        this.contentProvider.getContext().sendBroadcast(purgeIntent);
    }
}
