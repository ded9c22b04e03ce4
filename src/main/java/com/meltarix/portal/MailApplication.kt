/*
 * Sets up the main process of the mail app when Android creates the Application, and provides
 * WorkManager and dispatcher configuration. onCreate stops early in any process whose name
 * contains ":". Otherwise it wires the dependency components by hand in a fixed order and stores
 * each in a static holder (database, Sentry, account, authentication, remote config, tracking,
 * UCL, user info, premium, Smadi2, advertising), then initializes the feature modules. It then
 * injects this object's fields and registers lifecycle observers and callbacks. initAfterOnCreate
 * builds the modules manager, push setup and in-app purchase components once, and scheduleJobs
 * enqueues the periodic and one-time workers. Most steps read a component or an injected field set
 * by an earlier step, so reordering them can throw or pass null into a factory.
 */
package com.meltarix.portal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.google.common.collect.ImmutableMap
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.DaggerRoomDatabaseInjectionComponent.RoomDatabaseInjectionComponentImpl
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule_ProvideContextFactory
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule_ProvideMailDatabaseFactory
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.cocos.CocosConfigurations
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.inapppurchase.di.DaggerInAppPurchaseComponent.InAppPurchaseComponentImpl
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.tracking.ExtendedTrackingInfo
import com.meltarix.portal.android.inapppurchase.tracking.TrackAction
import com.meltarix.portal.android.inapppurchase.tracking.TrackIapActionListener
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.lib.debug.StrictModeEnabler
import com.meltarix.portal.android.lib.di.async.DaggerDispatcherComponent.DispatcherComponentImpl
import com.meltarix.portal.android.lib.di.async.DispatcherComponent
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.crashreport.AccountsIllegalStateMonitor
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.di.AccountInjectionModule
import com.meltarix.portal.android.mail.account.di.DaggerAccountInjectionComponent
import com.meltarix.portal.android.mail.advertising.data.network.id5.ID5ApiService
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences
import com.meltarix.portal.android.mail.advertising.data.preferences.ID5Cache
import com.meltarix.portal.android.mail.advertising.di.AdvertisingInjectionModule
import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule
import com.meltarix.portal.android.mail.advertising.di.DaggerAdvertisingInjectionComponent.AdvertisingInjectionComponentImpl
import com.meltarix.portal.android.mail.advertising.domain.BannerAdsCleaner
import com.meltarix.portal.android.mail.advertising.domain.MetaSdkInitializer
import com.meltarix.portal.android.mail.advertising.domain.usecase.id5.ID5UseCase
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker
import com.meltarix.portal.android.mail.premium.PremiumModule
import com.meltarix.portal.android.mail.premium.advertisementstatus.di.AdvertisementStatusModule
import com.meltarix.portal.android.mail.premium.advertisementstatus.di.DaggerInternalAdvertisementStatusComponent.InternalAdvertisementStatusComponentImpl
import com.meltarix.portal.android.mail.premium.iap_availability.di.DaggerInternalPremiumIapAvailabilityComponent.InternalPremiumIapAvailabilityComponentImpl
import com.meltarix.portal.android.mail.premium.result.PremiumResultListener
import com.meltarix.portal.android.mail.smadi2.Smadi2Module
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider_Factory
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider_Factory
import com.meltarix.portal.android.mail.smadi2.data.network.header.Smadi2HeaderProviderImpl_Factory
import com.meltarix.portal.android.mail.smadi2.di.DaggerSmadi2InjectionComponent.Smadi2InjectionComponentImpl
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule_GetModuleAdapterFactory
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule_ProvideAppContextFactory
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule_ProvideNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule_ProvideOkHttpClientFactory
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.tracking.adtracker.PersistentCookieStore
import com.meltarix.portal.android.mail.tracking.di.DaggerTrackingInjectionComponent.TrackingInjectionComponentImpl
import com.meltarix.portal.android.mail.tracking.di.TrackingInjectionModule
import com.meltarix.portal.android.mail.tracking.worker.SendTrackingEventsWorker
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.android.mail.tracking2.di.DaggerTracking2InjectionComponent.Tracking2InjectionComponentImpl
import com.meltarix.portal.android.mail.tracking2.di.Tracking2InjectionModule
import com.meltarix.portal.android.mail.ucl.UclModule
import com.meltarix.portal.android.mail.ucl.data.UclPremiumResultListener_Factory
import com.meltarix.portal.android.mail.ucl.data.UclRepository
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl_Factory
import com.meltarix.portal.android.mail.ucl.di.DaggerUclInjectionComponent.UclInjectionComponentImpl
import com.meltarix.portal.android.mail.ucl.di.UclInjectionModule
import com.meltarix.portal.android.mail.ucl.di.UclInjectionModule_ProvideUclDaoBindingFactory
import com.meltarix.portal.android.mail.ucl.di.UclInjectionModule_ProvideUclDatabaseBindingFactory
import com.meltarix.portal.android.mail.ucl.domain.DefaultPcl
import com.meltarix.portal.android.mail.ucl.domain.Pcl
import com.meltarix.portal.android.mail.ucl.domain.QuotaPcl
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase_Factory
import com.meltarix.portal.android.mail.ucl.domain.UpsellPcl
import com.meltarix.portal.android.mail.ucl.factory.DefaultPclProcessor_Factory
import com.meltarix.portal.android.mail.ucl.factory.PclFactory
import com.meltarix.portal.android.mail.ucl.factory.PclFactoryImpl_Factory
import com.meltarix.portal.android.mail.ucl.factory.PclProcessor
import com.meltarix.portal.android.mail.ucl.factory.QuotaPclProcessor_Factory
import com.meltarix.portal.android.mail.ucl.factory.UpsellPclProcessor_Factory
import com.meltarix.portal.android.mail.ucl.factory.actions.AccountSettingsActionEnricher_Factory
import com.meltarix.portal.android.mail.ucl.factory.actions.IapActionEnricher_Factory
import com.meltarix.portal.android.mail.ucl.factory.actions.NotificationChannelActionEnricher_Factory
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionEnricher
import com.meltarix.portal.android.mail.ucl.factory.actions.UriActionProviderImpl_Factory
import com.meltarix.portal.android.mail.ucl.factory.actions.WebActionEnricher_Factory
import com.meltarix.portal.android.mail.ucl.providers.LocalQuotaImageProvider_Factory
import com.meltarix.portal.android.mail.ucl.providers.QuotaImageProvider
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProvider
import com.meltarix.portal.android.mail.ucl.providers.ResourceUriProviderImpl_Factory
import com.meltarix.portal.android.mail.ucl.validator.QuotaUseCaseValidator_Factory
import com.meltarix.portal.android.mail.ucl.validator.SingleActionValidator_Factory
import com.meltarix.portal.android.mail.ucl.validator.SingleViewValidator_Factory
import com.meltarix.portal.android.mail.ucl.validator.Validator
import com.meltarix.portal.android.mail.ucl.validator.ValidatorManager_Factory
import com.meltarix.portal.android.mail.userinfo.UserInfoAccountCleaner_Factory
import com.meltarix.portal.android.mail.userinfo.UserInfoModule
import com.meltarix.portal.android.mail.userinfo.data.LocalDataSource_Factory
import com.meltarix.portal.android.mail.userinfo.data.UserInfoDataSource
import com.meltarix.portal.android.mail.userinfo.di.DaggerUserInfoInjectionComponent.UserInfoInjectionComponentImpl
import com.meltarix.portal.android.mail.userinfo.di.UserInfoDIModule
import com.meltarix.portal.android.mail.userinfo.di.UserInfoDIModule_ProvideAccountManagerFactory
import com.meltarix.portal.android.mail.userinfo.di.UserInfoDIModule_ProvideBackgroundDispatcherFactory
import com.meltarix.portal.android.mail.userinfo.di.UserInfoDIModule_ProvideNetworkCommunicatorProviderFactory
import com.meltarix.portal.android.mail.userinfo.network.UserInfoCommunicator_Factory
import com.meltarix.portal.android.mail.userinfo.network.UserInfoNetworkCommunicatorProvider_Factory
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepository
import com.meltarix.portal.android.mail.userinfo.repository.UserInfoRepositoryImpl_Factory
import com.meltarix.portal.android.mail.userinfo.sync.SyncSingleUserInfoUseCase
import com.meltarix.portal.android.mail.userinfo.sync.SyncSingleUserInfoUseCaseImpl_Factory
import com.meltarix.portal.android.mail.userinfo.sync.SyncUserInfosUseCase
import com.meltarix.portal.android.mail.userinfo.sync.SyncUserInfosUseCaseImpl_Factory
import com.meltarix.portal.android.mail.userinfo.sync.UserInfoAppLifecycleObserver_Factory
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature
import com.meltarix.portal.android.remoteconfig.ConfixSettings
import com.meltarix.portal.android.remoteconfig.RemoteConfigModule
import com.meltarix.portal.android.remoteconfig.internal.data.ConfigSetParser
import com.meltarix.portal.android.remoteconfig.internal.data.local.LocalDataSource
import com.meltarix.portal.android.remoteconfig.internal.data.local.UpdateUserConfigImpl
import com.meltarix.portal.android.remoteconfig.internal.di.ConfigHandlersModule
import com.meltarix.portal.android.remoteconfig.internal.di.DaggerRemoteConfigInjectionComponent.RemoteConfigInjectionComponentImpl
import com.meltarix.portal.android.remoteconfig.internal.di.RemoteConfigDIModule
import com.meltarix.portal.android.remoteconfig.internal.tracking.TrackingHelper
import com.meltarix.portal.android.remoteconfig.models.RemoteConfig
import com.meltarix.portal.android.remoteconfig.models.AdsConfig
import com.meltarix.portal.android.remoteconfig.models.AdvertisingIdentityConfig
import com.meltarix.portal.android.remoteconfig.models.AlbumsConfig
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import com.meltarix.portal.android.remoteconfig.models.AppMonConfig
import com.meltarix.portal.android.remoteconfig.models.AppUpdateConfig
import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.CloudTimelineFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.ContractConfig
import com.meltarix.portal.android.remoteconfig.models.CountryOfResidenceConfig
import com.meltarix.portal.android.remoteconfig.models.CrashTrackingConfig
import com.meltarix.portal.android.remoteconfig.models.DebugSettingsConfig
import com.meltarix.portal.android.remoteconfig.models.EsimConfig
import com.meltarix.portal.android.remoteconfig.models.GeneralFeatureFlags
import com.meltarix.portal.android.remoteconfig.models.InteractiveEmailConfig
import com.meltarix.portal.android.remoteconfig.models.InterstitialAdConfig
import com.meltarix.portal.android.remoteconfig.models.MailListAndSyncConfig
import com.meltarix.portal.android.remoteconfig.models.MailSearchConfig
import com.meltarix.portal.android.remoteconfig.models.NewsletterJumpConfig
import com.meltarix.portal.android.remoteconfig.models.PermissionPlayOutUserConfig
import com.meltarix.portal.android.remoteconfig.models.PhotoBackupFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.PhotoRemindersFeatureConfig
import com.meltarix.portal.android.remoteconfig.models.PremiumProvisioningConfig
import com.meltarix.portal.android.remoteconfig.models.ProfileViewConfig
import com.meltarix.portal.android.remoteconfig.models.RebrandingConfig
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config
import com.meltarix.portal.android.remoteconfig.models.SharingExperienceConfig
import com.meltarix.portal.android.remoteconfig.models.SplashScreenConfig
import com.meltarix.portal.android.remoteconfig.models.ThemeConfig
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import com.meltarix.portal.android.remoteconfig.models.TrustedDialogConfig
import com.meltarix.portal.android.remoteconfig.models.UclConfig
import com.meltarix.portal.android.remoteconfig.models.UppNativeUserConfig
import com.meltarix.portal.android.remoteconfig.models.UpsellConfig
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.appmon.AppMonUncaughtExceptionHandler
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.di.AuthenticationInjectionModule
import com.meltarix.portal.authentication.di.DaggerAuthenticationInjectionComponent.AuthenticationInjectionComponentImpl
import com.meltarix.portal.cleaning.EueLegacyToOauth2MigrationWorker
import com.meltarix.portal.consents.ConsentStorage
import com.meltarix.portal.database.MailDatabaseModuleAdapter
import com.meltarix.portal.database.providers.AttachmentProviderInvocationException
import com.meltarix.portal.database.providers.TokenBasedAttachmentProvider
import com.meltarix.portal.developer.DeveloperOptions
import com.meltarix.portal.featuretoggle.features.AdFreeFromConfixFeature
import com.meltarix.portal.helper.WebViewDataDirectoryHelper
import com.meltarix.portal.iap.di.DaggerIapAvailabilityComponent.IapAvailabilityComponentImpl
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.module_init.CoreModulesInitializer
import com.meltarix.portal.module_init.FeatureModulesInitializer
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesManager
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.poll.PollController
import com.meltarix.portal.push.PushTokenInitializer
import com.meltarix.portal.tracking.ActivityScreenTimeTracker
import com.meltarix.portal.tracking.AppLifecycleTracker
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.CustomUncaughtExceptionHandler
import com.meltarix.portal.trackingcrashes.sentry.SentryEnvironmentInfo
import com.meltarix.portal.trackingcrashes.sentry.SentryExtrasContributor
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.trackingcrashes.sentry.observeRemoteConfigChanges
import com.meltarix.portal.trackingcrashes.sentry.di.DaggerSentryComponent.SentryComponentImpl
import com.meltarix.portal.trackingcrashes.sentry.di.SentryComponentModule_ProvideCrashManagerFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryComponentModule_ProvideSentryApiFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule_ProvideDefaultSentryExtrasContributorsFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule_ProvideSentryEventEnricherFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule_ProvideSentryExtrasContributorRegistryFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule_ProvideSentryOptionsCustomizerFactory
import com.meltarix.portal.trackingcrashes.sentry.di.SentryModule_ProvideSentryThrottlingFactory
import com.meltarix.portal.trackingcrashes.sentry.provider.ApplicationInformationProvider_Factory
import com.meltarix.portal.trackingcrashes.sentry.provider.DeviceInformationProvider_Factory
import com.meltarix.portal.trackingcrashes.sentry.provider.MemoryInformationProvider_Factory
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver
import com.meltarix.portal.util.logging.file.TimberFileTree
import com.meltarix.portal.worker.CleanMailDatabaseWorker
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker
import com.meltarix.portal.worker.RetryOperationsWorker
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.MapFactory
import dagger.internal.MapProviderFactory
import dagger.internal.Provider
import dagger.internal.SetFactory
import dagger.internal.SingleCheck
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Acts as the WorkManager configuration provider and as the dispatcher-component provider. Both
 * are final overrides, so brand subclasses can change only the open members, such as
 * attachmentProvider.
 */
