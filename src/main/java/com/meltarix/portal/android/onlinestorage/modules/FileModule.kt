/*
 * Connects the online storage feature to the host app through ModuleApi. onCreate must run first:
 * it builds the shared dependency graph once and injects the lateinit fields that every later
 * member reads. It then creates the notification channels and starts one background task on the IO
 * scheduler. That task migrates stored paths after an OS upgrade, resets transfer queue rows and
 * pauses auto upload when read permission is gone. It also schedules periodic workers and
 * registers push. onHostActivityCreated schedules the config workers, and the remaining members
 * pass account events, push, features, IAP config, quota and fragments from the host to injected
 * managers.
 */
package com.meltarix.portal.android.onlinestorage.modules

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.threetenabp.AndroidThreeTen
import com.meltarix.portal.android.lib.di.async.DispatcherComponent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.CombinedQuota
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.categorypicker.CategoryPickerConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProvider
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment
import com.meltarix.portal.android.onlinestorage.homescreen.SmartDriveFragment
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfig
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapCocosConfiguration
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.module.ApplicationModule
import com.meltarix.portal.android.onlinestorage.injection.module.SmartDriveModule
import com.meltarix.portal.android.onlinestorage.injection.module.TrackerModule
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadEnabler
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker
import com.meltarix.portal.android.onlinestorage.push.CloudPush
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker
import com.meltarix.portal.android.onlinestorage.workers.AutoUploadWorker
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.GlideDiskCacheCleanUpWorker
import com.meltarix.portal.android.onlinestorage.workers.UploadQueueRetryingWorker
import com.meltarix.portal.modules.MailHostApi
import com.meltarix.portal.ui.HostActivity

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.random.Random

import timber.log.Timber

class FileModule : ModuleApi {
    /**
     * Created on first use and reused afterwards.
     */
    override val fragments: Fragments by lazy {
        FileFragments()
    }

