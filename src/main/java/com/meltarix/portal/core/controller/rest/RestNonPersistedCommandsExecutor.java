/*
 * Runs mail actions that are not stored as persisted commands. It refreshes one folder by running
 * the syncer's suspend functions in order on the calling thread. It also starts or stops push
 * delivery for accounts. Every push call builds a new RESTPusher for the account, so this class
 * keeps no pusher between start and stop. Exceptions from the pusher are logged and never
 * rethrown.
 */
package com.meltarix.portal.core.controller.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.RESTPusher;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.android.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.model.Folder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import timber.log.Timber;

public class RestNonPersistedCommandsExecutor {

    private final FolderProviderClient folderProviderClient;
    private final Preferences preferences;
    private final MailSyncer mailSyncer;

    public RestNonPersistedCommandsExecutor(FolderProviderClient folderProviderClient,
                                            Preferences preferences,
                                            MailSyncer mailSyncer) {
        this.folderProviderClient = folderProviderClient;
        this.preferences = preferences;
        this.mailSyncer = mailSyncer;
    }

    /**
     * Blocks the calling thread twice: first for preSync, then, only if preSync returns true, for
     * the full sync. A false result from preSync skips the sync. Interruption of the blocking call
     * surfaces as InterruptedException.
     */
    public void refreshFolder(final Account account, final MailFolder mailFolder) throws InterruptedException {
        final Folder folder = mailFolder.toImapFolder();
        if (BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> mailSyncer.preSync(account, folder, continuation))) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> mailSyncer.sync(account, folder, continuation));
        }
    }

    public void removePusher(Account account) {
        Timber.v("removePusher for %s", account);
        stopPushing(account);
    }

    /**
     * Failures are caught here, so stopAllPushing keeps going through the remaining accounts when
     * one of them throws.
     */
    public void stopPushing(final Account account) {
        try {
            RESTPusher pusher = createPusher(account);
            pusher.stop();
        } catch (Exception e) {
            Timber.e(e, "Got exception while disabling pushing");
        }
    }

    /**
     * Package-private, and the only place a pusher is built, so a subclass in this package can
     * supply a different RESTPusher.
     */
    RESTPusher createPusher(Account account) {
        return new RESTPusher(account);
    }

    /**
     * Returns true only when start completes without throwing. Any exception is logged and turned
     * into false.
     */
    public boolean setupPushing(final Account account, boolean forceRegisterOnServer) {
        try {
            RESTPusher pusher = createPusher(account);
            pusher.start(forceRegisterOnServer);
            return true;
        } catch (Exception e) {
            Timber.e(e, "Got exception while setting up pushing");
        }
        return false;
    }

    public void stopAllPushing() {
        Timber.i("Stopping all pushers");
        for (Account account : preferences.getAvailableAccounts()) {
            stopPushing(account);
        }
    }
}