open class MailApplication : Application(), Configuration.Provider,
    DispatcherComponent.Provider {
    @Inject @JvmField var pushTokenInitializer: PushTokenInitializer? = null
    /**
     * Used for two things: the AppMon uncaught-exception handler wraps it, and onCreate's final
     * step reports its own duration through it.
     */
    @Inject @JvmField var mailAppMonProxy: MailAppMonProxy? = null

    @Inject @JvmField var appLifecycleTracker: AppLifecycleTracker? = null
    @Inject @JvmField var pinLockLifecycleObserver: PinLockLifecycleObserver? = null
    @Inject @JvmField var activityScreenTimeTracker: ActivityScreenTimeTracker? = null
    /**
     * Typed only as activity lifecycle callbacks. It is registered with the application near the
     * end of onCreate.
     */
    @Inject @JvmField var splashScreenRepository: Application.ActivityLifecycleCallbacks? = null

    /**
     * Null until initAfterOnCreate assigns it. That null check is what makes initAfterOnCreate run
     * its body only once, and isCloudAutoUploadEnabled returns false while it is still null.
     */
    @JvmField var modulesManager: ModulesManager? = null

    /**
     * Throws IllegalStateException with the given message when called before initAfterOnCreate has
     * run, instead of returning null.
     */
    fun getModulesManager(): ModulesManager =
        checkNotNull(modulesManager) { "modulesManager is null, you're trying to use it before initialization!" }

    /**
     * Assigned only at the end of initAfterOnCreate, once the component is fully built. It stays
     * null in processes that skip initialization.
     */
    @JvmField var iapAvailabilityComponent: IapAvailabilityComponentImpl? = null

    /**
     * Created when the Application object is constructed, before onCreate. provideComponent
     * therefore always returns the same non-null instance, including in the secondary processes
     * that skip setup.
     */
    @JvmField val dispatcherComponent = DispatcherComponentImpl()
    final override fun provideComponent(): DispatcherComponentImpl = dispatcherComponent

    /**
     * A dagger Lazy over a multibound set, so the observers are created only when onCreate calls
     * get(). Reading the property before injection throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var appLifecycleObservers: dagger.Lazy<Set<@JvmSuppressWildcards LifecycleObserver>>

    @Inject @JvmField var preferences: Preferences? = null

    @Inject @JvmField var crashManager: CrashManager? = null

    @Inject lateinit var inAppPurchaseTrackingHelper: dagger.Lazy<InAppPurchaseTrackingHelper>

    @Inject @JvmField var timberFileTree: TimberFileTree? = null

    /**
     * Cache for getAdvertisingId. When it is null or empty, the next call re-reads it from
     * preferences.
     */
    @JvmField var advertisingId: String? = null

    @Inject @JvmField var developerOptions: DeveloperOptions? = null

    @Inject lateinit var pollController: dagger.Lazy<PollController>

    /**
     * The base client that initAfterOnCreate copies with newBuilder. The copy gets the mobile
     * service interceptor, and this instance is left without it.
     */
    @Inject @JvmField var okHttpClient: OkHttpClient? = null

    /**
     * Lazy so that the consent storage is first created on an IO thread inside onCreate, not on
     * the main thread.
     */
    @Inject lateinit var consentStorageLazy: dagger.Lazy<ConsentStorage>

    @Inject @JvmField var dayAndNightModeHelper: DayAndNightModeHelper? = null

    /**
     * Holds the core and feature module initializers whose fields onCreate reads to build the
     * module components.
     */
    @Inject @JvmField var gradleModuleInitializer: GradleModuleInitializer? = null

    /**
     * Looked up on every read and delegated to the Configuration.Provider held by the application
     * component. The WorkManager setup therefore comes from dependency injection, not from this
     * class.
     */
    final override val workManagerConfiguration: Configuration
        get() {
            // Casts to LiveApplicationComponentImpl, so this only works while the application
            // component is that implementation.
            val liveApplicationComponent = ComponentProvider.getApplicationComponent(this) as LiveApplicationComponentImpl
            return (liveApplicationComponent.workManagerConfigurationProvider.get() as Configuration.Provider).workManagerConfiguration
        }

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    final override fun onCreate() {
        // Start of the measured window. The difference with the time at the end of onCreate is
        // sent as the applicationOnCreate duration event.
        val mailAppOnstartTime = System.currentTimeMillis()
        super.onCreate()

        // Secondary processes have names with a ":" suffix. They return right after
        // super.onCreate, so none of the components, handlers or workers below exist there, and
        // any static module holder read in such a process stays unset.
        val processName = Application.getProcessName()
        if (processName.contains(":")) {
            return
        }

        // Removes a dynamic launcher shortcut by its fixed ID on every start of the main process.
        ShortcutManagerCompat.removeDynamicShortcuts(this, listOf("chuckerShortcutId"))

        ComponentProvider.getApplicationComponent(this)
        ComponentProvider.getApplicationComponent(this)

        // Determine the current process name, falling back to the running app processes
        var activeProcessName: String? = try {
            // Reads the process name from the command line. Any exception is logged and treated as
            // no name, which leads to the fallback below.
            WebViewDataDirectoryHelper.getCurrentProcessNameFromCmdLine()
        } catch (e: Exception) {
            Timber.w(e, "Unable to get current process name from command line")
            null
        }
        // The ActivityManager lookup is also used when the command-line name has no ".", since a
        // full process name includes the package name.
        if (activeProcessName == null || !activeProcessName.contains(".")) {
            val myPid = Process.myPid()
            // Picks the running process entry whose pid matches this process. The result is null
            // if the list is null or has no match.
            activeProcessName = getSystemService(ActivityManager::class.java).runningAppProcesses
                ?.firstOrNull { it.pid == myPid }
                ?.processName
        }
        // The WebView data directory suffix depends on the name. A name without ":" gives
        // "mail_process", and a name like "app.pkg:sync" becomes "app_pkg_sync" because every ":"
        // and "." is replaced by "_". No name at all gives "unknown_process".
        val webViewDataDirectorySuffix = when {
            activeProcessName != null && !activeProcessName.contains(":") -> "mail_process"
            activeProcessName != null -> Regex("[:.]").replace(activeProcessName, "_")
            else -> "unknown_process"
        }
        // Android only allows this call before the first WebView is created in the process, so it
        // has to stay ahead of any code that could create one.
        WebView.setDataDirectorySuffix(webViewDataDirectorySuffix)

        // Without a handler, RxJava 2 passes undeliverable errors to the thread's
        // uncaught-exception handler. With this handler they are only logged.
        RxJavaPlugins.setErrorHandler { throwable -> Timber.e(throwable) }

        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Wraps whichever default handler was installed before this point. The AppMon handler
        // installed after injection then wraps this one in turn.
        val customExceptionHandler = CustomUncaughtExceptionHandler(defaultExceptionHandler)
        Thread.setDefaultUncaughtExceptionHandler(customExceptionHandler)

        // Initialize firebase
        FirebaseApp.initializeApp(this)

        // Builds the Room database component field by field. Each generated factory captures the
        // provider objects it receives when it is built, so a provider field must be assigned
        // before it is passed on. Passing a field that is still unset would hand the factory null.
        val mailDatabaseInjectionModule = MailDatabaseInjectionModule(this, MailDatabaseModuleAdapter(this))
        val roomDatabaseComponent = RoomDatabaseInjectionComponentImpl()
        // SingleCheck caches the context after the first get(), but unlike DoubleCheck it does not
        // lock, so it may be created more than once under concurrent first use.
        roomDatabaseComponent.provideContextProvider =
            SingleCheck.provider<_>(MailDatabaseInjectionModule_ProvideContextFactory(mailDatabaseInjectionModule))
        // DoubleCheck keeps one database instance per provider with locked lazy creation. Every
        // get() afterwards returns that same database.
        roomDatabaseComponent.provideMailDatabaseProvider = DoubleCheck.provider<_>(
            MailDatabaseInjectionModule_ProvideMailDatabaseFactory(mailDatabaseInjectionModule, roomDatabaseComponent.provideContextProvider)
        )
        roomDatabaseComponent.provideDatabaseModuleAdapterProvider =
            DoubleCheck.provider<_>(MailDatabaseInjectionModule_ProvideDatabaseModuleAdapterFactory(mailDatabaseInjectionModule))
        // Published to the static holder only after all three providers are set, so readers of
        // DatabaseModule never see a partly wired component.
        DatabaseModule.roomDatabaseComponent = roomDatabaseComponent

        // Sentry component
        val mailSentryInitializer = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl)
            .mailSentryInitializerProvider.get()
        // The SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope, including the config monitoring job started later.
        val sentryScope = CoroutineScope(dispatcherComponent.ioDispatcher() + SupervisorJob())
        mailSentryInitializer.scope = sentryScope
        val sentryConfigStore = mailSentryInitializer.sentryConfigStore
        val sentryEnvironmentInfo = SentryEnvironmentInfo()
        val sentryModule = SentryModule()
        // The Sentry component is assembled here, not through a generated builder. Information
        // providers come first, then the extras registry, event enricher, options customizer,
        // throttling, API and crash manager, and each one takes the providers assigned before it.
        val sentryComponent = SentryComponentImpl()
        sentryComponent.contextProvider = InstanceFactory.create(mailSentryInitializer.context)
        // These three factories are unscoped, so each get() builds a new information provider.
        sentryComponent.applicationInformationProvider = ApplicationInformationProvider_Factory(sentryComponent.contextProvider)
        sentryComponent.deviceInformationProvider = DeviceInformationProvider_Factory(sentryComponent.contextProvider)
        sentryComponent.memoryInformationProvider = MemoryInformationProvider_Factory(sentryComponent.contextProvider)
        sentryComponent.networkStateProvider = InstanceFactory.create(mailSentryInitializer.mailNetworkStateProvider)
        sentryComponent.sentryEnvironmentInfoProvider = InstanceFactory.create(sentryEnvironmentInfo)
        sentryComponent.provideDefaultSentryExtrasContributorsProvider = SentryModule_ProvideDefaultSentryExtrasContributorsFactory()
        // The builder size arguments are 0 single providers and 1 collection provider. The
        // resulting set holds exactly what the default contributors provider returns.
        val sentryExtrasContributorsFactory = SetFactory.builder<SentryExtrasContributor>(0, 1)
            .addCollectionProvider(sentryComponent.provideDefaultSentryExtrasContributorsProvider)
            .build()
        // Must be a DoubleCheck singleton. The mail contributor is added to this instance after
        // construction, and the enricher has to see that same registry.
        sentryComponent.provideSentryExtrasContributorRegistryProvider = DoubleCheck.provider<_>(
            SentryModule_ProvideSentryExtrasContributorRegistryFactory(sentryModule, sentryExtrasContributorsFactory)
        )
        sentryComponent.provideSentryEventEnricherProvider = DoubleCheck.provider<_>(
            SentryModule_ProvideSentryEventEnricherFactory(
                sentryModule,
                sentryComponent.applicationInformationProvider,
                sentryComponent.deviceInformationProvider,
                sentryComponent.memoryInformationProvider,
                sentryComponent.networkStateProvider,
                sentryComponent.sentryEnvironmentInfoProvider,
                sentryComponent.provideSentryExtrasContributorRegistryProvider
            )
        )
        sentryComponent.provideSentryOptionsCustomizerProvider = DoubleCheck.provider<_>(
            SentryModule_ProvideSentryOptionsCustomizerFactory(
                sentryModule,
                sentryComponent.applicationInformationProvider,
                sentryComponent.provideSentryEventEnricherProvider,
                sentryComponent.sentryEnvironmentInfoProvider
            )
        )
        sentryComponent.provideSentryThrottlingProvider = DoubleCheck.provider<_>(
            SentryModule_ProvideSentryThrottlingFactory(sentryModule, sentryComponent.contextProvider)
        )
        sentryComponent.provideSentryApiProvider = DoubleCheck.provider<_>(
            SentryComponentModule_ProvideSentryApiFactory(
                sentryComponent.contextProvider,
                sentryComponent.provideSentryOptionsCustomizerProvider,
                sentryComponent.provideSentryThrottlingProvider
            )
        )
        sentryComponent.sentryConfigProvider = InstanceFactory.create(sentryConfigStore)
        // The crash manager runs in the same IO scope that the remote-config monitoring job uses
        // later.
        sentryComponent.provideCrashManagerProvider = DoubleCheck.provider<_>(
            SentryComponentModule_ProvideCrashManagerFactory(
                InstanceFactory.create(sentryScope),
                sentryComponent.provideSentryApiProvider,
                sentryComponent.sentryConfigProvider
            )
        )
        mailSentryInitializer.sentryComponent = sentryComponent
        // Calling get() here creates the singleton registry. The mail contributor added to it is
        // therefore present for every event the enricher sends afterwards.
        sentryComponent.provideSentryExtrasContributorRegistryProvider.get()
            .contributors.add(mailSentryInitializer.mailSentryExtrasContributor)
        // Fails fast with IllegalStateException if the component was not stored on the
        // initializer. The non-null value is handed to the feature modules later.
        val initializedSentryComponent = checkNotNull(mailSentryInitializer.sentryComponent)

        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).inject(this)
        // The first use of injected fields. Everything up to here runs before injection, so none
        // of those steps can read the @Inject fields.
        timberFileTree!!.plant()

        val appMonProxy = mailAppMonProxy!!
        // Reads the handler current at this point, normally the CustomUncaughtExceptionHandler set
        // earlier. The AppMon handler is then installed on top of it, and the debug log names its
        // class.
        val previousExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (previousExceptionHandler != null) {
            Timber.d("default UncaughtExceptionHandler class='${previousExceptionHandler.javaClass.name}'")
        }
        Thread.setDefaultUncaughtExceptionHandler(AppMonUncaughtExceptionHandler(previousExceptionHandler, appMonProxy))

        // Core modules
        val moduleInitializer = gradleModuleInitializer!!
        // The cast fails with ClassCastException if the provided core initializer is not
        // CoreModulesInitializer. Most module components below take their context, preferences,
        // clients and adapters from it.
        val coreModuleInitializer = moduleInitializer.coreModulesInitializer as CoreModulesInitializer
        val coreContext = coreModuleInitializer.context
        val corePreferences = coreModuleInitializer.preferences
        // Published first among the module components, because the premium components below read
        // the account manager from this holder.
        AccountModule.accountInjectionComponent = DaggerAccountInjectionComponent.builder()
            .accountInjectionModule(AccountInjectionModule(coreContext, corePreferences)).build()
        // Captures this crash handler instance; later reassignment of coreModuleInitializer fields
        // does not affect it.
        val coreCrashHandler = coreModuleInitializer.crashHandler
        // Reports account state errors as handled crashes, passing 1f as the third argument.
        AccountsIllegalStateMonitor.crashSubmitter = { exception, description -> coreCrashHandler.submitHandledCrash(exception, description, 1f) }

        val coreOkHttpClient = coreModuleInitializer.okHttpClient
        val nonRedirectOkHttpClient = coreModuleInitializer.nonRedirectOkHttpClient
        val mobileContextListener = coreModuleInitializer.mobileContextListener
        // The authentication component gets both the normal and the non-redirect clients.
        // checkNotNull throws here if the core initializer has no authentication adapter.
        AuthenticationModule.authenticationComponent = AuthenticationInjectionComponentImpl(
            AuthenticationInjectionModule(
                coreContext,
                checkNotNull(coreModuleInitializer.authenticationModuleAdapter),
                coreOkHttpClient,
                nonRedirectOkHttpClient,
                corePreferences,
                mobileContextListener,
                coreModuleInitializer
            )
        )

        // The live and prelive base URLs of the config service come from string resources.
        val confixSettings = ConfixSettings(
            coreContext.getString(R.string.confix_service_base_url),
            coreContext.getString(R.string.confix_service_prelive_base_url)
        )
        val confixRequestParametersProvider = coreModuleInitializer.confixRequestParametersProvider
        // Compares two constant strings, so the value is false and the remote config component is
        // built with the QA flag off.
        val isQaBuild = "release".contains("qa")
        // Remote-config failures are submitted as handled crashes with 1f, and its events go
        // through the AppMon proxy.
        val remoteConfigTrackingHelper = TrackingHelper(
            { throwable, description -> coreCrashHandler.submitHandledCrash(throwable, description, 1f) },
            appMonProxy::sendEvent
        )
        // Must be set before the next lines, which read debugRemoteConfigsRepositoryProvider
        // through RemoteConfigModule.getComponent().
        RemoteConfigModule.remoteConfigComponent = RemoteConfigInjectionComponentImpl(
            RemoteConfigDIModule,
            ConfigHandlersModule,
            coreContext,
            coreOkHttpClient,
            confixSettings,
            remoteConfigTrackingHelper,
            confixRequestParametersProvider,
            isQaBuild
        )

        val tracking2RemoteConfigsRepository = RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()
        Tracking2Module.tracking2InjectionComponent = Tracking2InjectionComponentImpl(
            Tracking2InjectionModule(),
            coreContext,
            coreModuleInitializer.tracking2Adapter,
            coreModuleInitializer.monitoring,
            tracking2RemoteConfigsRepository
        )

        val agofId = coreContext.getString(R.string.agof_id)
        val persistentCookieStore = PersistentCookieStore(coreContext)
        // A client just for tracking: 30 second connect, write and read timeouts, redirects not
        // followed. Cookies are kept in a PersistentCookieStore, and the ACCEPT_ALL policy accepts
        // cookies from any host.
        val trackingClient = OkHttpClient.Builder()
            .connectTimeout(30000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30000L, TimeUnit.MILLISECONDS)
            .readTimeout(30000L, TimeUnit.MILLISECONDS)
            .followRedirects(false)
            .cookieJar(JavaNetCookieJar(CookieManager(persistentCookieStore, CookiePolicy.ACCEPT_ALL)))
            .build()
        // The !! throws NullPointerException if the core initializer has no tracking plugin.
        val trackingInjectionModule = TrackingInjectionModule(coreContext, coreModuleInitializer.trackingModulePlugin!!, agofId, trackingClient)
        val trackingComponent = TrackingInjectionComponentImpl(trackingInjectionModule)
        TrackingModule.trackingInjectionComponent = trackingComponent

        val mailModuleQuotaProvider = coreModuleInitializer.mailModuleQuotaProvider
        val crashHandler = coreModuleInitializer.crashHandler
        // The UCL component is wired by hand. Database, DAO, repository, validators, image and URI
        // providers, action enrichers and PCL processors come first, then the use case and the
        // premium result listener that read the shared repository.
        val uclInjectionModule = UclInjectionModule()
        val uclComponent = UclInjectionComponentImpl()
        uclComponent.appContextProvider = InstanceFactory.create(coreContext)
        uclComponent.provideUclDatabaseBindingProvider = DoubleCheck.provider<_>(
            UclInjectionModule_ProvideUclDatabaseBindingFactory(uclInjectionModule, uclComponent.appContextProvider)
        )
        uclComponent.provideUclDaoBindingProvider = DoubleCheck.provider<_>(
            UclInjectionModule_ProvideUclDaoBindingFactory(uclInjectionModule, uclComponent.provideUclDatabaseBindingProvider)
        )
        // A DoubleCheck singleton. The use case and the premium result listener both read this
        // provider, so they share one repository.
        uclComponent.bindUclRepositoryProvider = DoubleCheck.provider<_>(UclRepositoryImpl_Factory(uclComponent.provideUclDaoBindingProvider) as Provider<UclRepository>)
        // Throws NullPointerException if no quota provider was supplied by the core initializer.
        uclComponent.quotaProvider = InstanceFactory.create(mailModuleQuotaProvider!!)
        uclComponent.quotaUseCaseValidatorProvider = QuotaUseCaseValidator_Factory(uclComponent.quotaProvider)
        // Exactly three validators: two stateless singletons and the quota validator, which reads
        // the quota provider.
        val validatorsFactory = SetFactory.builder<Validator>(3, 0)
            .addProvider(SingleViewValidator_Factory.InstanceHolder.INSTANCE)
            .addProvider(SingleActionValidator_Factory.InstanceHolder.INSTANCE)
            .addProvider(uclComponent.quotaUseCaseValidatorProvider)
            .build()
        uclComponent.validatorManagerProvider = DoubleCheck.provider<_>(ValidatorManager_Factory(validatorsFactory))
        uclComponent.localQuotaImageProvider = DoubleCheck.provider<_>(LocalQuotaImageProvider_Factory.InstanceHolder.INSTANCE)
        uclComponent.resourceUriProviderImplProvider = DoubleCheck.provider<_>(ResourceUriProviderImpl_Factory(uclComponent.appContextProvider))
        // MapFactory resolves each provider into a value when the map is requested. Actions are
        // then looked up by these four string keys, and a key not listed here has no enricher in
        // the map.
        val actionEnrichersFactory = MapFactory.builder<String, UriActionEnricher>(4)
            .put("IAP_LANDING_PAGE", IapActionEnricher_Factory.InstanceHolder.INSTANCE as Provider<UriActionEnricher>)
            .put("INTERNAL_WEB", WebActionEnricher_Factory.InstanceHolder.INSTANCE as Provider<UriActionEnricher>)
            .put("OPEN_ACCOUNT_SETTINGS", AccountSettingsActionEnricher_Factory.InstanceHolder.INSTANCE as Provider<UriActionEnricher>)
            .put("LOCAL_PCL_OPEN_NOTIFICATION", NotificationChannelActionEnricher_Factory.InstanceHolder.INSTANCE as Provider<UriActionEnricher>)
            .build()
        // Unscoped, so each processor gets its own URI action provider built over the same
        // enricher map.
        val uriActionProviderFactory = UriActionProviderImpl_Factory(actionEnrichersFactory)
        // The three processor factories are unscoped, so each get() builds a new processor.
        uclComponent.quotaPclProcessorProvider = QuotaPclProcessor_Factory(
            uclComponent.quotaProvider,
            uclComponent.localQuotaImageProvider as Provider<QuotaImageProvider>,
            uclComponent.resourceUriProviderImplProvider as Provider<ResourceUriProvider>,
            uriActionProviderFactory
        )
        uclComponent.defaultPclProcessorProvider = DefaultPclProcessor_Factory(uriActionProviderFactory)
        uclComponent.upsellPclProcessorProvider = UpsellPclProcessor_Factory(uriActionProviderFactory)
        // MapProviderFactory keeps providers as values, so a processor is built only when a PCL of
        // that class is processed. The three keys are QuotaPcl, DefaultPcl and UpsellPcl.
        val pclProcessorsFactory = MapProviderFactory.builder<Class<out Pcl>, PclProcessor>(3)
            .put(QuotaPcl::class.java, uclComponent.quotaPclProcessorProvider as Provider<PclProcessor>)
            .put(DefaultPcl::class.java, uclComponent.defaultPclProcessorProvider as Provider<PclProcessor>)
            .put(UpsellPcl::class.java, uclComponent.upsellPclProcessorProvider as Provider<PclProcessor>)
            .build()
        // Besides the map, the factory also receives the default processor provider on its own.
        uclComponent.pclFactoryImplProvider = PclFactoryImpl_Factory(pclProcessorsFactory, uclComponent.defaultPclProcessorProvider)
        uclComponent.uclUseCaseProvider = DoubleCheck.provider<_>(
            UclUseCase_Factory(
                uclComponent.bindUclRepositoryProvider,
                uclComponent.validatorManagerProvider,
                uclComponent.pclFactoryImplProvider as Provider<PclFactory>,
                InstanceFactory.create(crashHandler)
            )
        )
        // The listener is added to the premium result registry further down.
        uclComponent.bindUclPremiumResultListenerProvider =
            DoubleCheck.provider<_>(UclPremiumResultListener_Factory(uclComponent.bindUclRepositoryProvider) as Provider<PremiumResultListener>)
        // Must be set before premiumResultListeners is built, because that step reads it back with
        // !!.
        UclModule.uclInjectionComponent = uclComponent

        val userInfoDIModule = UserInfoDIModule()
        // The user info component is wired the same way. Communicators depend on the IO dispatcher
        // from dispatcherComponent, and the repository sits over the network communicator and a
        // local data source.
        val userInfoComponent = UserInfoInjectionComponentImpl()
        userInfoComponent.provideNetworkCommunicatorProvider =
            DoubleCheck.provider<_>(UserInfoDIModule_ProvideNetworkCommunicatorProviderFactory())
        userInfoComponent.okHttpClientProvider = InstanceFactory.create(coreOkHttpClient)
        userInfoComponent.appContextProvider = InstanceFactory.create(coreContext)
        userInfoComponent.provideBackgroundDispatcherProvider = DoubleCheck.provider<_>(
            UserInfoDIModule_ProvideBackgroundDispatcherFactory(
                userInfoDIModule,
                UserInfoInjectionComponentImpl.IoDispatcherProvider(dispatcherComponent)
            )
        )
        userInfoComponent.userInfoNetworkCommunicatorProvider = DoubleCheck.provider<_>(
            UserInfoNetworkCommunicatorProvider_Factory(
                userInfoComponent.provideNetworkCommunicatorProvider,
                userInfoComponent.okHttpClientProvider,
                userInfoComponent.appContextProvider,
                userInfoComponent.provideBackgroundDispatcherProvider
            )
        )
        userInfoComponent.userInfoCommunicatorProvider =
            DoubleCheck.provider<_>(UserInfoCommunicator_Factory(userInfoComponent.userInfoNetworkCommunicatorProvider))
        userInfoComponent.localDataSourceProvider = DoubleCheck.provider<_>(LocalDataSource_Factory(userInfoComponent.appContextProvider))
        // One singleton repository, shared by the sync use cases, the lifecycle observer and the
        // account cleaner below.
        userInfoComponent.userInfoRepositoryImplProvider = DoubleCheck.provider<_>(
            UserInfoRepositoryImpl_Factory(userInfoComponent.userInfoCommunicatorProvider, userInfoComponent.localDataSourceProvider as Provider<UserInfoDataSource>)
        )
        userInfoComponent.provideAccountManagerProvider = DoubleCheck.provider<_>(UserInfoDIModule_ProvideAccountManagerFactory())
        userInfoComponent.syncUserInfosUseCaseImplProvider = DoubleCheck.provider<_>(
            SyncUserInfosUseCaseImpl_Factory(userInfoComponent.provideAccountManagerProvider, userInfoComponent.userInfoRepositoryImplProvider as Provider<UserInfoRepository>)
        )
        userInfoComponent.userInfoAppLifecycleObserverProvider =
            DoubleCheck.provider<_>(UserInfoAppLifecycleObserver_Factory(userInfoComponent.syncUserInfosUseCaseImplProvider as Provider<SyncUserInfosUseCase>))
        userInfoComponent.userInfoAccountCleanerProvider =
            DoubleCheck.provider<_>(UserInfoAccountCleaner_Factory(userInfoComponent.userInfoRepositoryImplProvider as Provider<UserInfoRepository>))
        userInfoComponent.bindSyncSingleUserInfoUseCaseProvider =
            DoubleCheck.provider<_>(SyncSingleUserInfoUseCaseImpl_Factory(userInfoComponent.userInfoRepositoryImplProvider as Provider<UserInfoRepository>) as Provider<SyncSingleUserInfoUseCase>)
        UserInfoModule.userInfoComponent = userInfoComponent

        val ioScope = coreModuleInitializer.ioScope
        // Requires the account component published earlier in this method.
        val accountManager = AccountModule.accountInjectionComponent.provideAccountManager()
        val networkCommunicatorProvider = AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        val advertisementStatusCallback = coreModuleInitializer.advertisementStatusCallback
        mobileContextListener.get()
        val premiumRemoteConfigsRepository = RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get()
        val remoteConfigComponent = RemoteConfigModule.getComponent()
        // The local data source the premium components use to update user config.
        val localDataSource = LocalDataSource(remoteConfigComponent.dataStoreProviderImplProvider.get(), remoteConfigComponent.trackingHelper)
        // Maps each config class to a parser for that class, with the app brand read from the
        // remote config component. Exactly 34 entries are added, matching the expected size.
        // buildOrThrow throws IllegalArgumentException if a class were added twice.
        val configSetParsers = ImmutableMap.builderWithExpectedSize<Class<out RemoteConfig>, ConfigSetParser<out RemoteConfig>>(34)
        configSetParsers.put(AdsConfig::class.java, ConfigSetParser(AdsConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AdsConfig.Companion))
        configSetParsers.put(ContractConfig::class.java, ConfigSetParser(ContractConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), ContractConfig.Companion))
        configSetParsers.put(DebugSettingsConfig::class.java, ConfigSetParser(DebugSettingsConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), DebugSettingsConfig.Companion))
        configSetParsers.put(CloudTimelineFeatureConfig::class.java, ConfigSetParser(CloudTimelineFeatureConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), CloudTimelineFeatureConfig.Companion))
        configSetParsers.put(SharingExperienceConfig::class.java, ConfigSetParser(SharingExperienceConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), SharingExperienceConfig.Companion))
        configSetParsers.put(MailSearchConfig::class.java, ConfigSetParser(MailSearchConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), MailSearchConfig.Companion))
        configSetParsers.put(PhotoRemindersFeatureConfig::class.java, ConfigSetParser(PhotoRemindersFeatureConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), PhotoRemindersFeatureConfig.Companion))
        configSetParsers.put(AdvertisingIdentityConfig::class.java, ConfigSetParser(AdvertisingIdentityConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AdvertisingIdentityConfig.Companion))
        configSetParsers.put(UpsellConfig::class.java, ConfigSetParser(UpsellConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), UpsellConfig.Companion))
        configSetParsers.put(ThemeConfig::class.java, ConfigSetParser(ThemeConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), ThemeConfig.Companion))
        configSetParsers.put(ProfileViewConfig::class.java, ConfigSetParser(ProfileViewConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), ProfileViewConfig.Companion))
        configSetParsers.put(UppNativeUserConfig::class.java, ConfigSetParser(UppNativeUserConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), UppNativeUserConfig.Companion))
        configSetParsers.put(PermissionPlayOutUserConfig::class.java, ConfigSetParser(PermissionPlayOutUserConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), PermissionPlayOutUserConfig.Companion))
        configSetParsers.put(PhotoBackupFeatureConfig::class.java, ConfigSetParser(PhotoBackupFeatureConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), PhotoBackupFeatureConfig.Companion))
        configSetParsers.put(InteractiveEmailConfig::class.java, ConfigSetParser(InteractiveEmailConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), InteractiveEmailConfig.Companion))
        configSetParsers.put(CloudFeatureConfig::class.java, ConfigSetParser(CloudFeatureConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), CloudFeatureConfig.Companion))
        configSetParsers.put(Tracking2Config::class.java, ConfigSetParser(Tracking2Config::class, remoteConfigComponent.provideAppBrandProvider.get(), Tracking2Config.Companion))
        configSetParsers.put(GeneralFeatureFlags::class.java, ConfigSetParser(GeneralFeatureFlags::class, remoteConfigComponent.provideAppBrandProvider.get(), GeneralFeatureFlags.Companion))
        configSetParsers.put(RebrandingConfig::class.java, ConfigSetParser(RebrandingConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), RebrandingConfig.Companion))
        configSetParsers.put(SplashScreenConfig::class.java, ConfigSetParser(SplashScreenConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), SplashScreenConfig.Companion))
        configSetParsers.put(CountryOfResidenceConfig::class.java, ConfigSetParser(CountryOfResidenceConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), CountryOfResidenceConfig.Companion))
        configSetParsers.put(InterstitialAdConfig::class.java, ConfigSetParser(InterstitialAdConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), InterstitialAdConfig.Companion))
        configSetParsers.put(ShareV2Config::class.java, ConfigSetParser(ShareV2Config::class, remoteConfigComponent.provideAppBrandProvider.get(), ShareV2Config.Companion))
        configSetParsers.put(PremiumProvisioningConfig::class.java, ConfigSetParser(PremiumProvisioningConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), PremiumProvisioningConfig.Companion))
        configSetParsers.put(AppUpdateConfig::class.java, ConfigSetParser(AppUpdateConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AppUpdateConfig.Companion))
        configSetParsers.put(CrashTrackingConfig::class.java, ConfigSetParser(CrashTrackingConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), CrashTrackingConfig.Companion))
        configSetParsers.put(AppAsSecondFactorConfig::class.java, ConfigSetParser(AppAsSecondFactorConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AppAsSecondFactorConfig.Companion))
        configSetParsers.put(EsimConfig::class.java, ConfigSetParser(EsimConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), EsimConfig.Companion))
        configSetParsers.put(UclConfig::class.java, ConfigSetParser(UclConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), UclConfig.Companion))
        configSetParsers.put(AppMonConfig::class.java, ConfigSetParser(AppMonConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AppMonConfig.Companion))
        configSetParsers.put(MailListAndSyncConfig::class.java, ConfigSetParser(MailListAndSyncConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), MailListAndSyncConfig.Companion))
        configSetParsers.put(TrustedDialogConfig::class.java, ConfigSetParser(TrustedDialogConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), TrustedDialogConfig.Companion))
        configSetParsers.put(AlbumsConfig::class.java, ConfigSetParser(AlbumsConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), AlbumsConfig.Companion))
        configSetParsers.put(NewsletterJumpConfig::class.java, ConfigSetParser(NewsletterJumpConfig::class, remoteConfigComponent.provideAppBrandProvider.get(), NewsletterJumpConfig.Companion))
        // Handed to the advertisement status component, which uses it with the parsers above.
        val updateUserConfig = UpdateUserConfigImpl(localDataSource, configSetParsers.buildOrThrow())

        // A set of two listeners: the mail paid-status listener and the UCL one. Both are added to
        // the premium result registry once that registry exists.
        val premiumResultListeners = setOf<PremiumResultListener>(
            coreModuleInitializer.mailSetPaidStatusListener,
            UclModule.uclInjectionComponent!!.bindUclPremiumResultListenerProvider.get()
        )
        // Must be set before any premium feature code reads the adapter.
        PremiumModule.provisionFeatureToggleAdapter = coreModuleInitializer.premiumFeatureToggleAdapter
        // Both are lateinit and nothing assigns them before this point (reading one here would
        // throw), so they are created here, once per process.
        val internalAdvertisementStatusComponent = InternalAdvertisementStatusComponentImpl(
            dispatcherComponent,
            advertisementStatusCallback,
            premiumRemoteConfigsRepository,
            updateUserConfig,
            accountManager,
            AdFreeFromConfixFeature(FeaturesConfigBlock { coreContext.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", MODE_PRIVATE) }),
            AdvertisementStatusModule(mobileContextListener)
        )
        PremiumModule.internalAdvertisementStatusComponent = internalAdvertisementStatusComponent
        PremiumModule.premiumIapAvailabilityComponent =
            InternalPremiumIapAvailabilityComponentImpl(accountManager, networkCommunicatorProvider, ioScope)
        // get() creates the registry singleton inside the advertisement status component. Adding
        // the listeners here means premium results reach both of them from now on.
        internalAdvertisementStatusComponent.premiumResultRegistryProvider.get().listeners.addAll(premiumResultListeners)

        val smadi2NetworkCommunicatorProvider = AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
        // The Smadi2 module takes a separate network communicator provider from the authentication
        // component. The Smadi2 component is wired field by field after it.
        val smadi2InjectionModule = Smadi2InjectionModule(
            coreContext,
            coreModuleInitializer.smadi2Adapter,
            coreOkHttpClient,
            smadi2NetworkCommunicatorProvider
        )
        val smadi2Component = Smadi2InjectionComponentImpl()
        smadi2Component.provideNetworkCommunicatorProvider =
            DoubleCheck.provider<_>(Smadi2InjectionModule_ProvideNetworkCommunicatorProviderFactory(smadi2InjectionModule))
        smadi2Component.provideAppContextProvider =
            SingleCheck.provider<_>(Smadi2InjectionModule_ProvideAppContextFactory(smadi2InjectionModule))
        smadi2Component.provideOkHttpClientProvider =
            DoubleCheck.provider<_>(Smadi2InjectionModule_ProvideOkHttpClientFactory(smadi2InjectionModule))
        // The service provider and the network communicator provider are unscoped, while the
        // communicator provider, context, client and adapter are cached.
        smadi2Component.smadiServiceProvider =
            SmadiServiceProvider_Factory(smadi2Component.provideAppContextProvider, smadi2Component.provideOkHttpClientProvider)
        smadi2Component.getModuleAdapterProvider =
            DoubleCheck.provider<_>(Smadi2InjectionModule_GetModuleAdapterFactory(smadi2InjectionModule))
        val smadi2HeaderProviderFactory = Smadi2HeaderProviderImpl_Factory(smadi2Component.getModuleAdapterProvider)
        smadi2Component.smadi2NetworkCommunicatorProvider = Smadi2NetworkCommunicatorProvider_Factory(
            smadi2Component.provideNetworkCommunicatorProvider,
            smadi2Component.smadiServiceProvider,
            smadi2HeaderProviderFactory
        )
        Smadi2Module.smadi2InjectionComponent = smadi2Component

        // Any of these getters can create its dependency through the application component, so
        // this step must follow the remote config and account setup.
        val liveApplicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        val advertisingComponent = AdvertisingInjectionComponentImpl(
            AdvertisingInjectionModule(
                coreContext,
                dispatcherComponent,
                liveApplicationComponent.getAdDependencyProvider(),
                liveApplicationComponent.getAdFreeStateProvider(),
                liveApplicationComponent.getTracker(),
                liveApplicationComponent.getAdManagerBuilderExtension(),
                liveApplicationComponent.getRemoteConfigsRepository(),
                liveApplicationComponent.getAccountManager(),
                liveApplicationComponent.getInboxAdDatabase(),
                liveApplicationComponent.getMailRepository()
            )
        )
        // Published before the three advertising steps below, which read it back from the holder.
        AdvertisingModule.advertisingInjectionComponent = advertisingComponent

        // Built by hand, with background work on the advertising dispatcher and callbacks on
        // Dispatchers.Main. manageID5 runs on every main-process start.
        val id5UseCase = ID5UseCase(
            advertisingComponent.provideAccountManagerProvider.get(),
            advertisingComponent.provideRemoteConfigsRepositoryProvider.get(),
            advertisingComponent.backgroundDispatcherProvider.get(),
            Dispatchers.Main,
            ID5Cache(advertisingComponent.provideAppContextProvider.get(), advertisingComponent.timeRetrieverProvider.get()),
            ID5ApiService(
                advertisingComponent.provideID5RetrofitInterfaceProvider.get(),
                advertisingComponent.provideAdDependencyProvider.get()
            ),
            advertisingComponent.provideAdDependencyProvider.get(),
            advertisingComponent.provideAppContextProvider.get()
        )
        id5UseCase.manageID5()

        val metaAdvertisingComponent = AdvertisingModule.advertisingInjectionComponent
        // Initialized on every main-process start with the app context, account manager, remote
        // configs and the background dispatcher.
        val metaSdkInitializer = MetaSdkInitializer(
            metaAdvertisingComponent.provideAppContextProvider.get(),
            metaAdvertisingComponent.provideAccountManagerProvider.get(),
            metaAdvertisingComponent.provideRemoteConfigsRepositoryProvider.get(),
            metaAdvertisingComponent.backgroundDispatcherProvider.get()
        )
        metaSdkInitializer.initialize()

        val bannerAdvertisingComponent = AdvertisingModule.advertisingInjectionComponent
        // clearAll runs on every main-process start, with the banner repository, ad preferences
        // and background dispatcher from the advertising component.
        val bannerAdsCleaner = BannerAdsCleaner(
            bannerAdvertisingComponent.bannerAdsRepositoryProvider.get(),
            bannerAdvertisingComponent.adsPreferencesProvider.get() as AdsPreferences,
            bannerAdvertisingComponent.backgroundDispatcherProvider.get()
        )
        bannerAdsCleaner.clearAll()

        ((moduleInitializer.featureModulesInitializer as Lazy<*>).get() as FeatureModulesInitializer)
            .initialize(dispatcherComponent, initializedSentryComponent)

        // Feature modules are initialized just above with the dispatcher and Sentry components, so
        // they run only after every core component is published. If no job exists yet, one starts
        // in the supervised IO scope that observes remote config changes for Sentry, so a second
        // pass cannot start a second observer.
        checkNotNull(mailSentryInitializer.scope) { "SentryComponent was not initialized" }
        if (mailSentryInitializer.configMonitoringJob == null) {
            mailSentryInitializer.configMonitoringJob = sentryScope.launch { mailSentryInitializer.observeRemoteConfigChanges() }
        }
        // Registering the crash manager comes after Sentry and the feature modules are set up.
        crashManager!!.register()

        //init emoji
        val fontRequestEmojiCompatConfig = FontRequestEmojiCompatConfig(
            applicationContext,
            FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
            )
        ).setReplaceAll(true)
            .setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_MANUAL)
            .registerInitCallback(object : EmojiCompat.InitCallback() {
                override fun onFailed(throwable: Throwable?) {
                    // A failure is only logged. The app goes on without the downloaded emoji font.
                    Timber.w(throwable, "EmojiCompat initialization failed")
                }
            })
        // Asks the platform font provider for the emoji font, checked against the bundled
        // certificates. setReplaceAll(true) renders every emoji with that font. With the manual
        // load strategy, init only registers the config, and metadata loading starts once load()
        // is called.
        EmojiCompat.init(fontRequestEmojiCompatConfig)

        // Runs on an IO thread. An error is logged and does not stop onCreate.
        Completable.fromAction { FirstStartupHelper.onApplicationAppStart() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Timber.e(throwable) })

        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // get() creates the whole observer set on the first call. Every observer is added to the
        // process lifecycle before the pin lock observer and the app lifecycle tracker.
        appLifecycleObservers.get().forEach { lifecycle.addObserver(it) }
        lifecycle.addObserver(pinLockLifecycleObserver!!)
        lifecycle.addObserver(appLifecycleTracker!!)

        // The helper reads the theme from the default shared preferences of its context.
        val themePreferences = PreferenceManager.getDefaultSharedPreferences(dayAndNightModeHelper!!.context)
        // Maps the stored value to a night mode: "1" gives MODE_NIGHT_NO, "2" gives
        // MODE_NIGHT_YES, and a missing value or any other one, such as "0", follows the system.
        val theme = themePreferences.getString("theme", "0") ?: "0"
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "1" -> AppCompatDelegate.MODE_NIGHT_NO
                "2" -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        // The builder lambda runs lazily, when the singleton image loader is first requested.
        // setSafe does not replace a factory or loader that has already been set.
        SingletonImageLoader.setSafe { ImageLoader.Builder(this).build() }

        // Strict mode is not enabled in this build; the setting and developer options are only read
        preferences!!.storage.getBoolean("debug_strict_mode_no_death", false)
        developerOptions!!
        StrictModeEnabler.executor

        registerActivityLifecycleCallbacks(appLifecycleTracker)
        registerActivityLifecycleCallbacks(activityScreenTimeTracker)
        registerActivityLifecycleCallbacks(splashScreenRepository)

        // The default shared preferences, opened privately. Screenshots stay enabled when the
        // preference was never written. The value is stored in a static field, so every component
        // of the process reads the same flag.
        screenshotsEnabled = PreferenceManager.getDefaultSharedPreferences(this)
            .getBoolean("enable_screenshots", true)
        // get() on both dagger Lazy fields creates the consent storage and the poll controller on
        // an IO thread. Errors are logged.
        Completable.fromAction {
            consentStorageLazy.get()
            pollController.get()
        }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Timber.e(throwable) })

        // Needs the push token initializer, preferences and okHttpClient, which inject(this)
        // filled in above.
        initAfterOnCreate()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Runs on the main thread during every main-process start. The unique work names and
        // UPDATE or KEEP policies keep repeated enqueues from adding duplicates.
        scheduleJobs()

        // Initializes the inbox index binding manager on an IO thread. A failure is only logged.
        Completable.fromAction { (ComponentProvider.getApplicationComponent(this) as LiveApplicationComponentImpl).inboxIndexBindingManager.init() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Timber.e(throwable) })

        val mailAppCreationDuration = System.currentTimeMillis() - mailAppOnstartTime
        // The measured time covers onCreate from its first line, including super.onCreate, up to
        // this call.
        mailAppMonProxy!!.sendEvent(SingleDurationEvent("applicationOnCreate", mailAppCreationDuration))
    }


    /**
     * Does the work only while modulesManager is null, so repeated calls after the first one do
     * nothing. It requires onCreate's injection to have run, since pushTokenInitializer,
     * preferences, okHttpClient and crashManager are used with !!.
     */
    fun initAfterOnCreate() {
        if (modulesManager == null) {
            val manager = (ComponentProvider.getApplicationComponent(this) as LiveApplicationComponentImpl).modulesManagerProvider.get()
            modulesManager = manager

            val tokenInitializer = pushTokenInitializer!!
            val restPushRegistrar = tokenInitializer.restPushRegistrar
            // Cloud messaging is needed when at least one enabled module reports isFCMRequired.
            val fcmRequired = manager.orderedEnabledModules.any { it.isFCMRequired }
            if (fcmRequired) {
                FirebaseMessaging.getInstance().isAutoInitEnabled = true
                // Turns on Firebase auto-init and registers the REST push registrar with cloud
                // messaging, passing false.
                restPushRegistrar.get().registerCloudMessaging(false)
            } else {
                // With no module needing FCM, auto-init is turned off. The registrar's own
                // preferences are cleared, and an empty token is stored so no old token stays in
                // use.
                FirebaseMessaging.getInstance().isAutoInitEnabled = false
                restPushRegistrar.get().context.getSharedPreferences("RESTPushRegistrarPrefs", Context.MODE_PRIVATE).edit().clear().apply()
                tokenInitializer.firebasePushPreferences.get().storePushToken("")
            }
            // The token is requested in both cases, but stored only when FCM is required and the
            // task succeeded. If it fails, the earlier stored value stays.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (fcmRequired && task.isSuccessful) {
                    tokenInitializer.firebasePushPreferences.get().storePushToken(task.result)
                }
            }

            val securityPushSubscriber = SecurityVerificationModule.component.provideSecurityPushSubscriber()

            // Refreshes the security push subscription once for every account in preferences.
            for (account in preferences!!.accounts) {
                securityPushSubscriber.refreshSubscription(Account2(account))
            }

            val freeProducts = HashMap<String, PlayStoreDetail>()

            val iapConfigurations = HashMap<String, CocosConfiguration>()

            // Only modules with an IAP config that has a Cocos config count. Each one's Cocos
            // config is keyed by its module type text, and its free products are merged into one
            // map. A later module overwrites an earlier one for the same key in either map.
            for (moduleAdapter in manager.orderedEnabledModules) {
                val moduleApi = moduleAdapter.moduleApi
                if (moduleApi.iapConfig != null && moduleApi.iapConfig.getCocosConfig<CocosConfiguration?>() != null) {
                    iapConfigurations[moduleAdapter.moduleType.text] = moduleApi.iapConfig.getCocosConfig<CocosConfiguration>()
                    freeProducts.putAll(moduleApi.iapConfig.getFreeProducts())
                }
            }

            // newBuilder copies the injected client's settings. Only the copy gets the mobile
            // service interceptor, and the purchase component uses that copy.
            val clientBuilder = okHttpClient!!.newBuilder()
            val mobileServiceInterceptor = AuthenticationModule.getAuthenticationComponent().provideMobileServiceInterceptorProvider.get()
            val client = clientBuilder
                .addInterceptor(mobileServiceInterceptor)
                .build()

            val componentProviderApplicationComponent = ComponentProvider.getApplicationComponent(this)
            val applicationComponent = componentProviderApplicationComponent as LiveApplicationComponentImpl
            val ioDispatcher = applicationComponent.ioDispatcher()
            val mainDispatcher = applicationComponent.mainDispatcher()
            val ioScope = applicationComponent.provideIoScopeProvider.get()
            val premiumTrackerAdapter = applicationComponent.premiumTrackerAdapter()
            // Static media code from resources, passed to the purchase component.
            val mediaCode = getString(R.string.static_iap_media_code)
            val iapCrashManager = crashManager!!

            // The component's own argument order; purchase actions are tracked through the premium
            // tracker adapter, so the deprecated action listener does nothing.
            val inAppPurchaseComponent = InAppPurchaseComponentImpl(
                applicationContext,
                CocosConfigurations(iapConfigurations),
                client,
                freeProducts,
                iapCrashManager,
                false,
                ioDispatcher,
                mainDispatcher,
                ioScope,
                object : TrackIapActionListener {
                    override fun trackAction(action: TrackAction, trackingInfo: ExtendedTrackingInfo) {}
                },
                premiumTrackerAdapter,
                mediaCode,
                RemoteConfigModule.getComponent().debugRemoteConfigsRepositoryProvider.get(),
                EntryPointManager.Config(featureEnabled = true, clientCacheDurationFallback = 15.minutes)
            )
            // Published to the library's static holder before the availability component, which
            // also receives it directly.
            InAppPurchaseLibInitializer.component = inAppPurchaseComponent

            val availabilityComponent = IapAvailabilityComponentImpl(
                componentProviderApplicationComponent,
                inAppPurchaseComponent,
                AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()
            )
            // The component is published only once it is built. Readers of
            // iapAvailabilityComponent never see it half-built.
            iapAvailabilityComponent = availabilityComponent
        }
    }

    /**
     * Always throws AttachmentProviderInvocationException here. A subclass must override the
     * getter for it to return a provider.
     */
    open val attachmentProvider: TokenBasedAttachmentProvider
        get() = throw AttachmentProviderInvocationException("getAttachmentProvider should never be called here, but in the brand-specific Application class.")

    /**
     * Reads the stored ID only while the cached value is null or empty. If preferences are not
     * injected yet, or nothing is stored, "0" is cached and returned. A later call then returns
     * "0" without reading preferences again, because "0" is not empty.
     */
    fun getAdvertisingId(): String? {
        if (TextUtils.isEmpty(advertisingId)) {
            val preferences = this.preferences
            advertisingId = if (preferences != null) preferences.storage.getString("advertisingId", "0") else "0"
        }

        return advertisingId
    }

    /**
     * Returns false while modulesManager is null, when no enabled module is ONLINE_STORAGE, when
     * the first such module has no AUTOUPLOAD feature, or when that feature is not an
     * AutoUploadModuleFeature. Otherwise it returns the feature's isActive.
     */
    fun isCloudAutoUploadEnabled(): Boolean {
        val onlineStorageModuleAdapter = modulesManager?.orderedEnabledModules
            ?.firstOrNull() { it.moduleType == ModuleType.ONLINE_STORAGE }
            ?: return false

        val autoUploadModuleFeature =
            onlineStorageModuleAdapter.moduleFeatures[CloudModuleFeatures.AUTOUPLOAD] ?: return false

        return if (autoUploadModuleFeature is AutoUploadModuleFeature) autoUploadModuleFeature.isActive else false
    }

    /**
     * Enqueues every background job as unique work. UPDATE keeps existing periodic work and
     * applies the new spec to it, and KEEP leaves unfinished one-time work alone. A breadcrumb is
     * added to the crash manager before the PCL, database cleaning and onboarding jobs.
     */
    fun scheduleJobs() {
        val requestPclContext = getApplicationContext()
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: RequestPCLWorker", category = "Worker"))
        val requestPclConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Runs every 3 hours (10800000 ms), within a 1 hour flex window (3600000 ms) at the end of
        // each period, and only with a connected network.
        val requestPclRequest = PeriodicWorkRequest.Builder(
            RequestPCLWorker::class.java,
            10800000L, TimeUnit.MILLISECONDS,
            3600000L, TimeUnit.MILLISECONDS
        ).setConstraints(requestPclConstraints).build()
        RemoteWorkManager.getInstance(requestPclContext)
            .enqueueUniquePeriodicWork("RequestPCLWorker", ExistingPeriodicWorkPolicy.UPDATE, requestPclRequest)

        // Only when detectBrand returns 3, a one-time migration is scheduled.
        if (BrandHelper.detectBrand("com.mail.mobile.android.mail") == 3) {
            val migrationContext = getApplicationContext()
            val remoteWorkManager = RemoteWorkManager.getInstance(migrationContext)
            val migrationConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Starts at the earliest 5 seconds after enqueue. Retries use linear backoff of 210
            // minutes times the attempt count, so the second retry waits 420 minutes. KEEP skips
            // enqueueing while unfinished work exists, but after it finishes the next start
            // enqueues it again.
            val migrationRequest = OneTimeWorkRequest.Builder(EueLegacyToOauth2MigrationWorker::class.java)
                .setInitialDelay(5L, TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 210L, TimeUnit.MINUTES)
                .setConstraints(migrationConstraints)
                .build()
            remoteWorkManager.enqueueUniqueWork("EueLegacyToOauth2Migration", ExistingWorkPolicy.KEEP, migrationRequest)
        }

        val cleanDatabaseContext = getApplicationContext()
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: CleanMailDatabaseWorker", category = "Worker"))
        // Weekly with a 1 hour flex, with no network needed. It runs only while the device is
        // charging and idle.
        val cleanDatabaseConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .setRequiresCharging(true)
            .setRequiresDeviceIdle(true)
            .build()
        val cleanDatabaseRequest = PeriodicWorkRequest.Builder(
            CleanMailDatabaseWorker::class.java,
            7L, TimeUnit.DAYS,
            1L, TimeUnit.HOURS
        ).setConstraints(cleanDatabaseConstraints).build()
        RemoteWorkManager.getInstance(cleanDatabaseContext)
            .enqueueUniquePeriodicWork("CleanMailDatabaseWorker", ExistingPeriodicWorkPolicy.UPDATE, cleanDatabaseRequest)

        // Enqueued through the worker's own Enqueuer, which builds its own request.
        RetryOperationsWorker.Enqueuer(getApplicationContext()).enqueue()

        val onboardingContext = getApplicationContext()
        (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).getCrashManager()
            .addBreadcrumb(GenericBreadcrumb(message = "Scheduling: DownloadOnboardingWizardConfigWorker", category = "Worker"))
        val onboardingConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Every 3 hours with a 5 minute flex (300000 ms), the smallest flex WorkManager allows.
        // Needs a connected network.
        val onboardingRequest = PeriodicWorkRequest.Builder(
            DownloadOnboardingWizardConfigWorker::class.java,
            10800000L, TimeUnit.MILLISECONDS,
            300000L, TimeUnit.MILLISECONDS
        ).setConstraints(onboardingConstraints).build()
        RemoteWorkManager.getInstance(onboardingContext)
            .enqueueUniquePeriodicWork("DownloadOnboardingWizardConfigWorker", ExistingPeriodicWorkPolicy.UPDATE, onboardingRequest)

        // Skipped exactly in the brand 3 case that schedules the migration above.
        if (BrandHelper.detectBrand("com.mail.mobile.android.mail") != 3) {
            val attachmentPreviewContext = getApplicationContext()
            val attachmentPreviewConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            // Every 30 days (2592000000 ms) with a 5 minute flex, on a connected network.
            val attachmentPreviewRequest = PeriodicWorkRequest.Builder(
                UpdateAttachmentPreviewSupportedFileTypesWorker::class.java,
                2592000000L, TimeUnit.MILLISECONDS,
                300000L, TimeUnit.MILLISECONDS
            ).setConstraints(attachmentPreviewConstraints).build()
            RemoteWorkManager.getInstance(attachmentPreviewContext)
                .enqueueUniquePeriodicWork(
                    "UpdateAttachmentPreviewSupportedFileTypesWorker",
                    ExistingPeriodicWorkPolicy.UPDATE,
                    attachmentPreviewRequest
                )
        }

        // Enqueued right away, passing false.
        ComponentProvider.getApplicationComponent(this).obfuscatedUserIdWorkerEnqueuer().enqueueNow(false)

        val trackingContext = getApplicationContext()
        val trackingConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // Every 3 hours with a 5 minute flex, on a connected network, under the worker's TAG as
        // the unique name.
        val trackingRequest = PeriodicWorkRequest.Builder(
            SendTrackingEventsWorker::class.java,
            10800000L, TimeUnit.MILLISECONDS,
            300000L, TimeUnit.MILLISECONDS
        ).setConstraints(trackingConstraints).build()
        RemoteWorkManager.getInstance(trackingContext)
            .enqueueUniquePeriodicWork(SendTrackingEventsWorker.TAG, ExistingPeriodicWorkPolicy.UPDATE, trackingRequest)

        // Enqueued through its own Enqueuer, passing true.
        DraftSyncWorker.Enqueuer(getApplicationContext()).enqueue(true)

        // Polls the accounts that don't use push at their check interval.
        Completable.fromAction(ReschedulePollAction(this)).subscribeOn(Schedulers.io())
            .subscribe({}, { throwable -> Timber.e(throwable) })
    }

    /**
     * Process-wide state shared with screens that may be running before or during onCreate.
     */
    companion object {
        /**
         * Defaults to true until onCreate reads the preference. It also stays true in secondary
         * processes, which never read it.
         */
        @JvmField
        var screenshotsEnabled: Boolean = true

        /** False when the user turned screenshots off; screens then set FLAG_SECURE. */
        @JvmStatic
        fun isScreenshotsEnabled(): Boolean = screenshotsEnabled
    }
}
