/*
 * Receives Firebase Cloud Messaging pushes and token changes and routes them to mail refresh,
 * login-security prompts or feature modules. Dependencies are pulled from the application
 * component when the service is constructed, so they are set before either callback runs. Each
 * incoming message is handled synchronously on the callback thread through runBlocking. A mail
 * push that arrives while the device dozes is answered with a placeholder notification and a
 * network-constrained worker, and the regular path is skipped. Otherwise mail pushes refresh one
 * folder, security pushes open a confirmation screen or post a notification, and any other type is
 * handed to every enabled module that declares it. A new token triggers re-registration of all
 * accounts, is stored for later, or is removed, depending on module needs and whether accounts
 * exist.
 */
package com.meltarix.portal.push

import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import com.meltarix.portal.notifications.message.MessageNotificationBuilder
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.worker.RefreshFolderWorker
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class MailFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * These lateinit fields are assigned in the initializer below; reading one before construction
     * finishes would throw UninitializedPropertyAccessException.
     */
    lateinit var folderRepository: FolderRepository
    lateinit var application: MailApplication
    lateinit var mailRefresherProvider: MailRefresherProvider
    lateinit var pushProblemTracker: PushProblemTracker
    lateinit var preferences: Preferences
    lateinit var messageNotificationBuilder: MessageNotificationBuilder

    lateinit var securityNotificationManager: SecurityNotificationManager

    /**
     * Lazy, so the system-service lookup happens on first use in handleDozeMode, after the
     * service's base context is attached, rather than during construction.
     */
    private val powerManager: PowerManager by lazy {
        getSystemService(POWER_SERVICE) as PowerManager
    }

    init {
        // Runs at construction time; the cast throws ClassCastException if the application
        // component is any other implementation than LiveApplicationComponentImpl.
        with(ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl) {
            this@MailFirebaseMessagingService.folderRepository = provideFolderRepositoryProvider.get()
            this@MailFirebaseMessagingService.application = provideMailApplicationProvider.get()
            // The provider's result is cast because the component returns it under a different
            // static type.
            this@MailFirebaseMessagingService.mailRefresherProvider =
                mailRefresherProvider.get() as MailRefresherProvider
            this@MailFirebaseMessagingService.pushProblemTracker = pushProblemTrackerProvider.get()
            this@MailFirebaseMessagingService.preferences = providePreferencesProvider.get()
            this@MailFirebaseMessagingService.messageNotificationBuilder = messageNotificationBuilderProvider.get()
        }

        // Comes from the security-verification module's own component, not from the application
        // component used above.
        securityNotificationManager =
            SecurityVerificationModule.component.provideSecurityNotificationManager()
    }

    /**
     * Called when a message is received.
     *
     * Mail pushes refresh the affected folder, security pushes show the login confirmation,
     * all other pushes are handed to the enabled module that supports their type.
     */
    override fun onMessageReceived(message: RemoteMessage) = runBlocking {
        // The runBlocking block is the function body, so its value must be Unit to match the
        // override; each branch of the when below is made to end in Unit.
        val data = message.data

        // A message with no data map carries nothing this service routes on, so it is dropped.
        if (data.isEmpty()) {
            return@runBlocking
        }

        Timber.d("Message data payload: ${data.keys}")

        // The doze path runs before type dispatch; when it returns true the push was already
        // handled and the immediate folder refresh below does not run.
        if (handleDozeMode(data)) {
            return@runBlocking
        }

        // A missing "type" key yields null, which falls into the else branch and, having no type
        // extra, ends in the refresh-all fallback.
        when (data["type"]) {
            "MAIL" -> handlePushForMail(data)
            "SECURITY", "SECURITY_NOTIFICATION" -> {
                val accountManager = securityNotificationManager.accountManager
                // Only the unverified-login subtype takes this branch; any other or missing
                // subtype, including none, goes to the suspicious-login branch below.
                if (data.containsKey("subtype") && data["subtype"] == SecuritySubtype.UNVERIFIED_LOGIN.value) {
                    var loginData: Pair<String, String>? = null
                    // Both keys are required; getAccount serves as validation, since an unknown
                    // uid throws AccountUnavailableException and leaves loginData null.
                    if (data.containsKey("confirmationProcessSecret") && data.containsKey("clientId")) {
                        val confirmationProcessSecret = data["confirmationProcessSecret"]!!
                        val accountUid = data["clientId"]!!
                        try {
                            accountManager.getAccount(accountUid)
                            Timber.d("Received unverified-login message from FCM for Account ($accountUid)")
                            loginData = Pair(accountUid, confirmationProcessSecret)
                        } catch (t: AccountUnavailableException) {
                            Timber.e("Invalid accountUid received from push service.")
                        }
                    }
                    if (loginData != null) {
                        // If the app process is at least STARTED, meaning visible, the
                        // confirmation screen is launched directly; otherwise the user gets a
                        // notification to tap instead.
                        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            val intent =
                                securityNotificationManager.createLaunchIntentForLoginConfirmationScreen(
                                    accountManager.getAccount(loginData.first),
                                    loginData.second,
                                    SecuritySubtype.UNVERIFIED_LOGIN
                                )
                            securityNotificationManager.context.startActivity(intent)
                        } else {
                            securityNotificationManager.createSecurityNotification(
                                loginData,
                                SecuritySubtype.UNVERIFIED_LOGIN
                            )
                        }
                    }
                } else {
                    // This branch reads confirmationId instead of confirmationProcessSecret and
                    // always posts a SUSPICIOUS_LOGIN notification, never starting an activity.
                    var loginData: Pair<String, String>? = null
                    if (data.containsKey("confirmationId") && data.containsKey("clientId")) {
                        val confirmationId = data["confirmationId"]!!
                        val accountUid = data["clientId"]!!
                        try {
                            accountManager.getAccount(accountUid)
                            Timber.d("Received suspicious-login message from GCM for Account ($accountUid)")
                            loginData = Pair(accountUid, confirmationId)
                        } catch (t: AccountUnavailableException) {
                            Timber.e("Invalid accountUid received from push service.")
                        }
                    }
                    if (loginData != null) {
                        securityNotificationManager.createSecurityNotification(
                            loginData,
                            SecuritySubtype.SUSPICIOUS_LOGIN
                        )
                    }
                }

                // Makes this branch evaluate to Unit so the runBlocking block keeps a Unit result.
                Unit
            }
            else -> {

                // Every data entry is copied as a string extra so module push handlers receive the
                // payload as an Intent.
                val push = Intent("Push")
                push.putExtras(Bundle().apply {
                    for ((key, value) in data) {
                        putString(key, value)
                    }
                })

                var foundHandler = false
                val modulesManager = application.getModulesManager()

                if (push.hasExtra("type")) {
                    // The loop does not stop at the first match: every enabled module whose
                    // supportedFCMType equals the push type gets the Intent, in
                    // orderedEnabledModules order.
                    for (module in modulesManager.orderedEnabledModules) {
                        val type = module.supportedFCMType
                        // TextUtils.equals is null-safe, so a module with no supported type simply
                        // never matches.
                        if (TextUtils.equals(type, push.extras!!.getString("type"))) {
                            foundHandler = true
                            val moduleApi = module.moduleApi
                            moduleApi.push.handlePushMessage(push)
                        }
                    }
                }

                if (!foundHandler) {
                    //We can't handle this GCM Message. There's no Push Handler available. Just refresh all accounts.
                    Timber.e("FCM message type could not be found. Just refreshing all accounts as fallback.")
                    // Uses the same arguments as the unmatched-account fallback in
                    // handlePushForMail.
                    refreshFolderInMailBox(-100L, Folder.Invalid)
                }

                Unit
            }
        }
    }

    /**
     * Called when a new FCM token is issued.
     *
     * @param token The new token.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")

        // An empty token leaves stored state and registrations untouched.
        if (StringUtils.isEmpty(token)) {
            // Do nothing on empty token
            return
        }
        val moduleManager =
            (ComponentProvider.getApplicationComponent(application) as LiveApplicationComponentImpl).mailApplication.getModulesManager()

        // If any single enabled module needs FCM, the token is kept and pushed to the server.
        val requiresToken = moduleManager.orderedEnabledModules.any { it.isFCMRequired }
        val preferences = preferences

        if (requiresToken) {
            val oldToken = FirebasePushPreferences()
            oldToken.storePushToken(token)
            val registrar = RESTPushRegistrar()
            val accounts = preferences.accounts
            // Each account is flagged as not registered before registerCloudMessaging(true), so no
            // account keeps its registered state from the previous token.
            accounts.forEach { registrar.setRegisteredForPush(it, false) }

            registrar.registerCloudMessaging(true)
        } else {
            // Without accounts the token is saved so it is available once an account is added;
            // with accounts and no module needing FCM, the instance id is asked to be removed.
            if (preferences.accounts.isEmpty()) {
                Timber.w("No token needed, No accounts are set up. Save token for later")
                val oldToken = FirebasePushPreferences()
                oldToken.storePushToken(token)
            } else {
                Timber.w("No token needed, but we got one. Delete it again")
                MailHostApiComponentProvider.mailHostApiComponent.provideHostApiProvider.get().requestInstanceIdRemoval()
            }
        }
    }

    private suspend fun handlePushForMail(data: Map<String, String>) {
        // Both keys must be present; a mail push missing either is ignored without any refresh.
        if (!data.containsKey("folderId") || !data.containsKey("clientId")) {
            return
        }
        val accountUid = data["clientId"] ?: return
        Timber.d("Received message from GCM for Account ($accountUid) ")

        val account = preferences.getAccount(accountUid)
        // An unknown clientId does not drop the push; it triggers the same refresh fallback as an
        // unhandled type.
        if (account == null) {
            Timber.e("GCM message could not be matched to an account. Just refreshing all accounts as fallback.")
            refreshFolderInMailBox(-100L, Folder.Invalid)
            return
        }

        // Accounts with push turned off ignore mail pushes entirely, including the counter below.
        if (!account.isUsingPush) {
            return
        }

        val folderId = data["folderId"] ?: return
        // The refresh finishes before counting, so the counter records only pushes that reached a
        // refresh.
        handlePushFolderUpdate(account, folderId)
        val pushProblemTracker = pushProblemTracker
        // The count is keyed by the raw folderId string: with a stored 2 it writes 3, while the
        // log shows the old value 2; apply writes asynchronously, and any exception here is caught
        // so counting never disturbs the completed refresh.
        try {
            // Count the pushes received per folder
            val pushCount = pushProblemTracker.pushProblemTrackerPrefs.getInt(folderId, 0)
            val editor = pushProblemTracker.pushProblemTrackerPrefs.edit()
            editor.putInt(folderId, pushCount + 1)
            editor.apply()
            Timber.d("Stored $folderId in PushProblemTrackerPrefs")
            Timber.d("Current count of pushes: $pushCount")
        } catch (t: Throwable) {
        }
    }

    internal suspend fun handlePushFolderUpdate(account: Account, folderId: String) {
        // The folder is looked up by the account's uuid, while the refresh uses the numeric
        // accountId.
        val folder = folderRepository.getMailFolder(account.uuid, folderId)
        if (folder != null) {
            val imapFolder: Folder.ImapFolder = folder.toImapFolder()
            refreshFolderInMailBox(
                account.accountId,
                imapFolder
            )
        } else {
            // When the id matches no stored folder, the account is still refreshed, with
            // Folder.Invalid in place of a concrete folder.
            Timber.w("Matching folder not found, updating everything")
            refreshFolderInMailBox(account.accountId, folder = Folder.Invalid)
        }
    }

    internal suspend fun refreshFolderInMailBox(accountId: Long, folder: Folder.ImapFolder) {
        // The refresher is built per call for this account and folder with the default IMAP folder
        // type; refresh suspends, so the blocked FCM callback waits until it completes.
        val refresher = mailRefresherProvider.getRefresher(
            accountId,
            folder,
            FolderType.ImapFolder.Default,
            true,
            false
        )
        refresher.refresh()
    }

    private suspend fun handleDozeMode(data: Map<String, String>): Boolean {
        // Only mail pushes with both keys are intercepted, and only while the device is in idle
        // (doze) mode with a non-interactive screen; any other case returns false so normal
        // dispatch runs.
        if (powerManager.isDeviceIdleMode && !powerManager.isInteractive && "MAIL" == data["type"] && data.containsKey(
                "clientId"
            ) && data.containsKey("folderId")
        ) {
            val accountUid = data["clientId"]
            val account =
                preferences.getAccount(accountUid)
            // The placeholder notification is shown only for accounts that have mail notifications
            // enabled; otherwise the push falls through to the regular refresh.
            if (account != null && account.getNotificationSetting().isMailNotificationEnabled) {
                val mailFolderId = data["folderId"] ?: return false
                val mailFolder =
                    folderRepository.getMailFolder(account.uuid, mailFolderId)
                // If the folder is unknown locally, nothing is posted or scheduled and false is
                // returned.
                if (mailFolder != null) {
                    val notificationManager =
                        NotificationManagerCompat.from(applicationContext)
                    val dozeNotificationBuilder =
                        messageNotificationBuilder.baseNotificationBuilder
                            .buildBaseNotification(applicationContext, account, 0, true)
                            .apply {
                                setContentTitle(
                                    applicationContext.getString(R.string.notification_doze_title)
                                )
                                setContentText(
                                    applicationContext.getString(R.string.notification_doze_content_text)
                                )
                                setTicker(
                                    applicationContext.getString(R.string.notification_doze_title)
                                )
                                // The group key includes the account number, so this notification
                                // joins that account's group rather than another account's.
                                setGroup(
                                    applicationContext.packageName + ".notificationGroup" + account.mAccountNumber
                                )
                                setContentIntent(
                                    MessageNotificationBuilder.createInboxStyleGroupNotificationContent(
                                        applicationContext, account
                                    )
                                )
                            }
                    // The id is derived from the account number: account 1 gives 1*10000-9580 =
                    // 420 and account 2 gives 10420, so each account has one slot that repeated
                    // doze pushes overwrite.
                    notificationManager.notify(
                        "mail",
                        account.mAccountNumber * 10000 - 9580,
                        dozeNotificationBuilder.build()
                    )

                    val imapFolder = mailFolder.toImapFolder()
                    (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).crashManager
                        .addBreadcrumb(
                            GenericBreadcrumb(
                                message = "Scheduling: RefreshFolderWorker",
                                category = "Worker"
                            )
                        )
                    // The unique name combines folder id and virtual flag, so a folder id 5 that
                    // is not virtual gives "RefreshFolderWorker.5.false"; REPLACE discards a
                    // still-pending request for the same folder, and the work waits for a
                    // connected network.
                    RemoteWorkManager.getInstance(applicationContext)
                        .enqueueUniqueWork(
                            "RefreshFolderWorker.${imapFolder.folderId}.${imapFolder.isVirtual}",
                            ExistingWorkPolicy.REPLACE,
                            OneTimeWorkRequest.Builder(RefreshFolderWorker::class.java)
                                .setConstraints(
                                    Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build()
                                )
                                .setInputData(
                                    workDataOf(
                                        "account.id" to account.accountId,
                                        "folder.id" to imapFolder.folderId,
                                        "folder.isVirtual" to imapFolder.isVirtual
                                    )
                                )
                                .build()
                        )

                    // Signals the caller that the push is fully handled, so the mail refresh path
                    // is skipped.
                    return true
                }
            }
        }

        return false
    }
}
