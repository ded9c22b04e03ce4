/*
 * Connects the authentication module to the mail app by implementing AuthenticationModuleAdapter
 * on top of the app's repositories, managers and sync services. createNewAccount turns a login
 * draft into an Account. doAfterLoginSteps then wires up identity, drawer selection, push and
 * security subscriptions. onCompleteCommand finishes setup by binding the contacts sync setup
 * services, queuing folder work, notifying modules, creating notification channels and starting
 * user-level syncs. The Lazy dependencies are resolved only when a method first calls get() on
 * them. The remaining methods forward breadcrumbs and monitoring events to the crash manager and
 * the app monitoring proxy.
 */
package com.meltarix.portal.gradlemoduleadapter

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract

import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.DavSyncInitializer
import com.meltarix.davsync.R
import com.meltarix.davsync.syncservice.carddav.ContactsWiper
import com.meltarix.davsync.syncservice.SyncSetup
import com.meltarix.davsync.syncservice.setup.BasicSyncSetup
import com.meltarix.davsync.syncservice.utils.BasicServiceConnection
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJob
import com.meltarix.davsync.syncservice.utils.BasicServiceOperationJobQueue
import com.meltarix.davsync.syncservice.utils.SetupServiceIntents
import com.meltarix.davsync.syncservice.utils.TypedServiceConnection
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.ObfuscatedUserIdWorker
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.mail.userinfo.UserInfoModule
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.login.LoginIntentHandler

import dagger.Lazy

