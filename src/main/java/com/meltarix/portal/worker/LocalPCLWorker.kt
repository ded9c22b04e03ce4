/*
 * Runs as a background job that keeps locally stored PCL messages in step with the device's
 * notification and sync state. Each run first checks the app-wide notification switch, then each
 * account's channel and channel group, and saves or deletes notifications-disabled messages
 * accordingly. It then writes or removes one sync-disabled message per account, plus a combined
 * message whose text depends on how many accounts got one. saveLocalPclMessageIfValid builds the
 * notifications-disabled message, or resets a stored copy instead of building one. Only after all
 * writes does the run post to the handler's refresh value, so observers reload once.
 */
package com.meltarix.portal.worker

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.local.PclIdProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.NotificationSettings
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.pcl.PCLDisplayFilter
import com.meltarix.portal.pcl.PclHandler
import com.meltarix.portal.pcl.local.AccountSyncDisabledIdProvider
import com.meltarix.portal.pcl.local.GenericDisplayFilterProvider
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Has only the two-argument constructor, so its collaborators are fetched from the application
 * component in init rather than passed in.
 */
class LocalPCLWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    val preferences: Preferences
    val notificationChannelManager: NotificationChannelManager
    val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper
    val pclHandler: PclHandler

    init {
        // The cast throws ClassCastException if the installed application component is not
        // LiveApplicationComponentImpl, failing worker construction.
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        preferences = applicationComponent.providePreferencesProvider.get()
        applicationComponent.provideFeatureManagerProvider.get()
        notificationChannelManager = applicationComponent.notificationChannelManagerProvider.get()
        playStoreAvailabilityHelper = applicationComponent.playStoreAvailabilityHelper()
        pclHandler = applicationComponent.providePclHandlerProvider.get()
    }

    /**
     * Ends with success on every path that returns. An exception, such as the require on a blank
     * uuid, ends the work before the refresh post is reached.
     */
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            val crashManager = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
            crashManager.addBreadcrumb(breadcrumb = GenericBreadcrumb(message = "Running the: $LOCAL_PCL_WORKER_ID", category = "Worker"))
            // A new manager over the database named mail_pcl.db is created on every run.
            val localPCLManager = LocalPCLManager(applicationContext, "mail_pcl.db")
            val notificationCompat = NotificationManagerCompat.from(applicationContext)
            val areNotificationsEnabled = notificationCompat.areNotificationsEnabled()
            // With the app's notifications off entirely, one global message is saved under the
            // no-argument PclIdProvider, and the per-account channel checks are skipped.
            if (!areNotificationsEnabled) {
                saveLocalPclMessageIfValid(localPCLManager, null)
            } else {
                preferences.getAccounts().forEach { account ->
                    val accountUuid = account.uuid
                    // A null or blank uuid throws IllegalArgumentException and ends the whole run,
                    // because the channel ids below are built from it.
                    require(!accountUuid.isNullOrBlank()) { "uuid can't be null/empty/blank" }
                    // For uuid abc this gives group G-abc and channel C-abc. A lookup by an id no
                    // channel was created with returns null, which counts as disabled below.
                    val channelGroupId: String? = "G-" + accountUuid
                    val channelId: String? = "C-" + accountUuid
                    if (channelId.isNullOrEmpty()) {
                        saveLocalPclMessageIfValid(localPCLManager, account)
                    } else {
                        val channel = notificationChannelManager.notificationManager.getNotificationChannel(channelId)
                        // A channel that is missing counts the same as one set to IMPORTANCE_NONE.
                        if (channel == null || channel.importance == NotificationManager.IMPORTANCE_NONE) {
                            saveLocalPclMessageIfValid(localPCLManager, account)
                        } else {
                            // The group is consulted only on API 29 and above. On older devices it
                            // always counts as enabled.
                            val isChannelGroupDisabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val channelGroup = if (!channelGroupId.isNullOrEmpty()) {
                                    notificationChannelManager.notificationManager.getNotificationChannelGroup(channelGroupId)
                                } else {
                                    null
                                }
                                channelGroup == null || channelGroup.isBlocked
                            } else {
                                false
                            }
                            if (isChannelGroupDisabled) {
                                // A blocked group saves the per-account message.
                                saveLocalPclMessageIfValid(localPCLManager, account)
                            } else {
                                // Notifications reach this account, so its message is deleted. The
                                // global message is deleted too, as soon as any account passes
                                // every check.
                                localPCLManager.deleteLocalPCLMessage(PclIdProvider())
                                localPCLManager.deleteLocalPCLMessage(PclIdProvider(accountUuid))
                            }
                        }
                    }
                }
            }
            // A second pass that does not depend on notification state: per-account sync-disabled
            // messages, then a combined one under the unified-account id.
            val unifiedAccountSyncDisabledIdProvider =
                AccountSyncDisabledIdProvider(UNIFIED_ACCOUNT_UUID)
            // Counts accounts that got a per-account sync-disabled message. It decides whether the
            // combined message exists and selects its plural text.
            var counter = 0
            preferences.getAccounts().forEach { account ->
                val accountSyncDisabledIdProvider =
                    AccountSyncDisabledIdProvider(account.uuid)
                // Push accounts lose their message. When Play services are unavailable, every
                // account does, and counter stays 0.
                if (account.isUsingPush || !playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
                    localPCLManager.deleteLocalPCLMessage(accountSyncDisabledIdProvider)
                } else {
                    // The filter binds the message to the mail_list location and this account
                    // only. Every other filter field stays null.
                    val displayFilter = PCLDisplayFilter(
                        maxDisplayCount = null,
                        currentAccountSupportsCloud = null,
                        isAutoUploadEnabled = null,
                        location = "mail_list",
                        configRef = null,
                        accountUuid = account.uuid,
                        currentAccountHasUsedOneInbox = null,
                        mailStorageQuotaRange = null,
                        isEsimCapable = null
                    )
                    val displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
                    localPCLManager.saveLocalPclMessage(LocalPCLMessageBuilder(applicationContext,
                                    accountSyncDisabledIdProvider).apply {
                                setTitle(R.string.local_pcl_sync_disabled_title)
                                messageString = applicationContext.getString(R.string.local_pcl_sync_disabled_message)
                                firstAction = Uri.Builder().apply {
                                    scheme("action")
                                    authority("OPEN_ACCOUNT_SETTINGS")
                                    account.uuid?.let {
                                        appendQueryParameter("uuid", it)
                                    }
                                }.build().toString()
                                setFirstActionString(R.string.open_settings)
                                isFirstActionHighlight = true
                                secondAction = "close://"
                                setSecondActionString(R.string.close)
                                imageDrawable = getImageUriForDrawable(R.drawable.ic_sync_disabled)
                                this.displayFilterProvider = displayFilterProvider
                                isImportant = true
                                campaign = "syncdisabled_single"
                            }.build())
                    counter++
                }
            }

            // Example: three accounts, two not on push, with Play services present, gives counter
            // 2, so the combined message uses the plural text for 2. With counter 0, any earlier
            // combined message is deleted instead.
            if (counter > 0) {
                val displayFilter = PCLDisplayFilter(
                        maxDisplayCount = null,
                        currentAccountSupportsCloud = null,
                        isAutoUploadEnabled = null,
                        location = "mail_list",
                        configRef = null,
                        accountUuid = UNIFIED_ACCOUNT_UUID,
                        currentAccountHasUsedOneInbox = null,
                        mailStorageQuotaRange = null,
                        isEsimCapable = null
                    )
                val displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
                localPCLManager.saveLocalPclMessage(
                    LocalPCLMessageBuilder(applicationContext, unifiedAccountSyncDisabledIdProvider).apply {
                        setTitle(R.string.local_pcl_sync_disabled_title)
                        messageString = applicationContext.getString(
                            R.string.local_pcl_sync_disabled_message_unified_account,
                            applicationContext.resources.getQuantityString(
                                R.plurals.local_pcl_sync_disabled_accounts,
                                counter
                            )
                        )
                        // Unlike the per-account message, this action carries no uuid and opens
                        // OPEN_SETTINGS.
                        firstAction = Uri.Builder().apply {
                            scheme("action")
                            authority("OPEN_SETTINGS")
                        }.build().toString()
                        setFirstActionString(R.string.open_settings)
                        isFirstActionHighlight = true
                        secondAction = "close://"
                        setSecondActionString(R.string.close)
                        imageDrawable = getImageUriForDrawable(R.drawable.ic_sync_disabled)
                        this.displayFilterProvider = displayFilterProvider
                        isImportant = true
                        campaign = "syncdisabled_multi"
                    }.build())
            } else {
                localPCLManager.deleteLocalPCLMessage(unifiedAccountSyncDisabledIdProvider)
            }
            // Posting true signals a reload after every save and delete of this run has been
            // issued.
            pclHandler._refreshLocalPCl.postValue(true)
            Result.success()
        }
    }

    /**
     * Saves the notifications-disabled message for one account, or the global one when account is
     * null. A non-null account must have a non-null uuid, since the id lookup below uses uuid!!.
     */
    fun saveLocalPclMessageIfValid(
        localPCLManager: LocalPCLManager,
        account: Account?
    ) {
        with(localPCLManager.db) {
            val idProvider = if (account != null) PclIdProvider(account.uuid!!) else PclIdProvider()
            val pclId = idProvider.getPclId()
            // The stored message is read only when its id exists, so a first run falls through to
            // building a new message.
            val pclMessage = if (existsInDb(pclId)) getMessage(pclId) else null
            if (pclMessage != null) {
                // shownAt is multiplied by 1000 before it is subtracted from the millisecond
                // clock, so it is held in seconds. Example: shown 100 hours ago gives an interval
                // of 360000000 ms.
                val interval = System.currentTimeMillis().minus(pclMessage.shownAt * 1000)
                // Rarely shown and not shown for a while: reset the existing message instead of saving a new one
                if (pclMessage.displayCounter < DISPLAY_COUNT_MAX && interval > DISPLAY_DURATION_MAX_MS) {
                    // With displayCounter 1 and that 360000000 ms interval, both limits pass, so
                    // the stored message is updated and the method returns without building a new
                    // one. With displayCounter 3 the reset is skipped and a fresh message is
                    // saved.
                    if (existsInDb(pclMessage.id)) {
                        updateUserAction(pclMessage, "")
                    }
                    return
                }
            }
        }
        // New messages get a maxDisplayCount of 3, the same value as DISPLAY_COUNT_MAX.
        val displayFilter = PCLDisplayFilter(
            maxDisplayCount = 3,
            currentAccountSupportsCloud = null,
            isAutoUploadEnabled = null,
            location = "mail_list",
            configRef = null,
            accountUuid = null,
            currentAccountHasUsedOneInbox = null,
            mailStorageQuotaRange = null,
            isEsimCapable = null
        )
        var idProvider = PclIdProvider()
        var displayFilterProvider = GenericDisplayFilterProvider(displayFilter)
        // The uuid scopes both the id and a copy of the filter, so each account keeps a separate
        // message from the global one.
        if (account != null) {
            val uuid = account.uuid
            if (uuid != null) {
                val temp = displayFilter.copy(accountUuid = uuid)
                idProvider = PclIdProvider(uuid)
                displayFilterProvider = GenericDisplayFilterProvider(temp)
            }
        }
        localPCLManager.saveLocalPclMessage(LocalPCLMessageBuilder(applicationContext, idProvider).apply {
            // From API 33, where posting notifications is a runtime permission, a different title,
            // text, first-action label and campaign are used, and no email is inserted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setTitle(R.string.local_pcl_notifications_disabled_title_android13)
                messageString = resources.getString(R.string.local_pcl_notifications_disabled_message_android13)
                setFirstActionString(R.string.local_pcl_notification_disabled_action_agree)
                setSecondActionString(R.string.close)
                campaign = "runtime_notificationpermission"
            } else {
                setTitle(R.string.local_pcl_notifications_disabled_title)
                // Below API 33 the text is formatted with the account email. For the global
                // message, or an account without an email, the app name is used instead.
                messageString = account?.email?.let {
                    applicationContext.getString(R.string.local_pcl_notifications_disabled_message, it)
                } ?: applicationContext.getString(R.string.local_pcl_notifications_disabled_message,
                        applicationContext.getString(R.string.app_name))
                setFirstActionString(R.string.open_settings)
                setSecondActionString(R.string.close)
                campaign = "notificationdisabled"
            }
            val uuid: String? = account?.uuid
            // For a non-blank uuid, the channel id from NotificationSettings is added as
            // notification_channel_id. The global message's action has no query parameter.
            val notificationSettings = if (!uuid.isNullOrBlank()) NotificationSettings(uuid) else null
            val channelId = notificationSettings?.channelId
            firstAction = Uri.Builder().apply {
                scheme("android-intent")
                authority("LOCAL_PCL_OPEN_NOTIFICATION")
                channelId?.let {
                    appendQueryParameter("notification_channel_id", it)
                }
            }.build().toString()
            isFirstActionHighlight = true
            secondAction = "close://"
            imageDrawable = getImageUriForDrawable(R.drawable.ic_notifications_disabled)
            this.displayFilterProvider = displayFilterProvider
            isImportant = true
        }.build())
    }

    companion object {
        private const val LOCAL_PCL_WORKER_ID = "LocalPCLWorker"
        /**
         * This value keys only the combined sync-disabled message and its filter, and is never
         * read from preferences.
         */
        private const val UNIFIED_ACCOUNT_UUID = "com.meltarix.portal.ui.database.MailProvider.unified_account"
        private const val DISPLAY_COUNT_MAX = 3
        /**
         * 259200000 ms is 72 hours. A message is reset only when its time since shownAt exceeds
         * this.
         */
        private const val DISPLAY_DURATION_MAX_MS = 259200000L
    }
}