    /**
     * Built when the module is constructed, but its methods read lateinit fields, so an account
     * event that arrives before onCreate has injected them throws
     * UninitializedPropertyAccessException.
     */
    override val accountEventsHandler: AccountEvents = object : AccountEvents {
        override fun onAccountAdded(account: Account) {
            // The account manager learns of the account first; Firebase initialization is
            // requested only while push is enabled in the app settings.
            onlineStorageAccountManager.onAccountAdded(account)
            if (cloudPush.appSettingsPreferences.pushEnabled) {
                hostApi.requestFirebaseInitialization()
            }
            // Runs on every account added, without forcing the fetch.
            obfuscatedIapUserIdWorkerEnqueuer.enqueue(forceExecution = false)
        }

        override fun onAccountDeleted(account: Account) {
            // An account that the online storage manager does not know is ignored: nothing is
            // unregistered and onAccountDeleted is never forwarded.
            val osAccount = onlineStorageAccountManager.getAccount(AccountId(account.uuid))
                ?: return

            if (cloudPush.appSettingsPreferences.pushEnabled) {
                // The token arrives asynchronously and the unregister call runs on the IO
                // scheduler. The manager forgets the account in doOnComplete, only after
                // unregistering finishes without an error; an error is only logged.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    Completable.fromAction {
                        cloudPush.unregisterAccountFromPush(token, osAccount)
                    }
                        .subscribeOn(Schedulers.io())
                        .doOnComplete {
                            onlineStorageAccountManager.onAccountDeleted(account)
                        }
                        .subscribe(
                            {},
                            { e -> Timber.w(e, "Unregistering FCM Token failed!") }
                        )
                }
            } else {
                // With push disabled there is no registration to undo, so the account is removed
                // at once on the calling thread.
                onlineStorageAccountManager.onAccountDeleted(account)
            }
        }

        override fun onAccountSelected(account: HostAccount) {
            onlineStorageAccountManager.onAccountSelected(account)
        }
    }

    override val intentResolver: IntentResolver = OnlineStorageIntentResolver()
    /**
     * Filled by inject in onCreate, like the other internal lateinit fields below; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var onlineStorageAccountManager: OnlineStorageAccountManager
    internal lateinit var autoUploadManager: AutoUploadManager
    /**
     * Private fields are not filled by inject; this one and autoUploadEnabler are assigned from
     * component getters right after injection in onCreate.
     */
    private lateinit var localPclEnqueuer: LocalPclEnqueuer
    private lateinit var hostApi: MailHostApi
    internal lateinit var attentionMessagesManager: AttentionMessagesManager
    internal lateinit var cloudPush: CloudPush
    internal lateinit var moduleNotificationManager: ModuleNotificationManager
    internal lateinit var pushMessageHandler: PushMessageHandler
    internal lateinit var tracker: Tracker

    internal lateinit var systemUpdateMigrator: SystemUpdateMigrator
    internal lateinit var cloudIapConfigProvider: CloudIapConfigProvider
    internal lateinit var obfuscatedIapUserIdWorkerEnqueuer: ObfuscatedIapUserIdWorker.Enqueuer
    internal lateinit var android11PermissionsMigrator: Android11PermissionsMigrator
    internal lateinit var appSettingsPreferences: AppSettingsPreferences
    internal lateinit var autoUploadModuleFeature: AutoUploadModuleFeature
    internal lateinit var categoryPickerConfig: CategoryPickerConfig
    internal lateinit var cloudDocumentsProviderEnabler: CloudDocumentsProviderEnabler
    private lateinit var autoUploadEnabler: AutoUploadEnabler

    override fun onCreate(context: Context, hostApi: MailHostApi) {
        // Runs first on every onCreate, before the dependency graph or any background work exists.
        AndroidThreeTen.init(context)

        this.hostApi = hostApi

        // The component is process wide and built only once. A second onCreate reuses it, so
        // ApplicationModule keeps the FileModule and hostApi from the first call.
        if (ComponentProvider.applicationComponent == null) {
            ComponentProvider.applicationComponent = DaggerLiveApplicationComponent.builder()
                .applicationModule(ApplicationModule(context, this@FileModule, hostApi))
                .trackerModule(TrackerModule())
                .smartDriveModule(SmartDriveModule())
                .dispatcherComponent((context.applicationContext as DispatcherComponent.Provider).provideComponent())
                .build()
        }

        with(ComponentProvider.getApplicationComponent()) {
            // Must precede every later step, because the notification managers, migrators and
            // preferences used below are injected here.
            inject(this@FileModule)
            this@FileModule.localPclEnqueuer = getLocalPclEnqueuer()
            this@FileModule.autoUploadEnabler = getAutoUploadEnabler()
        }

        Contract.initBaseUris(context)

        // notification channel for file transfers
        val fileNotificationManager = moduleNotificationManager.fileNotificationManager
        val fileNotificationContext = fileNotificationManager.context
        // The channel id is a fixed string; its visible name is a string resource formatted with
        // the branded app name.
        val fileChannel = NotificationChannel(
            "CloudDefaultChannelId",
            fileNotificationContext.getString(
                R.string.cloud_notification_channel_name,
                fileNotificationContext.getString(R.string.cloud_app_name_branded)
            ),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        fileChannel.description = fileNotificationContext.getString(R.string.cloud_file_notification_channel_description)
        // Sound, vibration, lights and badge are all turned off, so file transfer notifications
        // stay silent.
        fileChannel.setSound(null, null)
        fileChannel.enableVibration(false)
        fileChannel.enableLights(false)
        fileChannel.setShowBadge(false)
        fileNotificationManager.notificationManagerProxy.notificationManagerCompat.createNotificationChannel(fileChannel)

        // notification channel for share pushes; without a share notifications manager there is none
        val shareNotificationsManager = moduleNotificationManager.shareNotificationsManager
        if (shareNotificationsManager != null) {
            val shareNotificationsContext = shareNotificationsManager.context
            val sharesChannel = NotificationChannel(
                "OnlineStorage.SharesPush",
                shareNotificationsContext.getString(
                    R.string.cloud_push_shares_channel_name,
                    shareNotificationsContext.getString(R.string.cloud_app_name_branded)
                ),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Unlike the file channel, this one keeps the default sound and shows a badge.
            sharesChannel.setShowBadge(true)
            shareNotificationsManager.notificationManagerProxy.notificationManagerCompat.createNotificationChannel(sharesChannel)
        }

        // Runs on the IO scheduler after onCreate has returned. An exception in any step skips the
        // steps after it and is reported to CrashInfo as a handled crash.
        Completable.fromAction {
            val systemUpdateStore = systemUpdateMigrator.systemUpdateStore
            val currentOsVersion = Build.VERSION.SDK_INT
            // The default is the current SDK level, so a first run with nothing stored counts as
            // unchanged. Example: stored 28 and current 30 migrates, because 28 < Q (29) and 30 >=
            // 29; stored 29 and current 30 changes nothing.
            if (systemUpdateStore.preferences.getInt("cloud.system_update.os_version", currentOsVersion) != currentOsVersion) {
                val previousOsVersion = systemUpdateStore.preferences.getInt("cloud.system_update.os_version", currentOsVersion)
                if (previousOsVersion < Build.VERSION_CODES.Q && currentOsVersion >= Build.VERSION_CODES.Q) {
                    systemUpdateMigrator.backupFoldersMigrator.migrateStoredPathsIfNeeded()
                    Timber.d("Performed app migration, after OS update from: $previousOsVersion to: $currentOsVersion")
                }
            }
            // Written on every start, so the migration above runs at most once for each upgrade
            // across Q.
            systemUpdateStore.preferencesEditor.putInt("cloud.system_update.os_version", currentOsVersion).apply()

            // This ensures the state of transaction is correct
            // and workers have a chance to be restarted
            val transferQueueHelper = ComponentProvider.getApplicationComponent().transferQueueHelper
            // Rows left in status 2 in both queues go back to status 1. Observers of a queue are
            // notified only when at least one of its rows changed.
            val values = ContentValues()
            values.put("status", 1)
            val dbHelper = transferQueueHelper.dbHelper
            if (dbHelper.writableDatabase.update("download_queue", values, "status = 2", null) > 0) {
                transferQueueHelper.notifyChange(transferQueueHelper.downloadQueueUri)
            }
            if (dbHelper.writableDatabase.update("upload_queue", values, "status = 2", null) > 0) {
                transferQueueHelper.notifyChange(transferQueueHelper.uploadQueueUri)
            }

            // pause the auto upload when the storage permission got revoked
            val androidPermissions = autoUploadManager.androidPermissions
            // Runs only if auto upload is on and read permission is missing. Setting paused_until
            // to Long.MAX_VALUE pauses indefinitely, then work tagged "autouploads" is cancelled.
            if (autoUploadManager.isAutoUploadEnabled() && !androidPermissions.isReadPermissionGranted()) {
                autoUploadManager.autoUploadStore.preferencesEditor
                    .putLong("autoupload_paused_until", Long.MAX_VALUE).apply()
                val autoUploadTransferQueueHelper = autoUploadManager.transferQueueHelper
                autoUploadTransferQueueHelper.executor.cancelByTag("autouploads")
                // Observers of the upload queue get a URI with interrupt=paused, so they can tell
                // this change from an ordinary queue change.
                autoUploadTransferQueueHelper.notifyChange(
                    autoUploadTransferQueueHelper.uploadQueueUri.buildUpon()
                        .appendQueryParameter("interrupt", "paused").build()
                )
                // The permission is checked again here, so the event carries its current state
                // negated, not the result of the check above.
                autoUploadManager.singleEventStoragePermissionRevokedEventBus.bus
                    .onNext(!androidPermissions.isReadPermissionGranted())
            }

            // One connected-network constraint is shared by the auto upload and upload retry
            // workers.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: AutoUploadWorker", "jobs"))
            // Repeats every 2 hours within a 15 minute flex window. Random.nextLong(1, 15)
            // excludes 15, so the first run waits 1 to 14 minutes. KEEP leaves an existing
            // schedule untouched on later starts.
            val autoUploadRequest = PeriodicWorkRequest.Builder(
                AutoUploadWorker::class.java, 2, TimeUnit.HOURS, 15, TimeUnit.MINUTES
            )
                .setInitialDelay(Random.nextLong(1, 15), TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("AutoUploadWorker", ExistingPeriodicWorkPolicy.KEEP, autoUploadRequest)

            CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: GlideDiskCacheCleanUpWorker", "jobs"))
            // Every 120 days with a 15 day flex window, and with no network constraint.
            val glideCleanUpRequest = PeriodicWorkRequest.Builder(
                GlideDiskCacheCleanUpWorker::class.java, 120, TimeUnit.DAYS, 15, TimeUnit.DAYS
            ).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("GlideDiskCacheCleanUpWorker", ExistingPeriodicWorkPolicy.KEEP, glideCleanUpRequest)

            // The retry worker is kept only while auto upload is on and no upload row matches
            // QUOTA_FAILED_SELECTION. Example: auto upload on with 3 quota-failed rows, or auto
            // upload off, cancels it.
            if (autoUploadManager.isAutoUploadEnabled() &&
                transferQueueHelper.getCountForSelection("upload_queue", TransferQueueHelper.QUOTA_FAILED_SELECTION) <= 0
            ) {
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: UploadQueueRetryingWorker", "jobs"))
                val retryingRequest = PeriodicWorkRequest.Builder(
                    UploadQueueRetryingWorker::class.java, 8, TimeUnit.DAYS, 2, TimeUnit.DAYS
                )
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(context)
                    .enqueueUniquePeriodicWork("UploadQueueRetryingWorker", ExistingPeriodicWorkPolicy.KEEP, retryingRequest)
            } else {
                CrashInfo.addBreadcrumb(GenericBreadcrumb("Canceling: UploadQueueRetryingWorker", "jobs"))
                WorkManager.getInstance(context).cancelUniqueWork("UploadQueueRetryingWorker")
            }

            localPclEnqueuer.enqueue()

            // With push on, every account is registered once the token arrives; with push off the
            // host is asked to remove the instance id.
            if (cloudPush.appSettingsPreferences.pushEnabled) {
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    cloudPush.registerAccountsForPush(token)
                }
            } else {
                hostApi.requestInstanceIdRemoval()
            }
            // Also enqueued in onAccountAdded, without forcing in either place.
            obfuscatedIapUserIdWorkerEnqueuer.enqueue(forceExecution = false)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {},
                { throwable ->
                    CrashInfo.submitHandledCrash("Error while initializing components", throwable)
                }
            )

        // Set on the calling thread while the background task above may still be running; from
        // here on the enabler holds a reference to this module.
        autoUploadEnabler.callback = this
    }

    override fun onHostActivityCreated(activity: HostActivity) {
        // Runs before any config worker is scheduled.
        android11PermissionsMigrator.migrate(activity)

        val applicationContext = activity.applicationContext
        // Defaults to false, so until a config has been downloaded each activity creation adds a
        // one-time run next to the periodic one.
        val appConfigDownloaded = appSettingsPreferences.preferences.getBoolean("cloud.appconfig.downloaded", false)
        CrashInfo.addBreadcrumb(
            GenericBreadcrumb("Scheduling: AppSettingsCocosWorker , forceStart: ${!appConfigDownloaded}", "jobs")
        )
        val appSettingsConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // without a downloaded app config the worker is started right away as well
        if (!appConfigDownloaded) {
            // Expedited when quota allows and an ordinary request otherwise. REPLACE swaps out any
            // pending forced run from an earlier activity creation.
            val forcedRequest = OneTimeWorkRequest.Builder(AppSettingsCocosWorker::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setConstraints(appSettingsConstraints)
                .build()
            WorkManager.getInstance(applicationContext)
                .enqueueUniqueWork("AppSettingsCocosWorkerForced", ExistingWorkPolicy.REPLACE, forcedRequest)
        }
        // Every 3 hours with a 15 minute flex window; KEEP preserves an existing schedule. The PCL
        // and FAQ workers below use the same period, flex and policy.
        val appSettingsRequest = PeriodicWorkRequest.Builder(
            AppSettingsCocosWorker::class.java, 3, TimeUnit.HOURS, 15, TimeUnit.MINUTES
        )
            .setConstraints(appSettingsConstraints)
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("AppSettingsCocosWorker", ExistingPeriodicWorkPolicy.KEEP, appSettingsRequest)

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: DownloadPclConfigWorker", "jobs"))
        // Each worker builds its own connected-network constraint, identical to
        // appSettingsConstraints.
        val pclConfigConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val pclConfigRequest = PeriodicWorkRequest.Builder(
            DownloadPclConfigWorker::class.java, 3, TimeUnit.HOURS, 15, TimeUnit.MINUTES
        )
            .setConstraints(pclConfigConstraints)
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("DownloadPclConfigWorker", ExistingPeriodicWorkPolicy.KEEP, pclConfigRequest)

        CrashInfo.addBreadcrumb(GenericBreadcrumb("Scheduling: FaqCocosWorker", "jobs"))
        val faqConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val faqRequest = PeriodicWorkRequest.Builder(
            FaqCocosWorker::class.java, 3, TimeUnit.HOURS, 15, TimeUnit.MINUTES
        )
            .setConstraints(faqConstraints)
            .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork("FaqCocosWorker", ExistingPeriodicWorkPolicy.KEEP, faqRequest)

        Completable
            .fromAction {
                // Runs off the main thread; an error is only logged.
                autoUploadManager.startOrStopAutoUpload(false)
            }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Timber.e(throwable, "onHostActivityCreated error") })
    }

    override fun getCloudStorageQuota(): Any? {
        // Null when no account is selected or the account has no quota definition; otherwise the
        // current and max values are copied into a CombinedQuota.Quota.
        val account = onlineStorageAccountManager.selectedAccount
        val quotaDefinition = account?.userAccountInfoManager?.quotaDefinition
        return quotaDefinition?.let {
            CombinedQuota.Quota(it.current, it.max)
        }
    }

    override suspend fun getAttentionMessage(account: HostAccount) =
        attentionMessagesManager.getAttentionMessage(account)

    override fun onAttentionMessageDisplayed() {
        // remembers the attention message with id 601 as displayed
        val store = attentionMessagesManager.store
        // The returned set is copied before it is changed, since a set read from SharedPreferences
        // must not be modified in place.
        val displayedIds = store.preferences.getStringSet("attention.displayed.ids", emptySet())!!.toMutableSet()
        displayedIds.add(601.toString())
        store.preferencesEditor.putStringSet("attention.displayed.ids", displayedIds).apply()
    }

    override fun enableAutoBackup(userId: String) {
        // The host's user id string is wrapped as an AccountId and passed to the enabler as the
        // selected account.
        autoUploadEnabler.onAccountSelected(AccountId(userId))
    }

    /**
     * A custom getter, so each read creates a new Push object; the push setting is read again on
     * every call.
     */
    override val push: Push get() = object : Push {
        override fun getSupportedFCMType() = "CLOUD_STORAGE"

        override fun isFCMRequired(): Boolean = cloudPush.appSettingsPreferences.pushEnabled

        override fun registerPush(token: String) {
            // An empty token is logged and dropped without registering any account.
            if (token.isEmpty()) {
                @Suppress("knowledge:no-logging-forbidden")
                Timber.d("Empty FCM token received from host")
                return
            }
            @Suppress("knowledge:no-logging-forbidden")
            Timber.d("New FCM token received from host")
            cloudPush.registerAccountsForPush(token)
        }

        override fun handlePushMessage(intent: Intent) {
            @Suppress("knowledge:no-logging-forbidden")
            Timber.d("Push received")
            pushMessageHandler.handlePushMessage(intent)
        }
    }

    /**
     * Each read returns a new immutable map with one entry, AUTOUPLOAD mapped to the injected
     * feature.
     */
    override val moduleFeatures: Map<Any, ModuleFeatureApi> get() {
        return java.util.Collections.singletonMap(CloudModuleFeatures.AUTOUPLOAD, autoUploadModuleFeature)
    }

    /**
     * Built fresh on each read, so the account array is a snapshot of the accounts listed at that
     * moment.
     */
    override val iapConfig: IAPConfig get() {
        return CloudIapConfig(
            IapCocosConfiguration(
                cloudIapConfigProvider.context,
                cloudIapConfigProvider.onlineStorageAccountManager.listOfAccounts.toTypedArray(),
                cloudIapConfigProvider.packageInformation,
                cloudIapConfigProvider.appSettingsPreferences
            )
        )
    }

    override fun isAutoBackupPageEligible(account: HostAccount): Boolean {
        // All four must hold: no auto backup account is set, the host account has the CLOUD
        // capability, auto upload is off, and the feature is enabled. Example: an account with
        // CLOUD while auto upload is already on is not eligible.
        return onlineStorageAccountManager.autobackupAccountId == null &&
            account.capabilities.contains(Capability.CLOUD) &&
            !autoUploadManager.isAutoUploadEnabled() &&
            autoUploadManager.isAutoUploadFeatureEnabled()
    }

    override fun onPinLockingConfigured(enabled: Boolean) {
        // the documents provider is disabled while pin locking is configured
        val context = cloudDocumentsProviderEnabler.context
        val componentName = ComponentName(context, CloudDocumentsProvider::class.java)
        // enabled true disables the provider component; false restores
        // COMPONENT_ENABLED_STATE_DEFAULT, the state declared in the manifest.
        val state = if (!enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }

        // DONT_KILL_APP changes the component state without stopping the running process.
        context.packageManager.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP)
    }

    /**
     * Each call returns a new fragment. The main fragment ignores the bundle, and the drawer
     * fragment receives it as its arguments.
     */
    class FileFragments : Fragments {

        override fun getMainFragment(bundle: Bundle): ModuleFragmentApi = SmartDriveFragment()

        override fun getNavigationDrawerFragment(bundle: Bundle): Fragment = NavigationDrawerFragment().apply {
            arguments = bundle
        }

        override fun getNavigationDrawerFragmentTag(): String {
            // A fixed tag, the same on every call, spelled as the drawer fragment's fully
            // qualified class name.
            return "com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment"
        }
    }
}