import java.util.ArrayList
import java.util.Arrays

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class AuthenticationModuleAdapterImpl(
    private val application: MailApplication,
    private val crashManager: CrashManager,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val identityRepo: Lazy<IdentityRepo>,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val securityPushSubscriber: Lazy<SecurityPushSubscriber>,
    private val mailFolderTreeRefresher: Lazy<MailFolderTreeRefresher>,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderRepository: FolderRepository,
    private val notificationChannelManager: Lazy<NotificationChannelManager>,
    private val obfuscatedUserIdWorkerEnqueuer: ObfuscatedUserIdWorker.Enqueuer,
    private val appMonProxy: MailAppMonProxy,
    firebaseHelper: FirebaseHelper,
    commandsHelper: CommandsHelper,
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val davSyncInitializer: DavSyncInitializer,
) : AuthenticationModuleAdapter {
    /**
     * Application context, so string lookups and sync setup do not hold on to any activity.
     */
    private val appContext: Context = application.applicationContext

    /**
     * Breadcrumb without extra data; the three-argument overload below attaches a key/value map.
     */
    override fun addBreadCrumb(
        category: String,
        message: String,
    ) {
        crashManager.addBreadcrumb(
            GenericBreadcrumb(category = category, message = message),
        )
    }

    /**
     * The data map travels with the breadcrumb to the crash manager unchanged.
     */
    override fun addBreadCrumb(category: String, message: String, data: Map<String, String>) {
        crashManager.addBreadcrumb(GenericBreadcrumb(category = category, message = message, data = data))
    }

    // The same identifier that the legacy token authenticator sends.
    override val appIdentifier: String
        get() = appContext.getString(R.string.app_name) + " - " + Build.MODEL

    // Switches contacts sync of the account on or off, the state the contacts wizard step checks.
    override suspend fun initContactsSync(account: Account2, syncEnabled: Boolean) {
        // The Android account is looked up by the account id through the account manager of
        // AccountModule's injection component.
        val androidAccount =
            AccountModule.accountInjectionComponent.provideAccountManager().getAndroidAccount(account.accountId)
        // The same BasicSyncSetup type, with the contacts authority, applies the new enabled state
        // to that Android account.
        BasicSyncSetup(appContext, ContactsContract.AUTHORITY, ContactsWiper()).updateSyncEnabled(androidAccount, syncEnabled)
    }

    override fun createNewAccount(draft: AccountDraft): Account {
        return Account(draft).apply {
            // Push is used only when Google Play services are available on the device.
            isUsingPush = playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
            // The polling interval depends on push: 180 minutes with push, 30 without, so a device
            // lacking Play services checks mail every 30 minutes.
            mAutomaticCheckIntervalMinutes = (
                if (isUsingPush) {
                    180
                } else {
                    30
                }
            )
            // The name used when sending is derived from the draft's email address by the display
            // name resolver.
            sendName = AccountDisplayNameResolver(appContext).getAccountDisplayName(draft.email)
        }
    }

    /**
     * The casts to Account below throw ClassCastException unless the passed interface is an
     * Account instance.
     */
    override suspend fun doAfterLoginSteps(accountInterface: AccountInterfaceJava) {
        // An identity is inserted here only for local accounts, those of no known brand. When the
        // account has no email, the login name is used in its place.
        if (accountInterface.brand == AccountBrand.UNKNOWN.intValue) {
            val identityRepo = identityRepo.get()
            identityRepo.insertIdentitiesBlocking(
                Identity(
                    0,
                    accountInterface.id,
                    accountInterface.name.orEmpty(),
                    (accountInterface.email ?: accountInterface.loginName).orEmpty(),
                    true,
                    true,
                    "LOCAL",
                    "",
                    "",
                    false,
                    accountInterface.signature,
                ),
            )
        }

        // Makes the logged-in account the selected one in the navigation drawer.
        navigationDrawerManager.setSelectedAccount(accountInterface.id)

        // Turns on Firebase Messaging auto-init so the library can generate its registration token
        // once the user has logged in.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // A failing additional service command is only logged, so the remaining login steps still
        // run.
        try {
            DoAdditionalServiceCommand(accountInterface as Account).doCommand()
        } catch (e: CommandException) {
            Timber.e(e, "some error happened during executing additionalServiceCalls")
        }
        // Folder refresh failures are caught inside refreshFolders and do not stop the push setup
        // below.
        refreshFolders(accountInterface as Account)

        // The push account is read again from the stored preferences by account id; pushing is set
        // up only when it exists and uses push, otherwise a warning is all that happens.
        val pushAccount = userActionServiceHelper.preferences.getAccount(accountInterface.accountId)
        if (pushAccount != null && pushAccount.isUsingPush) {
            PushManager.setupPushing(pushAccount, true)
        } else {
            Timber.w("setupPushing called on invalid account")
        }
        // Subscribes to security push messages for this account, wrapped as an Account2.
        securityPushSubscriber.get().subscribe(Account2(accountInterface))
    }

    override fun getLoginActivityIntent(): Intent {
        return LoginIntentHandler.getIntent(appContext)
    }

    override suspend fun onCompleteCommand(account: Account2) {
        val app = application
        val persistentCommandEnqueuer = persistentCommandEnqueuer
        val androidAccount =
            AccountModule.accountInjectionComponent.provideAccountManager().getAndroidAccount(account.accountId)

        // The config factory is chosen by the account's brand; the lambda maps an authority name
        // to its config and is handed to each setup service.
        val authorityConfigFactory = jsonAuthorityConfigFactoryFactory.authorityConfigFactory(account.brand)
        val authorityConfig = { authority: String -> authorityConfigFactory.authorityConfig(authority) }

        // Bind all contacts sync setup services and let them create the account and set up syncing
        val context = davSyncInitializer.context
        // One intent per setup service registered for this account type and the contacts
        // authority.
        val setupServiceIntents = SetupServiceIntents(
            context,
            context.getString(R.string.account_type),
            Arrays.asList("com.android.contacts"),
        )
        val applicationContext = context.applicationContext
        // The capacity of 10 is only an initial size; the list grows if more services are found.
        val connections = ArrayList<TypedServiceConnection<*>>(10)
        // Each intent gets its own connection; BIND_AUTO_CREATE starts the service if it is not
        // already running.
        for (intent in setupServiceIntents) {
            val connection = BasicServiceConnection<SyncSetup>()
            connections.add(connection)
            applicationContext.bindService(Intent(intent), connection, Context.BIND_AUTO_CREATE)
        }
        val queue = BasicServiceOperationJobQueue<SyncSetup>(connections)
        try {
            // The job calls setupAccount on the bound SyncSetup services, and waitForCompletion
            // blocks until the queue reports it done.
            queue.executor.execute(
                BasicServiceOperationJob<SyncSetup>(queue.connectionList) { service ->
                    (service as SyncSetup).setupAccount(androidAccount, authorityConfig)
                },
            )
            queue.waitForCompletion()
        } catch (e: InterruptedException) {
            // The interrupt flag is set again so code further up can still see the interruption;
            // the remaining setup steps still run.
            Timber.e(e, "Creating account or setup syncing was interrupted")
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            // Any other failure is logged and setup continues with folders and channels.
            Timber.e(e, "Cannot create account or setup syncing")
        } finally {
            // The finally block closes the queue and its connections on every path, including
            // after an error.
            queue.close(context)
        }

        // Folder listing is queued persistently for the account's database id.
        persistentCommandEnqueuer.listFolders(account.accountId.databaseId, false)
        // The inbox is refreshed only if it is already stored; when the lookup returns null
        // nothing is queued.
        folderRepository.getMailFolder(account.accountId.uuid, FolderType.ImapFolder.Inbox)
            ?.also { inbox ->
                persistentCommandEnqueuer.refreshFolder(inbox.accountId, inbox.toImapFolder())
            }
        val accountInterface = account.accountInterfaceJava as Account
        // Every enabled module is told about the new account, in the manager's order.
        app.getModulesManager().orderedEnabledModules.forEach {
            it.onAccountAdded(accountInterface)
        }

        // Creates the mail channel for this account, the breaking news and default channels, and a
        // security channel keyed by the account's uuid.
        notificationChannelManager.get().apply {
            createMailNotificationChannel(accountInterface, null)
            createBreakingNewsNotificationChannel()
            securityNotificationManager.createSecurityNotificationChannel(accountInterface.mUuid)
            createDefaultNotificationChannel()
        }

        obfuscatedUserIdWorkerEnqueuer.enqueueNow(true)
        // Syncs the remote configs tied to this account's uuid.
        RemoteConfigModule.getComponent()
            .debugRemoteConfigsRepositoryProvider.get()
            .syncUserConfigs(account.accountId.uuid)

        // Starts syncing user info for this single account.
        UserInfoModule.component
            .bindSyncSingleUserInfoUseCaseProvider.get()
            .invoke(account.accountId)

        // The not-null assertion throws NullPointerException if the in-app purchase availability
        // component has not been set on the application.
        val inAppPurchaseAvailabilityRepo = application.iapAvailabilityComponent!!.inAppPurchaseAvailabilityRepo()

        // The availability check runs on the IO dispatcher, and its result is only logged.
        val dataFetched = withContext(Dispatchers.IO) {
            inAppPurchaseAvailabilityRepo.isIapAvailable()
        }

        Timber.d("dataFetched: $dataFetched")
    }

    /**
     * A new refresh token triggers a fresh security push subscription for the account.
     */
    override fun onNewRefreshToken(account: Account2) {
        securityPushSubscriber.get().subscribe(account)
    }

    /**
     * A null account does nothing; a CommandException from the refresher is logged rather than
     * thrown.
     */
    suspend fun refreshFolders(account: Account?) {
        if (account != null) {
            try {
                mailFolderTreeRefresher.get().refreshFolders(account.mUuid)
            } catch (e: CommandException) {
                Timber.e(e, "refreshFolders failed")
            }
        }
    }

    /**
     * A null name sends no event; an empty detail sends the event without a detail string.
     */
    override fun sendEvent(name: ErrorEventName?, detail: String) {
        name ?: return
        if (detail.isNotEmpty()) {
            appMonProxy.sendEvent(name, detail)
        } else {
            appMonProxy.sendEvent(name)
        }
    }

    /**
     * Monitoring events are forwarded without extra detail.
     */
    override fun sendEvent(name: MonitoringEventName) {
        appMonProxy.sendEvent(name)
    }
}
