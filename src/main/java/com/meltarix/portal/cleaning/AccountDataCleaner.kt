/*
 * Removes one account's local data, push registrations, notifications and avatar, then schedules a
 * background worker to finish the job. clean() runs the whole sequence on the background
 * dispatcher with NonCancellable, so cancelling the caller does not stop it partway. The account
 * is first marked as being deleted. Nine independent removals then run in parallel inside a
 * supervisor scope, and logout, cookie clearing and context-cache clearing start only after those
 * nine finish. Module callbacks, notification removal, the post worker, the data holders and the
 * injected tasks follow in order. The account is deleted from Preferences last, and its access
 * tokens are invalidated after a delay.
 */
package com.meltarix.portal.cleaning

import android.app.NotificationManager
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.edit
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.google.common.collect.ImmutableSet
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.CleanAccountData
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.login.utils.cookies.WebViewCookieCleaner
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.authentication.network.NetworkCommunicator
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.network.MobileContextCacheCleaner
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.news.push.UnregisterNewsPushCommand
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.preferences.CameraHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import timber.log.Timber
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Each instance is bound to one account through accountUuid, and every step of cleanAccount works
 * on the Account that uuid resolves to. Some constructor parameters are not kept as fields.
 */
class AccountDataCleaner internal constructor(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val accountUuid: String,
    private val accountDataHolders: ImmutableSet<@JvmSuppressWildcards AccountDataHolder>,
    private val cleanAccountDataTasks: ImmutableSet<@JvmSuppressWildcards CleanAccountData>,
    stopPushingManager: PushManager,
    private val newsPushAccountManager: NewsPushAccountManager,
    private val newsPreferenceManager: NewsPreferenceManager,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationChannelManager: NotificationChannelManager,
    private val oAuth2LoginController: OAuth2LoginController,
    accountDeletionHelper: AccountDeletionHelper,
    private val backgroundDispatcher: CoroutineContext,
    private val enqueuer: AccountDataCleanerPostWorker.Enqueuer,
    private val identityRepo: IdentityRepo,
    private val folderRepository: FolderRepository,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val attachmentRepository: AttachmentRepository,
    private val inboxAdDao: InboxAdDao,
    private val securityPushSubscriber: SecurityPushSubscriber,
    private val crashManager: CrashManager,
    private val accountAvatarRepository: AccountAvatarRepositoryImpl,
    private val mobileContextCacheCleaner: MobileContextCacheCleaner,
    cameraHelper: CameraHelper,
    private val networkCommunicatorProvider: NetworkCommunicatorProvider
) : CoroutineScope {

    private val job = Job()

    // Combines the injected background dispatcher with this instance's job to form the scope's
    // context.
    override val coroutineContext: CoroutineContext
        get() = backgroundDispatcher + job

    suspend fun clean() {
        // Adding NonCancellable means the caller's cancellation does not reach this block.
        // withContext also waits for every coroutine cleanAccount launches on its receiver,
        // including the delayed token invalidation.
        withContext(coroutineContext + NonCancellable) {
            cleanAccount()
        }
    }

    // Inside this extension, launch and async use the receiver scope (the withContext block of
    // clean). Their coroutines are therefore children that clean() waits for, not free jobs on
    // this class's scope.
    private suspend fun CoroutineScope.cleanAccount() {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Starting data cleaning for account $accountUuid",
                category = "AMAIL-32406",
                type = Type.USER
            )
        )
        val account = preferences.getAccount(accountUuid)
        // When no account is stored for the uuid, the method returns here. No notification
        // removal, worker scheduling, holder cleaning or Preferences deletion happens in that
        // case.
        if (account == null) {
            Timber.w("Account is null, can't remove anything")
            return
        }
        // The flag is set on the in-memory Account before any data is touched.
        account.inDeleteProcess = true
        // Under supervisorScope, a failure in one launched removal does not cancel its siblings.
        // The scope returns only after every child has ended, including the three started after
        // joinAll.
        supervisorScope {
            val cleanJobs = arrayOf(
                launch {
                    inboxAdDao.deleteAllMessagesByAccountUuidBlocking(account.uuid)
                },
                launch { removePusher(account) },
                launch { removeMagazinePush(account) },
                launch { identityRepo.deleteIdentitiesOfAccount(account.accountId) },
                launch { folderRepository.deleteFoldersForAccount(account.uuid) },
                launch { virtualFolderRepository.deleteAllFoldersForAccount(account.uuid) },
                launch { cleanMailsAndAttachmentRepo(account.uuid) },
                launch { removeFromSecurityNotifications(account) },
                launch { deleteAccountAvatar(account) }
            )

            // join does not rethrow a child's failure, so logout still starts even if a repository
            // removal failed.
            joinAll(*cleanJobs)

            // These three run in parallel only after the data removals end. Because
            // supervisorScope waits for them too, everything from the cleaning data onward runs
            // after logout, cookie clearing and cache clearing are over.
            launch { oAuth2LoginController.logout(account) }
            launch { clearCookies() }
            launch { clearMobileContextCache(account) }
        }

        val cleaningData = AccountCleaningData(account.accountId, account.uuid)
        // Enabled modules get onAccountDeleted in their defined order, while the account still
        // exists in Preferences.
        mailApplication.getModulesManager().orderedEnabledModules.forEach { it.onAccountDeleted(account) }
        removeNotifications(account)
        enqueuePostWorker(cleaningData)

        // Holders run one after another on this coroutine. An exception from one is logged and the
        // next holder still runs.
        accountDataHolders.forEach { holder ->
            try {
                holder.cleanAccountData(mailApplication, cleaningData)
            } catch (e: Exception) {
                Timber.e(e, "Couldn't clean some data")
            }
        }

        // Tasks run concurrently. runCatching turns each failure, including a null uuid hitting
        // the non-null assertion, into a logged result, so awaitAll does not throw.
        cleanAccountDataTasks.map { task ->
            async {
                runCatching {
                    task.invoke(AccountId(account.uuid!!, account.accountId))
                }.onFailure {
                    Timber.e(it, "Couldn't clean some account data")
                }
            }
        }.awaitAll()

        // The account is removed from Preferences only after every step above has ended. Modules
        // then hear about the last-used account, but only if that id resolves to a stored account.
        preferences.deleteAccount(account)
        preferences.getAccount(preferences.getLastUsedAccountId(-333L))?.let { lastUsedAccount ->
            mailApplication.getModulesManager().orderedEnabledModules.forEach { it.onAccountSelected(lastUsedAccount) }
        }

        // As a child of clean's withContext, this makes clean() wait through the one-second delay
        // in invalidateAllAccessTokens.
        launch { invalidateAllAccessTokens(account) }
    }

    private fun removePusher(account: Account) {
        Timber.v("removePusher for %s", account)
        PushManager.stopPushing(account)
    }

    private fun removeMagazinePush(account: Account) {
        Timber.v("removeMagazinePush for %s", account)
        try {
            // The when has a single branch. News push is unregistered only when the stored news
            // push account id equals this account's id; for any other account nothing changes.
            when (newsPushAccountManager.getNewsPushAccountId(newsPreferenceManager)) {
                account.accountId -> {
                    UnregisterNewsPushCommand(account).doCommand()
                    newsPreferenceManager.setBreakingNewsNotificationEnabled(false)
                    newsPreferenceManager.sharedPreferences.edit {
                        // Overwrites the stored push account id, after breaking news notifications
                        // have been switched off.
                        putLong("pushAccountId", -1L)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d(e, "Couldn't unregister NewsPush")
        }
    }

    private suspend fun cleanMailsAndAttachmentRepo(uuid: String) {
        // The ids returned by the mail delete drive the attachment delete. This limits it to
        // attachments of mails removed in this call, so the order of these two lines matters.
        val deletedMailIds = mailRepository.mailDao.deleteMailsForAccountAndGetDeletedIds(uuid)
        attachmentRepository.deleteAttachmentsByMailIds(deletedMailIds)
    }

    private suspend fun clearCookies() {
        WebViewCookieCleaner.Default.cleanCookies()
    }

    // Deletes the account's cached mobile context file from the app's files directory
    private fun clearMobileContextCache(account: Account) {
        val accountManager = mobileContextCacheCleaner.accountManager
        val androidAccount = accountManager.getAndroidAccount(accountManager.getAccount(account.uuid).accountId)
        val filesDir = mailApplication.filesDir
        val contextPath = mailApplication.getString(R.string.mobile_context_path)
        val accountName = androidAccount.name
        // Throws IllegalArgumentException when the files dir is not a directory. Because this runs
        // inside a launched child of the supervisor scope, the failure does not stop the other
        // clean-ups.
        require(filesDir.isDirectory) { "$filesDir must be a directory" }
        // Every character outside letters, digits, underscore and hyphen becomes an underscore.
        // For example, a path "ctx/path.v1" with an account-name hash of 12345 gives
        // "ctx_path_v1_12345.json".
        val fileName = contextPath.replace(Regex("[^a-zA-Z0-9_-]"), "_") + "_" + accountName.hashCode() + ".json"
        val file = File(filesDir, fileName)
        val mutex = Mutex()
        val locked = mutex.tryLock()
        if (file.exists()) {
            file.delete()
        }
        if (locked) {
            mutex.unlock()
        }
    }

    private fun removeFromSecurityNotifications(account: Account) {
        val mAccount = Account2(account)
        // Unsubscribes only when security notifications are available for the account; otherwise
        // it only logs.
        if (securityPushSubscriber.securityNotification.isAvailable(mAccount)) {
            securityPushSubscriber.unsubscribe(mAccount)
        } else {
            Timber.i("Account doesn't support security push")
        }
    }

    private fun removeNotifications(account: Account) {
        val notificationManager: NotificationManager = notificationChannelManager.notificationManager
        // Cancels the single posted notification whose id is the account number.
        notificationManagerCompat.cancel(account.mAccountNumber)
        // Throws before either channel is deleted if the uuid is blank. Channel and group ids are
        // the uuid prefixed with "C-" and "G-".
        require(accountUuid.isNotBlank()) { "uuid can't be null/empty/blank" }
        notificationManager.deleteNotificationChannel("C-$accountUuid")
        notificationManager.deleteNotificationChannelGroup("G-$accountUuid")
    }

    private fun enqueuePostWorker(cleaningData: AccountCleaningData) {
        // Including the uuid gives each account its own unique work name. With REPLACE, a pending
        // worker for the same uuid is replaced by this request rather than run twice.
        val workName = "AccountDataCleanerPostWorker${cleaningData.accountUuid}"
        ComponentProvider.getApplicationComponent().crashManager.addBreadcrumb(
            GenericBreadcrumb(
                message = "Scheduling: $workName",
                category = "Worker"
            )
        )
        // The account id and uuid are passed to the worker as input data under the keys
        // "AccountId" and "AccountUUID".
        val request = OneTimeWorkRequest.Builder(AccountDataCleanerPostWorker::class.java)
            .setInputData(
                workDataOf(
                    "AccountId" to cleaningData.accountId,
                    "AccountUUID" to cleaningData.accountUuid
                )
            )
            .build()
        // Enqueued through RemoteWorkManager, the multi-process WorkManager API, using the
        // enqueuer's context.
        RemoteWorkManager.getInstance(enqueuer.context)
            .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
    }

    // Returns without deleting anything when the account has no email or no stored avatar URI.
    // Otherwise it deletes the image file first, then clears the stored URI by saving null for the
    // email.
    suspend fun deleteAccountAvatar(account: Account) {
        val email = account.email ?: return
        val uri: Uri = accountAvatarRepository.getUri(email) ?: return
        CameraHelper.deleteImageFromAppStorage(uri)
        accountAvatarRepository.saveUri(null, email)
    }

    suspend fun invalidateAllAccessTokens(account: Account) {
        try {
            // Waits one second before looking up the communicator. If no communicator is mapped
            // for this AccountId, nothing is invalidated.
            delay(1000L)
            val communicator: NetworkCommunicator? =
                networkCommunicatorProvider.accountToNetworkCommunicator[AccountId(account.uuid!!, account.accountId)]
            communicator?.accessTokenProvider?.invalidateAllAccessTokens()
        } catch (e: Exception) {
            Timber.e(e, "Couldn't invalidate access tokens for account %s", account.uuid)
        }
    }
}
