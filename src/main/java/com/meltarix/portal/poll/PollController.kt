/*
 * Decides how often polling runs across all accounts, and performs the poll itself.
 * pollAndReschedule takes the shortest interval among accounts that do not use push and have a
 * positive interval, then either cancels the poll job or enqueues a poll plus a rescheduling job.
 * poll walks every sync-enabled folder of every account, and doRefresh refreshes the folder tree
 * and that folder only once the account's interval has passed since its last automatic check. The
 * account's last-check time is the shared state: doRefresh advances and saves it, and poll resets
 * it before each folder.
 */
package com.meltarix.portal.poll

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.commands.mail.RefreshFolderUseCase
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.android.database.orm.MailFolder
import com.meltarix.portal.database.repositories.FolderRepository

import dagger.Lazy

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import timber.log.Timber

class PollController @Inject constructor(
    val preferences: Preferences,
    private val folderRepository: FolderRepository,
    private val refreshFolderUseCase: RefreshFolderUseCase,
    val reschedulePollWorkerEnqueuer: Lazy<ReschedulePollWorker.Enqueuer>,
    val pollWorkerEnqueuer: Lazy<PollWorker.Enqueuer>,
    private val timeRetriever: TimeRetriever,
    private val mailFolderTreeRefresher: MailFolderTreeRefresher,
) {

    /**
     * A result of -1 means no account needs polling, so queued poll work is cancelled; any other
     * result is a positive minute count.
     */
    fun pollAndReschedule() {
        val accountArray = preferences.getAccounts()
        val shortestInterval =
            calculateShortestPollInterval(*accountArray)
        when {
            shortestInterval == -1 -> {
                pollWorkerEnqueuer.get().cancel()
            }
            shortestInterval >= 0 -> {
                // Example: a 15-minute shortest interval hands the rescheduler 900 seconds.
                pollWorkerEnqueuer.get().enqueue()
                Timber.i("shortestInterval = %s", shortestInterval)
                // interval is in minutes, the rescheduler expects seconds
                reschedulePollWorkerEnqueuer.get()
                    .enqueue(shortestInterval * 60)
            }
        }
    }

    /**
     * Returns -1 when no account qualifies. Push accounts and accounts with a zero or negative
     * interval are skipped. Example: intervals 30, a push account at 5, and 15 give 15.
     */
    fun calculateShortestPollInterval(vararg accounts: Account): Int {
        var shortestInterval: Int = -1
        for (account in accounts) {
            if (!account.isUsingPush && hasPollIntervalSet(account)) {
                val currentInterval: Int = account.mAutomaticCheckIntervalMinutes
                // -1 means nothing found yet, so the first qualifying interval is always taken.
                if (shortestInterval == -1 ||
                    currentInterval < shortestInterval
                ) {
                    shortestInterval = currentInterval
                }
            }
        }
        return shortestInterval
    }

    /**
     * Uses the same filter as calculateShortestPollInterval and stops at the first match, so it is
     * true exactly when that method would not return -1 for the same accounts.
     */
    fun accountWithPollEnabledExists(): Boolean {
        for (account in preferences.getAccounts()) {
            if (!account.isUsingPush && hasPollIntervalSet(account)) {
                return true
            }
        }
        return false
    }

    private fun hasPollIntervalSet(account: Account): Boolean {
        return account.mAutomaticCheckIntervalMinutes > 0
    }

    fun poll() {
        val accounts = preferences.getAccounts()
        if (accounts.size == 0) {
            return
        }
        for (account in accounts) {
            val lastCheckTime = account.mLastAutomaticCheckTime
            var checkTime = lastCheckTime
            // lastCheckTime is restored before each folder so every folder is judged against the
            // account's time at the start of this poll; otherwise the first refresh would move the
            // time forward and the remaining folders would wait a full interval.
            folderRepository.getSyncEnabledFolderList(account.id)
                .forEach { folder: MailFolder ->
                    account.mLastAutomaticCheckTime = lastCheckTime
                    doRefresh(
                        account,
                        folder
                    )
                    // Keeps the time set by the latest folder that was actually refreshed.
                    if (account.mLastAutomaticCheckTime != lastCheckTime) {
                        checkTime = account.mLastAutomaticCheckTime
                    }
                }
            // Leaves the latest refresh time on the account, or the original time if nothing ran;
            // doRefresh has already saved it.
            account.mLastAutomaticCheckTime = checkTime
        }
    }

    /**
     * Blocks the calling thread until the folder list is synced, and rewraps CommandException as
     * MessagingException so the handler in doRefresh catches it.
     */
    private fun refreshFolders(account: Account) {
        try {
            runBlocking { mailFolderTreeRefresher.refreshFolders(account.uuid) }
        } catch (e: CommandException) {
            throw MessagingException("Synchronizing folder list failed", e)
        }
    }

    private fun isTimeToPoll(currentTime: Long, account: Account): Boolean {
        // The comparison is strict: with a 15-minute interval, a last check 900000 ms ago is not
        // yet due, but one 900001 ms ago is.
        return currentTime - account.mLastAutomaticCheckTime > TimeUnit.MINUTES.toMillis(
            account
                .mAutomaticCheckIntervalMinutes
                .toLong()
        )
    }

    /**
     * Only after both refreshes succeed is currentTime stored and saved as the last check. A
     * MessagingException is logged and leaves the time unchanged, so the folder is tried again on
     * the next poll. The folder tree is refreshed for every due folder, not once per account.
     */
    private fun doRefresh(account: Account, folder: MailFolder) {
        try {
            val currentTime = timeRetriever.currentTimeMillis
            if (hasPollIntervalSet(account) && isTimeToPoll(currentTime, account)) {
                refreshFolders(account)
                runBlocking { refreshFolderUseCase.performRefreshFolder(account, folder.toImapFolder()) }
                account.mLastAutomaticCheckTime = currentTime
                account.save(preferences, true)
            }
        } catch (e: MessagingException) {
            Timber.e(e, "Error during poll")
        }
    }
}
