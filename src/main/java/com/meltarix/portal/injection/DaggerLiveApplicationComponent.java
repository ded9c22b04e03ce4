package com.meltarix.portal.injection;

import com.meltarix.portal.ui.preferences.BitmapFactoryWrapper;
import com.meltarix.portal.ui.preferences.CameraHelper;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModelFactory;
import com.meltarix.portal.tracking.AccountIdHelper;
import com.meltarix.portal.ui.preferences.AvatarAndroidPermissions;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.ads.inboxad.MailInboxAdCleanupRepository;
import com.meltarix.portal.ads.inboxad.MailInboxAdUpdateEventReporter;
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager;
import com.meltarix.portal.android.mail.ucl.UclModule;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository;
import coil3.ImageLoader;
import com.meltarix.portal.account.ottjump.AccessTokenProviderFactory_Factory;
import com.meltarix.portal.account.ottjump.SharedLoginUrlProviderImpl_Factory;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager;
import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule;
import com.meltarix.portal.android.mail.advertising.domain.usecase.mark_ad_read.MarkInboxAdReadUseCase;
import com.meltarix.portal.android.mail.ana.debug.AnaActivityNameGuard_Factory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideAnaGeneralResolverFactory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideAnaUriParserFactory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideHandleUpdateChannelFactory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideOneTimeTokenProviderFactory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideOpenInBrowserChannelFactory;
import com.meltarix.portal.android.mail.ana.di.AnaModule_Companion_ProvideOpenInSystemHandlerFactory;
import com.meltarix.portal.android.mail.ana.resolver.AnaActionResolver;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactoryImpl;
import com.meltarix.portal.injection.modules.AnaBindModule_Companion_ProvideAnaSharedLoginUrlProviderFactory;
import com.meltarix.portal.injection.modules.AnaBindModule_Companion_ProvideCloudResolverFactory;
import com.meltarix.portal.injection.modules.AnaBindModule_Companion_ProvideInAppPurchaseResolverFactory;
import com.meltarix.portal.injection.modules.AnaBindModule_Companion_ProvideStartPageResolverFactory;
import com.meltarix.portal.injection.modules.AnaBindModule_Companion_ProvideUppActionResolverFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEntryPointManagerFactory;
import com.meltarix.portal.mail.maillist.di.ImageLoaderModule;
import com.meltarix.portal.mail.maillist.di.ImageLoaderModule_ProvideCacheControlImageLoaderFactory;
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier;
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier_Factory;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.ui.mobilebundle.HasMobileBundleCapabilityUseCase;
import com.meltarix.portal.ui.splash.CustomSplashScreenCallbacks;
import com.meltarix.portal.ui.splash.SplashScreenRepositoryImpl;
import com.meltarix.portal.ui.splash.SplashScreenRepositoryImpl_Factory;
import com.meltarix.portal.ui.splash.SplashScreenResolver_Factory;
import com.meltarix.portal.network.auth.LegacyTokenAuthenticator;
import com.meltarix.portal.network.auth.LegacyTokenAuthenticator_MembersInjector;
import com.meltarix.portal.authentication.AuthenticationModule;
import com.meltarix.portal.ads.BillingAdFreeStateProvider;
import com.meltarix.portal.ads.contract.AdFreeStateProvider;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.helper.versionhistory.PrefsAppVersionHistoryFactory;
import com.meltarix.portal.modules.ModulesManager;
import com.meltarix.portal.modules.ModulesManager_Factory;
import com.meltarix.portal.modules.di.ModulesDaggerModule_ProvideModulesByTypeFactory;
import com.meltarix.portal.trackingcrashes.SystemUserManager;
import com.meltarix.portal.trackingcrashes.sentry.MailNetworkStateProvider_Factory;
import com.meltarix.portal.trackingcrashes.sentry.MailSentryExtrasContributor_Factory;
import com.meltarix.portal.trackingcrashes.sentry.MailSentryInitializer;
import com.meltarix.portal.trackingcrashes.sentry.MailSentryInitializer_Factory;
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigStore;
import com.meltarix.portal.trackingcrashes.sentry.SentryEventExtrasProvider;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.android.mail.recategorization.provider.FolderTypeProvider;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.injection.modules.AdDependencyProviderModule;
import com.meltarix.portal.injection.modules.AdDependencyProviderModule_ProvideAdDependenciesProviderFactory;
import com.meltarix.portal.android.onlinestorage.upselling.CloudAccessGate_Factory;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.featuretoggle.features.UpsellFeatureImpl_Factory;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider_Factory;
import com.meltarix.portal.ads.BillingAdFreeStateProvider_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdFreeStateProviderFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppBrandFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAppUpdateManagerFactory;
import com.meltarix.portal.helper.update.InAppUpdateDaggerModuleKt;
import com.meltarix.portal.helper.update.InAppUpdateDebugOverridesStore;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutFixedConfigProvider;
import com.meltarix.portal.android.mail.commons.util.BuildInfoProvider;
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiStateProvider;
import com.meltarix.portal.helper.update.InAppUpdateDebugOverridesStore_Factory;
import com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper_Factory;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.core.controller.rest.RestNonPersistedCommandsExecutor;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.commands.login.ChangeLegacyTokenPasswordCommand;
import com.meltarix.portal.commands.mail.RefreshFolderCommand;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.helper.messenger.MessengerEnabler;
import com.meltarix.portal.ui.IndeterminateProgressDialogFragment;
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewActivity;
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewViewModelFactory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.AccountIdProvider;
import com.meltarix.portal.account.AccountPacExposer;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback;
import com.meltarix.portal.account.ObfuscatedUserIdWorker;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider;
import com.meltarix.portal.account.ottjump.AccountOttProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.onlinestorage.config.CloudTestGroupProvider;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cloud.CloudPluginImpl;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.store.CloudNameABTestStore;
import com.meltarix.portal.entity.AttachmentHelper;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AnalyticsConfigBlock;
import com.meltarix.portal.manager.AppMonConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.manager.CloudNameConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ESimConfigBlock;
import com.meltarix.portal.manager.FeaturesConfigBlock;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.modules.di.MailHostApiModule_ProvideHostApiFactory;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.queue.FolderCountsUpdater;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.tracking.AppLifecycleTracker;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.preferences.AccountSettingsFragment;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.ui.utils.FolderListPersister;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import kotlin.coroutines.CoroutineContext;
import android.content.SharedPreferences;
import androidx.datastore.core.DataStore;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.ott.OttClient;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.core.SmartActionsService;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.developer.DeveloperOptions;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ads.inboxad.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.MailListConnector;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModule;
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.smadi2.data.network.header.Smadi2HeaderProviderImpl;
import com.meltarix.portal.ui.maillist.OneInboxRepositoryImpl;
import com.meltarix.portal.android.mail.advertising.domain.usecase.inboxad.EndlessIbaUseCase;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.EndlessIbaDownloader;
import com.meltarix.portal.commands.mail.rest.SmartSearchRequestExecutor;
import com.meltarix.portal.network.MailListCommunicatorProvider;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter;
import com.meltarix.portal.appmon.MailAppMonInboxAdMonitoring;
import com.meltarix.portal.trackandtrace.TrackAndTraceInboxAdOrdersRepository;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.network.MobileContextListener;
import com.meltarix.portal.featuretoggle.Feature;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.injection.modules.WelcomeTourDaggerModule_ProvideOnBoardingFlavourDataStoreApiFactory;
import com.meltarix.portal.ui.MailAccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.appupdate.AppUpdateRepository;
import com.meltarix.portal.ui.MailEventBusDelegate;
import com.meltarix.portal.ui.maillist.FeatureManagerModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.OneInboxModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.SearchModuleAdapterImpl;
import com.meltarix.portal.alertcenter.AlertCenterAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.manager.RegistrationConfigBlock;
import com.meltarix.portal.manager.Smadi2XConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.TimeoutConfigBlock;
import com.meltarix.portal.manager.Tracking2ConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper;
import com.meltarix.portal.tracking2.Tracking2Adapter;
import com.meltarix.portal.ui.SpinnerStateManager;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.post.TANUrlParser;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.logging.file.LogFilesHandler;
import com.meltarix.portal.util.logging.file.LogFilesManager;
import com.meltarix.portal.util.logging.file.TimberFileTree;
import com.meltarix.portal.worker.RetryOperationsScheduler;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.database.room.WidgetNotifier;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.Tracking2DataStoreManager;
import com.meltarix.portal.manager.TrafficControlConfigBlock;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.manager.TrafficControlProvider;
import com.meltarix.portal.manager.TrustedDialogConfigBlock;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager;
import com.meltarix.portal.manager.UclFeatureConfigBlock;
import com.meltarix.portal.manager.UndoSendConfigBlock;
import com.meltarix.portal.manager.WebLoginConfigBlock;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.UiVariantsGenerator;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import com.meltarix.portal.util.URLUtilWrapper;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideMailSearchSuggestionsDaoFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideMailSearchSuggestionsDatabaseFactory;
import com.meltarix.portal.injection.modules.MailSearchModule_ProvideMailSearchSuggestionsRepositoryFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import android.content.Context;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdDownloader;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.mail.commons.util.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.debug.AppSettingsModule;
import com.meltarix.portal.debug.BadgesModule;
import com.meltarix.portal.debug.LoginWizardModule;
import com.meltarix.portal.debug.OneInboxModule;
import com.meltarix.portal.debug.OtherModule;
import com.meltarix.portal.debug.Tracking2Module;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAwareActivityDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEventBusDelegateFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePinLockManagerModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideUserInventoryDelegateFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager;
import com.meltarix.portal.modules.AttentionMessageSharedPreferences;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.oneinbox.OneInboxPreferences;
import com.meltarix.portal.repository.OneInboxDropdownStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.ActivityScreenTimeTracker;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaHelper;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.DavSyncInitializer;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.MailViewModuleAdapterImpl;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper;
import com.meltarix.portal.gradlemoduleadapter.FirebaseHelper;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.helper.InlineAttachmentDownloader;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideDavSyncInitializerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerModuleAdapterFactory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.manager.NetIdConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.smadi2.Smadi2Adapter;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader;
import com.meltarix.portal.ui.maildetails.MailBodyDownloader_Factory;
import com.meltarix.portal.ui.maildetails.SmartInboxViewFragmentFactory;
import com.meltarix.portal.ui.maillist.CoCosConfigModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import android.app.Application;
import com.meltarix.portal.GradleModuleInitializer;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.android.mail.advertising.domain.MetaBidderTokenProviderImpl;
import com.meltarix.portal.android.mail.advertising.domain.ID5Provider;
import com.meltarix.portal.ads.AdDependencyProviderImpl;
import com.meltarix.portal.module_init.CoreModulesInitializer;
import com.meltarix.portal.module_init.FeatureModulesInitializer;
import com.meltarix.portal.manager.MailAdvertisementStatusCallback;
import com.meltarix.portal.premium.SetPaidStatusListener;
import com.meltarix.portal.premium.PremiumFeatureToggleAdapterImpl;
import com.meltarix.portal.ucl.MailQuotaProviderImpl;
import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory;
import com.meltarix.portal.core.InAppPurchaseModulePlugin;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.injection.modules.MediaCodeDaggerModule;
import com.meltarix.portal.injection.modules.MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory;
import com.meltarix.portal.injection.modules.MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory;
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepoImpl;
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfigDataStore;
import com.meltarix.portal.android.mail.maildrop.di.MailDrop;
import com.meltarix.portal.adapter.TrinityStorageAdapter;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.uppnative.UppNativeAdapter;
import com.meltarix.portal.welcometour.premium.PremiumPortImpl;
import com.meltarix.portal.welcometour.tracking.WelcomeTourTrackerImpl;
import com.meltarix.portal.welcometour.error.WelcomeTourErrorTrackerImpl;
import com.meltarix.portal.welcometour.eligibility.PageEligibilityManagerImpl;
import com.meltarix.portal.welcometour.eligibility.BreakingNewsEligible;
import com.meltarix.portal.welcometour.eligibility.AutoBackupPageEligible;
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId;
import com.meltarix.portal.android.mail.welcometour.ports.eligibility.ScreenEligible;
import com.meltarix.portal.injection.modules.RebrandingDaggerModule;
import com.meltarix.portal.injection.modules.RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory;
import com.meltarix.portal.injection.modules.RebrandingDaggerModule_ProvideRebrandingDataStoreFactory;
import com.meltarix.portal.rebranding.RebrandingFeatureConfigDataStore_Factory;
import dagger.internal.MapBuilder;
import com.meltarix.portal.ads.AdManagerBuilderExtension;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.commands.housekeeping.MailDbCompressor;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackViewModelFactory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideOneInboxModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSearchModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideTrafficControlSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.news.model.NewsAccessTokenProvider;
import com.meltarix.portal.news.model.NewsViewModelFactory;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.poll.PollController;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingScreenRepository;
import com.meltarix.portal.ui.compose.FeedbackBuilder;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maildetails.FolderManagerOpener;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.login.onboarding.data.LoginWizardStorage;
import com.meltarix.portal.consents.TracoConsentUpdater;
import com.meltarix.portal.helper.MailSignatureUpdater;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountPickerStateManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderManagementTrackerManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideNewsPreferenceManagerFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideMailWizardStepProviderFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideSyncContactsUseCaseFactory;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.modules.MailLoginWizardStepFactory;
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo;
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo;
import com.meltarix.portal.news.AccountEventHandler;
import com.meltarix.portal.news.NewsPushCommandWrapper;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.pcl.IapPclValidator;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclCreator;
import com.meltarix.portal.android.mail.ucl.providers.LocalQuotaImageProvider;
import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;
import com.meltarix.portal.service.ExpeditedWorkerHelper;
import com.meltarix.portal.service.pgp.PgpWorkerHelper;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragmentViewModelFactory;
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager;
import com.meltarix.portal.tracking.foldermanagement.PixelFolderManagementTracker;
import com.meltarix.portal.ui.foldermanagement.viewmodel.FolderManagementViewModelFactory;
import com.meltarix.portal.ui.main.MainFragmentViewModelFactory;
import com.meltarix.portal.ui.permissionPlayOut.FakePermissionPlayout;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicViewModelFactory;
import com.meltarix.portal.ui.post.OTTProvider;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager;
import com.meltarix.portal.ui.post.PostAviseWebviewViewModelFactory;
import com.meltarix.portal.ui.preferences.viewmodel.AboutPreferencesViewModelFactory;
import com.meltarix.portal.ui.settings.viewModel.SettingsViewModelFactory;
import com.meltarix.portal.webview.WebAppHeaderProvider;
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleteTracker;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.optin.CrashTrackingOptInPreferences_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;
import java.util.Map;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.ads.ApplicationHelper_Factory;
import com.meltarix.portal.ads.DeviceTargetingHelper_Factory;
import com.meltarix.portal.android.mail.advertising.data.network.inboxad.InboxAdResponseConverter;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper_Factory;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2NetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.SmadiServiceProvider_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdRoomDatabaseFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePayMailManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePermissionDatabaseFactory;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.manager.OneInboxTextConfigBlock_Factory;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager;
import com.meltarix.portal.manager.OneInboxTextDataStoreManager_Factory;
import com.meltarix.portal.repository.MailSettingsRepository_Factory;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore_Factory;
import com.meltarix.portal.ads.AdController_Factory;
import com.meltarix.portal.ads.inboxad.AdPlacementManager_Factory;
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.TargetSectionProvider_Factory;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider_Factory;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.smadi2.data.network.SmAdi2Communicator_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncExceptionHandler_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideBackgroundDispatcherFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderHelperWrapperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideOneInboxRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideSelectedStateRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideVirtualFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideTrackerFactory;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.network.DownloadSmartFolderMessagesHeadersCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.network.GetSmartFolderMessageIdsCommand_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.commands.mail.CommandFactory_Factory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo_Factory;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor_Factory;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.core.restmail.sync.MailSyncer_Factory;
import com.meltarix.portal.core.restmail.sync.SyncChangeSetCalculator_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.VirtualFolderCountHelper_Factory;
import com.meltarix.portal.event.stream.AppMessageDispatcher_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideLauncherBadgeFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.notifications.BaseNotificationBuilder_Factory;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder_Factory;
import com.meltarix.portal.push.PushProblemTracker_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter_Factory;
import com.meltarix.portal.adapter.FolderToRestFolderResponseConverter_Factory;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.android.database.room.WidgetNotifier_Factory;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase_Factory;
import com.meltarix.portal.commands.mail.rest.EmptySpamOrTrashFolderUseCase_Factory;
import com.meltarix.portal.injection.modules.DataStorageModule_ProvideDataStoreFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueFactory;
import com.meltarix.portal.injection.modules.MailOperationQueueModule_ProvideMainOperationQueueHandleFactory;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule_ProvideListSmartFolderOperationFactory;
import com.meltarix.portal.injection.modules.TrackAndTraceModule_ProvideTrackAndTraceRepoFactory;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper_Factory;
import com.meltarix.portal.queue.FolderCountsUpdater_Factory;
import com.meltarix.portal.queue.MailOperationFactory;
import com.meltarix.portal.queue.MailOperationFactory_Factory;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler;
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter;
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.service.OperationEnqueuer;
import com.meltarix.portal.service.OperationEnqueuer_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer_Factory;
import com.meltarix.portal.ui.SpinnerStateManager_Factory;
import com.meltarix.portal.ui.utils.FolderListPersister_Factory;
import com.meltarix.portal.worker.RetryOperationsScheduler_Factory;
import com.meltarix.portal.worker.RetryOperationsWorker_Enqueuer_Factory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Factory_Factory;
import com.meltarix.portal.appmon.MailAppMonProxy_Factory;
import com.meltarix.portal.featuretoggle.features.FeatureProvider_Factory;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepositoryImpl_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFeatureManagerFactory;
import com.meltarix.portal.injection.modules.DataStorageModule_ProvideNewsletterJumpsDataStoreFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideAppMonInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMailCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideTrafficControlInterceptorFactory;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.manager.AnalyticsConfigBlock_Factory;
import com.meltarix.portal.manager.AppMonConfigBlock_Factory;
import com.meltarix.portal.manager.FeaturesConfigBlock_Factory;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlConfigBlock_Factory;
import com.meltarix.portal.manager.TrafficControlProvider_Factory;
import com.meltarix.portal.manager.UclFeatureConfigBlock_Factory;
import com.meltarix.portal.manager.WebLoginConfigBlock_Factory;
import com.meltarix.portal.oneinbox.OneInboxPreferences_Factory;
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher_Factory;
import dagger.internal.SetFactory;
import com.meltarix.portal.account.ObfuscatedUserIdWorker_Enqueuer_Factory;
import com.meltarix.portal.android.lib.workmanager.DelegatingWorkerFactory_Factory;
import com.meltarix.portal.android.lib.workmanager.WorkManagerConfigurationProvider_Factory;
import com.meltarix.portal.android.lib.workmanager.di.WorkManagerComponent_Module_ProvideWorkManagerFactory;
import com.meltarix.portal.billing.BillingUserInventory_Factory;
import com.meltarix.portal.cloud.CloudPluginImpl_Factory;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage_Factory;
import com.meltarix.portal.helper.VersionCodeProvider_Factory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetDatabaseFactory;
import com.meltarix.portal.injection.modules.TrackerModule_ProvideReachTrackerFactory;
import com.meltarix.portal.tracking.IndexPixelParameters_Factory;
import com.meltarix.portal.tracking.UiVariantsGenerator_Factory;
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator_Factory;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport_Factory;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.store.CloudNameABTestStore_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.CloudNameConfigBlock_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAnalyticsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideFeatureConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideLoginWizardConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNetIdConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideOneInboxTextConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePermissionPlayOutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRatingTypeConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideRegistrationConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSpamSettingsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSwipe2UpsellConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAlertCenterFeatureBlockFactory;
import com.meltarix.portal.manager.AlertCenterFeatureConfigBlock_Factory;
import com.meltarix.portal.android.mail.alertcenter.data.local.AlertCenterDataStoreManager_Factory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTimeoutSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrafficControlConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrustedDialogConfigBlockFactory;
import com.meltarix.portal.manager.LoginWizardConfigBlock_Factory;
import com.meltarix.portal.manager.NetIdConfigBlock_Factory;
import com.meltarix.portal.manager.NewsConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationDelayDataStoreManager_Factory;
import com.meltarix.portal.manager.RatingTypeConfigBlock_Factory;
import com.meltarix.portal.manager.RegistrationConfigBlock_Factory;
import com.meltarix.portal.manager.TimeoutConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogConfigBlock_Factory;
import com.meltarix.portal.manager.TrustedDialogDataStoreManager_Factory;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.compose.repository.UndoSendDataStorage_Factory;
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager_Factory;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideClientConfirmationPromptConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCloudNameConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideESimConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNewsletterJumpBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideNotificationDelayConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvidePremiumProvisioningBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideSmadi2XConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTracking2ConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideUclFeatureBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideUndoSendBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideWebLoginConfigBlockFactory;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock_Factory;
import com.meltarix.portal.manager.ESimConfigBlock_Factory;
import com.meltarix.portal.manager.NewsletterJumpConfigBlock;
import com.meltarix.portal.manager.NewsletterJumpConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock_Factory;
import com.meltarix.portal.manager.PremiumProvisioningConfigBlock;
import com.meltarix.portal.manager.PremiumProvisioningConfigBlock_Factory;
import com.meltarix.portal.manager.Smadi2XConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2ConfigBlock_Factory;
import com.meltarix.portal.manager.Tracking2DataStoreManager_Factory;
import com.meltarix.portal.manager.UndoSendConfigBlock_Factory;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage_Factory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.android.mail.mailsync.commands.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.injection.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnBoardingWizardConfigBlock;
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import com.meltarix.portal.ads.inboxad.InboxAdMailListInserter_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider_Factory;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMainScopeFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePCLProviderFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideDraftsFolderConnectorFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule_ProvideOutboxFolderConnectorFactory;
import com.meltarix.portal.mail.maillist.upselling.ResourceProvider_Factory;
import com.meltarix.portal.pcl.IapPclValidator_Factory;
import com.meltarix.portal.pcl.MailPCLActionExecutor_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.pcl.PCLDisplayFilterValidator_Factory;
import com.meltarix.portal.pcl.actions.OpenESimUpsellAction;
import com.meltarix.portal.pcl.actions.PCLActions;
import com.meltarix.portal.pcl.actions.PCLActions_Factory;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListActionProvider_Factory;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler;
import com.meltarix.portal.ui.maillist.MailsDeleteActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor;
import com.meltarix.portal.ui.maillist.viewmodel.MailListClickExecutor_Factory;
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.InboxIndexBindingManager;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationDataStore;
import com.meltarix.portal.account.EueLegacyAccountCleanupUseCase;
import com.meltarix.portal.injection.modules.AdManagerBuilderExtensionDelegate;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.premium.PremiumTrackerAdapterImpl;
import com.meltarix.portal.premium.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.util.TimeTracker_Factory;
import com.meltarix.portal.account.AccountCapabilities_Factory;
import com.meltarix.portal.account.AccountIdProvider_Factory;
import com.meltarix.portal.account.AccountPacExposer_Factory;
import com.meltarix.portal.account.AndroidKeystoreTokenMigrationCallback_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionRequestProvider_Factory;
import com.meltarix.portal.account.deletion.AccountDeletionUriBuilder_Factory;
import com.meltarix.portal.account.ottjump.AccountOttProvider_Factory;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider;
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionRequestProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionUriBuilder_Factory;
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.helper.update.InAppUpdateHelper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideExecutorServiceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePclHandlerFactory;
import com.meltarix.portal.injection.modules.DeveloperModule_ProvideDeveloperOptionsFactory;
import com.meltarix.portal.tracking.EsimTrackerHelper_Factory;
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaNotificationBuilder_Factory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory;
import com.meltarix.portal.ui.pinlock.LockScreenViewModelFactory_Factory;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver;
import com.meltarix.portal.ui.pinlock.PinLockLifecycleObserver_Factory;
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper_Factory;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl_Factory;
import com.meltarix.portal.entity.AttachmentHelper_Factory;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.helper.ProcessHelper;
import com.meltarix.portal.helper.ProcessHelper_Factory;
import com.meltarix.portal.iap.EntryPointProvider_Factory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideOttHttpClientFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.poll.PollController_Factory;
import com.meltarix.portal.poll.PollWorker_Enqueuer_Factory;
import com.meltarix.portal.poll.ReschedulePollWorker_Enqueuer_Factory;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter_Factory;
import com.meltarix.portal.tracking.AppLifecycleTracker_Factory;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.login.MailLoginAdapter_Factory;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler_Factory;
import com.meltarix.portal.core.SmartActionsService_Factory;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideLogFilesManagerFactory;
import com.meltarix.portal.helper.DeviceInfoHelper_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAlertCenterModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailListModuleAdapterFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideMobileContextListenerFactory;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory;
import com.meltarix.portal.manager.OneInboxRampUpManager_Factory;
import com.meltarix.portal.notifications.NotificationChannelManager_Factory;
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider_Factory;
import com.meltarix.portal.tracking2.Tracking2Adapter_Factory;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile_Factory;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper_Factory;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayoutTrackFreeHelper_Factory;
import androidx.work.Configuration;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider_Factory;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider_Factory;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider_Factory;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences_Factory;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider_Factory;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule_ProvideLogFilesHandlerFactory;
import com.meltarix.portal.helper.ConversionHelper_Factory;
import com.meltarix.portal.helper.MailSignatureUpdater_Factory;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailIntentResolver_Factory;
import com.meltarix.portal.news.NewsIntentResolver_Factory;
import com.meltarix.portal.pcl.PclConfigurationProvider;
import com.meltarix.portal.pcl.PclConfigurationProvider_Factory;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter_Factory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory_Factory;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper_Factory;
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper_Factory;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory_Factory;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser;
import com.meltarix.portal.ui.permissionPlayOut.OnDataChangedParser_Factory;
import com.meltarix.portal.ui.post.OTTProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseWebpageUrlManager_Factory;
import com.meltarix.portal.ui.post.TANUrlParser_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider_Factory;
import com.meltarix.portal.util.URLUtilWrapper_Factory;
import com.meltarix.portal.util.logging.file.TimberFileTree_Factory;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository;
import com.meltarix.portal.helper.NetworkWatcherWrapper;
import com.meltarix.portal.iap.repo.ObfuscatedAccountIdRepository;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.FirebaseMessagingWrapperImpl;
import com.meltarix.portal.push.PushTokenInitializer;
import com.meltarix.portal.account.CountryOfResidenceProvider;
import com.meltarix.portal.android.mail.userinfo.UserInfoProvider;
import com.meltarix.portal.injection.modules.UserInfoDaggerModule_ProvideUserInfoRepositoryFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideAdvertisementStatusAppLifecycleObserverFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigurationAppLifecycleObserverFactory;
import com.meltarix.portal.injection.modules.UserInfoDaggerModule_ProvideUserInfoLifecycleObserverFactory;
import com.meltarix.portal.mail.maillist.viewmodel.fab.container.BottomOverlayContainerViewModelFactory;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import androidx.lifecycle.LifecycleObserver;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.login.MfAChangePasswordRedirectActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.RefreshFolderWorker;
import dagger.Lazy;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand_MembersInjector;
import com.meltarix.portal.core.restmail.RESTStore_MembersInjector;
import com.meltarix.portal.debug.GetBannerDebugCommand_MembersInjector;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetControllerFactory;
import com.meltarix.portal.ui.BaseActivity_MembersInjector;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider_MembersInjector;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider_MembersInjector;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.ui.HostActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity_MembersInjector;
import com.meltarix.portal.ui.pinlock.LockScreenActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment_MembersInjector;
import com.meltarix.portal.MailApplication_MembersInjector;
import com.meltarix.portal.account.Account_MembersInjector;
import com.meltarix.portal.database.MailProviderBatchOperation_MembersInjector;
import com.meltarix.portal.helper.ConversionHelper_MembersInjector;
import com.meltarix.portal.news.NewsFragment_MembersInjector;
import com.meltarix.portal.news.push.NewsPushHandler_MembersInjector;
import com.meltarix.portal.news.push.RegisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand_MembersInjector;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment_MembersInjector;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.notifications.NotificationChannelManager_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment_MembersInjector;
import com.meltarix.portal.news.NewsModule_MembersInjector;
import com.meltarix.portal.poll.ReschedulePollWorker_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment_MembersInjector;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment_MembersInjector;
import com.meltarix.portal.ui.settings.SettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity_MembersInjector;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadInlineAttachmentsCommand;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.news.NewsDrawerFragment_MembersInjector;
import com.meltarix.portal.service.pgp.PgpWorker_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingPermissionFragment;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteFolderDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity_MembersInjector;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsViewModelFactory;
import com.meltarix.portal.worker.DownloadTrustedDialogConfigWorker;
import androidx.core.app.NotificationManagerCompat;
import com.google.common.collect.ImmutableSet;
import com.meltarix.portal.android.mail.contracts.AccountDataHolder;
import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.injection.modules.AccountCleanupModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDataCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountDeletionHelperFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideAccountUuidFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideDraftsDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideLogFilesManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideMailQuotaPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideLocalConfigsCleanerFactory;
import com.meltarix.portal.android.mail.account.manager.CleanAccountData;
import com.meltarix.portal.android.mail.userinfo.UserInfoModule;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideNotificationManagerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideOutboxAccountCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideRestPushRegistrarFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideSecurityPushPreferencesFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory;
import com.meltarix.portal.injection.modules.AccountCleanupModule_ProvideTracoConsentStorageFactory;
import com.meltarix.portal.network.MobileContextCacheCleaner;

/**
 * Provider component for the live (production) application scope.
 *
 * <p>This class is generated by the <a href="https://google.github.io/dagger/" target="_blank">Dagger</a> framework.</p>
 *
 * Entry point that assembles the application-wide Dagger component and its per-account cleanup
 * subcomponent.
 *
 * Raw-type and unchecked warnings are silenced for the whole class, which covers the untyped
 * provider use inside it.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLiveApplicationComponent {

  /**
   * The private constructor means the class is never instantiated. It only hosts the static
   * builder and the nested implementations.
   */
  private DaggerLiveApplicationComponent() {
  }

  /**
   * The builder hands out a LiveApplicationComponent built from the modules passed to it;
   * ComponentProvider builds the implementation class directly.
   */
  public static LiveApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * This implementation of MailHostApiComponent owns only the HostApi binding from its module.
   * Every other dependency it injects is read from the parent LiveApplicationComponentImpl passed
   * to the constructor. It cannot outlive that parent's state.
   */
  public static final class MailHostApiComponentImpl implements MailHostApiComponent {

    public final LiveApplicationComponentImpl liveApplicationComponentImpl;

    /**
     * This holds a self-reference to the component object.
     */
    private final MailHostApiComponentImpl mailHostApiComponentImpl = this;

    public dagger.internal.Provider<MailHostApi> provideHostApiProvider;

    public final dagger.internal.Provider<AvatarAndroidPermissions> avatarAndroidPermissionsProvider = this::avatarAndroidPermissions;

    private AvatarAndroidPermissions avatarAndroidPermissions() {
      return new AvatarAndroidPermissions(liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    public final dagger.internal.Provider<AccountSettingsAvatarViewModelFactory> accountSettingsAvatarViewModelFactoryProvider =
        this::accountSettingsAvatarViewModelFactory;

    /** The mail account's avatar store and the camera helper, both on the application context. */
    private AccountSettingsAvatarViewModelFactory accountSettingsAvatarViewModelFactory() {
      Context context = liveApplicationComponentImpl.provideApplicationContextProvider.get();
      return new AccountSettingsAvatarViewModelFactory(liveApplicationComponentImpl.provideTrackerProvider.get(),
          liveApplicationComponentImpl.provideAccountManagerProvider.get(), liveApplicationComponentImpl.cloudPluginImpl(),
          new com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl(context),
          new CameraHelper(new BitmapFactoryWrapper(), context));
    }

    /**
     * The module is used only to build the HostApi provider and is not kept. Whatever state it
     * carries is captured by the factory at construction time.
     */
    private MailHostApiComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
        MailHostApiModule mailHostApiModuleParam) {
      this.liveApplicationComponentImpl = liveApplicationComponentImpl;

      // This must run in the constructor, before the component is handed out. Until it runs,
      // provideHostApiProvider is null, and getHostApi or either inject method would throw a
      // NullPointerException.
      initialize(mailHostApiModuleParam);

    }

    private void initialize(final MailHostApiModule mailHostApiModuleParam) {
      // Wrapping the factory in DoubleCheck makes the HostApi lazy and memoized per
      // MailHostApiComponentImpl. The first get() builds it, and every later get() returns that
      // same instance, even when called from several threads. Both inject methods and getHostApi
      // therefore share one HostApi for the lifetime of this component object. Removing the
      // wrapper would build a new HostApi on every call.
      this.provideHostApiProvider = DoubleCheck.provider(new MailHostApiModule_ProvideHostApiFactory(mailHostApiModuleParam));
    }

    /**
     * The HostApi is created on the first call, not when the component is built.
     */
    @Override
    public HostApi getHostApi() {
      return provideHostApiProvider.get();
    }

    @Override
    public void inject(NewsPreferenceManager newsPreferenceManager) {
      // The manager reads this component's HostApi in its constructor.
    }

  }

  /**
   * Application-wide component. The dispatcher providers below read coroutine contexts from an
   * external DispatcherComponent, not from a module of this component.
   *
   * One Provider field per binding. The wrapper type chosen for each field sets its lifetime.
   * DoubleCheck keeps exactly one instance per component, even across threads. SingleCheck caches
   * after the first get() but may build more than once under concurrent first access. A bare
   * factory builds a new object on every get().
   *
   * Holds one Provider field per binding. A field must be assigned before any factory that depends
   * on it is created. Each factory keeps the Provider reference it receives at creation, so
   * assigning the field afterwards is never seen by that factory.
   *
   * Each inject method fills the members of an instance created elsewhere and hands back that same
   * instance. Values come from three sources: Provider fields read with get(), module methods
   * called directly, and helper methods of this class called once per injection.
   *
   * Public, with a public constructor: ComponentProvider builds it directly from the modules.
   */
  public static final class LiveApplicationComponentImpl implements LiveApplicationComponent {

    /**
     * Each field below is typed with dagger.internal.Provider. Calling get() on it may build a new
     * object or return a cached one, depending on how the field was wrapped.
     */
    private dagger.internal.Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    public dagger.internal.Provider<AccountCapabilities> accountCapabilitiesProvider;



    private dagger.internal.Provider<AccountPacExposer> accountPacExposerProvider;

    private dagger.internal.Provider<ESimDataStoreManager> eSimDataStoreManagerProvider;

    public dagger.internal.Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;


    private dagger.internal.Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private dagger.internal.Provider<AccountIdProvider> accountIdProvider;


    private dagger.internal.Provider<AndroidKeystoreTokenMigrationCallback> androidKeystoreTokenMigrationCallbackProvider;

    private dagger.internal.Provider<AdController> adControllerProvider;

    private dagger.internal.Provider<AdPlacementManager> adPlacementManagerProvider;

    private dagger.internal.Provider<AppMessageDispatcher> appMessageDispatcherProvider;

    /**
     * This field name is used as it stands. Any rename must also update every read of it.
     */
    private dagger.internal.Provider<PremiumTrackerAdapter> bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider;

    private dagger.internal.Provider<androidx.work.DelegatingWorkerFactory> delegatingWorkerFactoryProvider;

    private dagger.internal.Provider<BodyFileHelper> bodyFileHelperProvider;

    public dagger.internal.Provider<ConfigHandler> configHandlerProvider;

    public dagger.internal.Provider<CommandFactory> commandFactoryProvider;

    private dagger.internal.Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

    private dagger.internal.Provider<AddressParser> addressParserProvider;

    private dagger.internal.Provider<AppLifecycleTracker> appLifecycleTrackerProvider;


    public dagger.internal.Provider<CocosCommandProvider> cocosCommandProvider;

    private dagger.internal.Provider<AccountDeletionOttJumpResultProvider> accountDeletionOttJumpResultProvider;

    private dagger.internal.Provider<DeviceInfoHelper> deviceInfoHelperProvider;

    private dagger.internal.Provider<ForceAppUpdateHelper> forceAppUpdateHelperProvider;

    private dagger.internal.Provider<CloudNameABTestStore> cloudNameABTestStoreProvider;

    private dagger.internal.Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private dagger.internal.Provider<AddressWrapper> addressWrapperProvider;

    /**
     * Unscoped, so each get() builds a new AccountOttProvider. The deletion, permission and
     * OTT-jump URL chains below each receive their own instance.
     */
    private dagger.internal.Provider<AccountOttProvider> accountOttProvider;

    /**
     * These provider fields are not final and start as null. Any factory method below that
     * reads one before it is assigned throws NullPointerException.
     */
    public dagger.internal.Provider<AditionTargetingProvider> aditionTargetingProvider;

    private dagger.internal.Provider<ESimConfigBlock> eSimConfigBlockProvider;


    /**
     * Each Provider field yields its binding on demand through get(). Whether repeated get()
     * calls return one shared object or a fresh one is decided by the binding behind the
     * Provider, not by the code that calls it.
     */
    public dagger.internal.Provider<CommandsProvider> commandsProvider;

    public dagger.internal.Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private dagger.internal.Provider<ConversionHelper> conversionHelperProvider;

    private dagger.internal.Provider<AccountPermissionRequestProvider> accountPermissionRequestProvider;

    private dagger.internal.Provider<AccountPermissionUriBuilder> accountPermissionUriBuilderProvider;

    public dagger.internal.Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;



    private dagger.internal.Provider<DownloadSmartFolderMessagesHeadersCommand> downloadSmartFolderMessagesHeadersCommandProvider;

    public dagger.internal.Provider<ConfigUpdater> configUpdaterProvider;

    private dagger.internal.Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;


    public dagger.internal.Provider<AccountRemover> accountRemoverProvider;

    private dagger.internal.Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    /**
     * The Sentry initializer that MailApplication completes at start, and the module list built
     * with it; both are single instances of this component.
     */
    public dagger.internal.Provider<MailSentryInitializer> mailSentryInitializerProvider;

    public dagger.internal.Provider<ModulesManager> modulesManagerProvider;

    /**
     * Filled at the end of initialize18, once every provider that the ad dependencies read is set.
     */
    private final DelegateFactory<AdDependencyProvider> adDependencyProvider = new DelegateFactory<>();

    private dagger.internal.Provider<CloudNameConfigBlock> cloudNameConfigBlockProvider;

    private dagger.internal.Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private dagger.internal.Provider<EntryPointProvider> entryPointProvider;

    private dagger.internal.Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private dagger.internal.Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

    private dagger.internal.Provider<GoogleConsentStorage> googleConsentStorageProvider;


    public dagger.internal.Provider<FolderManagementRepo> folderManagementRepoProvider;

    private dagger.internal.Provider<AttachmentHelper> attachmentHelperProvider;

    private dagger.internal.Provider<AccountDeletionRequestProvider> accountDeletionRequestProvider;

    private dagger.internal.Provider<BillingUserInventory> billingUserInventoryProvider;


    public dagger.internal.Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    public dagger.internal.Provider<com.meltarix.portal.interactive_email.repository.IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl> isInteractiveEmailEnabledForTrustedPartnerUseCaseImplProvider;

    private dagger.internal.Provider<AccountPermissionOttJumpResultProvider> accountPermissionOttJumpResultProvider;

    /**
     * Several bindings share the simple name Enqueuer but belong to different worker classes. The
     * numeric suffixes on these field names only keep them apart. Match a field by its declared
     * type, not by its number.
     */
    public dagger.internal.Provider<RetryOperationsWorker.Enqueuer> enqueuerProvider;

    private dagger.internal.Provider<FolderListPersister> folderListPersisterProvider;

    public dagger.internal.Provider<AttachmentViewModelFactory> attachmentViewModelFactoryProvider;

    public dagger.internal.Provider<CocosBucketProvider> cocosBucketProvider;

    /**
     * Each provider field is read with a plain get() and no null check, so every field must be
     * assigned before any accessor below is called.
     */
    private dagger.internal.Provider<ObfuscatedUserIdWorker.Enqueuer> enqueuerProvider2;

    private dagger.internal.Provider<PostAviseUserStateUpdateWorker.Enqueuer> enqueuerProvider3;

    private dagger.internal.Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private dagger.internal.Provider<BannerWebViewClientProvider> bannerWebViewClientProvider;

    public dagger.internal.Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

    private dagger.internal.Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider4;

    /**
     * The binding is exposed as a plain CoroutineContext. A consumer asking for CoroutineContext
     * resolves to this provider, whatever the field name suggests.
     */
    private dagger.internal.Provider<CoroutineContext> defaultDispatcherProvider;

    /**
     * These Provider fields are not final, so each must hold a provider before any inject
     * method runs. A null field fails with NullPointerException at its get() call, after the
     * earlier members of that instance were already set.
     */
    public dagger.internal.Provider<AccountSettingsViewModelFactory> accountSettingsViewModelFactoryProvider;

    private dagger.internal.Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

    public dagger.internal.Provider<BannerAdProvider> bannerAdProvider;

    private dagger.internal.Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    /**
     * The suffix is part of the field name. Keep it as is when referring to this provider.
     */
    private dagger.internal.Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider5;

    private dagger.internal.Provider<FolderNameExtractor> folderNameExtractorProvider;

    public dagger.internal.Provider<ApplicationHelper> applicationHelperProvider;

    private dagger.internal.Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    /**
     * enqueuerProvider6 is a bare factory, so each get() returns a new
     * ReschedulePollWorker.Enqueuer. enqueuerProvider7 is wrapped in SingleCheck and is reused
     * after the first build.
     */
    private dagger.internal.Provider<ReschedulePollWorker.Enqueuer> enqueuerProvider6;

    private dagger.internal.Provider<PollWorker.Enqueuer> enqueuerProvider7;


    private dagger.internal.Provider<CrashTrackingOptInPreferences> crashTrackingOptOutPreferencesProvider;

    public dagger.internal.Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private dagger.internal.Provider<CloudPluginImpl> cloudPluginImplProvider;

    private dagger.internal.Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

    public dagger.internal.Provider<EsimTrackerHelper> esimTrackerHelperProvider;

    public dagger.internal.Provider<FolderToRestFolderResponseConverter> folderToRestFolderResponseConverterProvider;

    private dagger.internal.Provider<ObfuscatedUserIdWorker.Factory> factoryProvider;

    /**
     * Every factory copies the provider references it is given at creation time. A field must
     * therefore be assigned before any line that passes it on, or the dependent binding keeps
     * a null provider.
     */
    /**
     * These provider fields are not final, so each stays null until it is assigned. Any inject
     * method that calls get() on an unassigned provider throws a NullPointerException.
     */

    private dagger.internal.Provider<AppLanguageProvider> appLanguageProvider;

    private dagger.internal.Provider<EmptySpamOrTrashFolderUseCase> emptySpamOrTrashFolderUseCaseProvider;

    private dagger.internal.Provider<GetSmartFolderMessageIdsCommand> getSmartFolderMessageIdsCommandProvider;

    public dagger.internal.Provider<FeatureProvider> featureProvider;

    private dagger.internal.Provider<FeaturesConfigBlock> featuresConfigBlockProvider;

    private dagger.internal.Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private dagger.internal.Provider<Contacts> contactsProvider;

    private dagger.internal.Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

    private dagger.internal.Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private dagger.internal.Provider<AppMonConfigBlock> appMonConfigBlockProvider;

    private dagger.internal.Provider<ConsentStatusProvider> consentStatusProvider;

    public dagger.internal.Provider<ConsentStorage> consentStorageProvider;

    /**
     * This is the last provider field. Adding a binding means adding a field here and assigning it
     * before first use.
     */
    private dagger.internal.Provider<FolderCountsUpdater> folderCountsUpdaterProvider;

    private dagger.internal.Provider<DeveloperOptions> provideDeveloperOptionsProvider;

    /**
     * These provider fields are not final and every accessor reads them, so all of them must be
     * assigned before any method of this component is called, or get() fails with a
     * NullPointerException.
     */
    /**
     * None of the Provider fields is final or set where it is declared. Every one must be assigned
     * before the first inject call, or get() throws NullPointerException. Whether get() returns a
     * shared object or a new one is up to each binding, not to the inject methods.
     */
    public dagger.internal.Provider<Preferences> providePreferencesProvider;

    public dagger.internal.Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    public dagger.internal.Provider<PayMailManager> providePayMailManagerProvider;

    private dagger.internal.Provider<OAuth2LoginController> provideOAuth2AuthenticatorProvider;

    private dagger.internal.Provider<SecurityNotificationManager> provideSecurityNotificationManagerProvider;

    public dagger.internal.Provider<TimeTracker> timeTrackerProvider;

    public dagger.internal.Provider<MailProviderClient> provideMailProviderClientProvider;

    /**
     * A boxed Boolean rather than a primitive, because Provider takes only reference types.
     * Unboxing the result of get() throws if it yields null.
     */
    /**
     * Wrapped in DoubleCheck in initialize8, so the module method runs once and every consumer
     * sees the same Boolean.
     */
    private dagger.internal.Provider<Boolean> provideIsInstrumentationTestProvider;

    private dagger.internal.Provider<ESimRepository> provideEsimRepositoryProvider;

    private dagger.internal.Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterImplProvider;

    /**
     * The '$' in this name and the two similar names below is a legal Java identifier
     * character. Keep the name exactly as it is when referring to the field.
     */
    private dagger.internal.Provider<SearchSuggestionsRepository> provideSearchSuggestionsRepository$mail_mailcomReleaseProvider;

    private dagger.internal.Provider<PermissionsDatabase> providePermissionDatabaseProvider;

    private dagger.internal.Provider<SearchSuggestionsDatabase> provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider;

    private dagger.internal.Provider<PermissionDao> providePermissionDaoProvider;

    /**
     * Assigned late in initialize14 and wrapped in DoubleCheck, so the whole component shares a
     * single ExecutorService.
     */
    private dagger.internal.Provider<ExecutorService> provideExecutorServiceProvider;

    /**
     * One of four OkHttpClient providers, together with provideOkHttpClientProvider,
     * provideOkHttpClientProvider2 and provideNonRedirectOkHttpClientProvider. The type alone
     * does not tell them apart, so pick the field by its name. Swapping one for another still
     * compiles but hands a consumer a different client.
     */
    private dagger.internal.Provider<OkHttpClient> providesBaseOkHttpClientProvider;

    public dagger.internal.Provider<OkHttpClient> provideOkHttpClientProvider;

    private dagger.internal.Provider<SearchSuggestionsDao> provideOperationStoreDao$mail_mailcomReleaseProvider;

    public dagger.internal.Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private dagger.internal.Provider<InboxAdDao> provideInboxAdDaoProvider;

    public dagger.internal.Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    public dagger.internal.Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    public dagger.internal.Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    public dagger.internal.Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;

    private dagger.internal.Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

    public dagger.internal.Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    public dagger.internal.Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private dagger.internal.Provider<ResourceProvider> resourceProvider;

    /**
     * One of three SharedPreferences providers, with
     * provideTrafficControlSharedPreferencesProvider and
     * provideTimeoutSharedPreferencesProvider. They share a type, so exchanging them compiles
     * silently and points a consumer at the wrong preferences.
     */
    private dagger.internal.Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;

    public dagger.internal.Provider<ReachTracker> provideReachTrackerProvider;

    private dagger.internal.Provider<Interceptor> provideTrafficControlInterceptorProvider;

    private dagger.internal.Provider<SharedPreferences> provideTrafficControlSharedPreferencesProvider;

    /**
     * The trailing 2 is the only thing separating this field from provideOkHttpClientProvider,
     * which has the same type. Check the name carefully when wiring.
     */
    /**
     * The suffix is part of the field name. MailApplication reads its OkHttpClient from this
     * field.
     */
    private dagger.internal.Provider<OkHttpClient> provideOkHttpClientProvider2;

    private dagger.internal.Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

    private dagger.internal.Provider<MailSyncModuleAdapter> provideMailSyncModuleAdapterProvider;

    private dagger.internal.Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private dagger.internal.Provider<OutboxRepo> provideOutboxRepoProvider;

    private dagger.internal.Provider<DraftOperationEnqueuer> provideDraftSyncEnqueuerProvider;

    public dagger.internal.Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    /**
     * This field and provideHttpLoggingInterceptorProvider both yield Set<Interceptor>. They
     * are separate providers, and one must not be substituted for the other.
     */
    private dagger.internal.Provider<Set<Interceptor>> setOfInterceptorProvider;

    private dagger.internal.Provider<Set<WorkerFactory>> setOfWorkerFactoryProvider;

    public dagger.internal.Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

    public dagger.internal.Provider<LogFilesManager> provideLogFilesManagerProvider;

    public dagger.internal.Provider<HelpAndFeedbackConfig> provideHelpAndFeedbackConfigProvider;

    private dagger.internal.Provider<NetworkCommunicatorProvider.MobileContextListener> provideMobileContextListenerProvider;

    /**
     * Most config block providers share the type ConfigBlock<ConfigDocument>, so only the
     * field name identifies which block a field yields. The same applies to the blocks that
     * follow.
     */
    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideNewsConfigBlockProvider;


    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> providePremiumProvisioningBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideUclFeatureBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideESimConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    /**
     * Each provide*ConfigBlockProvider wraps a concrete config block provider as
     * ConfigBlock<ConfigDocument> so it can join the shared set.
     */
    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideNotificationDelayConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideTrustedDialogConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideFeatureConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideUndoSendBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

    /**
     * This field yields the raw ConfigBlock<ConfigDocument>. smadi2XConfigBlockProvider yields
     * the distinct Smadi2XConfigBlock type. The pairs tracking2, ratingType, registration,
     * timeout and spamSettings follow the same split between a raw provider and a typed
     * provider.
     */
    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideSmadi2XConfigBlockProvider;

    private dagger.internal.Provider<Smadi2XConfigBlock> smadi2XConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideTrafficControlConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideTracking2ConfigBlockProvider;

    private dagger.internal.Provider<Tracking2ConfigBlock> tracking2ConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideOneInboxTextConfigBlockProvider;

    private dagger.internal.Provider<TANUrlParser> tANUrlParserProvider;

    private dagger.internal.Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> providePermissionPlayOutConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideNewsletterJumpBlockProvider;

    private dagger.internal.Provider<NewsletterJumpConfigDataStore> provideNewsletterJumpsDataStoreProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideRatingTypeConfigBlockProvider;

    private dagger.internal.Provider<RatingTypeConfigBlock> ratingTypeConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideSwipe2UpsellConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideAlertCenterFeatureBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideLoginWizardConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideWebLoginConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideRegistrationConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideTimeoutConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideSpamSettingsConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideNetIdConfigBlockProvider;

    private dagger.internal.Provider<Smadi2ModuleAdapter> provideSmadi2ModuleAdapterProvider;

    /**
     * Yields a Set of ConfigBlock<ConfigDocument>, separate from the individual block
     * providers above. The individual providers are not assigned through this field.
     */
    /**
     * Provider of every ConfigBlock<ConfigDocument> contribution, built last in initialize10 from
     * the individual provide*ConfigBlockProvider fields.
     */
    private dagger.internal.Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

    private dagger.internal.Provider<SharedPreferences> provideTimeoutSharedPreferencesProvider;

    private dagger.internal.Provider<RegistrationConfigBlock> registrationConfigBlockProvider;

    private dagger.internal.Provider<TimeoutConfigBlock> timeoutConfigBlockProvider;

    private dagger.internal.Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private dagger.internal.Provider<DraftRepo> provideDraftRepoProvider;

    private dagger.internal.Provider<IdentityRepo> provideIdentityRepoProvider;

    private dagger.internal.Provider<RefreshFolderUseCase> refreshFolderUseCaseProvider;


    public dagger.internal.Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    public dagger.internal.Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;

    private dagger.internal.Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private dagger.internal.Provider<TargetSectionProvider> targetSectionProvider;

    private dagger.internal.Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

    public dagger.internal.Provider<MailApplication> provideMailApplicationProvider;

    public dagger.internal.Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private dagger.internal.Provider<Tracking2Adapter> tracking2AdapterProvider;

    public dagger.internal.Provider<Tracker> provideTrackerProvider;

    public dagger.internal.Provider<SmadiServiceProvider> smadiServiceProvider;

    private dagger.internal.Provider<Smadi2XDataStoreManager> smadi2XDataStoreManagerProvider;

    public dagger.internal.Provider<Smadi2NetworkCommunicatorProvider> smadi2NetworkCommunicatorProvider;

    private dagger.internal.Provider<SmAdi2Communicator> smAdi2CommunicatorProvider;

    private dagger.internal.Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

    public dagger.internal.Provider<TrackAndTraceTrackingHelper> trackAndTraceTrackingHelperProvider;

    private dagger.internal.Provider<TimberFileTree> timberFileTreeProvider;

    private dagger.internal.Provider<Tracking2ConfigurationProvider> tracking2ConfigurationProvider;

    public dagger.internal.Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private dagger.internal.Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    public dagger.internal.Provider<FeatureManager> provideFeatureManagerProvider;

    public dagger.internal.Provider<SmartHeaderTypeProvider> smartHeaderTypeProvider;

    private dagger.internal.Provider<PushManager> pushManagerProvider;

    public dagger.internal.Provider<PushProblemTracker> pushProblemTrackerProvider;

    private dagger.internal.Provider<LogFilesHandler> provideLogFilesHandlerProvider;

    private dagger.internal.Provider<RestUiController> restUiControllerProvider;

    public dagger.internal.Provider<FolderRepository> provideFolderRepositoryProvider;

    private dagger.internal.Provider<WorkManager> provideWorkManagerProvider;

    private dagger.internal.Provider<RetryOperationsScheduler> retryOperationsSchedulerProvider;

    private dagger.internal.Provider<OperationQueueHandle> provideMainOperationQueueHandleProvider;

    public dagger.internal.Provider<TimeRetriever> timeRetrieverProvider;

    /**
     * Despite the singular-sounding name, the type is Provider<Set<Interceptor>>, so get()
     * yields a whole set of interceptors, not a single one.
     */
    private dagger.internal.Provider<Set<Interceptor>> provideHttpLoggingInterceptorProvider;


    private dagger.internal.Provider<OttClient> provideOttHttpClientProvider;

    public dagger.internal.Provider<LauncherBadge> provideLauncherBadgeProvider;

    /**
     * The type is written fully qualified because the simple name Preferences is already
     * imported as com.meltarix.portal.account.Preferences. Importing the datastore
     * Preferences as well would clash with that import.
     */
    private dagger.internal.Provider<DataStore<androidx.datastore.preferences.core.Preferences>> provideDataStoreProvider;

    public dagger.internal.Provider<SearchRepo> searchRepoProvider;

    private dagger.internal.Provider<SpinnerStateManager> spinnerStateManagerProvider;

    public dagger.internal.Provider<MailRepository> provideMailRepositoryProvider;

    public dagger.internal.Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

    private dagger.internal.Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private dagger.internal.Provider<PCLProvider> providePCLProvider;

    private dagger.internal.Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    public DelegateFactory<MailCommunicatorProvider> provideMailCommunicatorProvider;

    public dagger.internal.Provider<EventBusDelegate> provideEventBusDelegateProvider;

    public dagger.internal.Provider<FeatureManagerModuleAdapter> provideFeatureManagerModuleAdapterProvider;

    private dagger.internal.Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    private dagger.internal.Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

    public dagger.internal.Provider<PclHandler> providePclHandlerProvider;

    private dagger.internal.Provider<SyncChangeSetCalculator> syncChangeSetCalculatorProvider;


    private dagger.internal.Provider<TextBodyDownloader> textBodyDownloaderProvider;

    private dagger.internal.Provider<SearchRequestExecutor> searchRequestExecutorProvider;

    public dagger.internal.Provider<MailListModuleAdapter> provideMailListModuleAdapterProvider;

    public dagger.internal.Provider<SmartActionsService> smartActionsServiceProvider;

    private dagger.internal.Provider<SecurityPushPreferences> securityPushPreferencesProvider;

    public dagger.internal.Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

    /**
     * One of four CoroutineScope providers, with provideIoScopeProvider,
     * provideMainScopeProvider and provideMainScopeProvider2. They share a type, so the name
     * alone decides which scope a consumer receives.
     */
    private dagger.internal.Provider<CoroutineScope> provideDefaultScopeProvider;

    /**
     * This field and provideOutboxFolderConnectorProvider both yield MailListConnector.
     * Interchanging them compiles but connects a consumer to the other folder.
     */
    private dagger.internal.Provider<MailListConnector> provideDraftsFolderConnectorProvider;

    private dagger.internal.Provider<MailListConnector> provideOutboxFolderConnectorProvider;

    public dagger.internal.Provider<CoroutineScope> provideIoScopeProvider;

    private dagger.internal.Provider<CoroutineScope> provideMainScopeProvider;

    /**
     * Same type as provideMainScopeProvider, and the trailing 2 is the only distinction. The
     * two are separate fields and must not be merged or swapped.
     */
    private dagger.internal.Provider<CoroutineScope> provideMainScopeProvider2;

    /**
     * Separate from provideMainOperationQueueHandleProvider, which yields an
     * OperationQueueHandle rather than the OperationQueue itself.
     */
    public dagger.internal.Provider<OperationQueue> provideMainOperationQueueProvider;

    /**
     * Calling get() on one of these fields fetches the dependency right away. Wrapping the field
     * in DoubleCheck.lazy delays that fetch until the dependant first asks for it.
     */
    private dagger.internal.Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    /**
     * The Provider fields are not final, so they are assigned after the constructor's field
     * initializers run. Until then each one holds null, and reading it early fails with a
     * NullPointerException.
     */
    private dagger.internal.Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

    public dagger.internal.Provider<WorkManagerConfigurationProvider> workManagerConfigurationProvider;

    /**
     * Final, so it must be set exactly once while the object is built and cannot be swapped
     * afterwards. It is kept as a component rather than a module, so the dependencies it
     * supplies come from another component's graph.
     */
    /**
     * Only twelve of the twenty-nine constructor arguments get a field of their own. The rest,
     * such as NetworkModule, TrackerModule, DataStorageModule and ScopeComponent.Module, are only
     * passed to the initialize steps and are not kept here. Reading one of them later means adding
     * a field and assigning it in the constructor.
     */
    /**
     * Dispatchers are not cached here; each accessor asks this component again on every call.
     */
    /**
     * Final collaborators, assigned once and never reassigned in this class. Values from these
     * are fetched by calling into them at injection time, not through a stored Provider.
     */
    public final DispatcherComponent dispatcherComponent;

    /**
     * Module fields are final, unlike the Provider fields. Each module instance is fixed for
     * the lifetime of the component.
     */
    /**
     * Final and assigned once. It is passed to the static module factory methods for the inbox ad
     * DAO and the AppUpdateManager.
     */
    /**
     * Used as the receiver for the ApplicationModule_* static factory calls, which run the
     * matching provide method on this instance.
     */
    /**
     * The module instances are kept so the static module factories can be called with them.
     * They are final and stay fixed for the life of this component.
     */
    /**
     * Used by accessors that call module factory methods directly instead of going through a
     * stored provider.
     */
    /**
     * Kept because the module's provide methods take the module instance as their first argument,
     * as in getCoCosConfigModuleAdapter and getAlertCenterModuleAdapter.
     */
    /**
     * The modules are held directly because some bindings are read through static factory
     * methods taking the module, not through a Provider field.
     */
    /**
     * Kept so that bindings not cached in a provider field, like the custom tabs launcher, can
     * call the module's method on every injection.
     */
    /**
     * Kept so that providers without a field here can be called straight on the module at each
     * injection, as in injectNewsPushHandler and injectNewsFragment.
     */
    /**
     * The two module fields are final, so every constructor must assign them exactly once. Several
     * inject methods call module factory methods with them directly instead of going through a
     * provider field.
     */
    /**
     * Set once and never reassigned. The module methods that take it are called anew on every
     * injection, and nothing in this class caches their results.
     */
    /**
     * Kept as an instance rather than a provider: the static factory methods below take it on
     * every injection and run the module's provide method again each time, so any reuse must come
     * from the module itself.
     */
    public final ApplicationModule applicationModule;

    private final AppWidgetModule appWidgetModule;

    private dagger.internal.Provider<WidgetNotifier> widgetNotifierProvider;

    public final AlertCenterDaggerModule alertCenterDaggerModule;

    private final Tracking2DaggerModule tracking2DaggerModule;

    /**
     * Always refers to this same instance, since it is set when the object is built. Holding
     * it as a field lets the component hand itself on as an explicit reference rather than
     * through "this".
     */
    /**
     * Kept as a field so child builders receive this exact instance and resolve their dependencies
     * through the same providers.
     */
    /**
     * Self-reference handed to sub-components so they can reach this component's providers; it is
     * always the same object as this.
     */
    public final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

    private dagger.internal.Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

    public dagger.internal.Provider<URLUtilWrapper> uRLUtilWrapperProvider;

    public dagger.internal.Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private dagger.internal.Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

    /**
     * The field holds a Provider of VirtualFolderProvider. Calling get() on it gives the
     * VirtualFolderProvider itself, which is the last argument passed to
     * TnTSmartViewFragmentViewModelFactory.
     */
    public dagger.internal.Provider<VirtualFolderProvider> virtualFolderProvider;

    private dagger.internal.Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    public dagger.internal.Provider<WebviewDayNightHandler> webviewDayNightHandlerProvider;

    private dagger.internal.Provider<TrafficControlConfigBlock> trafficControlConfigBlockProvider;

    public dagger.internal.Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

    private dagger.internal.Provider<TrafficControlProvider> trafficControlProvider;

    private dagger.internal.Provider<WebLoginConfigBlock> webLoginConfigBlockProvider;

    private dagger.internal.Provider<UclFeatureConfigBlock> uclFeatureConfigBlockProvider;

    private dagger.internal.Provider<UndoSendConfigBlock> undoSendConfigBlockProvider;

    private dagger.internal.Provider<TrustedDialogConfigBlock> trustedDialogConfigBlockProvider;

    private dagger.internal.Provider<TrustedDialogDataStoreManager> trustedDialogDataStoreManagerProvider;

    private dagger.internal.Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

    private dagger.internal.Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    private dagger.internal.Provider<UndoSendDataStorage> undoSendDataStorageProvider;

    public dagger.internal.Provider<VersionCodeProvider> versionCodeProvider;

    private dagger.internal.Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

    public final OutboxSyncDaggerModule outboxSyncDaggerModule;

    /**
     * The module instances are final and stay fixed for as long as this component exists. Each
     * static factory call that takes a module, such as
     * provideAccountManager(applicationModule), runs the module method again on every use.
     * Whether its result is shared is therefore up to that module method.
     */
    /**
     * Passed into the PGP communicator factory on every call to getPgpCommunicatorProvider.
     */
    /**
     * providePgpCommunicatorProvider is likewise called on this module each time a
     * PublicKeySearchDialogFragment is injected.
     */
    private final PgpDaggerModule pgpDaggerModule;

    /**
     * Used directly for the security push subscriber and the security notification manager. No
     * provider field caches either one, so every injection calls the module method again.
     */
    private final SecurityVerificationDaggerModule securityVerificationDaggerModule;

    private dagger.internal.Provider<VirtualFolderCountHelper> virtualFolderCountHelperProvider;

    private dagger.internal.Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;

    /**
     * Kept for the whole component lifetime because provideIdentityRepo is called on it at every
     * injection of ChangeServerSideIdentitiesCommand and DoAdditionalServiceCommand, not once up
     * front.
     */
    public final ComposeDaggerModule composeDaggerModule;

    private final LoginDaggerModule loginDaggerModule;

    private final EsimDaggerModule esimDaggerModule;

    private final AuthenticationDaggerModule authenticationDaggerModule;

    /**
     * Held for the callers that build remote-config objects from it through its factories.
     */
    public final RemoteConfigsDaggerModule remoteConfigsDaggerModule;

    /**
     * Every method below reads these providers with get() at call time. Whether that returns a
     * shared or a new object depends on how each binding was set up, not on the method calling
     * it.
     */
    /**
     * None of the Provider fields below is final or set in this class body, so each must be
     * assigned before any factory method here runs. Calling get() on a field that is still
     * null throws NullPointerException. Whether get() hands back a shared or a new instance
     * depends on the provider stored in the field, not on these methods.
     */
    /**
     * Used by the timeout preferences, the enqueuer and both data store managers. Like the shared
     * preferences provider, it must be assigned before initialize9 is called.
     */
    /**
     * Dependencies are held as Provider fields rather than as instances, so each injection calls
     * get() at that moment and takes whatever the provider yields then.
     */
    /**
     * None of these provider fields are final, and none is set in the code here. Every one must be
     * assigned before any inject method runs, or its get() call throws a NullPointerException.
     */
    /**
     * The provider fields are not final and are assigned after construction. All of them must
     * be set before any inject method is called, or get() throws a NullPointerException on the
     * null field.
     */
    public dagger.internal.Provider<Context> provideApplicationContextProvider;

    public dagger.internal.Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private dagger.internal.Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

    private dagger.internal.Provider<Collector> provideCollectorProvider;

    private dagger.internal.Provider<InboxAdDownloader> inboxAdDownloaderProvider;

    private dagger.internal.Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    public dagger.internal.Provider<AppWidgetDatabase> provideAppWidgetDatabaseProvider;

    public dagger.internal.Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
    public dagger.internal.Provider<MailCategoryNotificationConfig> bindMailCategoryNotificationConfigProvider;


    public dagger.internal.Provider<RxCommandExecutor> provideCommandExecutorProvider;

    /**
     * This single preferences binding is the source for the CardDav, CalDav, modules,
     * interceptions and spam settings config blocks in initialize8.
     */
    /**
     * Read by several config block factories below but not assigned in initialize9. It must
     * already be set when initialize9 runs, because each factory keeps the provider reference it
     * receives at create time.
     */
    private dagger.internal.Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    /**
     * Provider fields are not final and have no initializer, so they stay null until they are
     * assigned. Running an inject method before then makes the first get() throw a
     * NullPointerException.
     */
    public dagger.internal.Provider<PinLockManager> pinLockManagerProvider;

    public dagger.internal.Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    public dagger.internal.Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private dagger.internal.Provider<MailQuotaNotificationBuilder> mailQuotaNotificationBuilderProvider;

    public dagger.internal.Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    public dagger.internal.Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    public dagger.internal.Provider<MailComposeStarter> mailComposeStarterProvider;

    public dagger.internal.Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    public dagger.internal.Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    public dagger.internal.Provider<MailModuleTracker> mailModuleTrackerProvider;

    public dagger.internal.Provider<AccountAwareActivityDelegate> provideAccountAwareActivityDelegateProvider;

    public dagger.internal.Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    public dagger.internal.Provider<NotificationChannelManager> notificationChannelManagerProvider;

    private dagger.internal.Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private dagger.internal.Provider<NetIdConfigBlock> netIdConfigBlockProvider;

    private dagger.internal.Provider<MailSyncExceptionHandler> mailSyncExceptionHandlerProvider;

    public dagger.internal.Provider<OutboxItemConverter> outboxItemConverterProvider;

    public dagger.internal.Provider<LogoutEventManager> logoutEventManagerProvider;

    public dagger.internal.Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private dagger.internal.Provider<MailLoginAdapter> mailLoginAdapterProvider;

    /**
     * The mailRefresherProvider() call made while building FolderManagementViewModelFactory
     * goes to a method of that name, not to this field.
     */
    public dagger.internal.Provider<MailRefresherProvider> mailRefresherProvider;

    private dagger.internal.Provider<NewsAccessTokenProvider> newsAccessTokenProvider;

    private dagger.internal.Provider<NewsAccountFilter> newsAccountFilterProvider;

    private dagger.internal.Provider<NotificationConfigBlock> notificationConfigBlockProvider;


    /**
     * These fields are assigned in the initialize methods, not in declarations. A field read
     * before its assignment runs is still null.
     */
    public dagger.internal.Provider<AccountManager> provideAccountManagerProvider;

    private dagger.internal.Provider<AlertCenterModuleAdapter> provideAlertCenterModuleAdapterProvider;

    public dagger.internal.Provider<Application> provideApplicationProvider;

    public dagger.internal.Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    public dagger.internal.Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private dagger.internal.Provider<MailPCLActionExecutor> mailPCLActionExecutorProvider;

    public dagger.internal.Provider<MailSignatureUpdater> mailSignatureUpdaterProvider;

    /**
     * This field and the mailPclMessageProvider() method have the same name, which Java allows
     * because fields and methods are looked up separately. The method builds a new
     * MailPclMessageProvider on every call and never reads this field.
     */
    public dagger.internal.Provider<MailPclMessageProvider> mailPclMessageProvider;

    /**
     * As with virtualFolderProvider, calling get() gives an OTTProvider, which is passed to
     * PostAviseWebviewViewModelFactory.
     */
    private dagger.internal.Provider<OTTProvider> oTTProvider;

    private dagger.internal.Provider<PostAviseAccountBrandMatcher> postAviseAccountBrandMatcherProvider;

    private dagger.internal.Provider<PostAviseWebpageUrlManager> postAviseWebpageUrlManagerProvider;

    private dagger.internal.Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;

    private dagger.internal.Provider<AppMon> provideAppMonProvider;

    private dagger.internal.Provider<CrashManager> provideCrashReporterProvider;


    private AdsPreferences_Factory adsPreferencesProvider;

    private dagger.internal.Provider<InboxAdResponseConverter> inboxAdResponseConverterProvider;

    private dagger.internal.Provider<MailSettingsRepository> mailSettingsRepositoryProvider;

    private dagger.internal.Provider<OneInboxTextDataStoreManager> oneInboxTextDataStoreManagerProvider;

    private dagger.internal.Provider<CoCosConfigModuleAdapter> provideCoCosConfigModuleAdapterProvider;

    private dagger.internal.Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

    private dagger.internal.Provider<InboxAdDeleter> inboxAdDeleterProvider;

    public dagger.internal.Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    private dagger.internal.Provider<MailSyncRepository> mailSyncRepositoryProvider;

    private dagger.internal.Provider<MailSyncer> mailSyncerProvider;

    private dagger.internal.Provider<MessageNotificationManager> messageNotificationManagerProvider;

    private dagger.internal.Provider<MailQuotaRepo> mailQuotaRepoProvider;

    private dagger.internal.Provider<Android15ActivityOptionsProvider> provideAndroid15ActivityOptionsProvider;

    private dagger.internal.Provider<MailOperationFactory> mailOperationFactoryProvider;

    private dagger.internal.Provider<MailOperationQueueDependencyHandler> mailOperationQueueDependencyHandlerProvider;

    private dagger.internal.Provider<MailOperationQueueModuleAdapter> mailOperationQueueModuleAdapterProvider;

    private dagger.internal.Provider<OperationEnqueuer> operationEnqueuerProvider;

    private dagger.internal.Provider<OneInboxPreferences> oneInboxPreferencesProvider;

    private dagger.internal.Provider<Set<Interceptor>> provideAppMonInterceptorProvider;

    public dagger.internal.Provider<CoroutineContext> ioDispatcherProvider;

    private dagger.internal.Provider<ObfuscatedAccountIdRepository> obfuscatedAccountIdRepositoryImplProvider;

    private dagger.internal.Provider<IndexPixelParameters> indexPixelParametersProvider;

    private dagger.internal.Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private dagger.internal.Provider<CoroutineContext> mainDispatcherProvider;

    private dagger.internal.Provider<PgpKeyImport> pgpKeyImportProvider;

    private dagger.internal.Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private dagger.internal.Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private dagger.internal.Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    /**
     * All ConfigBlock<ConfigDocument> fields share one type. Only the factory assigned to each one
     * ties it to a block, so swapping two arguments still compiles but serves the wrong block.
     */

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private dagger.internal.Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    private dagger.internal.Provider<NewsConfigBlock> newsConfigBlockProvider;

    private dagger.internal.Provider<NotificationDelayDataStoreManager> notificationDelayDataStoreManagerProvider;

    /**
     * The provide*ConfigBlock fields wrap the concrete block providers as
     * ConfigBlock<ConfigDocument>. They are unscoped, so each get() calls the CocosModule method
     * again. Whether the same block comes back depends on the wrapped provider.
     */
    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideAnalyticsConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideClientConfirmationPromptConfigBlockProvider;

    private dagger.internal.Provider<NewsletterJumpConfigBlock> newsletterJumpConfigBlockProvider;

    private dagger.internal.Provider<PremiumProvisioningConfigBlock> premiumProvisioningConfigBlockProvider;

    private dagger.internal.Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideCloudNameConfigBlockProvider;

    private dagger.internal.Provider<ConfigBlock<ConfigDocument>> provideAppMonConfigBlockProvider;

    private dagger.internal.Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

    private dagger.internal.Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private dagger.internal.Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private dagger.internal.Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private dagger.internal.Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

    private dagger.internal.Provider<Map<Integer, MailListConnector>> mapOfIntegerAndMailListConnectorProvider;

    private dagger.internal.Provider<MailsDeleteActionHandler> mailsDeleteActionHandlerProvider;

    private dagger.internal.Provider<MailListClickExecutor> mailListClickExecutorProvider;

    private dagger.internal.Provider<IAPEntryPointDataCreator> iAPEntryPointDataCreatorProvider;

    public dagger.internal.Provider<MailListActionProvider> mailListActionProvider;

    private dagger.internal.Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private dagger.internal.Provider<IapPclValidator> iapPclValidatorProvider;


    private dagger.internal.Provider<PCLActions> pCLActionsProvider;

    private dagger.internal.Provider<PCLDisplayFilterValidator> pCLDisplayFilterValidatorProvider;

    private dagger.internal.Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private dagger.internal.Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;


    private dagger.internal.Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private dagger.internal.Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

    public dagger.internal.Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    private dagger.internal.Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private dagger.internal.Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private dagger.internal.Provider<OttJumpUrlProvider> ottJumpUrlProvider;

    private dagger.internal.Provider<LockScreenViewModelFactory> lockScreenViewModelFactoryProvider;

    private dagger.internal.Provider<PinLockLifecycleObserver> pinLockLifecycleObserverProvider;

    private dagger.internal.Provider<AppUpdateManager> provideAppUpdateManagerProvider;

    private dagger.internal.Provider<InAppUpdateHelper> inAppUpdateHelperProvider;

    private dagger.internal.Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private dagger.internal.Provider<InAppRatingManager> inAppRatingManagerProvider;

    public dagger.internal.Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

    public dagger.internal.Provider<PollController> pollControllerProvider;

    private dagger.internal.Provider<ProcessHelper> processHelperProvider;



    private dagger.internal.Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

    private dagger.internal.Provider<PermissionPlayOutHelper> permissionPlayOutHelperProvider;

    private dagger.internal.Provider<PermissionPlayoutTrackFreeHelper> permissionPlayoutTrackFreeHelperProvider;

    /**
     * This is a raw Provider, so get() is typed as Object. No element type is checked at
     * compile time for the news intent resolver.
     */
    private dagger.internal.Provider newsIntentResolverProvider;

    private dagger.internal.Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    public dagger.internal.Provider<PclConfigurationProvider> pclConfigurationProvider;

    public dagger.internal.Provider<OnDataChangedParser> onDataChangedParserProvider;

    private dagger.internal.Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    public dagger.internal.Provider<LoadedBannerProvider> loadedBannerProvider;

    public dagger.internal.Provider<MailIntentResolver> mailIntentResolverProvider;

    public dagger.internal.Provider<OrdersEndlessScrollDecider> ordersEndlessScrollDeciderProvider;

    // Keeps the modules needed later and runs the initialization steps in order.
    /**
     * Providers that the features' view-model factories read from the graph. Each one reaches the
     * graph's own providers only when get() runs, after the initialize steps have assigned them.
     */
    public final dagger.internal.Provider<CrashManager> provideCrashManagerProvider = () -> this.provideCrashReporterProvider.get();

    public final dagger.internal.Provider<UpsellFeature> bindUpsellFeatureProvider = () -> this.upsellFeatureProvider().get();

    public final dagger.internal.Provider<SpinnerStateManager> providesSpinnerStateManagerProvider = () -> this.spinnerStateManagerProvider.get();

    public final dagger.internal.Provider<FolderManager> provideFolderManagerProvider = () -> this.folderManager();

    public final dagger.internal.Provider<EntryPointManager> provideEntryPointManagerProvider = new ApplicationModule_ProvideEntryPointManagerFactory();

    public final dagger.internal.Provider<PremiumProvisionNavigationFactoryImpl> premiumProvisionNavigationFactoryImplProvider =
        () -> new PremiumProvisionNavigationFactoryImpl(this.getRemoteConfigsRepository());

    public final dagger.internal.Provider<MarkInboxAdReadUseCase> provideMarkInboxAdReadUseCaseProvider =
        () -> AdvertisingModule.getComponent().provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider.get();

    public final dagger.internal.Provider<OneInboxSupportProvider> oneInboxSupportProvider = OneInboxSupportProvider_Factory.InstanceHolder.INSTANCE;

    public final dagger.internal.Provider<DraftItemConverter> draftItemConverterProvider = () -> DraftItemConverter.INSTANCE;

    public final dagger.internal.Provider<AppBarInteractionCarrier> appBarInteractionCarrierProvider =
        DoubleCheck.provider(AppBarInteractionCarrier_Factory.InstanceHolder.INSTANCE);

    public final dagger.internal.Provider<ImageLoader> provideCacheControlImageLoaderProvider = DoubleCheck.provider(
        (dagger.internal.Provider<ImageLoader>) () -> (ImageLoader) new ImageLoaderModule_ProvideCacheControlImageLoaderFactory(
            new ImageLoaderModule(), this.provideApplicationContextProvider).get());

    public final dagger.internal.Provider<SearchSuggestionsRepository> provideMailSearchSuggestionsRepositoryProvider =
        () -> this.provideSearchSuggestionsRepository$mail_mailcomReleaseProvider.get();

    /** One network communicator provider for the mail-sync commands and the refresher. */
    private final dagger.internal.Provider<MailSyncNetworkCommunicatorProvider> mailSyncNetworkCommunicatorProvider = DoubleCheck.provider(
        (dagger.internal.Provider<MailSyncNetworkCommunicatorProvider>) () -> new MailSyncNetworkCommunicatorProvider(
            provideApplicationContextProvider.get(), provideNetworkCommunicatorProvider.get(), provideOkHttpClientProvider.get()));

    /** The blocking database.repositories forms, for the classes that still read them (ConversionHelper, the batch operation, the poll controller, the refresh-folder command, the folder-name editor). */
    private final dagger.internal.Provider<com.meltarix.portal.database.repositories.MailRepository> conversionMailRepositoryProvider = DoubleCheck.provider(
        (dagger.internal.Provider<com.meltarix.portal.database.repositories.MailRepository>) () -> new com.meltarix.portal.database.repositories.MailRepository(
            provideApplicationContextProvider.get(), DoubleCheck.lazy(provideRoomMailDatabaseProvider)));

    private final dagger.internal.Provider<com.meltarix.portal.database.repositories.FolderRepository> conversionFolderRepositoryProvider = DoubleCheck.provider(
        (dagger.internal.Provider<com.meltarix.portal.database.repositories.FolderRepository>) () -> new com.meltarix.portal.database.repositories.FolderRepository(
            provideApplicationContextProvider.get(), DoubleCheck.lazy(provideRoomMailDatabaseProvider)));

    public final dagger.internal.Provider<AccountIdHelper> accountIdHelperProvider =
        () -> new AccountIdHelper(this.mailListModuleAdapterImplProvider.get());

    /** The ANA link resolver: the action resolvers of AnaBindModule, with the browser, system and update fallbacks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final dagger.internal.Provider<AnaGeneralResolver> provideAnaGeneralResolverProvider = DoubleCheck.provider(
        (dagger.internal.Provider<AnaGeneralResolver>) () -> new AnaModule_Companion_ProvideAnaGeneralResolverFactory(
            SetFactory.<AnaActionResolver>builder(4, 0)
                .addProvider(AnaBindModule_Companion_ProvideStartPageResolverFactory.InstanceHolder.INSTANCE)
                .addProvider(AnaBindModule_Companion_ProvideCloudResolverFactory.InstanceHolder.INSTANCE)
                .addProvider(AnaBindModule_Companion_ProvideInAppPurchaseResolverFactory.InstanceHolder.INSTANCE)
                .addProvider(AnaBindModule_Companion_ProvideUppActionResolverFactory.InstanceHolder.INSTANCE)
                .build(),
            new AnaModule_Companion_ProvideOpenInBrowserChannelFactory((dagger.internal.Factory) this.provideCustomTabsLauncherProvider),
            new AnaModule_Companion_ProvideOpenInSystemHandlerFactory(),
            new AnaModule_Companion_ProvideHandleUpdateChannelFactory(),
            AnaModule_Companion_ProvideAnaUriParserFactory.InstanceHolder.INSTANCE,
            new AnaBindModule_Companion_ProvideAnaSharedLoginUrlProviderFactory(new SharedLoginUrlProviderImpl_Factory(
                this.provideApplicationContextProvider,
                (ApplicationModule_ProvideAccountManagerFactory) this.provideAccountManagerProvider,
                new AccessTokenProviderFactory_Factory(
                    (ApplicationModule_ProvideAccountManagerFactory) this.provideAccountManagerProvider,
                    this.provideApplicationContextProvider),
                new AnaModule_Companion_ProvideOneTimeTokenProviderFactory(this.provideOttHttpClientProvider))),
            new AnaActivityNameGuard_Factory(this.provideApplicationContextProvider)).get());

    public LiveApplicationComponentImpl(ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam, AppWidgetModule appWidgetModuleParam,
        TrackerModule trackerModuleParam, DeveloperModule developerModuleParam,
        CocosModule cocosModuleParam, OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        MailSearchModule mailSearchModuleParam,
        ComposeDaggerModule composeDaggerModuleParam, PgpDaggerModule pgpDaggerModuleParam,
        DraftSyncDaggerModule draftSyncDaggerModuleParam,
        MailOperationQueueModule mailOperationQueueModuleParam, AppMonModule appMonModuleParam,
        TrackAndTraceModule trackAndTraceModuleParam, LoginDaggerModule loginDaggerModuleParam,
        OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        MailSyncDaggerModule mailSyncDaggerModuleParam,
        MailListExtensionModule mailListExtensionModuleParam,
        SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        Tracking2DaggerModule tracking2DaggerModuleParam, Smadi2DaggerModule smadi2DaggerModuleParam,
        AlertCenterDaggerModule alertCenterDaggerModuleParam, EsimDaggerModule esimDaggerModuleParam,
        DataStorageModule dataStorageModuleParam,
        AuthenticationDaggerModule authenticationDaggerModuleParam,
        HelpAndFeedbackModule helpAndFeedbackModuleParam, ScopeComponent.Module moduleParam,
        RemoteConfigsDaggerModule remoteConfigsDaggerModuleParam,
        DispatcherComponent dispatcherComponentParam) {
      // Every field is assigned before the first initialize call. In Java, a final field read
      // before its assignment yields null, even when it is read from a method called during
      // construction. If one of these assignments is moved below the calls, any step that reads
      // that field sees null. Arguments are stored as given, and nothing here rejects a null.
      this.dispatcherComponent = dispatcherComponentParam;
      this.applicationModule = applicationModuleParam;
      this.outboxSyncDaggerModule = outboxSyncDaggerModuleParam;
      this.pgpDaggerModule = pgpDaggerModuleParam;
      this.appWidgetModule = appWidgetModuleParam;
      this.tracking2DaggerModule = tracking2DaggerModuleParam;
      this.alertCenterDaggerModule = alertCenterDaggerModuleParam;
      this.securityVerificationDaggerModule = securityVerificationDaggerModuleParam;
      this.composeDaggerModule = composeDaggerModuleParam;
      this.loginDaggerModule = loginDaggerModuleParam;
      this.esimDaggerModule = esimDaggerModuleParam;
      this.authenticationDaggerModule = authenticationDaggerModuleParam;
      this.remoteConfigsDaggerModule = remoteConfigsDaggerModuleParam;
      // All eighteen steps take the same twenty-nine arguments, in the same order as the
      // constructor's parameters, less the remote-config module, which is only stored. Adding or removing a module means changing the constructor
      // signature and every one of these calls. Each parameter has a distinct type, so a swapped
      // or missing argument fails to compile.
      initialize(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      // Steps run one after another on the constructing thread, in numeric order. Any state a step
      // leaves behind in the instance is already present when the next step starts.
      initialize2(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize3(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize4(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize5(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize6(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize7(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize8(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize9(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize10(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize11(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize12(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize13(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize14(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize15(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize16(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      initialize17(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
      // Last step. Construction is complete only once this call returns. An exception thrown by
      // any of the eighteen steps propagates out of the constructor, so no instance is produced
      // and none of the later steps run.
      initialize18(applicationModuleParam, networkModuleParam, appWidgetModuleParam, trackerModuleParam, developerModuleParam, cocosModuleParam, onboardingWizardCocosModuleParam, mailSearchModuleParam, composeDaggerModuleParam, pgpDaggerModuleParam, draftSyncDaggerModuleParam, mailOperationQueueModuleParam, appMonModuleParam, trackAndTraceModuleParam, loginDaggerModuleParam, outboxSyncDaggerModuleParam, mailSyncDaggerModuleParam, mailListExtensionModuleParam, securityVerificationDaggerModuleParam, tracking2DaggerModuleParam, smadi2DaggerModuleParam, alertCenterDaggerModuleParam, esimDaggerModuleParam, dataStorageModuleParam, authenticationDaggerModuleParam, helpAndFeedbackModuleParam, moduleParam, dispatcherComponentParam);
    }

    private ObfuscatedAccountIdRepositoryImpl obfuscatedAccountIdRepositoryImpl() {
      // checkNotNullFromComponent throws a NullPointerException if ioDispatcher() returns null. A
      // null dispatcher therefore fails here rather than later inside the repository.
      return new ObfuscatedAccountIdRepositoryImpl(provideMailCommunicatorProvider.get(), Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher()), providePreferencesProvider.get());
    }

    private DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences() {
      return new DeleteNotUndoableSwipesPreferences(provideApplicationContextProvider.get());
    }

    private FolderListPersister folderListPersister() {
      return new FolderListPersister(provideFolderRepositoryProvider.get());
    }

    private RestUiController restUiController() {
      // The folder management repo and the Room mail database are wrapped in DoubleCheck.lazy.
      // They are not created until RestUiController calls get(), and each Lazy then returns the
      // same object on later calls. Replacing them with plain get() calls would create both
      // objects here.
      return new RestUiController(provideMailApplicationProvider.get(), folderListPersister(), DoubleCheck.lazy(folderManagementRepoProvider), DoubleCheck.lazy(provideRoomMailDatabaseProvider), folderToRestFolderResponseConverterProvider.get(), folderManager());
    }

    private FolderLastVisitDateUpdater folderLastVisitDateUpdater() {
      return new FolderLastVisitDateUpdater(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideMailRepositoryProvider.get());
    }

    private InAppRatingManager inAppRatingManager() {
      return new InAppRatingManager(timeRetrieverProvider.get());
    }

    /**
     * This method shares its name with the trustedDialogPromotionProvider field, which Java
     * allows. It never reads the field and builds a new instance on each call.
     */
    private TrustedDialogPromotionProvider trustedDialogPromotionProvider() {
      return new TrustedDialogPromotionProvider(DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
    }

    private AddressParser addressParser() {
      // The tokenizer and the quoter are constructed here. Each AddressParser gets its own pair.
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    private FolderNameExtractor folderNameExtractor() {
      return new FolderNameExtractor(provideApplicationContextProvider.get(), providePreferencesProvider.get(), folderManager());
    }

    private UimInboxAdLoader uimInboxAdLoader() {
      return uimInboxAdLoaderProvider.get();
    }

    /** The advertising module's placement manager, which the downloader and the retriever read. */
    private com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager advertisingAdPlacementManager() {
      return new com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager(getRemoteConfigsRepository(), getAdFreeStateProvider());
    }

    private InboxAdsRepository inboxAdsRepository() {
      // The advertising component's repository, so the graph and the ad module share one.
      return AdvertisingModule.getComponent().inboxAdsRepositoryProvider.get();
    }

    private MailSettingsRepository mailSettingsRepository() {
      // The mail communicator is deferred behind a Lazy. MailSettingsRepository can be built
      // without obtaining it.
      return new MailSettingsRepository(DoubleCheck.lazy(provideMailCommunicatorProvider), provideApplicationContextProvider.get(), providePreferencesProvider.get(), timeRetrieverProvider.get(), smartInboxPermissionStoreProvider.get());
    }

    private Smadi2XDataStoreManager smadi2XDataStoreManager() {
      return new Smadi2XDataStoreManager(provideApplicationContextProvider.get());
    }

    private AdPlacementManager adPlacementManager() {
      return new AdPlacementManager(smadi2XDataStoreManager());
    }

    private InboxAdsRetriever inboxAdsRetriever() {
      // The loader is reached lazily, so it is built only when the first ads are requested.
      return new InboxAdsRetriever(DoubleCheck.lazy(uimInboxAdLoaderProvider), AdvertisingModule.getComponent().provideAdDependencyProvider.get(),
          advertisingAdPlacementManager(), new InboxAdManager(getRemoteConfigsRepository(), AdvertisingModule.getComponent().provideAdDependencyProvider.get()),
          AdvertisingModule.getComponent().provideInboxAdDaoProvider.get(), timeRetrieverProvider.get());
    }

    /**
     * This method shares its name with the resourceProvider field. It does not use the field and
     * returns a new ResourceProvider on each call.
     */
    private ResourceProvider resourceProvider() {
      return new ResourceProvider(provideApplicationContextProvider.get());
    }

    /**
     * Unscoped: a new FolderManager, with its own type and virtual-folder lookups, per call.
     */
    private FolderManager folderManager() {
      return new FolderManager(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideOneInboxRepositoryProvider.get(),
          new FolderTypeProvider(provideFolderRepositoryProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideBackgroundDispatcherProvider.get()),
          new VirtualFolderProvider(provideVirtualFolderRepositoryProvider.get()), provideBackgroundDispatcherProvider.get());
    }

    private RestNonPersistedCommandsExecutor restNonPersistedCommandsExecutor() {
      return new RestNonPersistedCommandsExecutor(new FolderProviderClient(provideApplicationContextProvider.get()), providePreferencesProvider.get(), mailSyncerProvider.get());
    }

    public IAPEntryPointDataCreator iAPEntryPointDataCreator() {
      return new IAPEntryPointDataCreator(resourceProvider(), upsellFeatureProvider().get());
    }

    private PremiumProvisioningDataStorage premiumProvisioningDataStorage() {
      return new PremiumProvisioningDataStorage(provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    public PlayStoreAvailabilityHelper playStoreAvailabilityHelper() {
      return new PlayStoreAvailabilityHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get());
    }

    private PermissionPlayoutTrackFreeHelper permissionPlayoutTrackFreeHelper() {
      // A new IapWrapper and a new PlayStoreAvailabilityHelper are created for every helper.
      return new PermissionPlayoutTrackFreeHelper(IapWrapper.INSTANCE, playStoreAvailabilityHelper(), upsellFeatureProvider().get());
    }

    private TracoUserConsentStorage tracoUserConsentStorage() {
      return new TracoUserConsentStorage(provideApplicationContextProvider.get());
    }

    /**
     * This method shares its name with the consentStatusProvider field but builds a new instance
     * on each call. It combines the Preferences, the ConsentStorage from its Provider and a newly
     * built TracoUserConsentStorage.
     */
    private ConsentStatusProvider consentStatusProvider() {
      return new ConsentStatusProvider(providePreferencesProvider.get(), consentStorageProvider.get(), tracoUserConsentStorage());
    }

    /**
     * Unscoped: each call builds a new gate, which reads the remote configs lazily.
     */
    private CloudAccessGate_Factory cloudAccessGateProvider() {
      return new CloudAccessGate_Factory(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule), ioDispatcherProvider);
    }

    /**
     * Unscoped: each get() builds a new UpsellFeatureImpl. The brand comes from the remote-config
     * component when the feature is built.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private dagger.internal.Provider<UpsellFeature> upsellFeatureProvider() {
      return (dagger.internal.Provider) new UpsellFeatureImpl_Factory(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule), providePreferencesProvider, new ApplicationModule_ProvideAppBrandFactory(applicationModule, provideApplicationContextProvider));
    }

    public CloudPluginImpl cloudPluginImpl() {
      return new CloudPluginImpl(provideApplicationContextProvider.get(), new CloudTestGroupProvider(), cloudAccessGateProvider().get());
    }

    private CrashTrackingOptInPreferences crashTrackingOptOutPreferences() {
      return new CrashTrackingOptInPreferences(provideApplicationContextProvider.get());
    }

    private BillingUserInventory billingUserInventory() {
      return new BillingUserInventory(provideApplicationContextProvider.get());
    }

    public DayAndNightModeHelper dayAndNightModeHelper() {
      return new DayAndNightModeHelper(provideApplicationContextProvider.get());
    }

    private UiVariantsGenerator uiVariantsGenerator() {
      return new UiVariantsGenerator(new com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper(provideApplicationContextProvider.get()), provideAppWidgetDatabaseProvider.get(), oneInboxSupportProvider.get(), upsellFeatureProvider().get());
    }

    private IndexPixelParameters indexPixelParameters() {
      // The smart inbox permission store is passed as a Lazy. It is only created when
      // IndexPixelParameters first asks for it.
      return new IndexPixelParameters(mailSentryInitializerProvider.get().getSentryConfigStore(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), providePayMailManagerProvider.get(), provideFolderRepositoryProvider.get(), uiVariantsGenerator());
    }

    private CloudNameConfigBlock cloudNameConfigBlock() {
      // The A/B test store comes from the component's getCloudNameABTestStore() accessor.
      return new CloudNameConfigBlock(getCloudNameABTestStore());
    }

    private TrackingModulePlugin trackingModulePlugin() {
      // Each call builds its own CloudPluginImpl, IndexPixelParameters, ConsentStatusProvider and
      // PlayStoreAvailabilityHelper. The collector stays behind a Lazy until first used.
      return new TrackingModulePlugin(provideApplicationContextProvider.get(), cloudPluginImpl(), providePreferencesProvider.get(), getVersionCodeProvider(), provideMailApplicationProvider.get(), indexPixelParameters(), applicationHelperProvider.get(), consentStatusProvider(), provideIsInstrumentationTestProvider.get(), playStoreAvailabilityHelper(), providePayMailManagerProvider.get(), DoubleCheck.lazy(provideCollectorProvider), getCrashManager(), provideSelectedStateRepositoryProvider.get(),
          DoubleCheck.lazy(tracking2DataStoreManagerProvider), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
    }

    public PermissionPlayOutHelper permissionPlayOutHelper() {
      // One call produces two ConsentStatusProvider instances, one passed directly and one inside
      // trackingModulePlugin(). It also produces two PlayStoreAvailabilityHelper instances, one
      // inside permissionPlayoutTrackFreeHelper() and one inside trackingModulePlugin().
      return new PermissionPlayOutHelper(provideApplicationContextProvider.get(), provideMailCommunicatorProvider.get(), mailAppMonProxyProvider.get(), timeRetrieverProvider.get(), timeTrackerProvider.get(), permissionPlayoutTrackFreeHelper(), consentStatusProvider(), trackingModulePlugin(), providePreferencesProvider.get(), getRemoteConfigsRepository(),
          new PermissionPlayOutFixedConfigProvider(providePayMailManagerProvider.get(), new BuildInfoProvider(), provideAccountManagerProvider.get()));
    }

    private AppUpdateManager appUpdateManager() {
      // The module factory is called on every invocation with the application context. This method
      // keeps no reference to the result.
      return com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(provideApplicationContextProvider.get());
    }

    private InAppUpdateHelper inAppUpdateHelper() {
      // InAppUpdateHelper and ForceAppUpdateHelper each get the result of their own
      // appUpdateManager() call.
      return new InAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), versionCodeProvider.get(),
          new InAppUpdateDebugOverridesStore(InAppUpdateDaggerModuleKt.getInAppUpdateDebugOverridesDataStore(provideApplicationContextProvider.get())), applicationHelperProvider.get());
    }

    private DeviceInfoHelper deviceInfoHelper() {
      // Opens the app's default shared preferences, as the factory does.
      return new DeviceInfoHelper_Factory(provideApplicationContextProvider).get();
    }

    private ForceAppUpdateHelper forceAppUpdateHelper() {
      return new ForceAppUpdateHelper(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
    }

    /**
     * Nothing in this class caches the result, so each call builds a new delegate from the
     * current provider values. Arguments are positional and must stay in the factory's
     * parameter order.
     */
    private AccountAwareActivityDelegate accountAwareActivityDelegate() {
        return new MailAccountAwareActivityDelegate(getCrashManager(), deviceInfoHelper(), new AppUpdateRepository(appUpdateManager(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get()),
            userActionServiceHelperProvider.get(), provideLauncherBadgeProvider.get(), configUpdaterProvider.get(), getRemoteConfigsRepository(), appUpdateManager());
    }

    private EventBusDelegate eventBusDelegate() {
        return new MailEventBusDelegate(getLogoutEventManager(), providePreferencesProvider.get());
    }

    private UserInventoryDelegate userInventoryDelegate() {
        return ApplicationModule_ProvideUserInventoryDelegateFactory.provideUserInventoryDelegate(applicationModule, billingUserInventory());
    }

    public PinLockManagerModuleAdapter pinLockManagerModuleAdapter() {
        return pinLockManagerProvider.get();
    }

    /**
     * The module adapter is the Smadi2Adapter, built anew on every call.
     */
    private Smadi2ModuleAdapter smadi2ModuleAdapter() {
        return smadi2Adapter();
    }

    /**
     * Not cached. badgesModule() and hostActivityViewModelFactory() each call this and so hold
     * separate instances.
     */
    private AttentionMessageSharedPreferences attentionMessageSharedPreferences() {
        return new AttentionMessageSharedPreferences(provideApplicationContextProvider.get());
    }

    private BadgesModule badgesModule() {
        return new BadgesModule(attentionMessageSharedPreferences());
    }

    private OneInboxPreferences oneInboxPreferences() {
        return new OneInboxPreferences(provideApplicationContextProvider.get());
    }

    private OneInboxModule oneInboxModule() {
        return new OneInboxModule(oneInboxPreferences());
    }

    private NotificationDelayDataStoreManager notificationDelayDataStoreManager() {
        return new NotificationDelayDataStoreManager(provideApplicationContextProvider.get());
    }

    private AppSettingsModule appSettingsModule() {
        // DoubleCheck.lazy defers the first get() on trustedDialogDataStoreManagerProvider
        // until the module first uses the Lazy. That Lazy then returns the same object on
        // later calls, while the other arguments are resolved immediately.
        return new AppSettingsModule(providePreferencesProvider.get(), DoubleCheck.lazy(trustedDialogDataStoreManagerProvider), notificationDelayDataStoreManager(), provideBackgroundDispatcherProvider.get());
    }

    private LoginWizardConfigBlock loginWizardConfigBlock() {
        // The shared preferences are wrapped in a Lazy, so building the config block does not
        // resolve them. They are fetched once, on first use, and reused for this block.
        return new LoginWizardConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
    }

    private LoginWizardModule loginWizardModule() {
        return new LoginWizardModule(loginWizardConfigBlock());
    }

    private Tracking2Module tracking2Module() {
        // The collector comes from the module factory on each call. The data store manager is
        // only resolved when the returned module first reads the Lazy.
        return new Tracking2Module(new Tracking2DaggerModule_ProvideCollectorFactory().get(), providePreferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), provideBackgroundDispatcherProvider.get());
    }

    private OtherModule otherModule() {
        return new OtherModule(provideApplicationContextProvider.get(), getCrashManager());
    }

    /**
     * A new executor per call; searchRepo() builds one for each SearchRepo it creates.
     */
    /** The endless inbox ads of the mail list: the advertising module's downloader over the graph's SmAdi communicator. */
    private EndlessIbaUseCase endlessIbaUseCase() {
      AdDependencyProvider adDependencyProvider = AdvertisingModule.getComponent().provideAdDependencyProvider.get();
      return new EndlessIbaUseCase(new EndlessIbaDownloader(adDependencyProvider, smAdi2CommunicatorProvider.get(), new TargetSectionProvider(adDependencyProvider),
          inboxAdResponseConverterProvider.get(), inboxAdsRepositoryProvider.get(),
          new InboxAdPositioningRepository(AdvertisingModule.getComponent().provideInboxAdDatabaseProvider.get().inboxAdPositioningDao(), kotlinx.coroutines.Dispatchers.getIO()),
          provideMailRepositoryProvider.get(), getRemoteConfigsRepository()), provideBackgroundDispatcherProvider.get(), getRemoteConfigsRepository());
    }

    private SearchRequestExecutor searchRequestExecutor() {
        return new SearchRequestExecutor(provideMailCommunicatorProvider.get());
    }

    public SearchRepo searchRepo() {
        // Each call gives a new SearchRepo with its own SearchRequestExecutor, while the
        // remaining dependencies come from the shared provider fields.
        return new SearchRepo(providePreferencesProvider.get(), provideMailProviderClientProvider.get(), searchRequestExecutor(),
            new SmartSearchRequestExecutor(new MailListCommunicatorProvider(provideApplicationContextProvider.get(), DoubleCheck.lazy(provideNetworkCommunicatorProvider), provideOkHttpClientProvider2.get())),
            provideBackgroundDispatcherProvider.get(), restMessageHeaderPersisterProvider.get(), provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), textBodyDownloaderProvider.get());
    }

    private MailQuotaUpsellPreferences mailQuotaUpsellPreferences() {
        return new MailQuotaUpsellPreferences(provideApplicationContextProvider.get());
    }

    private MailQuotaHelper mailQuotaHelper() {
        // A new IapWrapper and a new MailQuotaUpsellPreferences are created for every helper.
        // Only the notification builder, dispatcher, feature manager and tracker come from
        // providers.
        return new MailQuotaHelper(mailQuotaUpsellPreferences(), mailQuotaNotificationBuilderProvider.get(), provideBackgroundDispatcherProvider.get(), IapWrapper.INSTANCE, provideEntryPointManagerProvider.get(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), upsellFeatureProvider().get());
    }

    private HostActivityViewModelFactory hostActivityViewModelFactory() {
        // Preferences is passed as a Lazy here, whereas most other methods call get() eagerly.
        // The factory therefore does not resolve preferences until it first reads them.
        // mailQuotaHelper() and attentionMessageSharedPreferences() build new instances for
        // each factory.
        return new HostActivityViewModelFactory(smartInboxPermissionStoreProvider.get(), attentionMessageSharedPreferences(), provideFeatureManagerProvider.get(), OutboxSyncDaggerModule_ProvideMailSendingEventDispatcherFactory.provideMailSendingEventDispatcher(outboxSyncDaggerModule), mailQuotaHelper(), DoubleCheck.lazy(providePreferencesProvider), SecurityVerificationDaggerModule_ProvideGetObligationFromAllSourcesUseCaseFactory.provideGetObligationFromAllSourcesUseCase(securityVerificationDaggerModule), getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule),
            consentStorageProvider.get(), provideAnaGeneralResolverProvider.get(), eueLegacyAccountCleanupUseCase(),
            new HasMobileBundleCapabilityUseCase(getRemoteConfigsRepository(), provideEntryPointManagerProvider.get(), provideAccountManagerProvider.get()),
            cloudPluginImpl(), splashScreenRepository(), getRemoteConfigsRepository(), navigationDrawerManagerProvider.get());
    }

    /** One repository for the host screen, its view model and the application's splash callbacks. */
    private final dagger.internal.Provider<SplashScreenRepositoryImpl> splashScreenRepositoryProvider = DoubleCheck.provider(
        (dagger.internal.Provider<SplashScreenRepositoryImpl>) () -> new SplashScreenRepositoryImpl_Factory(new SplashScreenResolver_Factory(providePreferencesProvider),
          new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(LiveApplicationComponentImpl.this.remoteConfigsDaggerModule), providePayMailManagerProvider).get());

    private SplashScreenRepositoryImpl splashScreenRepository() {
      return splashScreenRepositoryProvider.get();
    }

    private IapJavaAdapter iapJavaAdapter() {
        // iAPEntryPointDataCreator() is called once per adapter. iapFacadeModule() makes its
        // own call, so the two do not share that result through this class.
        return new IapJavaAdapter(iAPEntryPointDataCreator());
    }

    private OneInboxDropdownStateRepository oneInboxDropdownStateRepository() {
        return new OneInboxDropdownStateRepository(provideApplicationContextProvider.get());
    }

    public LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory() {
        // The dropdown state repository is created fresh for every factory; only the tracker
        // comes from a provider.
        return new LooksDropDownAppBarViewModelFactory(oneInboxDropdownStateRepository(), provideSelectedStateRepositoryProvider.get(), provideOneInboxRepositoryProvider.get(), appBarInteractionCarrierProvider.get(), accountIdHelperProvider.get(),
            new ProfileAvatarUiStateProvider(provideAccountManagerProvider.get(), provideSelectedStateRepositoryProvider.get(), (AccountAvatarRepository) new ApplicationModule_ProvideAccountAvatarRepositoryFactory(applicationModule, provideApplicationContextProvider).get(), provideAlertCenterRepositoryProvider.get(), getMailListModuleAdapter()));
    }

    private SpotlightControllerViewModelFactory spotlightControllerViewModelFactory() {
        return new SpotlightControllerViewModelFactory(provideTrackerProvider.get());
    }

    private FolderManagementRepo folderManagementRepo() {
        return new FolderManagementRepo(provideFolderRepositoryProvider.get(), provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get(), folderManager());
    }

    private MessageNotificationManager messageNotificationManager() {
        // The thirteen arguments are positional and must stay in the constructor's order; Context
        // and the builders are easy to swap by mistake. Each manager gets its own MainScope.
        return new MessageNotificationManager(provideMailProviderClientProvider.get(), provideMailRepositoryProvider.get(), providePreferencesProvider.get(), provideLauncherBadgeProvider.get(), baseNotificationBuilderProvider.get(), provideApplicationContextProvider.get(), messageNotificationBuilderProvider.get(),
            smartHeaderTypeProvider.get(), bindMailCategoryNotificationConfigProvider.get(), kotlinx.coroutines.CoroutineScopeKt.MainScope(), providePayMailManagerProvider.get(), provideFeatureManagerProvider.get(), oneInboxSupportProvider.get());
    }

    private JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory() {
        return new JsonAuthorityConfigFactoryFactory(provideApplicationContextProvider.get());
    }

    private PushManager pushManager() {
        return new PushManager(providePreferencesProvider.get());
    }

    private ActivityScreenTimeTracker activityScreenTimeTracker() {
        // consentStatusProvider() with parentheses is a method call, not the Provider field of
        // the same name; Java keeps fields and methods in separate namespaces. The tracker is
        // passed as a Lazy, so it is resolved only on first use and then reused by this
        // tracker.
        return new ActivityScreenTimeTracker(timeTrackerProvider.get(), mailAppMonProxyProvider.get(), consentStatusProvider(), providePreferencesProvider.get());
    }

    public MailQuotaRepo mailQuotaRepo() {
        // Each call builds a new repo; preferences and communicator are read from their
        // providers at that moment.
        return new MailQuotaRepo(providePreferencesProvider.get(), provideMailCommunicatorProvider.get());
    }

    /**
     * The Room database is wrapped in DoubleCheck.lazy, so building the plugin does not fetch it.
     * The first get() on the Lazy fetches it once, and later calls return that same object. All
     * other arguments are fetched right away, left to right. If one provider throws, the providers
     * after it are never called.
     */
    private MailComposeModulePlugin mailComposeModulePlugin() {
      return new MailComposeModulePlugin(DoubleCheck.lazy(provideRoomMailDatabaseProvider), providePreferencesProvider.get(), commandFactoryProvider.get(), persistentCommandEnqueuerProvider.get(), provideAttachmentRepositoryProvider.get(), providePayMailManagerProvider.get(), pinLockManagerProvider.get(), provideApplicationContextProvider.get(), connectivityManagerWrapperProvider.get(), webviewDayNightHandlerProvider.get(), mailQuotaRepo(), getCrashManager(), cloudPluginImpl(), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
    }

    private MailPgpModulePlugin mailPgpModulePlugin() {
      return new MailPgpModulePlugin(provideCommandExecutorProvider.get());
    }

    /**
     * A new adapter is made on each call. It holds whatever the context, preferences and
     * communicator providers return at that moment.
     */
    private MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter() {
      return new MailDraftSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), getCrashManager(), provideMailCommunicatorProvider.get());
    }

    /**
     * The draft and outbox repositories are passed as Lazy, so they are only fetched when the
     * adapter first uses them. The other eight arguments are fetched immediately.
     */
    private MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter() {
      return new MailOutboxSyncModuleAdapter(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), DoubleCheck.lazy(provideDraftRepoProvider), outboxItemConverterProvider.get(), provideFolderRepositoryProvider.get(), mailAppMonProxyProvider.get(), getCrashManager(), provideSelectedStateRepositoryProvider.get(), DoubleCheck.lazy(provideOutboxRepoProvider));
    }

    /**
     * Unlike the compose plugin, this adapter takes the database directly, so each call fetches it
     * at once.
     */
    private MailSyncModuleAdapterImpl mailSyncModuleAdapterImpl() {
      return new MailSyncModuleAdapterImpl(providePreferencesProvider.get(), provideRoomMailDatabaseProvider.get(), restUiController(), commandsProvider.get(), provideApplicationContextProvider.get(), inboxAdDbInserterProvider.get(), mailSyncExceptionHandlerProvider.get(), textBodyDownloaderProvider.get(), searchRequestExecutor(), adControllerProvider.get());
    }

    private CoCosConfigModuleAdapterImpl coCosConfigModuleAdapterImpl() {
      return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlockProvider.get());
    }

    /**
     * The other arguments are fetched before the module method runs. The module then builds the
     * adapter from these values.
     */
    private FeatureManagerModuleAdapter featureManagerModuleAdapter() {
      return new FeatureManagerModuleAdapterImpl(provideFeatureManagerProvider.get(), providePreferencesProvider.get(), providePayMailManagerProvider.get(), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)), smartInboxAccountBrandMatcherProvider.get(), upsellFeatureProvider().get());
    }

    private NetIdModuleAdapterImpl netIdModuleAdapterImpl() {
      return new NetIdModuleAdapterImpl(provideMailApplicationProvider.get());
    }

    /**
     * Asks the module for a new DavSyncInitializer on every call, which includes once for every
     * authentication adapter that is built.
     */
    private DavSyncInitializer davSyncInitializer() {
      return ApplicationModule_ProvideDavSyncInitializerFactory.provideDavSyncInitializer(applicationModule, provideApplicationContextProvider.get());
    }

    /**
     * Five collaborators are passed as Lazy: the identity repo, security push subscriber, folder
     * tree refresher, login identity verifier and notification channel manager. They are only
     * fetched on first use. FirebaseHelper and CommandsHelper are created with new here, so each
     * adapter gets its own pair instead of a provider result.
     */
    private AuthenticationModuleAdapterImpl authenticationModuleAdapterImpl() {
      return new AuthenticationModuleAdapterImpl(provideMailApplicationProvider.get(), getCrashManager(), playStoreAvailabilityHelper(), DoubleCheck.lazy(provideIdentityRepoProvider), userActionServiceHelperProvider.get(), DoubleCheck.lazy(provideSecurityPushSubscriberProvider), DoubleCheck.lazy(mailFolderTreeRefresherProvider), navigationDrawerManagerProvider.get(), persistentCommandEnqueuerProvider.get(), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(notificationChannelManagerProvider), enqueuerProvider2.get(), mailAppMonProxyProvider.get(), new FirebaseHelper(), new CommandsHelper(), jsonAuthorityConfigFactoryFactory(), davSyncInitializer());
    }

    /**
     * The ID5 provider comes from the advertising module's component, which must be built before
     * the adapter first asks for it.
     */
    private Smadi2Adapter smadi2Adapter() {
      return new Smadi2Adapter(providePreferencesProvider.get(), deviceTargetingHelperProvider.get(), applicationHelperProvider.get(), provideMailApplicationProvider.get(), provideFeatureManagerProvider.get(), provideFolderManagerProvider.get(), mailListRepository(), provideOneInboxRepositoryProvider.get(), appLanguageProvider.get(), playStoreAvailabilityHelper(),
          new MetaBidderTokenProviderImpl(provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get(), DoubleCheck.lazy(provideAccountManagerProvider), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule))),
          (AdDependencyProviderImpl) adDependencyProvider.get(), DoubleCheck.lazy((dagger.internal.Provider<ID5Provider>) () -> AdvertisingModule.getComponent().provideID5Provider.get()),
          oneInboxSupportProvider.get(), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)), upsellFeatureProvider().get());
    }

    /**
     * Built through the static factory method rather than a Provider field, so each call returns a
     * separate downloader.
     */
    private MailBodyDownloader mailBodyDownloader() {
      return new MailBodyDownloader(commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), provideMailRepositoryProvider.get());
    }

    private InlineAttachmentDownloader inlineAttachmentDownloader() {
      return new InlineAttachmentDownloader(commandFactoryProvider.get(), provideAttachmentRepositoryProvider.get());
    }

    private SmartInboxViewFragmentFactory smartInboxViewFragmentFactory() {
      return new SmartInboxViewFragmentFactory(provideFeatureManagerProvider.get(), provideVirtualFolderRepositoryProvider.get());
    }

    /**
     * The database is delayed through Lazy here. However, mailViewModuleAdapterImpl also passes
     * the database eagerly, so building that adapter fetches the database whatever this Lazy does.
     */
    public MailListRepository mailListRepository() {
      return new MailListRepository(DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideApplicationContextProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * The body downloader, inline attachment downloader, fragment factory and list repository are
     * built fresh on each call. Five collaborators are passed as Lazy (the Google ad loader helper because the mail list component exists only once the feature modules are initialised); all other arguments are
     * fetched immediately, including the database. The Google ad loader helper is the mail list
     * component's.
     */
    private MailViewModuleAdapterImpl mailViewModuleAdapterImpl() {
      return new MailViewModuleAdapterImpl(commandsProvider.get(), folderManager(), provideAttachmentRepositoryProvider.get(), smartHeaderTypeProvider.get(), getCrashManager(), mailBodyDownloader(), connectivityManagerWrapperProvider.get(), trackingModulePlugin(), smartActionsServiceProvider.get(), encryptedMailDeciderProvider.get(), searchRepo(), provideMailRepositoryProvider.get(), provideMailProviderClientProvider.get(), inlineAttachmentDownloader(), smartInboxViewFragmentFactory(), navigationDrawerManagerProvider.get(), commandFactoryProvider.get(), saveAttachmentToFileProvider.get(), persistentCommandEnqueuerProvider.get(), mailComposeStarterProvider.get(), webviewDayNightHandlerProvider.get(), DoubleCheck.lazy(mailModuleTrackerProvider), DoubleCheck.lazy(inboxAdTrackerHelperProvider), DoubleCheck.lazy(provideAccountAwareActivityDelegateProvider), DoubleCheck.lazy(provideEventBusDelegateProvider), pinLockManagerModuleAdapter(), provideRoomMailDatabaseProvider.get(), mailListRepository(), inboxAdsRepositoryProvider.get(),
          DoubleCheck.lazy((dagger.internal.Provider<com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper>) () -> MailListModule.INSTANCE.getMailListInjectionComponent().googleInboxAdLoaderHelperProvider.get()), ioDispatcherProvider.get(), providePreferencesProvider.get(), cloudPluginImpl());
    }

    /**
     * Returns a new adapter per call. The method keeps no reference to it, so two callers
     * never share an instance through this path.
     */
    private OneInboxModuleAdapter oneInboxModuleAdapter() {
        // The tracker is passed as a Lazy, so it is taken from its provider only on the first
        // get() of that wrapper, and that wrapper then keeps the value. The other arguments
        // are resolved right away.
        return new OneInboxModuleAdapterImpl(providePreferencesProvider.get(), mailSettingsRepository(), provideOneInboxRepositoryProvider.get());
    }

    /**
     * Builds a new data store manager per call from the application context.
     */
    private ESimDataStoreManager eSimDataStoreManager() {
        return new ESimDataStoreManager(provideApplicationContextProvider.get());
    }

    private SearchModuleAdapter searchModuleAdapter() {
        // Suggestions come from a provider field. The search repository comes from a helper
        // call made at this point.
        return new SearchModuleAdapterImpl(provideSearchSuggestionsRepository$mail_mailcomReleaseProvider.get(), searchRepo());
    }

    private GradleModuleInitializer gradleModuleInitializer() {
        // MailApplication sets up the core modules from the first at once; the feature modules'
        // initializer is built only when MailApplication first asks the lazy for it.
        return new GradleModuleInitializer(coreModulesInitializer(), DoubleCheck.lazy(featureModulesInitializerProvider));
    }

    private CoreModulesInitializer coreModulesInitializer() {
        // Only the mobile context listener and the logout event manager wait for their first get().
        return new CoreModulesInitializer(provideApplicationContextProvider.get(), getCrashManager(), trackingModulePlugin(), provideOkHttpClientProvider2.get(), provideNonRedirectOkHttpClientProvider.get(), providePreferencesProvider.get(), authenticationModuleAdapterImpl(), DoubleCheck.lazy(provideMobileContextListenerProvider), DoubleCheck.lazy(logoutEventManagerProvider), tracking2AdapterProvider.get(), smadi2Adapter(), mailAppMonProxyProvider.get(), new MailAdvertisementStatusCallback(providePayMailManagerProvider.get()), provideIoScopeProvider.get(), new SetPaidStatusListener(providePayMailManagerProvider.get()), (ConfixRequestParametersProvider) new RemoteConfigsDaggerModule_ProvideConfixRequestParametersProviderFactory(remoteConfigsDaggerModule, new CocosBucketProvider_Factory(provideApplicationContextProvider), providePreferencesProvider).get(), new MailQuotaProviderImpl(providePreferencesProvider.get(), provideMailApplicationProvider.get()), new PremiumFeatureToggleAdapterImpl(DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)), providePreferencesProvider.get()));
    }

    public final dagger.internal.Provider<FeatureModulesInitializer> featureModulesInitializerProvider = () -> featureModulesInitializer();

    private FeatureModulesInitializer featureModulesInitializer() {
        Context context = provideApplicationContextProvider.get();
        return new FeatureModulesInitializer(context, provideOkHttpClientProvider2.get(), provideNonRedirectOkHttpClientProvider.get(), provideOttHttpClientProvider.get(), mailComposeModulePlugin(),
            new InAppPurchaseModulePlugin(getAnaGeneralResolver(), context, DoubleCheck.lazy(provideEntryPointManagerProvider), entryPointProvider.get(), provideFeatureManagerProvider.get(), iAPEntryPointDataCreator(), providePayMailManagerProvider.get(), providePreferencesProvider.get(), upsellFeatureProvider().get()),
            mailDraftSyncModuleAdapter(), mailOutboxSyncModuleAdapter(), mailSyncModuleAdapterImpl(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), providePreferencesProvider.get(),
            (AccountAvatarRepository) new ApplicationModule_ProvideAccountAvatarRepositoryFactory(applicationModule, provideApplicationContextProvider).get(),
            mailListModuleAdapterImplProvider.get(), coCosConfigModuleAdapterImpl(), featureManagerModuleAdapter(), securityVerificationModuleAdapterImplProvider.get(), netIdModuleAdapterImpl(), mailViewModuleAdapterImpl(),
            DoubleCheck.lazy(provideAlertCenterModuleAdapterProvider), DoubleCheck.lazy(provideAccountManagerProvider), getAnaGeneralResolver(), AnaDispatcher.INSTANCE, oneInboxModuleAdapter(), searchModuleAdapter(), provideOneInboxRepositoryProvider.get(),
            DoubleCheck.lazy(provideTrackerProvider), mailAppMonProxyProvider.get(), providePayMailManagerProvider.get(), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(inboxAdsRetrieverProvider), provideFeatureManagerProvider.get(),
            (String) new MediaCodeDaggerModule_ProvideMailStorageToLargeMediaCodeFactory(new MediaCodeDaggerModule(), provideApplicationContextProvider).get(),
            (String) new MediaCodeDaggerModule_ProvideMailAttachmentToLargeMediaCodeFactory(new MediaCodeDaggerModule(), provideApplicationContextProvider).get(),
            new MailDropEligibilityRepoImpl(new MailDropFeatureConfigDataStore(MailDrop.Module.provideDataStore(context)), providePayMailManagerProvider.get(), new TrinityStorageAdapter(providePreferencesProvider.get())),
            appBarInteractionCarrierProvider.get(), adDependencyProvider.get(), new HeaderProvider(context), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)),
            pageEligibilityManagerImpl(), new UppNativeAdapter(getCrashManager()),
            new PremiumPortImpl(context, DoubleCheck.lazy(provideAccountManagerProvider), iAPEntryPointDataCreator(), upsellFeatureProvider().get(), (CoroutineDispatcher) ioDispatcherProvider.get()),
            new WelcomeTourTrackerImpl(DoubleCheck.lazy(provideAccountManagerProvider), DoubleCheck.lazy(provideTrackerProvider)), new WelcomeTourErrorTrackerImpl(getCrashManager()),
            DoubleCheck.lazy(new RebrandingDaggerModule_ProvideRebrandingFeatureConfigFactory(new RebrandingDaggerModule(), new RebrandingFeatureConfigDataStore_Factory(provideApplicationContextProvider, new RebrandingDaggerModule_ProvideRebrandingDataStoreFactory(new RebrandingDaggerModule(), provideApplicationContextProvider), new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)))),
            DoubleCheck.lazy((dagger.internal.Provider<PremiumProvisionNavigationFactory>) () -> premiumProvisionNavigationFactoryImplProvider.get()));
    }

    private PageEligibilityManagerImpl pageEligibilityManagerImpl() {
        // The welcome tour looks up its sync, news and auto-upload pages here. A sync page is shown
        // as the login wizard decides its sync steps: while the sync is available and not yet on.
        // The step factory reads the login component, which exists only once the feature modules
        // are initialised, so it is built on the first eligibility check.
        dagger.Lazy<MailLoginWizardStepFactory> wizardSteps = DoubleCheck.lazy((dagger.internal.Provider<MailLoginWizardStepFactory>) this::mailLoginWizardStepFactory);
        return new PageEligibilityManagerImpl(MapBuilder.<ScreenId, ScreenEligible>newMapBuilder(4)
            .put(ScreenId.CONTACTS_SYNC, account -> wizardSteps.get().isContactSynchronizationAvailable(account.getAccountId().getUuid()) && !wizardSteps.get().isContactSyncEnabled(account.getAccountId().getUuid()))
            .put(ScreenId.CALENDAR_SYNC, account -> wizardSteps.get().isCalendarSynchronizationAvailable(account.getAccountId().getUuid()) && !wizardSteps.get().isCalendarSyncEnabled(account.getAccountId().getUuid()))
            .put(ScreenId.NEWS_NOTIFICATIONS, new BreakingNewsEligible((com.meltarix.portal.android.lib.brand.AppBrand) new ApplicationModule_ProvideAppBrandFactory(applicationModule, provideApplicationContextProvider).get(), playStoreAvailabilityHelper(), () -> new NewsPreferenceManager()))
            .put(ScreenId.AUTO_UPLOAD, new AutoBackupPageEligible(provideMailApplicationProvider.get()))
            .build());
    }

    private AdManagerBuilderExtension adManagerBuilderExtension() {
        return new AdManagerBuilderExtension(aditionTargetingProvider.get(), advertisementHelperProvider.get());
    }

    private MailRefresherProvider mailRefresherProvider() {
        return mailRefresherProvider.get();
    }

    private NewsHeaderProvider newsHeaderProvider() {
        return new NewsHeaderProvider(newsAccountFilterProvider.get());
    }

    private NewsConfigBlock newsConfigBlock() {
        // The shared preferences behind this block are fetched only when the block first calls
        // get() on the Lazy, not when the block is created.
        return new NewsConfigBlock(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider));
    }

    private NewsViewModelFactory newsViewModelFactory() {
        // The header provider and config block are created per factory. The token provider,
        // time retriever and dispatcher come from fields.
        return new NewsViewModelFactory(newsAccessTokenProvider.get(), newsHeaderProvider(), newsConfigBlock(), timeRetrieverProvider.get(), provideBackgroundDispatcherProvider.get());
    }

    public PclLocalDisplayFilterManager pclLocalDisplayFilterManager() {
        return new PclLocalDisplayFilterManager(providePCLProvider.get(), providePreferencesProvider.get(), provideApplicationProvider.get(), oneInboxSupportProvider.get());
    }

    private OneInboxRampUpManager oneInboxRampUpManager() {
        // The config handler preferences are deferred in the same way as in the news config
        // block. The permission store is resolved at once.
        return new OneInboxRampUpManager(DoubleCheck.lazy(provideConfigHandlerSharedPreferencesProvider), smartInboxPermissionStoreProvider.get());
    }

    public OnboardingFlowRepository onboardingFlowRepository() {
        return new OnboardingFlowRepository(smartInboxPermissionStoreProvider.get());
    }

    /**
     * A new onboarding flow repository is built for every screen repository, so each screen
     * repository has its own flow repository.
     */
    private OnboardingScreenRepository onboardingScreenRepository() {
        return new OnboardingScreenRepository(onboardingFlowRepository());
    }

    private CocosBucketProvider cocosBucketProvider() {
        return new CocosBucketProvider(provideApplicationContextProvider.get());
    }

    private ConfirmDeletePreferences confirmDeletePreferences() {
        return new ConfirmDeletePreferences(provideApplicationContextProvider.get());
    }

    private SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider() {
        return new SmartCategoriesForInboxAdProvider(DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
    }

    private SharedPreferences namedSharedPreferences() {
        // The generic name aside, this returns the preferences from the application module's
        // traffic control factory, resolved again on each call.
        return provideApplicationContextProvider.get().getSharedPreferences("TrafficControlPreferences", Context.MODE_PRIVATE);
    }

    private TrafficControlPreferencesWrapper trafficControlPreferencesWrapper() {
        // Pairs the traffic control preferences with the time retriever from its provider
        // field. A new wrapper is returned per call.
        return new TrafficControlPreferencesWrapper(namedSharedPreferences(), timeRetrieverProvider.get());
    }

    public FeedbackBuilder feedbackBuilder() {
        // Every call creates a new bucket provider, confirm-delete preferences,
        // smart-categories provider and traffic control wrapper through the helper methods
        // here. The delete-draft preferences and outbox repo come from module factories on
        // each call.
        return new FeedbackBuilder(provideApplicationContextProvider.get(), getVersionCodeProvider(), providePreferencesProvider.get(), cocosBucketProvider(), ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule), confirmDeletePreferences(), providePayMailManagerProvider.get(), smartCategoriesForInboxAdProvider(), trafficControlPreferencesWrapper(), OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule), provideBackgroundDispatcherProvider.get(), oneInboxSupportProvider.get());
    }

    private FolderManagerOpener folderManagerOpener() {
        return new FolderManagerOpener(provideApplicationContextProvider.get(), getCrashManager());
    }

    private MailDbCompressor mailDbCompressor() {
        return new MailDbCompressor(provideRoomMailDatabaseProvider.get());
    }

    private SmartInboxViewCounter smartInboxViewCounter() {
        return new SmartInboxViewCounter(provideApplicationContextProvider.get());
    }

    private HelpAndFeedbackViewModelFactory helpAndFeedbackViewModelFactory() {
        // A full feedback builder, with its own new helpers, is built every time a view model
        // factory is made.
        return new HelpAndFeedbackViewModelFactory(provideLogFilesManagerProvider.get(), getFeedbackDataRepo(), feedbackBuilder(), provideTrackerProvider.get(), providePreferencesProvider.get(), provideHelpAndFeedbackConfigProvider.get(), getAnaGeneralResolver(), iAPEntryPointDataCreator());
    }

    private PollController pollController() {
        // The reschedule and poll enqueuers are wrapped in Lazy, so neither is obtained until
        // the controller first uses it. Each Lazy keeps the value it got.
        return new PollController(providePreferencesProvider.get(), conversionFolderRepositoryProvider.get(), refreshFolderUseCaseProvider.get(), DoubleCheck.lazy(enqueuerProvider6), DoubleCheck.lazy(enqueuerProvider7), timeRetrieverProvider.get(), mailFolderTreeRefresherProvider.get());
    }

    public OrderConverter orderConverter() {
        return new OrderConverter(conversionHelperProvider.get(), providePreferencesProvider.get());
    }

    /**
     * Collaborators are resolved when this method is called, not when the component is
     * created. Each call produces a new factory.
     */
    private TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory() {
        return new TnTSmartViewFragmentViewModelFactory(getNetworkWatcherWrapper(), trackAndTraceTrackingHelperProvider.get(), mailModuleTrackerProvider.get(), provideTrackAndTraceRepoProvider.get(), orderConverter(), smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), virtualFolderProvider.get());
    }

    /**
     * A new tracker is built on each call, while the Tracker inside it comes from
     * provideTrackerProvider and may be shared.
     */
    private PixelFolderManagementTracker pixelFolderManagementTracker() {
        return new PixelFolderManagementTracker(provideTrackerProvider.get());
    }

    /**
     * Every call runs the module method again and gives it a freshly built
     * PixelFolderManagementTracker. Two managers built this way never share a tracker
     * instance.
     */
    private FolderManagementTrackerManager folderManagementTrackerManager() {
        return ApplicationModule_ProvideFolderManagementTrackerManagerFactory.provideFolderManagementTrackerManager(applicationModule, pixelFolderManagementTracker());
    }

    private FolderManagementViewModelFactory folderManagementViewModelFactory() {
        // Every call rebuilds the tracker manager, and through it the pixel tracker, along
        // with the other helper-built arguments.
        return new FolderManagementViewModelFactory(folderManagementRepo(), folderListPersister(), providePreferencesProvider.get(), mailRefresherProvider(), iAPEntryPointDataCreator(), folderManagementTrackerManager(), upsellFeatureProvider().get(), provideEntryPointManagerProvider.get(), provideFeatureManagerProvider.get(), getAnaGeneralResolver());
    }

    private SettingsViewModelFactory settingsViewModelFactory() {
        // The alert center repository is requested from alertCenterDaggerModule on each call
        // and not kept in a field.
        return new SettingsViewModelFactory(providePreferencesProvider.get(), mailQuotaRepo(), inAppUpdateHelper(), connectivityManagerWrapperProvider.get(), provideTrackerProvider.get(), accountRemoverProvider.get(), getCrashManager(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule));
    }

    private WebAppHeaderProvider webAppHeaderProvider() {
        return new WebAppHeaderProvider(provideApplicationContextProvider.get());
    }

    /**
     * webAppHeaderProvider() builds a new header provider on each call, while the identity
     * repo is requested from composeDaggerModule again every time.
     */
    private PostAviseWebviewViewModelFactory postAviseWebviewViewModelFactory() {
        return new PostAviseWebviewViewModelFactory(postAviseWebpageUrlManagerProvider.get(), providePreferencesProvider.get(), provideMailCommunicatorProvider.get(), oTTProvider.get(), provideTrackerProvider.get(), provideFeatureManagerProvider.get(), postAviseAccountBrandMatcherProvider.get(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule), webAppHeaderProvider());
    }

    /**
     * NewsPushCommandWrapper is created here with new, so every AccountEventHandler gets a
     * separate one. The other four dependencies come from providers.
     */
    private AccountEventHandler accountEventHandler() {
        return new AccountEventHandler(provideFeatureManagerProvider.get(), newsPushAccountManagerProvider.get(), providePreferencesProvider.get(), new NewsPushCommandWrapper(), provideTrackerProvider.get());
    }

    private PostAviseRequestManager postAviseRequestManager() {
        return new PostAviseRequestManager(provideMailCommunicatorProvider.get());
    }

    private AboutPreferencesViewModelFactory aboutPreferencesViewModelFactory() {
        return new AboutPreferencesViewModelFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), provideHelpAndFeedbackConfigProvider.get(), getRemoteConfigsRepository(), mailSentryInitializerProvider.get().getSentryConfigStore());
    }

    private StorageQuotaLocalPclCreator storageQuotaLocalPclCreator() {
        return new StorageQuotaLocalPclCreator(provideApplicationContextProvider.get(), new LocalQuotaImageProvider());
    }

    /**
     * A new StorageQuotaLocalPclCreator is made for each scheduler. The creator and the
     * scheduler both take the application context from the same provider.
     */
    private StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler() {
        return new StorageQuotaLocalPclScheduler(provideApplicationContextProvider.get(), providePreferencesProvider.get(), providePclHandlerProvider.get(), timeRetrieverProvider.get(), storageQuotaLocalPclCreator());
    }

    private TracoConsentUpdater tracoConsentUpdater() {
        return new TracoConsentUpdater(provideMailCommunicatorProvider.get(), consentStorageProvider.get(), providePreferencesProvider.get());
    }

    private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
        return new AttachmentsPreviewMailListPreferences(provideApplicationContextProvider.get());
    }

    /**
     * FakePermissionPlayout is built inline and belongs to this factory alone. The remaining
     * arguments are resolved through providers or through helper methods at call time.
     */
    private PermissionPlayOutLogicViewModelFactory permissionPlayOutLogicViewModelFactory() {
        return new PermissionPlayOutLogicViewModelFactory(providePreferencesProvider.get(), permissionPlayOutHelper(), timeTrackerProvider.get(), mailAppMonProxyProvider.get(), getCrashManager(), new FakePermissionPlayout(), getRemoteConfigsRepository());
    }

    /**
     * Three dependencies come from module factory calls, not providers, so they are produced
     * again each time a step factory is built.
     */
    private MailLoginWizardStepFactory mailLoginWizardStepFactory() {
        return new MailLoginWizardStepFactory(provideApplicationProvider.get(), providePreferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelper(), LoginDaggerModule_ProvideMailWizardStepProviderFactory.provideMailWizardStepProvider(loginDaggerModule), LoginDaggerModule_ProvideSyncContactsUseCaseFactory.provideSyncContactsUseCase(loginDaggerModule), new NewsPreferenceManager());
    }

    /**
     * The eSIM repository and the account manager are produced by module calls on each use.
     * The application and the wizard config wrapper come from providers.
     */
    private PCLDisplayFilterValidator pCLDisplayFilterValidator() {
        return new PCLDisplayFilterValidator(provideMailApplicationProvider.get(), onboardingWizardConfigSharedPrefWrapperProvider.get(), new EsimDaggerModule_ProvideEsimRepositoryFactory().get(), ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(applicationModule));
    }

    /**
     * Each call builds a new validator over the shared IapWrapper object.
     */
    private IapPclValidator iapPclValidator() {
        return new IapPclValidator(providePayMailManagerProvider.get(), IapWrapper.INSTANCE);
    }

    /**
     * Both validators are rebuilt on every call. Two MailPclMessageProvider objects from this
     * method therefore never share a PCLDisplayFilterValidator or an IapPclValidator.
     */
    private MailPclMessageProvider mailPclMessageProvider() {
        return new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), pCLDisplayFilterValidator(), iapPclValidator());
    }

    /**
     * Application context, debug preferences and the config adapter are resolved each time
     * this is called. Nothing built here is cached.
     */
    private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
        return new SwipeToUpsellPreferenceProvider(provideApplicationContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), getCoCosConfigModuleAdapter());
    }

    /**
     * The preference provider is rebuilt for each helper. The background dispatcher is fetched
     * through provideBackgroundDispatcherProvider, the same source used by
     * mainFragmentViewModelFactory and drawerAccountListRepo.
     */
    private SwipeToUpsellHelper swipeToUpsellHelper() {
        return new SwipeToUpsellHelper(featureManagerModuleAdapter(), getMailListModuleAdapter(), swipeToUpsellPreferenceProvider(), provideBackgroundDispatcherProvider.get());
    }

    private MainFragmentViewModelFactory mainFragmentViewModelFactory() {
        return new MainFragmentViewModelFactory(provideApplicationContextProvider.get(), providePreferencesProvider.get(), folderManager(), mailSignatureUpdaterProvider.get(), provideVirtualFolderRepositoryProvider.get(), provideOneInboxRepositoryProvider.get(), smartInboxPermissionStoreProvider.get(), provideSelectedStateRepositoryProvider.get(), getMailListModuleAdapter(), provideBackgroundDispatcherProvider.get());
    }

    private LoginWizardStorage loginWizardStorage() {
        return new LoginWizardStorage(provideApplicationContextProvider.get(), timeRetrieverProvider.get());
    }

    private OneInboxTextProvider oneInboxTextProvider() {
        return new OneInboxTextProvider(provideApplicationContextProvider.get());
    }

    private DrawerAccountListRepo drawerAccountListRepo() {
        return new DrawerAccountListRepo(provideBackgroundDispatcherProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), provideApplicationContextProvider.get());
    }

    private DefaultNavigationDrawerRepo defaultNavigationDrawerRepo() {
        return new DefaultNavigationDrawerRepo(provideRoomMailDatabaseProvider.get(), provideApplicationContextProvider.get());
    }

    private AccountPickerStateManager accountPickerStateManager() {
        return ApplicationModule_ProvideAccountPickerStateManagerFactory.provideAccountPickerStateManager(applicationModule, provideApplicationContextProvider.get());
    }

    private PgpWorkerHelper pgpWorkerHelper() {
        return new PgpWorkerHelper(provideApplicationContextProvider.get(), providePreferencesProvider.get(), PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
    }

    private ExpeditedWorkerHelper expeditedWorkerHelper() {
        return new ExpeditedWorkerHelper(provideApplicationContextProvider.get());
    }

    private InboxAdDeleteTracker inboxAdDeleteTracker() {
      return new InboxAdDeleteTracker(inboxAdsRepository(), provideTrackerProvider.get());
    }

    /**
     * A new use case per call. Only the dispatcher comes from a provider; the adapters come from
     * the component's own methods.
     */
    private UpsellTrackingUseCase upsellTrackingUseCase() {
      return new UpsellTrackingUseCase(featureManagerModuleAdapter(), getMailListModuleAdapter(), provideBackgroundDispatcherProvider.get());
    }

    /**
     * A new use case per call, sharing the selected-state repository and tracker held by the
     * component.
     */
    private SelectCorrectFolderInDrawerUseCase selectCorrectFolderInDrawerUseCase() {
      return new SelectCorrectFolderInDrawerUseCase(getMailListModuleAdapter(), mailListRepository(), provideSelectedStateRepositoryProvider.get(), provideTrackerProvider.get());
    }

    private BannerAdsRepository bannerAdsRepository() {
      // The advertising component's repository, so the graph and the ad module share one.
      return AdvertisingModule.getComponent().bannerAdsRepositoryProvider.get();
    }

    private NewsDrawerViewModelFactory newsDrawerViewModelFactory() {
      return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get(), (AccountAvatarRepository) new ApplicationModule_ProvideAccountAvatarRepositoryFactory(applicationModule, provideApplicationContextProvider).get());
    }

    /**
     * Order matters: each factory keeps the provider reference it is handed, so a field must be
     * assigned before any later line passes it on. A field still null when captured fails only
     * later, on the first get() that reaches it.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam,
        final ScopeComponent.Module scopeComponentModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // DoubleCheck keeps one instance for the component's lifetime and locks, so concurrent first
      // calls still create only one.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      this.provideMailApplicationProvider = DoubleCheck.provider(new ApplicationModule_ProvideMailApplicationFactory(applicationModuleParam));
      // Depends on the application provider, so it must stay after the line above.
      this.providePreferencesProvider = DoubleCheck.provider(new ApplicationModule_ProvidePreferencesFactory(applicationModuleParam, provideMailApplicationProvider));
      // Unscoped, so every get() creates new opt-out preferences over the shared context.
      this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptInPreferences_Factory.create(provideApplicationContextProvider);
      // Unscoped, so the module method runs again on every get(). Consumers cannot assume they
      // share one account manager.
      this.provideAccountManagerProvider = new ApplicationModule_ProvideAccountManagerFactory(applicationModuleParam);
      // Unscoped crash reporter: each get() calls the module again, while the config block it
      // receives stays one cached instance.
      // The crash manager is the Sentry one that MailApplication wires into MailSentryInitializer.
      this.provideCrashReporterProvider = () -> mailSentryInitializerProvider.get().crashManager();
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(new NetworkModule_ProvideNetworkCommunicatorProviderFactory());
      // One shared client, built from context and preferences. AppMon below reuses it rather than
      // opening its own connection pool.
      this.providesBaseOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvidesBaseOkHttpClientFactory(networkModuleParam, provideApplicationContextProvider, providePreferencesProvider, () -> new ChuckerInterceptor.Builder(provideApplicationContextProvider.get()).build()));
      this.provideAppMonProvider = DoubleCheck.provider(new AppMonModule_ProvideAppMonFactory(appMonModuleParam, provideApplicationContextProvider, providesBaseOkHttpClientProvider));
      // Both config blocks below read this one cached preferences instance, so their changes are
      // visible to each other.
      this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(new CocosModule_ProvideConfigHandlerSharedPreferencesFactory(cocosModuleParam, provideApplicationContextProvider));
      // SingleCheck caches the first instance without locking, so under concurrent first access
      // the block may be built more than once. Use DoubleCheck instead if it must be strictly one.
      this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.InstanceHolder.INSTANCE);
      this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(new OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory(onboardingWizardCocosModuleParam, provideApplicationContextProvider));
      // Onboarding settings use their own preferences handle, separate from the one above.
      this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(new OnboardingWizardConfigSharedPrefWrapper_Factory(provideOnboardingWizardConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      this.provideRoomMailDatabaseProvider = DoubleCheck.provider(new ApplicationModule_ProvideRoomMailDatabaseFactory());
      // Folder and mail repositories share the single Room database instance from the line above.
      this.provideFolderRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideFolderRepositoryFactory(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      this.provideCommandExecutorProvider = DoubleCheck.provider(new ApplicationModule_ProvideCommandExecutorFactory());
      // Keys are fixed virtual-folder ids: looking up 9 yields a FavoritesFolder and -1 a
      // UnifiedInboxFolder, and any other key yields null. The capacity 2 matches the two entries,
      // so adding a folder means raising it. The raw Provider casts are needed because each
      // factory is typed to its concrete folder class, not VirtualFolder.
      this.mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2).put(9, (dagger.internal.Provider) FavoritesFolder_Factory.create()).put(-1, (dagger.internal.Provider) UnifiedInboxFolder_Factory.create()).build();
      // MapFactory keeps no instance and builds a fresh map on every get(). Caching the query
      // provider keeps that to normally one map, though SingleCheck does not lock and two racing
      // threads may each build one.
      this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider));
      this.provideMailProviderClientProvider = DoubleCheck.provider(new ApplicationModule_ProvideMailProviderClientFactory(applicationModuleParam, provideApplicationContextProvider));
      this.provideMailRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideMailRepositoryFactory(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      // Placeholder that lets commandsProvider below take the mail communicator before the real
      // binding exists. It must receive its delegate before anything calls get(); until then get()
      // throws IllegalStateException, so commands must not be resolved during initialize.
      this.provideMailCommunicatorProvider = new DelegateFactory<MailCommunicatorProvider>();
      // Built now but resolves the communicator only when get() is first called on it.
      this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider));
      this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    }

    /**
     * Creates a batch of providers in dependency order. Of the module parameters, only
     * applicationModuleParam and smadi2DaggerModuleParam are read here.
     * provideApplicationContextProvider, advertisementConfigBlockProvider,
     * providePreferencesProvider, provideConfigHandlerSharedPreferencesProvider,
     * provideMailCommunicatorProvider and provideNetworkCommunicatorProvider are read but not
     * assigned in this method, so they must already be set when it runs.
     */
    private void initialize2(
        ApplicationModule applicationModuleParam,
        NetworkModule networkModuleParam,
        AppWidgetModule appWidgetModuleParam,
        TrackerModule trackerModuleParam,
        DeveloperModule developerModuleParam,
        CocosModule cocosModuleParam,
        OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        MailSearchModule mailSearchModuleParam,
        ComposeDaggerModule composeDaggerModuleParam,
        PgpDaggerModule pgpDaggerModuleParam,
        DraftSyncDaggerModule draftSyncDaggerModuleParam,
        MailOperationQueueModule mailOperationQueueModuleParam,
        AppMonModule appMonModuleParam,
        TrackAndTraceModule trackAndTraceModuleParam,
        LoginDaggerModule loginDaggerModuleParam,
        OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        MailSyncDaggerModule mailSyncDaggerModuleParam,
        MailListExtensionModule mailListExtensionModuleParam,
        SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        Tracking2DaggerModule tracking2DaggerModuleParam,
        Smadi2DaggerModule smadi2DaggerModuleParam,
        AlertCenterDaggerModule alertCenterDaggerModuleParam,
        EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        AuthenticationDaggerModule authenticationDaggerModuleParam,
        HelpAndFeedbackModule helpAndFeedbackModuleParam,
        ScopeComponent.Module scopeModuleParam,
        DispatcherComponent dispatcherComponentParam) {
      // This is a DelegateFactory placeholder, so other providers can capture it before the
      // real provider exists. Any get() on it before its delegate is set fails with an
      // exception.
      this.mailAppMonProxyProvider = new DelegateFactory<>();
      // TimeRetriever_Factory is created here, before the converter on the next line and
      // mailSettingsRepositoryProvider capture this field.
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // The advertising module's ad preferences, which the inbox ad inserter and the mail list adapters read.
      this.adsPreferencesProvider = new AdsPreferences_Factory(provideApplicationContextProvider, new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule), adDependencyProvider, timeRetrieverProvider);
      this.inboxAdResponseConverterProvider = () -> new InboxAdResponseConverter(getRemoteConfigsRepository(), timeRetrieverProvider.get());
      // DoubleCheck keeps this to one InboxAdRoomDatabase per component, even when it is
      // requested from several threads.
      this.provideInboxAdRoomDatabaseProvider =
          DoubleCheck.provider(new ApplicationModule_ProvideInboxAdRoomDatabaseFactory(applicationModuleParam));
      // This is a placeholder for the same reason as mailAppMonProxyProvider.
      // provideFeatureManagerModuleAdapterProvider captures it a few lines below, so it has to
      // exist before that factory is created.
      this.provideFeatureManagerProvider = new DelegateFactory<>();
      this.swipe2UpsellConfigBlockProvider =
          SingleCheck.provider(new Swipe2UpsellConfigBlock_Factory(provideConfigHandlerSharedPreferencesProvider));
      // Unscoped. Because the config block below is SingleCheck, that block normally holds the
      // one manager created on its first get().
      this.oneInboxTextDataStoreManagerProvider =
          OneInboxTextDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.oneInboxTextConfigBlockProvider =
          SingleCheck.provider(OneInboxTextConfigBlock_Factory.create(oneInboxTextDataStoreManagerProvider));
      // Unscoped adapter. Each get() wraps the cached swipe-to-upsell and one-inbox-text
      // blocks, plus whatever advertisementConfigBlockProvider returns.
      this.provideCoCosConfigModuleAdapterProvider =
          ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.create(applicationModuleParam, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
      // Single PayMailManager per component. The feature manager adapter below captures this
      // provider, so it must be assigned first.
      this.providePayMailManagerProvider =
          DoubleCheck.provider(new ApplicationModule_ProvidePayMailManagerFactory(applicationModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      // Unscoped. The feature manager adapter and the Smadi2 network communicator each get
      // their own Smadi2XDataStoreManager instance, not a shared one.
      this.smadi2XDataStoreManagerProvider =
          Smadi2XDataStoreManager_Factory.create(provideApplicationContextProvider);
      this.provideFeatureManagerModuleAdapterProvider = () -> featureManagerModuleAdapter();
      // Unscoped. Each SmadiServiceProvider built gets an OkHttpClient from a fresh call into
      // smadi2DaggerModuleParam.
      this.provideOkHttpClientProvider =
          Smadi2DaggerModule_ProvideOkHttpClientFactory.create(smadi2DaggerModuleParam);
      this.smadiServiceProvider =
          new SmadiServiceProvider_Factory(provideApplicationContextProvider, provideOkHttpClientProvider);
      this.smadi2NetworkCommunicatorProvider =
          (dagger.internal.Provider<Smadi2NetworkCommunicatorProvider>) () -> new Smadi2NetworkCommunicatorProvider(provideNetworkCommunicatorProvider.get(), DoubleCheck.lazy(smadiServiceProvider), new Smadi2HeaderProviderImpl(provideSmadi2ModuleAdapterProvider.get()));
      // This must be assigned before deviceTargetingHelperProvider on the next statement
      // captures it.
      this.connectivityManagerWrapperProvider =
          SingleCheck.provider(new ConnectivityManagerWrapper_Factory(provideApplicationContextProvider));
      this.deviceTargetingHelperProvider =
          SingleCheck.provider(new DeviceTargetingHelper_Factory(provideApplicationContextProvider, connectivityManagerWrapperProvider));
      this.applicationHelperProvider = SingleCheck.provider(ApplicationHelper_Factory.InstanceHolder.INSTANCE);
      this.smartInboxPermissionNetworkHandlerProvider =
          SingleCheck.provider((dagger.internal.Provider<SmartInboxPermissionNetworkHandler>) () -> new SmartInboxPermissionNetworkHandler(provideMailCommunicatorProvider.get()));
      // The database is DoubleCheck and the DAO provider is DoubleCheck on top of it. As a
      // result, one DAO is handed out, and it is tied to the single PermissionsDatabase
      // instance.
      this.providePermissionDatabaseProvider =
          DoubleCheck.provider(new ApplicationModule_ProvidePermissionDatabaseFactory(applicationModuleParam, provideApplicationContextProvider));
      this.providePermissionDaoProvider =
          DoubleCheck.provider(new ApplicationModule_ProvidePermissionDaoFactory(applicationModuleParam, providePermissionDatabaseProvider));
      // This captures the network handler and DAO providers assigned just above. Moving this
      // line before them would leave it holding null providers.
      this.smartInboxPermissionStoreProvider = SingleCheck.provider((dagger.internal.Provider<SmartInboxPermissionStore>) () -> new SmartInboxPermissionStore(smartInboxPermissionNetworkHandlerProvider.get(), providePermissionDaoProvider.get(), providePreferencesProvider.get(), applicationHelperProvider.get()));
      // Unscoped. Every repository built shares the cached TimeRetriever and
      // SmartInboxPermissionStore, as long as the SingleCheck providers have not raced.
      this.mailSettingsRepositoryProvider =
          new MailSettingsRepository_Factory(provideMailCommunicatorProvider, provideApplicationContextProvider, providePreferencesProvider, timeRetrieverProvider, smartInboxPermissionStoreProvider);
    }

    // Wires the folder, inbox ad and mail sync providers.
    private void initialize3(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
            final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
            final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
            final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam,
            final Smadi2DaggerModule smadi2DaggerModuleParam,
            final AlertCenterDaggerModule alertCenterDaggerModuleParam,
            final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
            final AuthenticationDaggerModule authenticationDaggerModuleParam,
            final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
            final DispatcherComponent dispatcherComponentParam) {
        // provideApplicationContextProvider and provideRoomMailDatabaseProvider are read here
        // but not assigned in this method, so they must already be set when it runs.
        // DoubleCheck gives one instance per component, built under a lock, so concurrent
        // first calls still share that instance.
        this.provideVirtualFolderRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideVirtualFolderRepositoryFactory(applicationModuleParam, this.provideApplicationContextProvider, this.provideRoomMailDatabaseProvider));
        // This is the single dispatcher instance shared by the folder helper, the selected
        // state repository and the one inbox repository below.
        this.provideBackgroundDispatcherProvider = DoubleCheck.provider(new ApplicationModule_ProvideBackgroundDispatcherFactory());
        // This must come after the virtual folder repository and dispatcher providers are
        // assigned, because create captures their current values.
        // provideFolderRepositoryProvider has to be set before this method runs.
        this.provideFolderHelperWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderHelperWrapperFactory.create(applicationModuleParam, this.conversionFolderRepositoryProvider, this.provideVirtualFolderRepositoryProvider, this.provideBackgroundDispatcherProvider));
        // This depends on the folder helper assigned just above. providePreferencesProvider
        // must already be set.
        this.provideSelectedStateRepositoryProvider = DoubleCheck.provider(new ApplicationModule_ProvideSelectedStateRepositoryFactory(applicationModuleParam, this.provideApplicationContextProvider, () -> folderManager(), this.providePreferencesProvider, this.provideBackgroundDispatcherProvider));
        // This closes the chain of the five lines above, each consuming the one before it, so
        // moving any of them earlier would capture a null provider. Feature manager adapter,
        // time, settings and permission store providers must be set before this method runs.
        this.provideOneInboxRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<OneInboxRepository>) () -> new OneInboxRepositoryImpl(featureManagerModuleAdapter(), timeRetrieverProvider.get(), providePreferencesProvider.get(), mailSettingsRepository(), smartInboxPermissionStoreProvider.get(), oneInboxSupportProvider.get(), provideBackgroundDispatcherProvider.get()));
        // SingleCheck caches the first instance without locking. Concurrent first calls may
        // each build an AppLanguageProvider, but later calls get the cached one. It is
        // assigned before the Smadi2 adapter because that factory captures it.
        this.appLanguageProvider = SingleCheck.provider(new AppLanguageProvider_Factory(this.provideApplicationContextProvider));
        // This provider is unscoped, so every get() builds a new adapter.
        this.provideSmadi2ModuleAdapterProvider = () -> smadi2Adapter();
        // This is unscoped and captures the adapter provider from the line above, so each
        // communicator gets its own new adapter.
        this.smAdi2CommunicatorProvider = SmAdi2Communicator_Factory.create(this.smadi2NetworkCommunicatorProvider, this.provideSmadi2ModuleAdapterProvider, this.smadi2XDataStoreManagerProvider);
        // There is one tracker per component. It is assigned here because both the ratio
        // tracking and the delete tracker below capture it.
        this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(trackerModuleParam));
        // This is unscoped, so the module method runs on every get(). Whether callers share
        // one DAO depends on that method.
        this.provideInboxAdDaoProvider = () -> AdvertisingModule.getComponent().provideInboxAdDaoProvider.get();
        // This needs the tracker, DAO and folder helper providers assigned above.
        // advertisementConfigBlockProvider and provideFeatureManagerProvider must already be
        // set.
        this.smartCategoriesForInboxAdProvider = () -> smartCategoriesForInboxAdProvider();
        this.targetSectionProvider = new TargetSectionProvider_Factory(this.adDependencyProvider);
        this.bannerAdsRepositoryProvider = () -> AdvertisingModule.getComponent().bannerAdsRepositoryProvider.get();
        this.adPlacementManagerProvider = AdPlacementManager_Factory.create(this.smadi2XDataStoreManagerProvider);
        // The downloader is built once. Its unscoped dependencies (communicator, ratio
        // tracking, target section, banner repository, placement manager) are therefore
        // resolved only once for it, while other consumers of those providers get fresh
        // instances. Every provider listed must be assigned before this line.
        // The downloader of the advertising module, built from that module's component and the
        // graph's SmAdi communicator, remote configs and UCL repository.
        this.inboxAdDownloaderProvider = DoubleCheck.provider((dagger.internal.Provider<InboxAdDownloader>) () -> new InboxAdDownloader(
            AdvertisingModule.getComponent().adsPreferencesProvider.get(), inboxAdResponseConverterProvider.get(),
            AdvertisingModule.getComponent().provideInboxAdDatabaseProvider.get(), timeRetrieverProvider.get(), smAdi2CommunicatorProvider.get(),
            new TargetSectionProvider(AdvertisingModule.getComponent().provideAdDependencyProvider.get()),
            AdvertisingModule.getComponent().bannerAdsRepositoryProvider.get(), advertisingAdPlacementManager(),
            UclModule.INSTANCE.getUclInjectionComponent().bindUclRepositoryProvider.get(),
            new InboxAdPositioningRepository(AdvertisingModule.getComponent().provideInboxAdDatabaseProvider.get().inboxAdPositioningDao(), kotlinx.coroutines.Dispatchers.getIO()),
            new MailInboxAdCleanupRepository(AdvertisingModule.getComponent().provideAdDependencyProvider.get()),
            new MailInboxAdUpdateEventReporter(AdvertisingModule.getComponent().provideAdDependencyProvider.get())));
        // AdController has no dependencies. SingleCheck keeps one instance after the first
        // get(), without locking.
        this.adControllerProvider = SingleCheck.provider(new AdController_Factory(new ApplicationModule_ProvideAdFreeStateProviderFactory(applicationModuleParam, new BillingAdFreeStateProvider_Factory(providePayMailManagerProvider))));
        // This is unscoped, so each get() builds a new loader, but every loader receives the
        // same downloader and AdController. Mail repository and crash reporter providers must
        // be set before this method runs.
        this.uimInboxAdLoaderProvider = () -> new UimInboxAdLoader(inboxAdDownloaderProvider.get(), inboxAdsRepositoryProvider.get(), AdvertisingModule.getComponent().provideAdDependencyProvider.get(), getRemoteConfigsRepository());
        // This is unscoped, so each delete tracker built below gets its own repository over
        // the shared room database provider.
        this.inboxAdsRepositoryProvider = () -> AdvertisingModule.getComponent().inboxAdsRepositoryProvider.get();
        // This needs the inbox ads repository and tracker assigned above.
        this.inboxAdDeleteTrackerProvider = () -> new InboxAdDeleteTracker(inboxAdsRepositoryProvider.get(), provideTrackerProvider.get());
        // This must come last among the ad providers because it captures the loader and delete
        // tracker providers. Since both are unscoped, each deleter gets new ones.
        // provideMailProviderClientProvider must already be set.
        this.inboxAdDeleterProvider = () -> new InboxAdDeleter(inboxAdDeleteTrackerProvider.get());
        // This is unscoped, so a new repository is built on each get() over
        // provideRoomMailDatabaseProvider, which is not assigned in this method.
        this.mailSyncRepositoryProvider = new MailSyncRepository_Factory(this.provideRoomMailDatabaseProvider);
        // This is cached after the first get(), so all mail sync code shares one exception
        // handler per component.
        this.mailSyncExceptionHandlerProvider = SingleCheck.provider(new MailSyncExceptionHandler_Factory(this.provideCrashReporterProvider));
        // This is unscoped, so the module method runs on every get(). It depends only on the
        // module instance passed in.
        this.provideDraftSyncEnqueuerProvider = new DraftSyncDaggerModule_ProvideDraftSyncEnqueuerFactory();
    }

    /**
     * Reads fields such as provideApplicationContextProvider, provideMailCommunicatorProvider,
     * mailSyncRepositoryProvider and provideFeatureManagerProvider without assigning them. Those
     * must already be set before this runs, or the factories created here hold nulls.
     */
    private void initialize4(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Unscoped, so every get() builds a new SearchRequestExecutor.
      this.searchRequestExecutorProvider = new SearchRequestExecutor_Factory(provideMailCommunicatorProvider);
      // Unscoped module provision, so every get() calls the module's provide method again rather
      // than reusing a DraftRepo.
      this.provideDraftRepoProvider = new DraftSyncDaggerModule_ProvideDraftRepoFactory();
      // DoubleCheck caches the first instance behind a lock, so every consumer shares one
      // LauncherBadge, even under concurrent first access.
      this.provideLauncherBadgeProvider = DoubleCheck.provider(new ApplicationModule_ProvideLauncherBadgeFactory(applicationModuleParam, provideApplicationContextProvider, provideMailProviderClientProvider, providePreferencesProvider));
      // SingleCheck caches the first instance but does not lock. Two threads racing on the first
      // get() may each build one, so it suits objects where a spare copy does no harm.
      this.baseNotificationBuilderProvider = SingleCheck.provider(BaseNotificationBuilder_Factory.create());
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.InstanceHolder.INSTANCE);
      // Depends on addressWrapperProvider from the line above. Swapping these two lines would hand
      // Contacts_Factory a null provider.
      this.contactsProvider = SingleCheck.provider(new Contacts_Factory(provideApplicationContextProvider, addressWrapperProvider));
      // The character extractor factory is passed unwrapped, so a new extractor is built each time
      // a ContactBadgeHelper is created. Because the helper is cached, that normally happens once.
      this.contactBadgeHelperProvider = SingleCheck.provider(new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, provideApplicationContextProvider));
      this.mailComposeStarterProvider = SingleCheck.provider(MailComposeStarter_Factory.InstanceHolder.INSTANCE);
      // Unscoped, so each get() calls the module's provide method again.
      this.provideAndroid15ActivityOptionsProvider = new ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory(applicationModuleParam);
      this.messageNotificationBuilderProvider = SingleCheck.provider((dagger.internal.Provider<MessageNotificationBuilder>) () -> new MessageNotificationBuilder(provideApplicationContextProvider.get(), contactBadgeHelperProvider.get(), mailComposeStarterProvider.get(), baseNotificationBuilderProvider.get(), provideVirtualFolderRepositoryProvider.get(), new Android15ActivityOptionsProvider(), oneInboxSupportProvider.get()));
      // Unscoped, so each get() builds a new MessageNotificationManager. The launcher badge, base
      // builder and message builder it receives are still the cached shared instances.
      // One data store per component answers for the mail category notification settings.
      this.bindMailCategoryNotificationConfigProvider = DoubleCheck.provider((dagger.internal.Provider<MailCategoryNotificationConfig>) () -> new MailCategoryNotificationDataStore(provideApplicationContextProvider.get()));
      this.messageNotificationManagerProvider = () -> messageNotificationManager();
      this.mailQuotaRepoProvider = (dagger.internal.Provider<MailQuotaRepo>) () -> mailQuotaRepo();
      // DoubleCheck gives one CommandFactory for the whole component, shared across threads.
      this.commandFactoryProvider = DoubleCheck.provider(new CommandFactory_Factory(provideMailProviderClientProvider, providePreferencesProvider, provideCommandExecutorProvider));
      // Cached with SingleCheck, so a concurrent first access may build more than one
      // TextBodyDownloader.
      this.textBodyDownloaderProvider = SingleCheck.provider((dagger.internal.Provider<TextBodyDownloader>) () -> new TextBodyDownloader(provideApplicationContextProvider.get(), provideMailRepositoryProvider.get(), provideMailCommunicatorProvider.get()));
      // Unscoped, so every get() builds a new calculator over the same mailSyncRepositoryProvider.
      this.syncChangeSetCalculatorProvider = new SyncChangeSetCalculator_Factory((MailSyncRepository_Factory) mailSyncRepositoryProvider);
      this.provideMailSyncModuleAdapterProvider = SingleCheck.provider(new MailSyncDaggerModule_ProvideMailSyncModuleAdapterFactory());
      this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(new RestMessageHeaderResponseConverter_Factory(provideMailSyncModuleAdapterProvider));
      this.trinityAttachmentConverterProvider = SingleCheck.provider(TrinityAttachmentConverter_Factory.InstanceHolder.INSTANCE);
      this.restMessageHeaderPersisterProvider = SingleCheck.provider(new RestMessageHeaderPersister_Factory(restMessageHeaderResponseConverterProvider, provideApplicationContextProvider, trinityAttachmentConverterProvider, (MailSyncRepository_Factory) mailSyncRepositoryProvider, provideMailSyncModuleAdapterProvider));
      // Unscoped, so each get() builds a new command. The same holds for the smart-folder ID
      // command on the next line.
      this.downloadSmartFolderMessagesHeadersCommandProvider = (dagger.internal.Provider<DownloadSmartFolderMessagesHeadersCommand>) () -> new DownloadSmartFolderMessagesHeadersCommand(mailSyncNetworkCommunicatorProvider.get());
      this.getSmartFolderMessageIdsCommandProvider = (dagger.internal.Provider<GetSmartFolderMessageIdsCommand>) () -> new GetSmartFolderMessageIdsCommand(mailSyncNetworkCommunicatorProvider.get());
      // MailSyncer takes 25 providers, and all of them must be assigned by this point. That is why
      // it is wired after its dependencies. DoubleCheck makes it a single instance shared by every
      // caller of this component, on any thread.
      this.mailSyncerProvider = DoubleCheck.provider((dagger.internal.Provider<MailSyncer>) () -> new MailSyncer(provideFolderRepositoryProvider.get(), provideMailRepositoryProvider.get(), mailSyncRepositoryProvider.get(), provideApplicationContextProvider.get(), provideTrackerProvider.get(), mailSyncExceptionHandlerProvider.get(), provideDraftSyncEnqueuerProvider.get(), searchRequestExecutorProvider.get(), provideFeatureManagerProvider.get(), provideDraftRepoProvider.get(), provideCrashReporterProvider.get(), messageNotificationManagerProvider.get(), mailQuotaRepoProvider.get(), commandFactoryProvider.get(), textBodyDownloaderProvider.get(), mailAppMonProxyProvider.get(), pushProblemTrackerProvider.get(), syncChangeSetCalculatorProvider.get(), restMessageHeaderPersisterProvider.get(), provideVirtualFolderRepositoryProvider.get(), providePreferencesProvider.get(),
          DoubleCheck.lazy(provideMailSyncModuleAdapterProvider), DoubleCheck.lazy(downloadSmartFolderMessagesHeadersCommandProvider), DoubleCheck.lazy(getSmartFolderMessageIdsCommandProvider), provideBackgroundDispatcherProvider.get(), oneInboxSupportProvider.get()));
      // SingleCheck caches the dispatcher, but two threads racing on the first get() may each
      // build one.
      this.appMessageDispatcherProvider = SingleCheck.provider(new AppMessageDispatcher_Factory(provideApplicationContextProvider));
      // SingleCheck caches the count helper under the same rule. It reads
      // provideVirtualFolderRepositoryProvider, which must be set before this method runs.
      this.virtualFolderCountHelperProvider = SingleCheck.provider(new VirtualFolderCountHelper_Factory(provideVirtualFolderRepositoryProvider));
    }

    /**
     * Each create() call stores the provider objects it is handed, so a field must be assigned
     * before any line that passes it. Fields read here but never assigned here, such as
     * provideFolderRepositoryProvider, mailSyncerProvider and virtualFolderCountHelperProvider,
     * must already be set when this method runs. Otherwise a null is captured and fails only
     * later, on first get().
     */
    private void initialize5(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Unscoped: a new persister is built for every RestUiController.
      this.folderListPersisterProvider = new FolderListPersister_Factory(provideFolderRepositoryProvider);
      this.folderManagementRepoProvider = () -> new FolderManagementRepo(provideFolderRepositoryProvider.get(), provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get(), folderManager());
      // No dependencies. The cached converter may be built twice if first requested from two
      // threads at once, so callers should not rely on its identity.
      this.folderToRestFolderResponseConverterProvider = SingleCheck.provider(FolderToRestFolderResponseConverter_Factory.InstanceHolder.INSTANCE);
      // Unscoped: each get() builds a new controller with new persister and repo instances. It
      // must follow the three lines above, which assign the providers it captures.
      this.restUiControllerProvider = () -> restUiController();
      // DoubleCheck, so MailOperationFactory and any other holder share one spinner state across
      // threads.
      this.spinnerStateManagerProvider = DoubleCheck.provider(SpinnerStateManager_Factory.create());
      // One shared operation per component, created lazily on the first get() through the module.
      this.provideListSmartFolderOperationProvider = DoubleCheck.provider(new MailSyncDaggerModule_ProvideListSmartFolderOperationFactory());
      // Delegate is set once the operation enqueuer is wired below, breaking the dependency cycle
      this.persistentCommandEnqueuerProvider = new DelegateFactory();
      // Cached, but built from whichever MailSyncer mailSyncerProvider returns on first use.
      this.refreshFolderUseCaseProvider = SingleCheck.provider(new RefreshFolderUseCase_Factory(mailSyncerProvider));
      // This receives the still-empty delegate. The cycle is PersistentCommandEnqueuer →
      // OperationEnqueuer → MailOperationFactory → EmptySpamOrTrashFolderUseCase →
      // PersistentCommandEnqueuer. Building this use case before the delegate is set further down
      // would throw IllegalStateException.
      this.emptySpamOrTrashFolderUseCaseProvider = SingleCheck.provider((dagger.internal.Provider<EmptySpamOrTrashFolderUseCase>) () -> new EmptySpamOrTrashFolderUseCase(provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), persistentCommandEnqueuerProvider.get(), refreshFolderUseCaseProvider.get()));
      // Unscoped: each get() creates a new notifier bound to the application context.
      this.widgetNotifierProvider = new WidgetNotifier_Factory(provideApplicationContextProvider);
      this.provideTrackAndTraceRepoProvider = SingleCheck.provider(new TrackAndTraceModule_ProvideTrackAndTraceRepoFactory());
      // Unscoped. It reads virtualFolderCountHelperProvider and
      // provideVirtualFolderRepositoryProvider, which must already be assigned.
      this.folderCountsUpdaterProvider = new FolderCountsUpdater_Factory(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, virtualFolderCountHelperProvider);
      // This captures seventeen providers, all assigned above or earlier. Moving it above any of
      // them would capture a null. SingleCheck caches one factory, but under a concurrent first
      // get() it may build two.
      this.mailOperationFactoryProvider = SingleCheck.provider((dagger.internal.Provider<MailOperationFactory>) () -> new MailOperationFactory(DoubleCheck.lazy(provideFolderRepositoryProvider), DoubleCheck.lazy(provideMailRepositoryProvider), DoubleCheck.lazy(provideMailProviderClientProvider), DoubleCheck.lazy(commandsProvider), DoubleCheck.lazy(inboxAdDeleterProvider), DoubleCheck.lazy(providePreferencesProvider), DoubleCheck.lazy(mailSyncerProvider), DoubleCheck.lazy(appMessageDispatcherProvider),
          DoubleCheck.lazy(virtualFolderCountHelperProvider), DoubleCheck.lazy(spinnerStateManagerProvider), DoubleCheck.lazy(provideListSmartFolderOperationProvider), DoubleCheck.lazy(emptySpamOrTrashFolderUseCaseProvider), DoubleCheck.lazy(widgetNotifierProvider), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideTrackAndTraceRepoProvider), DoubleCheck.lazy(folderCountsUpdaterProvider)));
      this.mailOperationQueueDependencyHandlerProvider = SingleCheck.provider(MailOperationQueueDependencyHandler_Factory.InstanceHolder.INSTANCE);
      // Wraps the application context only. It must precede the scheduler line, which captures it.
      this.enqueuerProvider = SingleCheck.provider(new RetryOperationsWorker_Enqueuer_Factory(provideApplicationContextProvider));
      // The scheduler must be assigned before the queue handle line that passes it.
      this.retryOperationsSchedulerProvider = SingleCheck.provider(RetryOperationsScheduler_Factory.create(enqueuerProvider));
      // The adapter needs only the crash reporter provider, which must already be assigned.
      this.mailOperationQueueModuleAdapterProvider = SingleCheck.provider(new MailOperationQueueModuleAdapter_Factory(provideCrashReporterProvider));
      // Exactly one handle per component. The queue below is built from this same handle, so both
      // stay paired.
      this.provideMainOperationQueueHandleProvider = DoubleCheck.provider(new MailOperationQueueModule_ProvideMainOperationQueueHandleFactory(mailOperationQueueModuleParam, provideApplicationContextProvider, mailOperationFactoryProvider, mailOperationQueueDependencyHandlerProvider, retryOperationsSchedulerProvider, mailOperationQueueModuleAdapterProvider));
      // One main queue per component. Every OperationEnqueuer built below shares it, even though
      // the enqueuer itself is unscoped.
      this.provideMainOperationQueueProvider = DoubleCheck.provider(new MailOperationQueueModule_ProvideMainOperationQueueFactory(mailOperationQueueModuleParam, provideMainOperationQueueHandleProvider, connectivityManagerWrapperProvider));
      // Unscoped, so each get() builds a new OperationEnqueuer. It must follow the queue line,
      // because it captures provideMainOperationQueueProvider.
      this.operationEnqueuerProvider = new OperationEnqueuer_Factory(provideMailProviderClientProvider, providePreferencesProvider, provideFolderRepositoryProvider, mailOperationFactoryProvider, provideMainOperationQueueProvider, provideCrashReporterProvider);
      // This closes the cycle. It must come after the operation enqueuer line, because the factory
      // captures operationEnqueuerProvider. setDelegate may run only once; a second call throws
      // IllegalStateException. The SingleCheck wrapper makes every holder of the delegate reuse
      // the cached enqueuer.
      DelegateFactory.setDelegate(persistentCommandEnqueuerProvider, SingleCheck.provider(PersistentCommandEnqueuer_Factory.create(providePreferencesProvider, provideCommandExecutorProvider, operationEnqueuerProvider)));
      // Unscoped: every get() calls the module method again to fetch the SharedPreferences.
      this.provideTrafficControlSharedPreferencesProvider = new ApplicationModule_ProvideTrafficControlSharedPreferencesFactory(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped, and depends on timeRetrieverProvider already being assigned.
      this.trafficControlPreferencesWrapperProvider = new TrafficControlPreferencesWrapper_Factory(provideTrafficControlSharedPreferencesProvider, timeRetrieverProvider);
      // DoubleCheck keeps a single DataStore per component. Jetpack DataStore does not allow two
      // active instances for the same file in one process, so this must not become unscoped or
      // SingleCheck.
      this.provideDataStoreProvider = DoubleCheck.provider(DataStorageModule_ProvideDataStoreFactory.create(dataStorageModuleParam, provideApplicationContextProvider));
    }

    /**
     * Reads providers assigned elsewhere and assigns more in dependency order. Moving a statement
     * above the one that assigns a field it reads would capture null and fail only on first get().
     */
    private void initialize6(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module scopeModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      this.provideNewsletterJumpsDataStoreProvider = DoubleCheck.provider(DataStorageModule_ProvideNewsletterJumpsDataStoreFactory.create(dataStorageModuleParam, provideDataStoreProvider));
      // SingleCheck caches the first instance but does not lock, so concurrent first calls may
      // each build one.
      this.featuresConfigBlockProvider = SingleCheck.provider(new FeaturesConfigBlock_Factory(provideConfigHandlerSharedPreferencesProvider));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(new Swipe2UpsellDebugPreferences_Factory(provideApplicationContextProvider));
      this.appMonConfigBlockProvider = SingleCheck.provider(AppMonConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.permissionPlayOutConfigBlockProvider = SingleCheck.provider(PermissionPlayOutConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      this.postAviseAccountBrandMatcherProvider = SingleCheck.provider(PostAviseAccountBrandMatcher_Factory.create(this.provideApplicationProvider));
      // These four factories are unscoped: each get() returns a new instance backed by the shared
      // preferences or context.
      this.analyticsConfigBlockProvider = AnalyticsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.oneInboxPreferencesProvider = OneInboxPreferences_Factory.create(provideApplicationContextProvider);
      this.webLoginConfigBlockProvider = WebLoginConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      this.uclFeatureConfigBlockProvider = UclFeatureConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, smadi2XDataStoreManagerProvider);
      // Needs every config block and matcher above already assigned. Moving it earlier would hand
      // the factory null providers.
      this.featureProvider = SingleCheck.provider(new FeatureProvider_Factory(provideApplicationContextProvider, featuresConfigBlockProvider, swipe2UpsellConfigBlockProvider, swipe2UpsellDebugPreferencesProvider, () -> provideHelpAndFeedbackConfigProvider.get(), () -> bindMailCategoryNotificationConfigProvider.get(), providePreferencesProvider,
          MapFactory.<FeatureEnum, Feature>builder(0).build()));
      // provideFeatureManagerProvider was handed out earlier as a DelegateFactory to break a
      // dependency cycle. Its delegate is set here, exactly once. get() before this throws, and a
      // second setDelegate fails.
      DelegateFactory.setDelegate(provideFeatureManagerProvider, DoubleCheck.provider(new ApplicationModule_ProvideFeatureManagerFactory(applicationModuleParam, featureProvider)));
      DelegateFactory.setDelegate(mailAppMonProxyProvider, SingleCheck.provider(new MailAppMonProxy_Factory(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule), provideAppMonProvider, () -> provideIoScopeProvider.get())));
      this.provideAppMonInterceptorProvider = new NetworkModule_ProvideAppMonInterceptorFactory(networkModuleParam, mailAppMonProxyProvider);
      this.provideHttpLoggingInterceptorProvider = NetworkModule_ProvideHttpLoggingInterceptorFactory.create(networkModuleParam);
      this.trafficControlConfigBlockProvider = SingleCheck.provider(TrafficControlConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      final TrafficControlProvider_Factory trafficControlProviderFactory = new TrafficControlProvider_Factory((TrafficControlPreferencesWrapper_Factory) trafficControlPreferencesWrapperProvider, timeRetrieverProvider, new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule), mailAppMonProxyProvider, provideSelectedStateRepositoryProvider, new IoDispatcherProvider(dispatcherComponentParam));
      this.trafficControlProvider = trafficControlProviderFactory;
      this.provideTrafficControlInterceptorProvider = new NetworkModule_ProvideTrafficControlInterceptorFactory(networkModuleParam, trafficControlProviderFactory, mailAppMonProxyProvider);
      // builder(1, 2) declares one single-element provider and two collection providers. The
      // counts must match the add calls, so adding a contribution means bumping the matching
      // number. For example, a second addProvider needs builder(2, 2). Being a Set, equal
      // interceptors collapse into one entry, and a new set is built on every get().
      this.setOfInterceptorProvider = SetFactory.<Interceptor>builder(1, 2).addCollectionProvider(provideAppMonInterceptorProvider).addCollectionProvider(provideHttpLoggingInterceptorProvider).addProvider(provideTrafficControlInterceptorProvider).build();
      // DoubleCheck means the interceptor set is read only once, when the client is first created.
      // Interceptors contributed later do not reach this client.
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, providesBaseOkHttpClientProvider, setOfInterceptorProvider));
      DelegateFactory.setDelegate(provideMailCommunicatorProvider, DoubleCheck.provider((dagger.internal.Provider<MailCommunicatorProvider>) () -> new MailCommunicatorProvider(DoubleCheck.lazy(provideNetworkCommunicatorProvider), provideOkHttpClientProvider2.get(), provideApplicationContextProvider.get(), trafficControlProvider.get(), timeRetrieverProvider.get(), providePreferencesProvider.get())));
      // Not wrapped in a caching provider, so each get() goes back to dispatcherComponentParam.
      this.ioDispatcherProvider = new IoDispatcherProvider(dispatcherComponentParam);
      // The push problem tracker takes the IO dispatcher provider itself, so it is built once that exists.
      this.pushProblemTrackerProvider = DoubleCheck.provider(new PushProblemTracker_Factory(provideApplicationContextProvider, (IoDispatcherProvider) ioDispatcherProvider));
      // Unscoped: each get() builds a new repository around the shared mail communicator, I/O
      // context and preferences.
      this.obfuscatedAccountIdRepositoryImplProvider = (dagger.internal.Provider<ObfuscatedAccountIdRepository>) () -> obfuscatedAccountIdRepositoryImpl();
      // The worker factory is cached once per component, but the repository provider it receives
      // stays unscoped. The raw cast adapts the Dagger provider to the javax.inject.Provider
      // parameter the factory expects.
      this.factoryProvider = DoubleCheck.provider(ObfuscatedUserIdWorker_Factory_Factory.create(providePreferencesProvider, provideCrashReporterProvider, (javax.inject.Provider) obfuscatedAccountIdRepositoryImplProvider));
    }

    /**
     * Factories keep a reference to each Provider field they are given; they do not read a
     * value at this point. Every field passed in must therefore already hold its provider.
     * Fields such as provideApplicationContextProvider, ioDispatcherProvider, factoryProvider
     * and provideCrashReporterProvider are read here but not set here, so they must be filled
     * before this method runs. A null passed in would only fail later, on the first get().
     * Inside the method, each assignment must also come after the assignments it reads.
     */
    private void initialize7(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam,
            final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam,
            final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam,
            final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
            final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam,
            final Smadi2DaggerModule smadi2DaggerModuleParam,
            final AlertCenterDaggerModule alertCenterDaggerModuleParam,
            final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
            final AuthenticationDaggerModule authenticationDaggerModuleParam,
            final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
            final DispatcherComponent dispatcherComponentParam) {
        // The builder counts are one individual contribution and zero collection
        // contributions. These match the single addProvider call, so adding another
        // WorkerFactory means changing the first count too. The set is rebuilt from
        // factoryProvider on every get().
        this.setOfWorkerFactoryProvider = SetFactory.<WorkerFactory>builder(1, 0).addProvider(factoryProvider)
                .build();
        // Scoped, so every caller shares one DelegatingWorkerFactory. It wraps
        // setOfWorkerFactoryProvider and must stay below that line.
        this.delegatingWorkerFactoryProvider = DoubleCheck.provider(DelegatingWorkerFactory_Factory
                .create(setOfWorkerFactoryProvider));
        // Also scoped. It reads delegatingWorkerFactoryProvider, so it has to come after that
        // assignment.
        this.workManagerConfigurationProvider = DoubleCheck.provider(WorkManagerConfigurationProvider_Factory
                .create(provideApplicationContextProvider, delegatingWorkerFactoryProvider));
        // Not cached here. Every get() calls the module's provision method again.
        this.provideWorkManagerProvider = (dagger.internal.Provider) WorkManagerComponent_Module_ProvideWorkManagerFactory
                .create(provideApplicationContextProvider);
        // Needs provideWorkManagerProvider from the line above, plus two providers that must
        // be assigned before this method runs.
        this.enqueuerProvider2 = SingleCheck.provider(ObfuscatedUserIdWorker_Enqueuer_Factory
                .create(provideWorkManagerProvider, obfuscatedAccountIdRepositoryImplProvider,
                        provideCrashReporterProvider));
        // Each coroutine scope is scoped to this component and bound to its own dispatcher
        // provider. The IO dispatcher provider must already be set when this line runs.
        this.provideIoScopeProvider = DoubleCheck.provider(new ScopeComponent_Module_ProvideIoScopeFactory(moduleParam, ioDispatcherProvider));
        // Must be assigned before provideMainScopeProvider takes it on the next line.
        this.mainDispatcherProvider = new MainDispatcherProvider(dispatcherComponentParam);
        this.provideMainScopeProvider = DoubleCheck.provider(new ScopeComponent_Module_ProvideMainScopeFactory(moduleParam, mainDispatcherProvider));
        // Must be assigned before provideDefaultScopeProvider takes it on the next line.
        this.defaultDispatcherProvider = new DefaultDispatcherProvider(dispatcherComponentParam);
        this.provideDefaultScopeProvider = DoubleCheck.provider(new ScopeComponent_Module_ProvideDefaultScopeFactory(moduleParam, defaultDispatcherProvider));
        // SingleCheck caches the executor once it is built. Its three dependencies must
        // already be assigned when this method runs.
        this.mailViewAttachmentNetworkExecutorProvider = SingleCheck
                .provider(new MailViewAttachmentNetworkExecutor_Factory(provideMailCommunicatorProvider,
                        provideMailProviderClientProvider, providePreferencesProvider));
        // Unscoped, so every get() yields a new creator. pgpKeyImportProvider below takes this
        // field, so it has to stay after this line.
        this.tokenizedAttachmentUriCreatorProvider = new TokenizedAttachmentUriCreator_Factory(
                provideApplicationContextProvider, provideMailApplicationProvider,
                        providePreferencesProvider);
        this.pgpKeyImportProvider = PgpKeyImport_Factory
                .create(tokenizedAttachmentUriCreatorProvider, provideApplicationContextProvider);
        // These four lines form a chain: store, then config, then test group, then cloud
        // plugin. Each line reads the field set on the line before it, so their order is
        // fixed. None of them is cached, so each CloudPluginImpl request builds the whole
        // chain again.
        this.cloudPluginImplProvider = new CloudPluginImpl_Factory(provideApplicationContextProvider,
                cloudAccessGateProvider());
        this.versionCodeProvider = new VersionCodeProvider_Factory(provideApplicationContextProvider);
        this.billingUserInventoryProvider = BillingUserInventory_Factory.create(provideApplicationContextProvider);
        this.dayAndNightModeHelperProvider = new DayAndNightModeHelper_Factory(provideApplicationContextProvider);
        // Scoped, so one AppWidgetDatabase instance is shared. It must be assigned before
        // uiVariantsGeneratorProvider.
        this.provideAppWidgetDatabaseProvider = DoubleCheck.provider(new AppWidgetModule_ProvideAppWidgetDatabaseFactory(appWidgetModuleParam, provideApplicationContextProvider));
        // Reads dayAndNightModeHelperProvider and provideAppWidgetDatabaseProvider, which are
        // both assigned just above.
        this.uiVariantsGeneratorProvider = new UiVariantsGenerator_Factory(new DayAndNightModeHelper_Factory(provideApplicationContextProvider),
                provideAppWidgetDatabaseProvider, OneInboxSupportProvider_Factory.InstanceHolder.INSTANCE, upsellFeatureProvider());
        // The crash-tracking opt-out is read from the Sentry config store of MailSentryInitializer.
        // uiVariantsGeneratorProvider is assigned just above; the other providers must already be set.
        this.indexPixelParametersProvider = new IndexPixelParameters_Factory(
                () -> mailSentryInitializerProvider.get().getSentryConfigStore(), smartInboxPermissionStoreProvider,
                providePayMailManagerProvider, provideFolderRepositoryProvider,
                (UiVariantsGenerator_Factory) uiVariantsGeneratorProvider);
        // SingleCheck caches the storage once it is built. More than one instance can appear
        // only if the first requests race each other.
        this.googleConsentStorageProvider = SingleCheck.provider(new GoogleConsentStorage_Factory(provideApplicationContextProvider));
        // Scoped. It depends only on the tracker module, so it can sit anywhere in this
        // method.
        this.provideReachTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) TrackerModule_ProvideReachTrackerFactory
                .create(trackerModuleParam));
    }

    // Wires consent, tracking, attachment, news, pin lock and config block providers.
    private void initialize8(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module scopeModule, final DispatcherComponent dispatcherComponentParam) {
      // This must stay ahead of 204 and 205, because both capture this field's value at creation.
      // provideApplicationContextProvider and the other inputs not assigned in this method must
      // already be set when initialize8 runs. The binding is unscoped, so each get() builds a new
      // storage.
      this.tracoUserConsentStorageProvider = new TracoUserConsentStorage_Factory(provideApplicationContextProvider);
      // SingleCheck caches the first instance without locking. If two threads make the first call
      // at the same time, each may construct one, and only one is kept.
      this.consentStorageProvider = SingleCheck.provider((dagger.internal.Provider<ConsentStorage>) () -> new ConsentStorage(providePreferencesProvider.get(), googleConsentStorageProvider.get(), DoubleCheck.lazy(provideReachTrackerProvider), tracoUserConsentStorageProvider.get()));
      // Unscoped, so each get() creates a new status provider, while all of them share the
      // ConsentStorage cached at 204.
      this.consentStatusProvider = (dagger.internal.Provider<ConsentStatusProvider>) () -> consentStatusProvider();
      // DoubleCheck synchronises the first access, so the module method runs at most once for this
      // component.
      this.provideIsInstrumentationTestProvider = DoubleCheck.provider(new ApplicationModule_ProvideIsInstrumentationTestFactory());
      this.playStoreAvailabilityHelperProvider = new PlayStoreAvailabilityHelper_Factory(providePreferencesProvider, provideApplicationContextProvider);
      this.provideCollectorProvider = new Tracking2DaggerModule_ProvideCollectorFactory();
      // Unscoped, so each get() creates a new store.
      this.cloudNameABTestStoreProvider = CloudNameABTestStore_Factory.create(provideApplicationContextProvider);
      // Assigned before 211 because the tracking plugin captures this provider.
      this.cloudNameConfigBlockProvider = CloudNameConfigBlock_Factory.create(cloudNameABTestStoreProvider);
      // The plugin is unscoped, so each get() creates a new one.
      this.trackingModulePluginProvider = () -> trackingModulePlugin();
      // This must follow 211 because it captures trackingModulePluginProvider. The repository is
      // cached by DoubleCheck, so it keeps the plugin instance obtained when it was first built,
      // even though the plugin binding creates a new one on every get().
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider<AttachmentRepository>) () -> new AttachmentRepository(provideApplicationContextProvider.get(), DoubleCheck.lazy(provideRoomMailDatabaseProvider), provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), mailViewAttachmentNetworkExecutorProvider.get(), provideBackgroundDispatcherProvider.get()));
      // Cached with SingleCheck, so one filter may be built more than once under a concurrent
      // first call, but only one is kept.
      this.newsAccountFilterProvider = SingleCheck.provider(new NewsAccountFilter_Factory(provideApplicationProvider, providePreferencesProvider, providePayMailManagerProvider));
      // This must follow 213, and it shares the cached filter from there.
      this.newsPushAccountManagerProvider = SingleCheck.provider(new NewsPushAccountManager_Factory(newsAccountFilterProvider));
      // DoubleCheck gives one PinLockManager per component, with thread-safe first creation.
      this.pinLockManagerProvider = DoubleCheck.provider(new PinLockManager_Factory(provideApplicationContextProvider, provideMailApplicationProvider));
      // Each concrete block is cached with SingleCheck first, and only then handed to its
      // CocosModule wrapper. That way the wrapper always receives the same concrete instance.
      // Changing this order would hand the wrapper a null or stale reference.
      this.modulesConfigBlockProvider = SingleCheck.provider(ModulesConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideModulesConfigBlockProvider = CocosModule_ProvideModulesConfigBlockFactory.create(cocosModuleParam, modulesConfigBlockProvider);
      // Reuses advertisementConfigBlockProvider, the same provider that the tracking plugin at 211
      // already captured.
      this.provideAdvertisementConfigBlockProvider = CocosModule_ProvideAdvertisementConfigBlockFactory.create(cocosModuleParam, advertisementConfigBlockProvider);
      this.provideTrackAndTraceConfigBlockProvider = CocosModule_ProvideTrackAndTraceConfigBlockFactory.create(cocosModuleParam, smartInboxConfigBlockProvider);
      this.cardDavConfigBlockProvider = SingleCheck.provider(CardDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideCardDavConfigBlockProvider = CocosModule_ProvideCardDavConfigBlockFactory.create(cocosModuleParam, cardDavConfigBlockProvider);
      this.calDavConfigBlockProvider = SingleCheck.provider(CalDavConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideCalDavConfigBlockProvider = CocosModule_ProvideCalDavConfigBlockFactory.create(cocosModuleParam, calDavConfigBlockProvider);
      this.interceptionsConfigBlockProvider = SingleCheck.provider(InterceptionsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideInterceptionsConfigBlockProvider = CocosModule_ProvideInterceptionsConfigBlockFactory.create(cocosModuleParam, interceptionsConfigBlockProvider);
      this.spamSettingsConfigBlockProvider = SingleCheck.provider(SpamSettingsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
    }

    // Wires the cocos config block providers and the data store managers they depend on.
    private void initialize9(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // spamSettingsConfigBlockProvider is not assigned in this method, so it must be set before
      // this line. Otherwise the factory would capture a null provider and fail only when get() is
      // first called.
      provideSpamSettingsConfigBlockProvider = CocosModule_ProvideSpamSettingsConfigBlockFactory.create(cocosModuleParam, spamSettingsConfigBlockProvider);
      // SingleCheck caches the first block returned, so every later get() yields that same
      // RegistrationConfigBlock. Under concurrent first access more than one instance may be
      // built, but only one is kept.
      registrationConfigBlockProvider = SingleCheck.provider(RegistrationConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      provideRegistrationConfigBlockProvider = CocosModule_ProvideRegistrationConfigBlockFactory.create(cocosModuleParam, registrationConfigBlockProvider);
      // The feature, swipe-to-upsell, permission play-out and analytics block providers are taken
      // as already assigned, like the spam settings provider.
      provideFeatureConfigBlockProvider = new CocosModule_ProvideFeatureConfigBlockFactory(cocosModuleParam, featuresConfigBlockProvider);
      provideSwipe2UpsellConfigBlockProvider = new CocosModule_ProvideSwipe2UpsellConfigBlockFactory(cocosModuleParam, swipe2UpsellConfigBlockProvider);
      provideAlertCenterFeatureBlockProvider = CocosModule_ProvideAlertCenterFeatureBlockFactory.create(cocosModuleParam, AlertCenterFeatureConfigBlock_Factory.create(AlertCenterDataStoreManager_Factory.create(provideApplicationContextProvider)));
      providePermissionPlayOutConfigBlockProvider = CocosModule_ProvidePermissionPlayOutConfigBlockFactory.create(cocosModuleParam, permissionPlayOutConfigBlockProvider);
      provideAnalyticsConfigBlockProvider = CocosModule_ProvideAnalyticsConfigBlockFactory.create(cocosModuleParam, analyticsConfigBlockProvider);
      // DoubleCheck guarantees a single SharedPreferences instance even under concurrent first
      // access. Every TimeoutConfigBlock therefore reads and writes the same preferences object.
      provideTimeoutSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideTimeoutSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
      // Must be assigned before the timeout block factory on the next line captures it. This
      // provider is unscoped, so each get() builds a new Enqueuer.
      enqueuerProvider3 = PostAviseUserStateUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider);
      // Depends on the two providers assigned just above. Moving this line before either of them
      // would hand the factory a null reference.
      timeoutConfigBlockProvider = SingleCheck.provider(TimeoutConfigBlock_Factory.create(provideTimeoutSharedPreferencesProvider, enqueuerProvider3));
      provideTimeoutConfigBlockProvider = CocosModule_ProvideTimeoutConfigBlockFactory.create(cocosModuleParam, timeoutConfigBlockProvider);
      ratingTypeConfigBlockProvider = SingleCheck.provider(RatingTypeConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      provideRatingTypeConfigBlockProvider = CocosModule_ProvideRatingTypeConfigBlockFactory.create(cocosModuleParam, ratingTypeConfigBlockProvider);
      // Not wrapped in SingleCheck, so every get() of this provider or of
      // provideLoginWizardConfigBlockProvider creates a new LoginWizardConfigBlock over the shared
      // preferences.
      loginWizardConfigBlockProvider = LoginWizardConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      provideLoginWizardConfigBlockProvider = CocosModule_ProvideLoginWizardConfigBlockFactory.create(cocosModuleParam, loginWizardConfigBlockProvider);
      // trafficControlConfigBlockProvider is taken as already assigned before this method.
      provideTrafficControlConfigBlockProvider = CocosModule_ProvideTrafficControlConfigBlockFactory.create(cocosModuleParam, trafficControlConfigBlockProvider);
      netIdConfigBlockProvider = SingleCheck.provider(NetIdConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      provideNetIdConfigBlockProvider = CocosModule_ProvideNetIdConfigBlockFactory.create(cocosModuleParam, netIdConfigBlockProvider);
      // Unscoped like the login wizard block, so each get() returns a new NewsConfigBlock.
      newsConfigBlockProvider = NewsConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider);
      provideNewsConfigBlockProvider = CocosModule_ProvideNewsConfigBlockFactory.create(cocosModuleParam, newsConfigBlockProvider);
      // oneInboxTextConfigBlockProvider is taken as already assigned before this method.
      provideOneInboxTextConfigBlockProvider = CocosModule_ProvideOneInboxTextConfigBlockFactory.create(cocosModuleParam, oneInboxTextConfigBlockProvider);
      // The data store manager provider is unscoped. Since the trusted dialog block below is
      // cached by SingleCheck, only the manager passed to the first block created stays in use
      // through that block.
      trustedDialogDataStoreManagerProvider = TrustedDialogDataStoreManager_Factory.create(provideApplicationContextProvider);
      // Must follow the data store manager assignment above, which this factory captures.
      trustedDialogConfigBlockProvider = SingleCheck.provider(TrustedDialogConfigBlock_Factory.create(trustedDialogDataStoreManagerProvider));
      provideTrustedDialogConfigBlockProvider = CocosModule_ProvideTrustedDialogConfigBlockFactory.create(cocosModuleParam, trustedDialogConfigBlockProvider);
      // Unscoped, so each get() builds a new NotificationDelayDataStoreManager from the
      // application context.
      notificationDelayDataStoreManagerProvider = NotificationDelayDataStoreManager_Factory.create(provideApplicationContextProvider);
    }

    // Wires the config block providers and assembles the set of all config blocks.
    private void initialize10(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponent) {
      // The concrete block is wrapped in SingleCheck, so it is created once and cached. The inline
      // assignment keeps that cached provider in a field, so the CocosModule binding and any
      // direct injection share one NotificationConfigBlock.
      this.provideNotificationDelayConfigBlockProvider = CocosModule_ProvideNotificationDelayConfigBlockFactory.create(cocosModuleParam, notificationConfigBlockProvider = SingleCheck.provider(NotificationConfigBlock_Factory.create(notificationDelayDataStoreManagerProvider)));
      // webLoginConfigBlockProvider is only read here, so it has to be assigned by an earlier
      // step.
      this.provideWebLoginConfigBlockProvider = CocosModule_ProvideWebLoginConfigBlockFactory.create(cocosModuleParam, webLoginConfigBlockProvider);
      // The data store manager factory is not cached, but it is only called when the single cached
      // Tracking2ConfigBlock is built, so that block keeps one manager.
      this.tracking2ConfigBlockProvider = SingleCheck.provider(Tracking2ConfigBlock_Factory.create(tracking2DataStoreManagerProvider = new Tracking2DataStoreManager_Factory(provideApplicationContextProvider)));
      this.provideTracking2ConfigBlockProvider = CocosModule_ProvideTracking2ConfigBlockFactory.create(cocosModuleParam, tracking2ConfigBlockProvider);
      // Builds the block from the config handler SharedPreferences provider; the preferences
      // provider must be set before this line.
      this.clientConfirmationPromptConfigBlockProvider = SingleCheck.provider(ClientConfirmationPromptConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.provideClientConfirmationPromptConfigBlockProvider = CocosModule_ProvideClientConfirmationPromptConfigBlockFactory.create(cocosModuleParam, clientConfirmationPromptConfigBlockProvider);
      // Same pattern as Tracking2: a cached block over an uncached data store manager built from
      // the application context.
      this.eSimConfigBlockProvider = SingleCheck.provider(ESimConfigBlock_Factory.create(eSimDataStoreManagerProvider = ESimDataStoreManager_Factory.create(provideApplicationContextProvider)));
      this.provideESimConfigBlockProvider = CocosModule_ProvideESimConfigBlockFactory.create(cocosModuleParam, eSimConfigBlockProvider);
      // Reuses provideNewsletterJumpsDataStoreProvider instead of creating a store, so the block
      // shares whatever that binding supplies.
      this.newsletterJumpConfigBlockProvider = SingleCheck.provider(NewsletterJumpConfigBlock_Factory.create(provideNewsletterJumpsDataStoreProvider));
      this.provideNewsletterJumpBlockProvider = CocosModule_ProvideNewsletterJumpBlockFactory.create(cocosModuleParam, newsletterJumpConfigBlockProvider);
      this.smadi2XConfigBlockProvider = SingleCheck.provider(Smadi2XConfigBlock_Factory.create(smadi2XDataStoreManagerProvider));
      this.provideSmadi2XConfigBlockProvider = CocosModule_ProvideSmadi2XConfigBlockFactory.create(cocosModuleParam, smadi2XConfigBlockProvider);
      // The undo-send storage needs both the application context and the background dispatcher;
      // both providers must be set before this line.
      this.undoSendConfigBlockProvider = SingleCheck.provider(UndoSendConfigBlock_Factory.create(undoSendDataStorageProvider = UndoSendDataStorage_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider)));
      // The module factory is not wrapped in SingleCheck, so each get() calls the module method
      // again. It always receives the same cached block.
      this.provideUndoSendBlockProvider = CocosModule_ProvideUndoSendBlockFactory.create(cocosModuleParam, undoSendConfigBlockProvider);
      // Same context and dispatcher requirement as undo-send; the storage provider is kept in a
      // field for reuse elsewhere.
      this.premiumProvisioningConfigBlockProvider = SingleCheck.provider(PremiumProvisioningConfigBlock_Factory.create(premiumProvisioningDataStorageProvider = PremiumProvisioningDataStorage_Factory.create(provideApplicationContextProvider, provideBackgroundDispatcherProvider)));
      this.providePremiumProvisioningBlockProvider = CocosModule_ProvidePremiumProvisioningBlockFactory.create(cocosModuleParam, premiumProvisioningConfigBlockProvider);
      // uclFeatureConfigBlockProvider and cloudNameConfigBlockProvider on the next line are only
      // read here, not created.
      this.provideUclFeatureBlockProvider = CocosModule_ProvideUclFeatureBlockFactory.create(cocosModuleParam, uclFeatureConfigBlockProvider);
      this.provideCloudNameConfigBlockProvider = CocosModule_ProvideCloudNameConfigBlockFactory.create(cocosModuleParam, cloudNameConfigBlockProvider);
      // The AppMon block comes from AppMonModule, not CocosModule, but it is still added to the
      // same set.
      this.provideAppMonConfigBlockProvider = AppMonModule_ProvideAppMonConfigBlockFactory.create(appMonModuleParam, appMonConfigBlockProvider);
      // The 33 in builder(33, 0) equals the number of addProvider calls below, and 0 is the number
      // of collection contributions. Keep the count in step when adding or removing a block. This
      // line must stay last in the method, because every provide* field it reads is set above. The
      // factory is not wrapped in SingleCheck, so the set is assembled on each get(), while the
      // blocks inside it come from their cached providers. Because the result is a Set, blocks
      // that are equal count once.
      this.setOfConfigBlockOfConfigDocumentProvider = SetFactory.<ConfigBlock<ConfigDocument>>builder(33, 0).addProvider(provideModulesConfigBlockProvider).addProvider(provideAdvertisementConfigBlockProvider).addProvider(provideTrackAndTraceConfigBlockProvider).addProvider(provideCardDavConfigBlockProvider).addProvider(provideCalDavConfigBlockProvider).addProvider(provideInterceptionsConfigBlockProvider).addProvider(provideSpamSettingsConfigBlockProvider).addProvider(provideRegistrationConfigBlockProvider).addProvider(provideFeatureConfigBlockProvider).addProvider(provideSwipe2UpsellConfigBlockProvider).addProvider(provideAlertCenterFeatureBlockProvider).addProvider(providePermissionPlayOutConfigBlockProvider).addProvider(provideAnalyticsConfigBlockProvider).addProvider(provideTimeoutConfigBlockProvider).addProvider(provideRatingTypeConfigBlockProvider).addProvider(provideLoginWizardConfigBlockProvider).addProvider(provideTrafficControlConfigBlockProvider).addProvider(provideNetIdConfigBlockProvider).addProvider(provideNewsConfigBlockProvider).addProvider(provideOneInboxTextConfigBlockProvider).addProvider(provideTrustedDialogConfigBlockProvider).addProvider(provideNotificationDelayConfigBlockProvider).addProvider(provideWebLoginConfigBlockProvider).addProvider(provideTracking2ConfigBlockProvider).addProvider(provideClientConfirmationPromptConfigBlockProvider).addProvider(provideESimConfigBlockProvider).addProvider(provideNewsletterJumpBlockProvider).addProvider(provideSmadi2XConfigBlockProvider).addProvider(provideUndoSendBlockProvider).addProvider(providePremiumProvisioningBlockProvider).addProvider(provideUclFeatureBlockProvider).addProvider(provideCloudNameConfigBlockProvider).addProvider(provideAppMonConfigBlockProvider).build();
    }

    /**
     * Wires one slice of the graph. Several fields it reads are assigned elsewhere, among them the
     * application context, preferences, tracker, feature manager and repository providers. Those
     * must already be set when this runs. Within the method, every provider is assigned above the
     * lines that consume it, so reordering these statements can hand a null Provider to a factory.
     */
    private void initialize11(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam,
        final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // SingleCheck caches the first instance it builds, but unlike DoubleCheck it takes no lock.
      // Concurrent first calls may build more than one CocosConfigHandler, and the last one cached
      // is kept. This provider must exist before the CocosCommandProvider factory below.
      this.cocosConfigHandlerProvider = SingleCheck.provider(new CocosConfigHandler_Factory((SetFactory<ConfigBlock<ConfigDocument>>) setOfConfigBlockOfConfigDocumentProvider, provideConfigHandlerSharedPreferencesProvider));
      // The inner assignments set onBoardingWizardConfigBlockProvider and
      // provideOnBoardingUIConfigBlockProvider inside the same expression. The module-provided
      // config block therefore wraps the cached OnBoardingWizardConfigBlock rather than a fresh
      // one per call. The handler itself is cached on top of that.
      this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(new CocosOnboardingWizardConfigHandler_Factory((OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory) (provideOnBoardingUIConfigBlockProvider = new OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory(onboardingWizardCocosModuleParam,onBoardingWizardConfigBlockProvider = SingleCheck.provider(new OnBoardingWizardConfigBlock_Factory(onboardingWizardConfigSharedPrefWrapperProvider))))));
      // Not wrapped in a caching provider, so every get() builds a new CocosBucketProvider from
      // the context.
      this.cocosBucketProvider = new CocosBucketProvider_Factory(provideApplicationContextProvider);
      this.enqueuerProvider4 = SingleCheck.provider(new NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(provideApplicationContextProvider));
      // Each provider must be non-null at this point. Three of them are built just above: the
      // config handler, the onboarding handler and the news-push enqueuer. The rest, such as pay-mail, version code, app monitoring, billing and the OkHttp
      // client, come from fields assigned outside this method.
      this.cocosCommandProvider = SingleCheck.provider((dagger.internal.Provider<CocosCommandProvider>) () -> new CocosCommandProvider(provideApplicationContextProvider.get(), cocosConfigHandlerProvider.get(), cocosOnboardingWizardConfigHandlerProvider.get(), providePayMailManagerProvider.get(), providePreferencesProvider.get(), versionCodeProvider.get(), cocosBucketProvider.get(), mailAppMonProxyProvider.get(), provideOkHttpClientProvider2.get(), enqueuerProvider4.get()));
      this.enterPasswordNotificationManagerProvider = SingleCheck.provider(new EnterPasswordNotificationManager_Factory(provideApplicationContextProvider, provideTrackerProvider, (ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory) provideAndroid15ActivityOptionsProvider));
      // The JsonAuthorityConfigFactoryFactory provider is assigned inline and left uncached, so
      // each get() builds a new factory object. The stub implementation built from it is held once
      // by DoubleCheck.
      this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(new AuthorityConfigServiceStubImpl_Factory(jsonAuthorityConfigFactoryFactoryProvider = new JsonAuthorityConfigFactoryFactory_Factory(provideApplicationContextProvider), providePreferencesProvider));
      // Unscoped module binding; each get() calls the module method again.
      this.provideOutboxRepoProvider = new OutboxSyncDaggerModule_ProvideOutboxRepoFactory(outboxSyncDaggerModuleParam);
      // DoubleCheck makes this one shared CategoryNavigationHelper. Both the OneInboxMailListRepo
      // and the MailModuleTracker below see the same instance, so this line must stay above both.
      this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.InstanceHolder.INSTANCE);
      // Unscoped, so a new OneInboxMailListRepo is built per get(), while its category helper
      // stays shared.
      this.oneInboxMailListRepoProvider = new OneInboxMailListRepo_Factory(provideVirtualFolderRepositoryProvider, providePreferencesProvider, categoryNavigationHelperProvider);
      // One MailModuleTracker per component. Its ten dependencies are read lazily on its first
      // get(), so only their fields need to be set by then, not their instances built.
      this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(provideTrackerProvider, trackingModulePluginProvider, () -> folderManager(), provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider, provideOneInboxRepositoryProvider));
      this.networkStateTrackingHelperProvider = SingleCheck.provider(new NetworkStateTrackingHelper_Factory(provideApplicationContextProvider));
      // Needs networkStateTrackingHelperProvider from the line above. The enqueuer is cached via
      // SingleCheck and feeds the MailRefresherProvider below.
      this.enqueuerProvider5 = SingleCheck.provider(new OutboxSyncWorker_Enqueuer_Factory(provideApplicationContextProvider));
      this.mailFolderTreeRefresherProvider = SingleCheck.provider(new MailFolderTreeRefresher_Factory(provideListSmartFolderOperationProvider));
      // Unscoped and built on every get(). The outbox enqueuer and the folder-tree refresher are
      // created just above and must stay above; the other inputs are fields assigned elsewhere.
      this.mailRefresherProvider = (dagger.internal.Provider<MailRefresherProvider>) () -> new MailRefresherProvider(provideApplicationContextProvider.get(), providePreferencesProvider.get(), provideFolderRepositoryProvider.get(), persistentCommandEnqueuerProvider.get(), connectivityManagerWrapperProvider.get(), provideVirtualFolderRepositoryProvider.get(), enqueuerProvider5.get(), mailFolderTreeRefresherProvider.get(), mailSyncNetworkCommunicatorProvider.get(), smartInboxPermissionStoreProvider.get(), timeRetrieverProvider.get(), pushProblemTrackerProvider.get(), ioDispatcherProvider.get());
      // Unscoped module binding; the module method runs on every get().
      this.provideCustomTabsLauncherProvider = new ApplicationModule_ProvideCustomTabsLauncherFactory(applicationModuleParam);
      // Unscoped module binding; the module method runs on every get().
      this.provideEsimRepositoryProvider = new EsimDaggerModule_ProvideEsimRepositoryFactory();
    }

    /**
     * The order of the statements below is part of the contract. Each provider is assigned
     * before the first line that passes it on. For example, resourceProvider comes before the
     * IAP creator, and both mailListActionProvider and searchRepoProvider come before
     * actionModeMenuActionsProvider. Fields read here but not assigned here must already hold
     * their providers when this method runs.
     */
    private void initialize12(final ApplicationModule applicationModule, final NetworkModule networkModule,
                              final AppWidgetModule appWidgetModule, final TrackerModule trackerModule,
                              final DeveloperModule developerModule, final CocosModule cocosModule,
                              final OnboardingWizardCocosModule onboardingWizardCocosModule,
                              final MailSearchModule mailSearchModule,
                              final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
                              final DraftSyncDaggerModule draftSyncDaggerModule,
                              final MailOperationQueueModule mailOperationQueueModule,
                              final AppMonModule appMonModule, final TrackAndTraceModule trackAndTraceModule,
                              final LoginDaggerModule loginDaggerModule,
                              final OutboxSyncDaggerModule outboxSyncDaggerModule,
                              final MailSyncDaggerModule mailSyncDaggerModule,
                              final MailListExtensionModule mailListExtensionModule,
                              final SecurityVerificationDaggerModule securityVerificationDaggerModule,
                              final Tracking2DaggerModule tracking2DaggerModule,
                              final Smadi2DaggerModule smadi2DaggerModule,
                              final AlertCenterDaggerModule alertCenterDaggerModule,
                              final EsimDaggerModule esimDaggerModule,
                              final DataStorageModule dataStorageModule,
                              final AuthenticationDaggerModule authenticationDaggerModule,
                              final HelpAndFeedbackModule helpAndFeedbackModule,
                              final ScopeComponent.Module scopeComponentModule,
                              final DispatcherComponent dispatcherComponent) {
      // A bare factory with no SingleCheck or DoubleCheck wrapper builds a new instance on
      // every get(). ResourceProvider and the other plain factories below are therefore not
      // shared between consumers.
      this.resourceProvider = new ResourceProvider_Factory(this.provideApplicationContextProvider);
      this.iAPEntryPointDataCreatorProvider = new IAPEntryPointDataCreator_Factory(new ResourceProvider_Factory(this.provideApplicationContextProvider), upsellFeatureProvider());
      this.mailListClickExecutorProvider = () -> new MailListClickExecutor(provideVirtualFolderRepositoryProvider.get(), provideFolderRepositoryProvider.get(), provideCustomTabsLauncherProvider.get(), new ExternalUrlLauncher(), provideEsimRepositoryProvider.get(), provideAccountManagerProvider.get(), iAPEntryPointDataCreatorProvider.get(), providePreferencesProvider.get(), inboxAdsRepositoryProvider.get(), mailListRepository(), ioDispatcherProvider.get());
      this.mailsDeleteActionHandlerProvider = (dagger.internal.Provider<MailsDeleteActionHandler>) () -> new MailsDeleteActionHandler(persistentCommandEnqueuerProvider.get(), provideMailRepositoryProvider.get());
      this.draftsDeletionActionHandlerProvider = new DraftsDeletionActionHandler_Factory((DraftSyncDaggerModule_ProvideDraftRepoFactory) this.provideDraftRepoProvider);
      this.draftListItemClickExecutorProvider = new DraftListItemClickExecutor_Factory(this.mailComposeStarterProvider);
      // The module instance is captured with its dependencies, so the connector comes from
      // that instance's provide method on each get().
      this.provideDraftsFolderConnectorProvider = new MailListExtensionModule_ProvideDraftsFolderConnectorFactory(mailListExtensionModule, (DraftsDeletionActionHandler_Factory) this.draftsDeletionActionHandlerProvider, (DraftListItemClickExecutor_Factory) this.draftListItemClickExecutorProvider);
      this.outboxDeletionActionHandlerProvider = new OutboxDeletionActionHandler_Factory(new OutboxSyncDaggerModule_ProvideOutboxRepoFactory(outboxSyncDaggerModule));
      this.provideOutboxFolderConnectorProvider = new MailListExtensionModule_ProvideOutboxFolderConnectorFactory(mailListExtensionModule, (OutboxDeletionActionHandler_Factory) this.outboxDeletionActionHandlerProvider);
      // Builds the map from the integer keys 1 and 4 to their connector providers. The
      // capacity of 2 matches the two entries. A lookup with any other key finds nothing, so a
      // new connector needs its own put() here. Each get() of the map asks both entry
      // providers again, and neither entry is cached.
      this.mapOfIntegerAndMailListConnectorProvider = MapFactory.<Integer, MailListConnector>builder(2).put(1, this.provideDraftsFolderConnectorProvider).put(4, this.provideOutboxFolderConnectorProvider).build();
      // SingleCheck keeps the first instance built and returns it afterwards, without locking.
      // If the first get() calls race on several threads, more than one instance can be built,
      // and callers may briefly hold different ones. The click executor, delete handler and
      // connector map are resolved through this wrapper, so they are fixed into the instance
      // that gets cached.
      this.mailListActionProvider = SingleCheck.provider((dagger.internal.Provider<MailListActionProvider>) () -> new MailListActionProvider(mailListClickExecutorProvider.get(), mailsDeleteActionHandlerProvider.get(), mapOfIntegerAndMailListConnectorProvider.get()));
      this.inboxAdTrackerHelperProvider = () -> new InboxAdTrackerHelper(provideTrackerProvider.get());
      // This provider is cached with SingleCheck. Consent status and storage are read through
      // whatever instance was built first.
      this.googlePersonalizedAdsStatusProvider = SingleCheck.provider(new GooglePersonalizedAdsStatusProvider_Factory(this.consentStatusProvider, this.googleConsentStorageProvider));
      // InboxAdMailListInserter_Factory.create() takes no dependencies, so it is created
      // inline and not held in a field. The inserter itself is cached with SingleCheck.
      // Because of that, its eleven dependencies are resolved only for the instance that ends
      // up cached.
      this.inboxAdDbInserterProvider = SingleCheck.provider((dagger.internal.Provider<InboxAdDbInserter>) () -> new InboxAdDbInserter(provideMailRepositoryProvider.get(), provideFolderRepositoryProvider.get(), provideRoomMailDatabaseProvider.get(), new InboxAdMailListInserter(), new MailAppMonInboxAdMonitoring(mailAppMonProxyProvider.get()), adsPreferencesProvider.get(),
          AdvertisingModule.getComponent().provideInboxAdDaoProvider.get(), smartCategoriesForInboxAdProvider.get(), new TrackAndTraceInboxAdOrdersRepository(DoubleCheck.lazy(provideTrackAndTraceRepoProvider))));
      // DoubleCheck locks, so exactly one PCLProvider is built for the life of this component,
      // even under concurrent first access. A plain factory here would hand each consumer its
      // own provider.
      this.providePCLProvider = DoubleCheck.provider(new ApplicationModule_ProvidePCLProviderFactory(applicationModule, this.provideApplicationContextProvider));
      // This is not cached at this level, so each get() calls the module's provide method
      // again. Whether that returns the same scope is up to the module.
      this.provideMainScopeProvider2 = new ApplicationModule_ProvideMainScopeFactory(applicationModule);
      // This is a plain factory, so each get() builds a new upsell action. Each one draws on
      // the crash reporter and the main scope described above.
      this.pCLActionsProvider = () -> new PCLActions(provideApplicationContextProvider.get(), new OpenESimUpsellAction(provideEsimRepositoryProvider.get(), provideCrashReporterProvider.get(), provideAccountManagerProvider.get(), provideMainScopeProvider2.get()));
      // The executor is cached with SingleCheck. The plain pCLActionsProvider is therefore
      // asked only when that cached executor is built, not once per caller.
      this.mailPCLActionExecutorProvider = SingleCheck.provider((dagger.internal.Provider<MailPCLActionExecutor>) () -> new MailPCLActionExecutor(pCLActionsProvider.get()));
      this.pCLDisplayFilterValidatorProvider = (dagger.internal.Provider<PCLDisplayFilterValidator>) () -> pCLDisplayFilterValidator();
      // IapWrapper_Factory.create() has no dependencies and is created inline, so each
      // validator receives a fresh wrapper.
      this.iapPclValidatorProvider = new IapPclValidator_Factory(this.providePayMailManagerProvider);
      // This is a plain factory, so every get() builds a new message provider. All of those
      // share the single DoubleCheck PCLProvider and, normally, the one cached action
      // executor.
      this.mailPclMessageProvider = (dagger.internal.Provider<MailPclMessageProvider>) () -> new MailPclMessageProvider(providePCLProvider.get(), mailPCLActionExecutorProvider.get(), providePreferencesProvider.get(), pCLDisplayFilterValidator(), iapPclValidator());
      // This provider must be assigned before actionModeMenuActionsProvider below takes it.
      // Moving this line further down would hand that factory null.
      this.searchRepoProvider = () -> searchRepo();
      // The arguments follow the factory's create() parameter order. Because every Provider
      // here has a distinct type, a swap would not compile. The action provider passed in is
      // the SingleCheck-wrapped one, so menu actions share the cached MailListActionProvider.
      this.actionModeMenuActionsProvider = () -> new ActionModeMenuActions();
    }

    /**
     * Assigns this group of provider fields. Each factory keeps the provider objects it is given
     * at creation, so every field read here must already hold its provider when this runs. A field
     * still null at that point would stay null inside the factory and fail on first get(), not
     * here.
     */
    private void initialize13(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
        final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Assigned before configUpdaterProvider reads it further down; moving it below that line
      // would hand ConfigUpdater a null provider.
      this.configHandlerProvider = SingleCheck.provider(new ConfigHandler_Factory(provideApplicationContextProvider, providePreferencesProvider));
      // SingleCheck caches the first instance it sees but does not lock, so concurrent first calls
      // may each run the factory; only DoubleCheck guarantees a single construction.
      this.loadMoreMailsCommandProvider = SingleCheck.provider(new LoadMoreMailsCommand_Factory(providePreferencesProvider,
          provideFolderRepositoryProvider, mailSyncerProvider));
      this.navigationDrawerManagerProvider = SingleCheck.provider((dagger.internal.Provider<NavigationDrawerManager>) () -> new NavigationDrawerManager(providePreferencesProvider.get(), provideOneInboxRepositoryProvider.get(), provideSelectedStateRepositoryProvider.get(), provideBackgroundDispatcherProvider.get(), folderManager()));
      this.aditionTargetingProvider = SingleCheck.provider(new AditionTargetingProvider_Factory(deviceTargetingHelperProvider,
          applicationHelperProvider));
      this.advertisementHelperProvider = SingleCheck.provider(new AdvertisementHelperProvider_Factory(adDependencyProvider));
      // DoubleCheck locks on first access, so exactly one instance is ever built, even when
      // several threads ask at once.
      this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(new ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory(applicationModuleParam,
          aditionTargetingProvider, advertisementHelperProvider));
      // Unwrapped factory: every get() calls the module's provide method again and may return a
      // new object.
      this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
      this.virtualFolderProvider = SingleCheck.provider(new VirtualFolderProvider_Factory(provideVirtualFolderRepositoryProvider));
      this.timeTrackerProvider = DoubleCheck.provider(new TimeTracker_Factory(timeRetrieverProvider));
      // Unscoped, so each injection site gets its own helper built from the current providers.
      this.inAppPurchaseTrackingHelperProvider = () -> new InAppPurchaseTrackingHelper();
      // Left unscoped on purpose here; sharing comes from the DoubleCheck wrapper in the next
      // statement, so the interface binding yields one instance. Asking this provider directly
      // still yields a new one each time.
      this.premiumTrackerAdapterImplProvider = (dagger.internal.Provider<PremiumTrackerAdapterImpl>) () -> new PremiumTrackerAdapterImpl(provideTrackerProvider.get(), provideAccountManagerProvider.get());
      // The implementation provider is bound to its interface type.
      this.bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider = DoubleCheck.provider((dagger.internal.Provider) premiumTrackerAdapterImplProvider);
      // Must be assigned before encryptedMailDeciderProvider, which captures it.
      this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.InstanceHolder.INSTANCE);
      this.encryptedMailDeciderProvider = SingleCheck.provider(new EncryptedMailDecider_Factory(bodyFileHelperProvider));
      this.isInteractiveEmailEnabledForTrustedPartnerUseCaseImplProvider = new com.meltarix.portal.interactive_email.repository.IsInteractiveEmailEnabledForTrustedPartnerUseCaseImpl_Factory(
          new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule),
          new com.meltarix.portal.interactive_email.di.InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDebugFeatureFlagManagerFactory(
              DoubleCheck.provider(new com.meltarix.portal.interactive_email.di.InteractiveEmailInjectionModule_Companion_ProvideInteractiveEmailDataStoreFactory(provideApplicationContextProvider))));
      // Builds on the shared client provider passed in; DoubleCheck keeps the derived client to
      // one instance for the whole component.
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideNonRedirectOkHttpClientFactory(networkModuleParam,
          provideOkHttpClientProvider2));
      // Full and compact widget updaters come from the same module instance but are cached in
      // separate wrappers, so each type has its own single instance.
      this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(new AppWidgetModule_ProvideAppWidgetUpdaterFactory());
      this.provideComapctAppWidgetUpdaterProvider = DoubleCheck.provider(new AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory());
      // The context provider is captured here and only queried on first get(), not at wiring time.
      this.provideMailTimeFormatterProvider = DoubleCheck.provider(new ApplicationModule_ProvideMailTimeFormatterFactory(applicationModuleParam,
          provideApplicationContextProvider));
      // Unscoped: each get() creates a PushManager. UserActionServiceHelper, being cached, keeps
      // whatever instance it received when it was first built.
      this.pushManagerProvider = PushManager_Factory.create(providePreferencesProvider);
      this.userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider,
          providePreferencesProvider));
      // Depends on configHandlerProvider and the background dispatcher provider; all four inputs
      // must be assigned before this line runs.
      this.configUpdaterProvider = SingleCheck.provider(new ConfigUpdater_Factory(cocosCommandProvider,
          timeRetrieverProvider, configHandlerProvider, provideBackgroundDispatcherProvider));
      // Unscoped; every request for this manager builds a new one over the shared communicator
      // provider.
      this.postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(provideMailCommunicatorProvider);
      // DoubleCheck, so all callers share one remover and the background dispatcher provider it
      // was built with.
      this.accountRemoverProvider = DoubleCheck.provider(new AccountRemover_Factory(provideBackgroundDispatcherProvider));
      // Unscoped; whether callers see the same repository depends on what the module's provide
      // method returns on each call.
      this.provideIdentityRepoProvider = new ComposeDaggerModule_ProvideIdentityRepoFactory(composeDaggerModuleParam);
    }

    /**
     * Wires this slice of the object graph. Order matters: a factory keeps the Provider reference
     * it receives when created, so every provider passed to a create call must already be
     * assigned. Context, OkHttp client, dispatcher, communicator, preferences, tracker, crash
     * reporter, time, pin lock, account remover, connectivity, post-avise, pay-mail, feature
     * manager, identity repo, premium storage and Android 15 options providers are read but not
     * set here. They must already be non-null when this method runs.
     */
    private void initialize14(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
        final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
        final CocosModule cocosModuleParam,
        final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
        final MailSearchModule mailSearchModuleParam,
        final ComposeDaggerModule composeDaggerModuleParam,
        final PgpDaggerModule pgpDaggerModuleParam,
        final DraftSyncDaggerModule draftSyncDaggerModuleParam,
        final MailOperationQueueModule mailOperationQueueModuleParam,
        final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam,
        final LoginDaggerModule loginDaggerModuleParam,
        final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
        final MailSyncDaggerModule mailSyncDaggerModuleParam,
        final MailListExtensionModule mailListExtensionModuleParam,
        final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
        final Tracking2DaggerModule tracking2DaggerModuleParam,
        final Smadi2DaggerModule smadi2DaggerModuleParam,
        final AlertCenterDaggerModule alertCenterDaggerModuleParam,
        final EsimDaggerModule esimDaggerModuleParam,
        final DataStorageModule dataStorageModuleParam,
        final AuthenticationDaggerModule authenticationDaggerModuleParam,
        final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // Must come before the deletion, permission and OTT-jump URL providers, which capture it.
      this.accountOttProvider = new AccountOttProvider_Factory(provideApplicationContextProvider, provideNonRedirectOkHttpClientProvider, provideBackgroundDispatcherProvider);
      // Must precede the deletion request provider, which captures it.
      this.accountPacExposerProvider = AccountPacExposer_Factory.create(provideMailCommunicatorProvider, provideBackgroundDispatcherProvider);
      // The URI builder factory takes no dependencies, and every request receives a new builder.
      this.accountDeletionRequestProvider = () -> new AccountDeletionRequestProvider(accountOttProvider.get(), accountPacExposerProvider.get(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), AccountDeletionUriBuilder_Factory.InstanceHolder.INSTANCE.get());
      this.ottJumpUrlProvider = new OttJumpUrlProvider_Factory(accountOttProvider, provideBackgroundDispatcherProvider);
      // Depends on the two providers assigned on the two lines above. Moving this line above them
      // would pass null into the factory.
      this.accountDeletionOttJumpResultProvider = new AccountDeletionOttJumpResultProvider_Factory(accountDeletionRequestProvider, ottJumpUrlProvider);
      // Must precede the permission request provider, which captures it.
      this.accountPermissionUriBuilderProvider = new AccountPermissionUriBuilder_Factory(provideApplicationContextProvider);
      this.accountPermissionRequestProvider = (dagger.internal.Provider<AccountPermissionRequestProvider>) () -> new AccountPermissionRequestProvider(accountOttProvider.get(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), accountPermissionUriBuilderProvider.get());
      // Same ordering rule as the deletion result provider: the permission request and OTT-jump
      // URL providers must already be set.
      this.accountPermissionOttJumpResultProvider = () -> new AccountPermissionOttJumpResultProvider(accountPermissionRequestProvider.get(), ottJumpUrlProvider.get(), provideCrashReporterProvider.get());
      this.provideAlertCenterRepositoryProvider = AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.create(alertCenterDaggerModuleParam);
      // Must precede the in-app update helper, which captures it.
      this.provideAppUpdateManagerProvider = new ApplicationModule_ProvideAppUpdateManagerFactory(applicationModuleParam, provideApplicationContextProvider);
      // Unscoped. Each get() creates a helper around whatever the app-update-manager provider
      // returns.
      this.inAppUpdateHelperProvider = new InAppUpdateHelper_Factory(new ApplicationModule_ProvideAppUpdateManagerFactory(applicationModuleParam, provideApplicationContextProvider), provideBackgroundDispatcherProvider, new VersionCodeProvider_Factory(provideApplicationContextProvider), new InAppUpdateDebugOverridesStore_Factory(() -> InAppUpdateDaggerModuleKt.getInAppUpdateDebugOverridesDataStore(provideApplicationContextProvider.get())), applicationHelperProvider);
      // Captures the two OTT-jump result providers, the alert-center repository and the in-app
      // update helper, all assigned above, so this line must stay below them. SingleCheck memoizes
      // without locking. If the first get() happens on several threads at once, the factory may
      // run more than once and build extra instances of this factory object.
      this.accountSettingsViewModelFactoryProvider = SingleCheck.provider((dagger.internal.Provider<AccountSettingsViewModelFactory>) () -> new AccountSettingsViewModelFactory(accountRemoverProvider.get(), provideTrackerProvider.get(), providePayMailManagerProvider.get(), IapWrapper.INSTANCE, provideEntryPointManagerProvider.get(), provideFeatureManagerProvider.get(), provideIdentityRepoProvider.get(), provideCrashReporterProvider.get(), accountDeletionOttJumpResultProvider.get(), accountPermissionOttJumpResultProvider.get(),
          provideAlertCenterRepositoryProvider.get(), bindMailCategoryNotificationConfigProvider.get(), getAnaGeneralResolver(), iAPEntryPointDataCreator(), oneInboxSupportProvider.get(), upsellFeatureProvider().get(), getRemoteConfigsRepository()));
      // DoubleCheck keeps one search-suggestions database per component, even under concurrent
      // first access.
      this.provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider = DoubleCheck.provider(new MailSearchModule_ProvideMailSearchSuggestionsDatabaseFactory(mailSearchModuleParam, provideApplicationContextProvider));
      // Must follow the database provider, and repository creation must follow this. The DAO,
      // database and repository form a strict chain of one shared instance each.
      this.provideOperationStoreDao$mail_mailcomReleaseProvider = DoubleCheck.provider(new MailSearchModule_ProvideMailSearchSuggestionsDaoFactory(mailSearchModuleParam, provideSearchSuggestionsDatabase$mail_mailcomReleaseProvider));
      this.provideSearchSuggestionsRepository$mail_mailcomReleaseProvider = DoubleCheck.provider(new MailSearchModule_ProvideMailSearchSuggestionsRepositoryFactory(mailSearchModuleParam, provideOperationStoreDao$mail_mailcomReleaseProvider));
      // Memoized with SingleCheck. The same unlocked race noted for the settings factory applies.
      this.mailQuotaNotificationBuilderProvider = SingleCheck.provider(new MailQuotaNotificationBuilder_Factory(provideApplicationContextProvider, (ApplicationModule_ProvideAndroid15ActivityOptionsProviderFactory) provideAndroid15ActivityOptionsProvider));
      this.providePclHandlerProvider = DoubleCheck.provider(new ApplicationModule_ProvidePclHandlerFactory());
      // The build-version factory has no dependencies. The tracker helper itself is a single
      // instance shared across the component.
      this.esimTrackerHelperProvider = DoubleCheck.provider(new EsimTrackerHelper_Factory(provideTrackerProvider, new EsimDaggerModule_ProvideEsimRepositoryFactory()));
      // Reads the pin lock manager provider, which is not set here, so it must already be assigned
      // before this method runs.
      this.lockScreenViewModelFactoryProvider = SingleCheck.provider(new LockScreenViewModelFactory_Factory(accountRemoverProvider, providePreferencesProvider, pinLockManagerProvider, provideCrashReporterProvider));
      // Nothing assigned in this method reads this provider, so its position here only has to come
      // before any later use.
      this.provideExecutorServiceProvider = DoubleCheck.provider(ApplicationModule_ProvideExecutorServiceFactory.create(applicationModuleParam));
      // One account id provider for the whole component. Callers see shared state, not a fresh
      // instance per injection.
      this.accountIdProvider = DoubleCheck.provider(AccountIdProvider_Factory.create());
      // Also DoubleCheck, so a single migration callback instance is handed to every consumer.
      this.androidKeystoreTokenMigrationCallbackProvider = DoubleCheck.provider(AndroidKeystoreTokenMigrationCallback_Factory.create());
      // Reads preferences once per memoized instance. Because of SingleCheck, a concurrent first
      // access may build a second AccountCapabilities.
      this.accountCapabilitiesProvider = SingleCheck.provider(AccountCapabilities_Factory.create(providePreferencesProvider));
      this.provideDeveloperOptionsProvider = DoubleCheck.provider(new DeveloperModule_ProvideDeveloperOptionsFactory());
      // Captures the pin lock manager provider, so that field must be set before this call, the
      // same as for the lock screen factory.
      this.pinLockLifecycleObserverProvider = SingleCheck.provider(new PinLockLifecycleObserver_Factory(pinLockManagerProvider));
    }

    /**
     * This method only assigns provider fields. A factory keeps the Provider references it
     * receives at create() time, so every field passed below must already hold its provider
     * when this runs. A field assigned later would be captured as null and fail at the first
     * get(). The same rule applies inside this method: for example, inboxAdsRetrieverProvider
     * must be set before mailListModuleAdapterImplProvider.
     */
    private void initialize15(final ApplicationModule applicationModuleParam,
            final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam,
            final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam,
            final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam,
            final MailSearchModule mailSearchModuleParam,
            final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam,
            final DraftSyncDaggerModule draftSyncDaggerModuleParam,
            final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam,
            final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam,
            final OutboxSyncDaggerModule outboxSyncDaggerModuleParam,
            final MailSyncDaggerModule mailSyncDaggerModuleParam,
            final MailListExtensionModule mailListExtensionModuleParam,
            final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam,
            final Tracking2DaggerModule tracking2DaggerModuleParam,
            final Smadi2DaggerModule smadi2DaggerModuleParam,
            final AlertCenterDaggerModule alertCenterDaggerModuleParam,
            final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam,
            final AuthenticationDaggerModule authenticationDaggerModuleParam,
            final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam,
            final DispatcherComponent dispatcherComponentParam) {
        // One cached ProcessHelper is built from the application context and the crash
        // reporter. Without locking, racing first calls may each create one.
        this.processHelperProvider = SingleCheck.provider(ProcessHelper_Factory.create(provideApplicationContextProvider, provideCrashReporterProvider));
        // This factory is left unwrapped, so each injection point gets its own Enqueuer.
        this.enqueuerProvider6 = new ReschedulePollWorker_Enqueuer_Factory(provideApplicationContextProvider);
        this.enqueuerProvider7 = SingleCheck.provider(new PollWorker_Enqueuer_Factory(provideApplicationContextProvider));
        // PollController is unscoped, so each get() builds a new controller. It shares the two
        // enqueuer providers assigned just above. Both must be assigned before this line, or
        // null would be captured.
        this.pollControllerProvider = (dagger.internal.Provider<PollController>) () -> pollController();
        // DoubleCheck gives exactly one AppLifecycleTracker per component, even under
        // concurrent first access.
        this.appLifecycleTrackerProvider = DoubleCheck.provider(AppLifecycleTracker_Factory.InstanceHolder.INSTANCE);
        // Exactly one OttClient exists per component. It is built from the NetworkModule
        // instance passed into this method and from provideOkHttpClientProvider2.
        this.provideOttHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideOttHttpClientFactory(networkModuleParam, provideOkHttpClientProvider2));
        this.webviewDayNightHandlerProvider = SingleCheck.provider(WebviewDayNightHandler_Factory.InstanceHolder.INSTANCE);
        this.entryPointProvider = SingleCheck.provider(EntryPointProvider_Factory.InstanceHolder.INSTANCE);
        this.attachmentHelperProvider = SingleCheck.provider(AttachmentHelper_Factory.InstanceHolder.INSTANCE);
        this.outboxItemConverterProvider = SingleCheck.provider(new OutboxItemConverter_Factory(timeRetrieverProvider));
        // The adapter captures seven providers. The persistent command enqueuer and the inbox
        // ad inserter among them must already be assigned, so this line has to stay below
        // their assignments.
        this.trackAndTraceAdapterProvider = SingleCheck.provider((dagger.internal.Provider<TrackAndTraceAdapter>) () -> new TrackAndTraceAdapter(provideMailCommunicatorProvider.get(), folderManager(), searchRepo(), persistentCommandEnqueuerProvider.get(), textBodyDownloaderProvider.get(), inboxAdDbInserterProvider.get(), DoubleCheck.lazy(provideAccountManagerProvider)));
        // One MailLoginAdapter is shared per component. The background dispatcher it receives
        // is the one held in provideBackgroundDispatcherProvider.
        this.mailLoginAdapterProvider = DoubleCheck.provider(MailLoginAdapter_Factory.create(provideApplicationContextProvider, cocosCommandProvider, configUpdaterProvider, configHandlerProvider, provideFeatureManagerProvider, loginWizardConfigBlockProvider, provideBackgroundDispatcherProvider, provideCrashReporterProvider, providePreferencesProvider));
        // Unscoped: every injection creates a new DeleteNotUndoableSwipesPreferences from the
        // application context. This provider is passed into MailListModuleAdapterImpl below,
        // so it must be assigned before that line.
        this.deleteNotUndoableSwipesPreferencesProvider = new DeleteNotUndoableSwipesPreferences_Factory(provideApplicationContextProvider);
        // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
        this.folderLastVisitDateUpdaterProvider = new FolderLastVisitDateUpdater_Factory(provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider);
        // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
        this.inAppRatingManagerProvider = new InAppRatingManager_Factory(timeRetrieverProvider);
        // Unscoped. It must stay above mailListModuleAdapterImplProvider, which captures it.
        this.trustedDialogPromotionProvider = new TrustedDialogPromotionProvider_Factory(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule));
        // The tokenizer and quoter factories are created inline and never stored in fields.
        // Each AddressParser built here therefore gets fresh helper instances.
        this.addressParserProvider = new AddressParser_Factory();
        this.folderNameExtractorProvider = () -> folderNameExtractor();
        // Unscoped. It is assigned before mailListModuleAdapterImplProvider, which passes it
        // on.
        this.inboxAdsRetrieverProvider = () -> inboxAdsRetriever();
        // Arguments are positional and follow the adapter's constructor order. Reordering them
        // would bind the wrong dependency wherever two parameters share a type. IapWrapper
        // gets an inline factory with no field, so each adapter construction creates its own
        // IapWrapper. The adapter itself is DoubleCheck-cached, so that construction happens
        // once per component.
        this.mailListModuleAdapterImplProvider = DoubleCheck.provider((dagger.internal.Provider<MailListModuleAdapterImpl>) () -> new MailListModuleAdapterImpl(DoubleCheck.lazy(provideRoomMailDatabaseProvider), DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider), DoubleCheck.lazy(inboxAdsRepositoryProvider), DoubleCheck.lazy(provideDraftRepoProvider), DoubleCheck.lazy(provideOutboxRepoProvider), provideFolderRepositoryProvider.get(), DoubleCheck.lazy(oneInboxMailListRepoProvider), DoubleCheck.lazy(mailModuleTrackerProvider), folderManager(), DoubleCheck.lazy(mailRefresherProvider), providePreferencesProvider.get(), DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferences(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), provideApplicationContextProvider.get(), adsPreferencesProvider.get(), DoubleCheck.lazy(provideFeatureManagerProvider), DoubleCheck.lazy(IapWrapper_Factory.InstanceHolder.INSTANCE), DoubleCheck.lazy(provideEntryPointManagerProvider), getCrashManager(), DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiController(), folderLastVisitDateUpdater(), inAppRatingManager(), DoubleCheck.lazy(mailPclMessageProvider), DoubleCheck.lazy(actionModeMenuActionsProvider), DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), DoubleCheck.lazy(provideVirtualFolderRepositoryProvider), DoubleCheck.lazy(provideAdManagerBuilderExtensionInterfaceProvider), trustedDialogPromotionProvider(), smartInboxPermissionStoreProvider.get(), addressParser(), folderNameExtractor(), provideMailApplicationProvider.get(), provideBackgroundDispatcherProvider.get(), iAPEntryPointDataCreator(), provideSelectedStateRepositoryProvider.get(), providePayMailManagerProvider.get(), adControllerProvider.get(), consentStatusProvider(), advertisingAdPlacementManager(), DoubleCheck.lazy((dagger.internal.Provider<EndlessIbaApi>) () -> endlessIbaUseCase()), advertisementHelperProvider.get(), getAnaGeneralResolver(), AnaDispatcher.INSTANCE));
        // One adapter per component. It receives the non-redirect OkHttp client provider
        // rather than the default one.
        this.securityVerificationModuleAdapterImplProvider = DoubleCheck.provider((dagger.internal.Provider<SecurityVerificationModuleAdapterImpl>) () -> new SecurityVerificationModuleAdapterImpl(provideApplicationContextProvider.get(), provideMailCommunicatorProvider.get(), DoubleCheck.lazy(provideAccountManagerProvider), provideNonRedirectOkHttpClientProvider.get(), provideCrashReporterProvider.get(), mailAppMonProxyProvider.get()));
        // Unscoped. Each get() calls the provider method again on the
        // SecurityVerificationDaggerModule instance passed into this method.
        this.provideSecurityPushSubscriberProvider = SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationDaggerModuleParam);
        // Unscoped module binding.
        this.provideOAuth2AuthenticatorProvider = AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory.create(authenticationDaggerModuleParam);
    }

    /**
     * Fields such as provideApplicationContextProvider, providePreferencesProvider and
     * provideFeatureManagerProvider are only read in this method, never assigned, so they must
     * already hold providers when it runs. Each factory keeps the provider reference it is given
     * at create time. A field that is still null here stays null inside that factory and fails
     * only later, on the first get() that needs it.
     */
    private void initialize16(final ApplicationModule applicationModuleParam,
        final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModule,
        final TrackerModule trackerModule, final DeveloperModule developerModule,
        final CocosModule cocosModule, final OnboardingWizardCocosModule onboardingWizardCocosModule,
        final MailSearchModule mailSearchModule,
        final ComposeDaggerModule composeDaggerModule, final PgpDaggerModule pgpDaggerModule,
        final DraftSyncDaggerModule draftSyncDaggerModule,
        final MailOperationQueueModule mailOperationQueueModule, final AppMonModule appMonModule,
        final TrackAndTraceModule trackAndTraceModule, final LoginDaggerModule loginDaggerModule,
        final OutboxSyncDaggerModule outboxSyncDaggerModule,
        final MailSyncDaggerModule mailSyncDaggerModule,
        final MailListExtensionModule mailListExtensionModule,
        final SecurityVerificationDaggerModule securityVerificationDaggerModule,
        final Tracking2DaggerModule tracking2DaggerModule,
        final Smadi2DaggerModule smadi2DaggerModule,
        final AlertCenterDaggerModule alertCenterDaggerModule,
        final EsimDaggerModule esimDaggerModule, final DataStorageModule dataStorageModule,
        final AuthenticationDaggerModule authenticationDaggerModule,
        final HelpAndFeedbackModule helpAndFeedbackModule, final ScopeComponent.Module scopeModule,
        final DispatcherComponent dispatcherComponent) {
      // This binding is unscoped. It must be set first because the notification channel manager on
      // the next line captures it.
      this.provideSecurityNotificationManagerProvider = new SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(securityVerificationDaggerModule);
      // SingleCheck caches the first value without locking. Concurrent first calls may each build
      // a NotificationChannelManager, and only one is kept. The security notification manager
      // provider is assigned on the line above because this factory captures it now.
      this.notificationChannelManagerProvider = SingleCheck.provider(NotificationChannelManager_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideSecurityNotificationManagerProvider));
      // This binding is unscoped, so each get() builds a new manager. It must be assigned before
      // the mobile context listener on the next line.
      this.oneInboxRampUpManagerProvider = OneInboxRampUpManager_Factory.create(provideConfigHandlerSharedPreferencesProvider, smartInboxPermissionStoreProvider);
      // DoubleCheck keeps one listener per component. oneInboxRampUpManagerProvider must be set on
      // the line above. That provider is unscoped, so the listener receives a newly built instance
      // from its get().
      this.provideMobileContextListenerProvider = DoubleCheck.provider((dagger.internal.Provider<NetworkCommunicatorProvider.MobileContextListener>) () -> new MobileContextListener(providePreferencesProvider.get(), providePayMailManagerProvider.get(), provideOneInboxRepositoryProvider.get(), DoubleCheck.lazy(new WelcomeTourDaggerModule_ProvideOnBoardingFlavourDataStoreApiFactory())));
      // This binding is unscoped, so each get() builds a new LogoutEventManager. It must be
      // assigned before provideEventBusDelegateProvider, which captures it.
      this.logoutEventManagerProvider = new LogoutEventManager_Factory(provideTrackerProvider, providePreferencesProvider, mailAppMonProxyProvider, enterPasswordNotificationManagerProvider);
      // This binding is unscoped and must be assigned before tracking2AdapterProvider, which
      // captures it.
      this.tracking2ConfigurationProvider = new Tracking2ConfigurationProvider_Factory((Tracking2DataStoreManager_Factory) tracking2DataStoreManagerProvider);
      // Needs tracking2ConfigurationProvider from the line above. That provider is unscoped and
      // builds a new configuration from tracking2ConfigBlockProvider on each get(). DoubleCheck
      // makes the adapter itself a single instance.
      this.tracking2AdapterProvider = DoubleCheck.provider((dagger.internal.Provider<Tracking2Adapter>) () -> new Tracking2Adapter(tracking2ConfigurationProvider.get(), provideMailCommunicatorProvider.get(), providePreferencesProvider.get(), provideApplicationProvider.get(), connectivityManagerWrapperProvider.get(), DoubleCheck.lazy(provideEsimRepositoryProvider), provideBackgroundDispatcherProvider.get(), provideCrashReporterProvider.get(),
          (AccountAvatarRepository) new ApplicationModule_ProvideAccountAvatarRepositoryFactory(applicationModule, provideApplicationContextProvider).get(), provideOneInboxRepositoryProvider.get(), DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule))));
      // SingleCheck gives one cached SmartHeaderTypeProvider without locking, built from the
      // virtual folder repository.
      this.smartHeaderTypeProvider = SingleCheck.provider(new SmartHeaderTypeProvider_Factory(provideVirtualFolderRepositoryProvider));
      // DoubleCheck gives one SmartActionsService per component. It is built lazily on the first
      // get() from four providers assigned earlier.
      this.smartActionsServiceProvider = DoubleCheck.provider(SmartActionsService_Factory.create(provideMailCommunicatorProvider, smartInboxPermissionStoreProvider, smartInboxAccountBrandMatcherProvider, providePreferencesProvider));
      // SingleCheck caches one SaveAttachmentToFile but without the locking DoubleCheck adds.
      // commandFactoryProvider and provideAttachmentRepositoryProvider must already be set.
      this.saveAttachmentToFileProvider = SingleCheck.provider(new SaveAttachmentToFile_Factory(provideAttachmentRepositoryProvider, provideApplicationContextProvider, commandFactoryProvider));
      // This binding is not wrapped in DoubleCheck or SingleCheck, so every get() calls the module
      // method again. The Google loader helper, the Google loader and the programmatic wrapper below
      // all hold this same provider. Unless the module itself reuses one adapter, their get() calls
      // may return different adapter objects. This line must run before those three.
      this.provideMailListModuleAdapterProvider = (dagger.internal.Provider<MailListModuleAdapter>) () -> mailListModuleAdapterImplProvider.get();
      // The programmatic loaders (Google, Meta and their fallback) are the mail list component's,
      // so the mail list and this graph share one wrapper.
      this.programmaticInboxAdLoaderWrapperProvider = () -> MailListModule.INSTANCE.getMailListInjectionComponent().programmaticInboxAdLoaderWrapperProvider.get();
      // This binding is unscoped, so each get() builds a new DeviceInfoHelper from the application
      // context.
      this.deviceInfoHelperProvider = new DeviceInfoHelper_Factory(provideApplicationContextProvider);
      // This binding is unscoped, so each get() builds a new ForceAppUpdateHelper.
      // provideAppUpdateManagerProvider must already be set.
      this.forceAppUpdateHelperProvider = () -> new ForceAppUpdateHelper(provideAppUpdateManagerProvider.get(), provideBackgroundDispatcherProvider.get(), provideTrackerProvider.get());
      // deviceInfoHelperProvider and forceAppUpdateHelperProvider are assigned just above and are
      // unscoped. Each delegate this factory builds therefore gets newly built helpers.
      this.provideAccountAwareActivityDelegateProvider = () -> accountAwareActivityDelegate();
      // logoutEventManagerProvider must already be set; this binding is unscoped, so each get()
      // calls the module method again.
      this.provideEventBusDelegateProvider = (dagger.internal.Provider<EventBusDelegate>) () -> eventBusDelegate();
      // The IapWrapper factory is created inline with no dependencies and is not cached anywhere
      // in this method. It is therefore not shared through this component with the IapWrapper
      // given to the mail list adapter.
      this.permissionPlayoutTrackFreeHelperProvider = () -> permissionPlayoutTrackFreeHelper();
      // Needs permissionPlayoutTrackFreeHelperProvider from the line above. It must itself come
      // before the alert center adapter, which captures it.
      this.permissionPlayOutHelperProvider = () -> permissionPlayOutHelper();
      // Last consumer in the permission chain: the track-free helper feeds the play-out helper,
      // which feeds this adapter. Reordering these three lines leaves a null provider inside a
      // factory.
      this.provideAlertCenterModuleAdapterProvider = () -> new AlertCenterAdapter(permissionPlayOutHelper(), inAppUpdateHelper());
      // Both help and feedback bindings use DoubleCheck. The log files manager and the config are
      // each built at most once, from the application context, on first use.
      this.provideLogFilesManagerProvider = DoubleCheck.provider(new HelpAndFeedbackModule_ProvideLogFilesManagerFactory(helpAndFeedbackModule, provideApplicationContextProvider));
      this.provideHelpAndFeedbackConfigProvider = DoubleCheck.provider(new HelpAndFeedbackModule_ProvideHelpAndFeedbackConfigFactory(helpAndFeedbackModule, provideApplicationContextProvider));
    }

    private void initialize17(final ApplicationModule applicationModuleParam,
                         final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponentParam) {
        // The log-files handler provider is assigned inside the argument list so that the same
        // DoubleCheck instance is stored in the field and also handed to TimberFileTree. The
        // file tree and every other reader of provideLogFilesHandlerProvider then share one
        // handler. The crash reporter, log-files manager and help-and-feedback config
        // providers must already be assigned here, because the factory keeps whatever
        // reference it is given, including null.
        this.timberFileTreeProvider = DoubleCheck.provider(new TimberFileTree_Factory(this.provideLogFilesHandlerProvider = DoubleCheck.provider(new HelpAndFeedbackModule_ProvideLogFilesHandlerFactory(helpAndFeedbackModuleParam, provideCrashReporterProvider, provideLogFilesManagerProvider, provideHelpAndFeedbackConfigProvider)), provideHelpAndFeedbackConfigProvider));
        // SingleCheck caches the first instance but takes no lock. Under concurrent first
        // access more than one NewsIntentResolver may be created, and which one later callers
        // see is not fixed. The other SingleCheck bindings below behave the same way.
        this.newsIntentResolverProvider = SingleCheck.provider(NewsIntentResolver_Factory.InstanceHolder.INSTANCE);
        // DoubleCheck locks on first access, so exactly one NewsAccessTokenProvider is
        // created. newsAccountFilterProvider and provideMailCommunicatorProvider must be
        // assigned before this line runs.
        this.newsAccessTokenProvider = DoubleCheck.provider((dagger.internal.Provider<NewsAccessTokenProvider>) () -> new NewsAccessTokenProvider(newsAccountFilterProvider.get(), provideMailCommunicatorProvider.get()));
        // The application, preferences, feature manager and brand matcher providers are read
        // at this point and must already be assigned.
        this.smartInboxAccountProvider = SingleCheck.provider((dagger.internal.Provider<SmartInboxAccountProvider>) () -> new SmartInboxAccountProvider(provideApplicationProvider.get(), providePreferencesProvider.get(), smartInboxAccountBrandMatcherProvider.get()));
        this.onboardingTrackerHelperProvider = SingleCheck.provider(OnboardingTrackerHelper_Factory.create(this.provideTrackerProvider));
        // No caching wrapper is used, so every get() on this provider builds a new
        // SmartInboxViewCounter from the application context. This assignment must stay above
        // the PclConfigurationProvider and TrackAndTraceTrackingHelper lines, which read this
        // field; placed after them, they would receive the field's value before assignment.
        this.smartInboxViewCounterProvider = new SmartInboxViewCounter_Factory(this.provideApplicationContextProvider);
        // This line reads smartInboxViewCounterProvider, cocosBucketProvider,
        // billingUserInventoryProvider and versionCodeProvider. Each must hold its final
        // provider before this runs.
        this.pclConfigurationProvider = SingleCheck.provider(new PclConfigurationProvider_Factory(this.provideApplicationContextProvider, providePreferencesProvider, versionCodeProvider, (SmartInboxViewCounter_Factory) smartInboxViewCounterProvider, cocosBucketProvider, provideFeatureManagerProvider));
        // All seven providers passed here are captured as references. Each must be assigned
        // before this line, and the order must match
        // AttachmentViewModelFactory_Factory.create.
        this.attachmentViewModelFactoryProvider = SingleCheck.provider((dagger.internal.Provider<AttachmentViewModelFactory>) () -> new AttachmentViewModelFactory(provideAttachmentRepositoryProvider.get(), commandFactoryProvider.get(), tokenizedAttachmentUriCreatorProvider.get(), connectivityManagerWrapperProvider.get(), providePreferencesProvider.get(), this.provideApplicationContextProvider.get(), saveAttachmentToFileProvider.get(), cloudPluginImpl()));
        this.smartInboxHeaderViewModelFactoryProvider = SingleCheck.provider((dagger.internal.Provider<SmartInboxHeaderViewModelFactory>) () -> new SmartInboxHeaderViewModelFactory(smartInboxPermissionStoreProvider.get(), providePreferencesProvider.get(), provideBackgroundDispatcherProvider.get(), mailModuleTrackerProvider.get(), provideMailRepositoryProvider.get(), folderManager()));
        // This assignment must come before the TrackAndTraceTrackingHelper line, which reads
        // it.
        this.uRLUtilWrapperProvider = SingleCheck.provider(URLUtilWrapper_Factory.create());
        // This reads uRLUtilWrapperProvider and smartInboxViewCounterProvider, both assigned
        // above in this method. Moving this line higher would pass the fields before they are
        // set.
        this.trackAndTraceTrackingHelperProvider = SingleCheck.provider((dagger.internal.Provider<TrackAndTraceTrackingHelper>) () -> new TrackAndTraceTrackingHelper(mailModuleTrackerProvider.get(), smartInboxViewCounterProvider.get(), folderManager()));
        // ConversionHelper is wrapped in DoubleCheck, so it is built at most once, even when
        // several threads call get() at the same time. The arguments are passed by position,
        // so they must keep the order of ConversionHelper_Factory.create's parameters,
        // including the repeated context, mail repository and folder repository providers.
        this.conversionHelperProvider = DoubleCheck.provider(ConversionHelper_Factory.create(this.provideApplicationContextProvider, conversionMailRepositoryProvider, conversionFolderRepositoryProvider, conversionMailRepositoryProvider, conversionFolderRepositoryProvider, this.provideApplicationContextProvider));
        this.onDataChangedParserProvider = SingleCheck.provider(OnDataChangedParser_Factory.InstanceHolder.INSTANCE);
        // This assignment must precede the PostAviseWebpageUrlManager line that depends on it.
        this.tANUrlParserProvider = SingleCheck.provider(TANUrlParser_Factory.create());
        this.postAviseWebpageUrlManagerProvider = SingleCheck.provider(PostAviseWebpageUrlManager_Factory.create(tANUrlParserProvider));
        // OTTProvider takes the non-redirecting OkHttp client provider, not a general client.
        // That provider must be set before this line.
        this.oTTProvider = SingleCheck.provider(OTTProvider_Factory.create(provideApplicationProvider, provideNonRedirectOkHttpClientProvider));
        this.iAPConfigurationProvider = SingleCheck.provider((dagger.internal.Provider<IAPConfigurationProvider>) () -> new IAPConfigurationProvider(provideApplicationContextProvider.get(), providePreferencesProvider.get(), versionCodeProvider.get(), providePayMailManagerProvider.get(), cocosBucketProvider.get()));
        // LoadedBannerProvider is created at most once, so the BannerAdProvider below receives
        // a single shared instance.
        this.loadedBannerProvider = DoubleCheck.provider(LoadedBannerProvider_Factory.create());
        // BannerWebViewClientProvider is left unscoped, so each get() creates a new client
        // provider. It must be assigned before the BannerAdProvider line.
        this.bannerWebViewClientProvider = BannerWebViewClientProvider_Factory.create(this.provideApplicationContextProvider);
        // BannerAdProvider is itself DoubleCheck-scoped, so the providers above are passed
        // into a single instance. This line must follow the loadedBannerProvider and
        // bannerWebViewClientProvider assignments.
        this.bannerAdProvider = DoubleCheck.provider(BannerAdProvider_Factory.create(loadedBannerProvider, this.provideApplicationContextProvider, bannerWebViewClientProvider));
        this.mailIntentResolverProvider = SingleCheck.provider(MailIntentResolver_Factory.InstanceHolder.INSTANCE);
        // The identity repository provider must be assigned before this line.
        this.mailSignatureUpdaterProvider = SingleCheck.provider((dagger.internal.Provider<MailSignatureUpdater>) () -> new MailSignatureUpdater(providePreferencesProvider.get(), provideApplicationContextProvider.get(), provideIdentityRepoProvider.get()));
        this.ordersEndlessScrollDeciderProvider = SingleCheck.provider((dagger.internal.Provider<OrdersEndlessScrollDecider>) OrdersEndlessScrollDecider::new);
    }

    /**
     * This method assigns only the security push preferences provider. It reads nothing set in
     * initialize17, only the application context provider, which must already be assigned when
     * it runs.
     */
    private void initialize18(final ApplicationModule applicationModuleParam,
                         final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module moduleParam, final DispatcherComponent dispatcherComponentParam) {
        // DoubleCheck ensures a single SecurityPushPreferences for the lifetime of this
        // component.
        this.securityPushPreferencesProvider = DoubleCheck.provider(new SecurityPushPreferences_Factory(provideApplicationContextProvider));
        this.mailSentryInitializerProvider = DoubleCheck.provider(new MailSentryInitializer_Factory(provideApplicationContextProvider,
            SingleCheck.provider(() -> new SentryConfigStore(provideApplicationContextProvider.get())),
            new MailNetworkStateProvider_Factory(connectivityManagerWrapperProvider),
            new MailSentryExtrasContributor_Factory(
                () -> new SentryEventExtrasProvider(provideApplicationContextProvider.get(), PrefsAppVersionHistoryFactory.appVersionHistoryInfo(provideApplicationContextProvider.get()), DoubleCheck.lazy(provideAccountManagerProvider)),
                (CocosBucketProvider_Factory) cocosBucketProvider,
                () -> new SystemUserManager(provideApplicationContextProvider.get())),
            new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
        this.modulesManagerProvider = DoubleCheck.provider(new ModulesManager_Factory(new ModulesDaggerModule_ProvideModulesByTypeFactory(provideApplicationContextProvider, configHandlerProvider, mailSentryInitializerProvider)));
        // One AdDependencyProviderImpl for the component; the ad-free state follows the paid state.
        DelegateFactory.setDelegate(adDependencyProvider, (dagger.internal.Provider) DoubleCheck.provider(new AdDependencyProviderModule_ProvideAdDependenciesProviderFactory(new AdDependencyProviderModule(),
            new ApplicationModule_ProvideAdFreeStateProviderFactory(applicationModuleParam, new BillingAdFreeStateProvider_Factory(providePayMailManagerProvider)),
            providePreferencesProvider, provideMailListModuleAdapterProvider, provideFeatureManagerModuleAdapterProvider, provideOneInboxRepositoryProvider,
            consentStatusProvider, provideMailApplicationProvider, googlePersonalizedAdsStatusProvider, mailAppMonProxyProvider, provideMailRepositoryProvider,
            inboxAdsRetrieverProvider, mailSettingsRepositoryProvider, smartCategoriesForInboxAdProvider, smartInboxPermissionStoreProvider,
            new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule))));
    }

    /**
     * This requires workManagerConfigurationProvider to be assigned before the first call;
     * otherwise get() throws a NullPointerException.
     */
    @Override
    public Configuration.Provider configProvider() {
        // This returns whatever instance the stored provider yields. If that provider is
        // scoped, repeated calls return the same configuration provider.
        return workManagerConfigurationProvider.get();
    }

    @Override
    public WorkManager getWorkManager() {
        // No provider field caches this result. Each call goes through the module's static
        // provideWorkManager with the current application context, so identity across calls
        // rests on that method.
        return WorkManagerComponent_Module_ProvideWorkManagerFactory.create(provideApplicationContextProvider).get();
    }

    @Override
    public ObfuscatedUserIdWorker.Enqueuer obfuscatedUserIdWorkerEnqueuer() {
      return enqueuerProvider2.get();
    }

    @Override
    public ObfuscatedAccountIdRepositoryImpl obfuscatedAccountIdRepository() {
      return obfuscatedAccountIdRepositoryImpl();
    }

    @Override
    public CoroutineContext defaultDispatcher() {
      // Dagger's Preconditions check throws a NullPointerException if the dispatcher component
      // returns null, so a null dispatcher fails at this call instead of later inside a coroutine.
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
    }

    @Override
    public CoroutineContext ioDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
    }

    @Override
    public CoroutineContext mainDispatcher() {
      return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
    }

    @Override
    public CoroutineScope ioScope() {
      return provideIoScopeProvider.get();
    }

    @Override
    public CoroutineScope mainScope() {
      return provideMainScopeProvider.get();
    }

    @Override
    public CoroutineScope defaultScope() {
      return provideDefaultScopeProvider.get();
    }

    @Override
    public Tracker getTracker() {
      return provideTrackerProvider.get();
    }

    @Override
    public MailProviderClient getMailProviderClient() {
      return provideMailProviderClientProvider.get();
    }

    @Override
    public MailRepository getMailRepository() {
      return provideMailRepositoryProvider.get();
    }

    @Override
    public AttachmentRepository getAttachmentRepository() {
      return provideAttachmentRepositoryProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      return provideApplicationContextProvider.get();
    }

    @Override
    public IAPConfigurationProvider iAPConfigurationProvider() {
      return iAPConfigurationProvider.get();
    }

    @Override
    public MailApplication getMailApplication() {
      return provideMailApplicationProvider.get();
    }

    @Override
    public Application getApplication() {
      return provideApplicationProvider.get();
    }

    @Override
    public CommandFactory getCommandFactory() {
      return commandFactoryProvider.get();
    }

    @Override
    public Preferences getPreferences() {
      return providePreferencesProvider.get();
    }

    @Override
    public LauncherBadge getLauncherBadge() {
      return provideLauncherBadgeProvider.get();
    }

    @Override
    public MailCommunicatorProvider getMailCommunicatorProvider() {
      return provideMailCommunicatorProvider.get();
    }

    @Override
    public PayMailManager getPayMailManager() {
      return providePayMailManagerProvider.get();
    }

    @Override
    public RxCommandExecutor getRxCommandExecutor() {
      return provideCommandExecutorProvider.get();
    }

    @Override
    public NewsPushAccountManager getNewsPushAccountManager() {
      return newsPushAccountManagerProvider.get();
    }

    @Override
    public CrashManager getCrashManager() {
      // The Sentry crash manager of MailSentryInitializer, which MailApplication wires at start.
      return mailSentryInitializerProvider.get().crashManager();
    }

    @Override
    public ReachTracker getReachTracker() {
      return provideReachTrackerProvider.get();
    }

    @Override
    public PushProblemTracker getPushProblemTracker() {
      return pushProblemTrackerProvider.get();
    }

    @Override
    public PinLockManager getPinlockMananger() {
      return pinLockManagerProvider.get();
    }

    @Override
    public VersionCodeProvider getVersionCodeProvider() {
      // A new VersionCodeProvider is built on every call; only the context comes from a provider.
      return new VersionCodeProvider(provideApplicationContextProvider.get());
    }

    @Override
    public ConnectivityManagerWrapper getConnectivityManagerWrapper() {
      return connectivityManagerWrapperProvider.get();
    }

    @Override
    public NetworkWatcherWrapper getNetworkWatcherWrapper() {
      // A new NetworkWatcherWrapper is built on every call, so two callers never share one
      // instance through this method.
      NetworkWatcherWrapper networkWatcherWrapper = new NetworkWatcherWrapper();
      networkWatcherWrapper.context = provideApplicationContextProvider.get();
      return networkWatcherWrapper;
    }

    @Override
    public CocosCommandProvider getCocosCommandProvider() {
      return cocosCommandProvider.get();
    }

    @Override
    public MailComposeStarter getMailComposeStarter() {
      return mailComposeStarterProvider.get();
    }

    @Override
    public TrackAndTraceRepo getTrackAndTraceRepo() {
      return provideTrackAndTraceRepoProvider.get();
    }

    @Override
    public FeedbackDataRepository getFeedbackDataRepo() {
      // A new repository is built on every call, from the help-and-feedback config and the
      // graph's shared providers.
      return new FeedbackDataRepository(provideApplicationContextProvider.get(), providePayMailManagerProvider.get(), provideHelpAndFeedbackConfigProvider.get(), provideFeatureManagerProvider.get(), provideEntryPointManagerProvider.get(), getRemoteConfigsRepository());
    }

    @Override
    public AccountCleanupComponent.Builder accountCleanupBuilder() {
      // Each call returns a new builder. All of them point back at this component, so
      // parent-scoped objects are shared across the child components.
      return new AccountCleanupComponentBuilder(liveApplicationComponentImpl);
    }

    @Override
    public LogoutEventManager getLogoutEventManager() {
      // A new LogoutEventManager is built on every call, while its four dependencies are taken
      // from this component's providers.
      return new LogoutEventManager(provideTrackerProvider.get(), providePreferencesProvider.get(), mailAppMonProxyProvider.get(), enterPasswordNotificationManagerProvider.get());
    }

    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
      // The outbox module is called directly on every call. Any reuse of the result depends on
      // that module, not on this component.
      return OutboxSyncDaggerModule_ProvideOutboxSyncOperationProviderFactory.provideOutboxSyncOperationProvider(outboxSyncDaggerModule);
    }

    @Override
    public OutboxRepo getOutboxRepo() {
      // Goes straight to the outbox module just like the operation provider, not through
      // provideOutboxRepoProvider. The two paths share an instance only if the module itself
      // returns one.
      return OutboxSyncDaggerModule_ProvideOutboxRepoFactory.provideOutboxRepo(outboxSyncDaggerModule);
    }

    @Override
    public FeatureManager getFeatureManager() {
      return provideFeatureManagerProvider.get();
    }

    @Override
    public AuthorityConfigServiceStubImpl getAuthorityConfigServiceProxy() {
      return authorityConfigServiceStubImplProvider.get();
    }

    @Override
    public MailDatabase getMailDatabase() {
      // Reads the same provider as getRoomMailDatabase, so both accessors return whatever that one
      // provider yields.
      return provideRoomMailDatabaseProvider.get();
    }

    /**
     * The ad module's inputs that MailApplication hands to the advertising component.
     */
    public AdDependencyProvider getAdDependencyProvider() {
      return adDependencyProvider.get();
    }

    public InboxIndexBindingManager getInboxIndexBindingManager() {
      return new InboxIndexBindingManager();
    }

    public com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension getAdManagerBuilderExtension() {
      return new AdManagerBuilderExtensionDelegate(adManagerBuilderExtension());
    }

    public AdFreeStateProvider getAdFreeStateProvider() {
      return new BillingAdFreeStateProvider(providePayMailManagerProvider.get());
    }

    public RemoteConfigsRepository getRemoteConfigsRepository() {
      return RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(remoteConfigsDaggerModule);
    }

    @Override
    public AnaGeneralResolver getAnaGeneralResolver() {
      return provideAnaGeneralResolverProvider.get();
    }

    @Override
    public WebviewDayNightHandler webviewDayNightHandler() {
      return webviewDayNightHandlerProvider.get();
    }

    public AccountManager getAccountManager() {
      return provideAccountManagerProvider.get();
    }

    @Override
    public EueLegacyAccountCleanupUseCase eueLegacyAccountCleanupUseCase() {
      return new EueLegacyAccountCleanupUseCase(provideAccountManagerProvider.get(), new AccountRemover(provideBackgroundDispatcherProvider.get()), android.accounts.AccountManager.get(provideApplicationContextProvider.get()), provideBackgroundDispatcherProvider.get());
    }

    @Override
    public InboxAdRoomDatabase getInboxAdDatabase() {
      return provideInboxAdRoomDatabaseProvider.get();
    }

    @Override
    public InboxAdDao getInboxAdDao() {
      // The DAO comes from the module on every call and is not taken from the inbox ad database
      // provider held here.
      return AdvertisingModule.getComponent().provideInboxAdDaoProvider.get();
    }

    @Override
    public FolderRepository getFolderRepository() {
      return provideFolderRepositoryProvider.get();
    }

    @Override
    public VirtualFolderRepository getVirtualFolderRepository() {
      return provideVirtualFolderRepositoryProvider.get();
    }

    @Override
    public CoroutineDispatcher getBackgroundDispatcher() {
      return provideBackgroundDispatcherProvider.get();
    }

    @Override
    public com.meltarix.portal.database.repositories.FolderRepository getBlockingFolderRepository() {
      return new com.meltarix.portal.database.repositories.FolderRepository(provideApplicationContextProvider.get(), DoubleCheck.lazy(provideRoomMailDatabaseProvider));
    }

    @Override
    public MailDatabase getRoomMailDatabase() {
      // Duplicate accessor for the mail database; it must stay wired to the same provider as
      // getMailDatabase.
      return provideRoomMailDatabaseProvider.get();
    }

    @Override
    public MailListModuleAdapter getMailListModuleAdapter() {
      // The module factory builds a new adapter on every call, as the provider field does.
      return provideMailListModuleAdapterProvider.get();
    }

    @Override
    public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
      // Nothing is cached here, so every call runs the module method again with the current config
      // blocks. The arguments go in the module method's parameter order (swipe-to-upsell,
      // advertisement, one-inbox text), which differs from the order the fields are declared in.
      return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
    }

    @Override
    public VirtualFolderProvider getVirtualFolderProvider() {
      // Whether callers share one instance depends on how virtualFolderProvider is bound; this
      // method adds no caching of its own.
      return virtualFolderProvider.get();
    }

    @Override
    public PgpCommunicatorProvider getPgpCommunicatorProvider() {
      // Each call goes back to the module method, so any reuse of the communicator provider is up
      // to PgpDaggerModule.
      return PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule);
    }

    @Override
    public AlertCenterModuleAdapter getAlertCenterModuleAdapter() {
      // The three helpers are obtained through this component's own methods on every call, and the
      // preferences come from the shared provider. The argument order must match the module
      // method's parameter list.
      return new AlertCenterAdapter(permissionPlayOutHelper(), inAppUpdateHelper());
    }

    @Override
    public OneInboxRepository getOneInboxRepository() {
      // Returns whatever the provider yields; any sharing of the repository comes from the
      // binding, not from this accessor.
      return provideOneInboxRepositoryProvider.get();
    }

    @Override
    public CloudNameABTestStore getCloudNameABTestStore() {
      // A new CloudNameABTestStore is built on every call with the application context. Two
      // callers therefore never hold the same object.
      return new CloudNameABTestStore(provideApplicationContextProvider.get());
    }

    @Override
    public Lazy<InAppPurchaseTrackingHelper> trackIapActionListener() {
      // DoubleCheck.lazy defers creating the helper until get() is first called on the returned
      // Lazy, then keeps that value for later get() calls on the same Lazy. Separate calls to this
      // method return separate Lazy wrappers unless the provider is already a Lazy.
      return DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider);
    }

    @Override
    public PremiumTrackerAdapter premiumTrackerAdapter() {
      // The field name is used exactly as it stands; changing it requires changing the binding it
      // refers to as well.
      return bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider.get();
    }

    /**
     * Every inject overload only forwards to a matching private helper that fills the target's
     * injectable members. The overload is picked by the argument's compile-time type, so adding a
     * new injectable class needs its own overload here and in LiveApplicationComponent.
     */
    @Override
    public void inject(DeleteFolderRestCommand command) {}

    @Override
    public void inject(RenameFolderRestCommand command) {}

    @Override
    public void inject(MoveMessagesRestCommand command) {
      injectMoveMessagesRestCommand(command);
    }

    @Override
    public void inject(ClearNewRestCommand command) {}

    @Override
    public void inject(SetFlagRestCommand command) {
      injectSetFlagRestCommand(command);
    }

    @Override
    public void inject(DeleteMessagesCommand command) {}


    @Override
    public void inject(GetBannerDebugCommand getBannerDebugCommand) {
      injectGetBannerDebugCommand(getBannerDebugCommand);
    }

    @Override
    public void inject(LegacyTokenAuthenticator legacyTokenAuthenticator) {
      LegacyTokenAuthenticator_MembersInjector.injectOkHttpClient(legacyTokenAuthenticator, provideOkHttpClientProvider2.get());
      LegacyTokenAuthenticator_MembersInjector.injectContext(legacyTokenAuthenticator, provideApplicationContextProvider.get());
    }

    @Override
    public void inject(RefreshFolderCommand refreshFolderCommand) {
      refreshFolderCommand.restNonPersistedCommandsExecutor = restNonPersistedCommandsExecutor();
      refreshFolderCommand.folderRepository = conversionFolderRepositoryProvider.get();
      refreshFolderCommand.preferences = providePreferencesProvider.get();
    }

    @Override
    public void inject(ChangeLegacyTokenPasswordCommand changeLegacyTokenPasswordCommand) {
      changeLegacyTokenPasswordCommand.loginController = AuthenticationModule.getAuthenticationComponent().legacyLoginControllerProvider.get();
    }

    /**
     * RESTStore is created outside the graph, so its dependencies only arrive through this call.
     * Any use of them before this call sees unset fields.
     */
    @Override
    public void inject(RESTStore restStore) {
      injectRESTStore(restStore);
    }

    @Override
    public void inject(AppWidgetProvider appWidgetProvider) {
      injectAppWidgetProvider(appWidgetProvider);
    }

    @Override
    public void inject(CompactAppWidgetProvider appWidgetProvider) {
      injectCompactAppWidgetProvider(appWidgetProvider);
    }

    /**
     * The same rule applies to activities: an activity passed as BaseActivity only gets
     * BaseActivity's members. That is why the overloads for specific activities such as
     * HostActivity or SearchMailActivity must be called with the concrete type.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(GeneralSettingsActivity generalSettingsActivity) {
      injectGeneralSettingsActivity(generalSettingsActivity);
    }

    @Override
    public void inject(SearchMailActivity searchMailActivity) {
      injectSearchMailActivity(searchMailActivity);
    }

    @Override
    public void inject(HostActivity hostActivity) {
      injectHostActivity(hostActivity);
    }

    @Override
    public void inject(LockScreenActivity lockScreenActivity) {
      injectLockScreenActivity(lockScreenActivity);
    }

    /**
     * Configuration activities are injected through their abstract base. Fields that a concrete
     * subclass declares are therefore not filled by this overload.
     */
    @Override
    public void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity) {}

    @Override
    public void inject(PGPKeysListActivity pgpKeysListActivity) {
      injectPGPKeysListActivity(pgpKeysListActivity);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {}

    @Override
    public void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService) {}

    @Override
    public void inject(PinPreferenceFragment pinPreferenceFragment) {
      injectPinPreferenceFragment(pinPreferenceFragment);
    }

    @Override
    public void inject(PGPEnterCodeFragment pgpEnterCodeFragment) {
      injectPGPEnterCodeFragment(pgpEnterCodeFragment);
    }

    @Override
    public void inject(PGPSetupActivity activity) {
      injectPGPSetupActivity(activity);
    }

    @Override
    public void inject(MfAChangePasswordRedirectActivity activity) {
      activity.authorizationCodeGrantHandler = ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule);
      activity.customTabsLauncher = ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule);
    }

    /**
     * Account instances receive their dependencies through this call rather than through a
     * constructor. Accounts that never pass through here keep their injectable fields unset.
     */
    @Override
    public void inject(Account account) {
      injectAccount(account);
    }

    @Override
    public void inject(MailProviderBatchOperation mailProviderBatchOperation) {
      injectMailProviderBatchOperation(mailProviderBatchOperation);
    }

    @Override
    public void inject(ConversionHelper conversionHelper) {
      injectConversionHelper(conversionHelper);
    }

    @Override
    public void inject(AddFolderRestCommand addFolderRestCommand) {}

    @Override
    public void inject(EditFolderNameFragment editFolderNameFragment) {
      injectEditFolderNameFragment(editFolderNameFragment);
    }

    /**
     * The application object is injected after the system has created it. Members it reads must
     * not be used before this call has run.
     */
    @Override
    public void inject(MailApplication mailApplication) {
      injectMailApplication(mailApplication);
    }

    /**
     * Messaging services and receivers are created by the platform, so field injection here is
     * their only route to dependencies from this component.
     */
    @Override
    public void inject(MailFirebaseMessagingService mailFirebaseMessagingService) {}

    @Override
    public void inject(NewsPushHandler newsPushHandler) {
      injectNewsPushHandler(newsPushHandler);
    }

    @Override
    public void inject(RegisterNewsPushCommand newsPushCommand) {
      injectRegisterNewsPushCommand(newsPushCommand);
    }

    @Override
    public void inject(UnregisterNewsPushCommand newsPushCommand) {
      injectUnregisterNewsPushCommand(newsPushCommand);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(GetSpamSettingCommand getSpamSettingCommand) {}

    @Override
    public void inject(RegisterPushCommand registerPushCommand) {}

    @Override
    public void inject(ChangeServerSideIdentitiesCommand changeServerSideIdentitiesCommand) {
      injectChangeServerSideIdentitiesCommand(changeServerSideIdentitiesCommand);
    }

    @Override
    public void inject(ChangeSenderNameProgressFragment changeSenderNameProgressFragment) {}

    @Override
    public void inject(PublicKeySearchDialogFragment publicKeySearchDialogFragment) {
      injectPublicKeySearchDialogFragment(publicKeySearchDialogFragment);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(OnboardingViewModelFactory onboardingViewModelFactory) {
      injectOnboardingViewModelFactory(onboardingViewModelFactory);
    }

    @Override
    public void inject(NotificationChannelManager notificationChannelManager) {
      injectNotificationChannelManager(notificationChannelManager);
    }

    /**
     * Workers are injected after the platform builds them. Each worker class has its own overload,
     * so a worker passed as a supertype would miss its own fields.
     */
    @Override
    public void inject(LocalPCLWorker localPCLWorker) {}

    @Override
    public void inject(RequestPCLWorker requestPCLWorker) {}

    @Override
    public void inject(RetryOperationsWorker retryOperationsWorker) {}

    @Override
    public void inject(RefreshFolderWorker refreshFolderWorker) {}

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }

    @Override
    public void inject(PacsRequestWorker pacsRequestWorker) {}

    @Override
    public void inject(SmartInboxPrivacyActivity smartInboxPrivacyActivity) {}

    @Override
    public void inject(AccountDeletionActivity accountDeletionActivity) {
      injectAccountDeletionActivity(accountDeletionActivity);
    }

    @Override
    public void inject(DataPrivacyActivity dataPrivacyActivity) {
      injectDataPrivacyActivity(dataPrivacyActivity);
    }

    @Override
    public void inject(AttachmentGalleryActivity attachmentGalleryActivity) {
      injectAttachmentGalleryActivity(attachmentGalleryActivity);
    }

    @Override
    public void inject(DownloadMessageRFCHeaderCommand downloadMessageRFCHeaderCommand) {}

    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {}

    @Override
    public void inject(CleanMailDatabaseWorker cleanMailDatabaseWorker) {}

    @Override
    public void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker) {}

    @Override
    public void inject(HelpAndFeedbackActivity activity) {}

    @Override
    public void inject(ReschedulePollWorker reschedulePollWorker) {
      injectReschedulePollWorker(reschedulePollWorker);
    }

    @Override
    public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
      injectTnTSmartViewFragment(tnTSmartViewFragment);
    }

    @Override
    public void inject(SmartInboxSettingsActivity smartInboxSettingsActivity) {}

    @Override
    public void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity) {
      injectPackageTrackingSettingsActivity(packageTrackingSettingsActivity);
    }

    @Override
    public void inject(SmartAdSettingsActivity smartAdSettingsActivity) {
      injectSmartAdSettingsActivity(smartAdSettingsActivity);
    }

    @Override
    public void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand) {}

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(PostAviseWebviewActivity activity) {
      injectPostAviseWebviewActivity(activity);
    }

    /**
     * Modules are injected like any other target, so their members are set after they were
     * constructed, never inside their constructors.
     */
    @Override
    public void inject(NewsModule newsModule) {
      injectNewsModule(newsModule);
    }

    @Override
    public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateJob) {
      injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(NewsPushSubscriptionUpdateWorker postAviseUserStateUpdateJob) {}

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
      injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {}

    @Override
    public void inject(StorageQuotaLocalPclWorker storageQuotaLocalPclWorker) {}

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {}

    @Override
    public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {}

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
      injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(MailModule mailModule) {
      injectMailModule(mailModule);
    }

    @Override
    public void inject(EnterPasswordViewModelFactory enterPasswordViewModelFactory) {
      injectEnterPasswordViewModelFactory(enterPasswordViewModelFactory);
    }

    @Override
    public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
      injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
    }


    @Override
    public void inject(CategoryRejectionFragment categoryRejectionFragment) {
      injectCategoryRejectionFragment(categoryRejectionFragment);
    }

    @Override
    public void inject(PollWorker pollWorker) {
      injectPollWorker(pollWorker);
    }

    @Override
    public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
      injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
    }

    /**
     * Called with a subclass of BaseStatusIndicatorItem, this overload still runs only the
     * base-type helper, so members declared only on the subclass stay unset.
     */
    @Override
    public void inject(BaseStatusIndicatorItem baseStatusIndicatorItem) {
      injectBaseStatusIndicatorItem(baseStatusIndicatorItem);
    }

    @Override
    public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
      injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
      injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    @Override
    public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {}

    @Override
    public void inject(PgpWorker pgpWorker) {
      injectPgpWorker(pgpWorker);
    }


    @Override
    public void inject(
        CategoryRejectionFragmentViewModelFactory categoryRejectionFragmentViewModelFactory) {
      injectCategoryRejectionFragmentViewModelFactory(categoryRejectionFragmentViewModelFactory);
    }

    @Override
    public void inject(EnterPasswordActivity enterPasswordActivity) {
      injectEnterPasswordActivity(enterPasswordActivity);
    }

    @Override
    public void inject(NewsDrawerFragment newsDrawerFragment) {
      injectNewsDrawerFragment(newsDrawerFragment);
    }

    @Override
    public void inject(DevSettingsActivity activity) {
      injectDevSettingsActivity(activity);
    }

    /**
     * Assigns the folder repository, mail repository and communicator in that order, then returns
     * the same command it was given.
     */
    private MoveMessagesRestCommand injectMoveMessagesRestCommand(MoveMessagesRestCommand instance) {
      MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    @Override
    public void inject(MailFilePreviewActivity activity) {
      injectMailFilePreviewActivity(activity);
    }

    /**
     * A new factory per injection, over the shared repositories.
     */
    private MailFilePreviewActivity injectMailFilePreviewActivity(MailFilePreviewActivity instance) {
      instance.setFactoryMailFilePreview(new MailFilePreviewViewModelFactory(provideAttachmentRepositoryProvider.get(), providePreferencesProvider.get(), tokenizedAttachmentUriCreatorProvider.get(), commandFactoryProvider.get()));
      return instance;
    }

    /**
     * The dialog has no injected members.
     */
    @Override
    public void inject(IndeterminateProgressDialogFragment fragment) {
    }

    /**
     * The enabler has no injected members.
     */
    @Override
    public void inject(MessengerEnabler messengerEnabler) {
    }

    /**
     * Every call builds a separate MailHostApiComponentImpl bound to the given module. Nothing is
     * cached here, so two calls yield two independent sub-components.
     */
    @Override
    public MailHostApiComponent plusMailModuleComponent(MailHostApiModule module) {
      // A null module throws a NullPointerException here, at the call, instead of surfacing later
      // inside the sub-component.
      Preconditions.checkNotNull(module);
      // The parent is passed together with the module so the sub-component can resolve bindings
      // from both this component's providers and the module.
      return new MailHostApiComponentImpl(liveApplicationComponentImpl, module);
    }

    /**
     * Each inject method sets fields on the object it is given and returns that same object.
     * The arguments are evaluated in order, so if a get() throws partway through, the instance
     * is left partly injected.
     */
    private SetFlagRestCommand injectSetFlagRestCommand(SetFlagRestCommand instance) {
        SetFlagRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        SetFlagRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
        return instance;
    }


    /**
     * Sets the mail communicator provider and the application context.
     */
    private GetBannerDebugCommand injectGetBannerDebugCommand(GetBannerDebugCommand instance) {
        GetBannerDebugCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        GetBannerDebugCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        GetBannerDebugCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    /**
     * The logout event manager comes from a method call, not a Provider field. The other three
     * members are read from shared providers.
     */
    private RESTStore injectRESTStore(RESTStore instance) {
        RESTStore_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());
        RESTStore_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        RESTStore_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
        RESTStore_MembersInjector.injectLogoutEventManager(instance, getLogoutEventManager());
        return instance;
    }

    /**
     * Each widget provider gets the updater type matching its layout. This one takes
     * provideAppWidgetUpdaterProvider, while the compact variant uses
     * provideComapctAppWidgetUpdaterProvider.
     */
    private AppWidgetProvider injectAppWidgetProvider(AppWidgetProvider instance) {
        AppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideAppWidgetUpdaterProvider.get());
        return instance;
    }

    private CompactAppWidgetProvider injectCompactAppWidgetProvider(
            CompactAppWidgetProvider instance) {
        CompactAppWidgetProvider_MembersInjector.injectAppWidgetUpdater(instance, provideComapctAppWidgetUpdaterProvider.get());
        return instance;
    }

    /**
     * Every BaseActivity subclass method below repeats these eight calls in this order before
     * its own members. A member added to BaseActivity must be added to each of them.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        // accountAwareActivityDelegate(), eventBusDelegate(), userInventoryDelegate() and
        // pinLockManagerModuleAdapter() are called once per injected activity. No reference to
        // their result is kept here.
        BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
        BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
        BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
        return instance;
    }

    /**
     * Supertype members are set first, then the activity's tracker. The tracker is taken from
     * provideTrackerProvider twice, once for the base field and once for the activity's own;
     * both hold the same object only if that provider returns one.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(
            GeneralSettingsActivity instance) {
        BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
        BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
        BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
        instance.tracker = provideTrackerProvider.get();
        return instance;
    }

    /**
     * The common tracker is read from the same provider as the base tracker field;
     * mailModuleTrackerProvider supplies a separate tracker type.
     */
    private SearchMailActivity injectSearchMailActivity(SearchMailActivity instance) {
        BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
        BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
        BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
        BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
        BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
        return instance;
    }

    /**
     * Superclass fields are set first, then the HostActivity fields, following the javax.inject
     * rule that supertypes are injected before subtypes. Every field stays unset until this method
     * has run on the activity.
     */
    private HostActivity injectHostActivity(final HostActivity instance22) {
      // These helper calls run again on each injection. Whether two activities end up sharing a
      // delegate depends on what each helper returns.
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance22, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance22, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance22, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance22, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance22, pinLockManagerModuleAdapter());
      HostActivity_MembersInjector.injectPushProblemTracker(instance22, pushProblemTrackerProvider.get());
      HostActivity_MembersInjector.injectMailPclActionExecutor(instance22, mailPCLActionExecutorProvider.get());
      HostActivity_MembersInjector.injectPermissionPlayOutHelper(instance22, permissionPlayOutHelper());
      HostActivity_MembersInjector.injectMailAppMonProxy(instance22, mailAppMonProxyProvider.get());
      HostActivity_MembersInjector.injectViewModelFactory(instance22, hostActivityViewModelFactory());
      HostActivity_MembersInjector.injectTimeTracker(instance22, timeTrackerProvider.get());
      HostActivity_MembersInjector.injectRxCommandExecutor(instance22, provideCommandExecutorProvider.get());
      HostActivity_MembersInjector.injectPlayStoreAvailabilityHelper(instance22, playStoreAvailabilityHelper());
      HostActivity_MembersInjector.injectPclHandler(instance22, providePclHandlerProvider.get());
      // The module method is called directly on each injection. No instance is cached here.
      HostActivity_MembersInjector.injectCustomTabsLauncher(instance22, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      HostActivity_MembersInjector.injectIapJavaAdapter(instance22, iapJavaAdapter());
      HostActivity_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance22, looksDropDownAppBarViewModelFactory());
      HostActivity_MembersInjector.injectSpotlightControllerViewModelFactory(instance22, spotlightControllerViewModelFactory());
      instance22.splashScreenRepository = splashScreenRepository();
      // HostActivity's other injected fields, which its members injector does not name.
      instance22.selectedStateRepository = provideSelectedStateRepositoryProvider.get();
      instance22.bottomOverlayContainerViewModelFactory = new BottomOverlayContainerViewModelFactory();
      instance22.enqueuer = new DownloadIAPConfigWorker.Enqueuer(provideApplicationContextProvider.get(), provideIoScopeProvider.get());
      instance22.anaDispatcher = AnaDispatcher.INSTANCE;
      instance22.smartInboxAccountBrandMatcher = smartInboxAccountBrandMatcherProvider.get();
      instance22.onboardingWizardConfigSharedPrefWrapper = onboardingWizardConfigSharedPrefWrapperProvider.get();
      instance22.cloudPlugin = cloudPluginImpl();
      instance22.navigationFactory = premiumProvisionNavigationFactoryImplProvider.get();
      instance22.upsellFeature = upsellFeatureProvider().get();
      return instance22;
    }

    /**
     * The tracker goes into both the base class field and the LockScreenActivity field. If the
     * provider is not scoped, the two fields may hold different Tracker instances.
     */
    private LockScreenActivity injectLockScreenActivity(final LockScreenActivity instance23) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance23, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance23, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance23, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance23, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance23, pinLockManagerModuleAdapter());
      LockScreenActivity_MembersInjector.injectViewModelFactory(instance23, lockScreenViewModelFactoryProvider.get());
      return instance23;
    }

    /**
     * Preferences and the tracker are each injected twice, once for the base class field and once
     * for the subclass field. Both values come from the same provider.
     */
    private PGPKeysListActivity injectPGPKeysListActivity(final PGPKeysListActivity instance25) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance25, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance25, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance25, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance25, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance25, pinLockManagerModuleAdapter());
      PGPKeysListActivity_MembersInjector.injectTrackerHelper(instance25, provideTrackerProvider.get());
      PGPKeysListActivity_MembersInjector.injectExecutorService(instance25, provideExecutorServiceProvider.get());
      PGPKeysListActivity_MembersInjector.injectPreferences(instance25, providePreferencesProvider.get());
      PGPKeysListActivity_MembersInjector.injectMailComposeStarter(instance25, mailComposeStarterProvider.get());
      // Only the application context is given here, never the activity itself. It is wrapped in
      // Lazy, so it is fetched on first use.
      PGPKeysListActivity_MembersInjector.injectLazyContext(instance25, DoubleCheck.lazy(provideApplicationContextProvider));
      return instance25;
    }

    /**
     * Only the tracker and the PIN lock manager are set. Any other field on this fragment stays at
     * its default.
     */
    private PinPreferenceFragment injectPinPreferenceFragment(final PinPreferenceFragment instance28) {
      PinPreferenceFragment_MembersInjector.injectTrackerHelper(instance28, provideTrackerProvider.get());
      PinPreferenceFragment_MembersInjector.injectPinLockManager(instance28, pinLockManagerProvider.get());
      return instance28;
    }

    /**
     * Play Store availability is computed through a helper method, so a new lookup runs on each
     * fragment injection.
     */
    private PGPEnterCodeFragment injectPGPEnterCodeFragment(final PGPEnterCodeFragment instance31) {
      PGPEnterCodeFragment_MembersInjector.injectTrackerHelper(instance31, provideTrackerProvider.get());
      PGPEnterCodeFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance31, playStoreAvailabilityHelper());
      return instance31;
    }

    /**
     * Superclass fields first, then the setup activity's executor and preferences.
     */
    private PGPSetupActivity injectPGPSetupActivity(final PGPSetupActivity instance32) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance32, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance32, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance32, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance32, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance32, pinLockManagerModuleAdapter());
      PGPSetupActivity_MembersInjector.injectExecutorService(instance32, provideExecutorServiceProvider.get());
      // Preferences is fetched a second time for the subclass field. Whether it is the same object
      // as in the base field depends on how the provider is scoped.
      PGPSetupActivity_MembersInjector.injectPreferences(instance32, providePreferencesProvider.get());
      return instance32;
    }

    /**
     * Sets seven members on an Account in place and returns the same reference. The consent
     * storage and the authority config factory come from method calls rather than provider
     * fields.
     */
    private Account injectAccount(Account instance) {
        Account_MembersInjector.injectApplication(instance, provideMailApplicationProvider.get());

        Account_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

        Account_MembersInjector.injectAccountIdProvider(instance, accountIdProvider.get());

        // Account's other injected fields, which its members injector does not name.
        instance.countryOfResidenceProvider = new CountryOfResidenceProvider(DoubleCheck.lazy(new RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory(remoteConfigsDaggerModule)));
        instance.userInfoProvider = new UserInfoProvider(DoubleCheck.lazy(new UserInfoDaggerModule_ProvideUserInfoRepositoryFactory()));

        return instance;
    }

    /**
     * Fills the repositories, the Room database and the application context needed by a batch
     * operation. Each get() is evaluated at the moment of this call.
     */
    private MailProviderBatchOperation injectMailProviderBatchOperation(MailProviderBatchOperation instance) {
        MailProviderBatchOperation_MembersInjector.injectMailRepository(instance, conversionMailRepositoryProvider.get());

        MailProviderBatchOperation_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());

        MailProviderBatchOperation_MembersInjector.injectMailDatabase(instance, provideRoomMailDatabaseProvider.get());

        MailProviderBatchOperation_MembersInjector.injectApplicationContext(instance, provideApplicationContextProvider.get());

        return instance;
    }

    /**
     * Only repositories and the context are injected. The helper owns no other dependency from
     * this graph.
     */
    private ConversionHelper injectConversionHelper(ConversionHelper instance) {
        ConversionHelper_MembersInjector.injectMailRepository(instance, conversionMailRepositoryProvider.get());

        ConversionHelper_MembersInjector.injectFolderRepository(instance, conversionFolderRepositoryProvider.get());

        ConversionHelper_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

        return instance;
    }

    /**
     * A single member is injected here, the folder repository.
     */
    private EditFolderNameFragment injectEditFolderNameFragment(EditFolderNameFragment instance) {
        EditFolderNameFragment_MembersInjector.injectFolderRepository(instance, conversionFolderRepositoryProvider.get());

        return instance;
    }

    /**
     * Injects the application's members in a fixed order. Providers with side effects in get()
     * therefore run in the order they are listed.
     */
    private MailApplication injectMailApplication(MailApplication instance) {
        MailApplication_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());

        MailApplication_MembersInjector.injectDeveloperOptions(instance, provideDeveloperOptionsProvider.get());

        MailApplication_MembersInjector.injectPinLockLifecycleObserver(instance, pinLockLifecycleObserverProvider.get());

        MailApplication_MembersInjector.injectPushTokenInitializer(instance, new PushTokenInitializer(new FirebaseMessagingWrapperImpl(),
            DoubleCheck.lazy((dagger.internal.Provider<FirebasePushPreferences>) FirebasePushPreferences::new),
            DoubleCheck.lazy((dagger.internal.Provider<RESTPushRegistrar>) RESTPushRegistrar::new), providePreferencesProvider.get()));

        MailApplication_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());

        // DoubleCheck.lazy defers creating the PollController until the first get() on the
        // returned Lazy. That Lazy then keeps returning the same instance, so injecting the
        // application does not build the controller.
        MailApplication_MembersInjector.injectPollController(instance, DoubleCheck.lazy(pollControllerProvider));

        MailApplication_MembersInjector.injectSplashScreenRepository(instance, new CustomSplashScreenCallbacks(splashScreenRepository()));

        // The process lifecycle observers that onCreate adds, built on the Lazy's first get().
        MailApplication_MembersInjector.injectAppLifecycleObservers(instance, DoubleCheck.lazy(SetFactory.<LifecycleObserver>builder(3, 0)
            .addProvider(new RemoteConfigsDaggerModule_ProvideAdvertisementStatusAppLifecycleObserverFactory())
            .addProvider(new RemoteConfigsDaggerModule_ProvideRemoteConfigurationAppLifecycleObserverFactory())
            .addProvider(new UserInfoDaggerModule_ProvideUserInfoLifecycleObserverFactory()).build()));

        MailApplication_MembersInjector.injectActivityScreenTimeTracker(instance, activityScreenTimeTracker());

        MailApplication_MembersInjector.injectAppLifecycleTracker(instance, appLifecycleTrackerProvider.get());

        MailApplication_MembersInjector.injectGradleModuleInitializer(instance, gradleModuleInitializer());

        MailApplication_MembersInjector.injectDayAndNightModeHelper(instance, new com.meltarix.portal.android.mail.commons.util.DayAndNightModeHelper(provideApplicationContextProvider.get()));

        // This is deferred the same way as the PollController, so the tracking helper is only
        // created on first use.
        MailApplication_MembersInjector.injectInAppPurchaseTrackingHelper(instance, DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider));

        // The consent storage is created on the first get() of this Lazy, not when the
        // application is injected.
        MailApplication_MembersInjector.injectConsentStorageLazy(instance, DoubleCheck.lazy(consentStorageProvider));

        MailApplication_MembersInjector.injectOkHttpClient(instance, provideOkHttpClientProvider2.get());

        // The crash manager is obtained through getCrashManager() on this component at
        // injection time.
        MailApplication_MembersInjector.injectCrashManager(instance, getCrashManager());

        MailApplication_MembersInjector.injectTimberFileTree(instance, timberFileTreeProvider.get());

        return instance;
    }

    private NewsPushHandler injectNewsPushHandler(NewsPushHandler instance) {
        NewsPushHandler_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());

        NewsPushHandler_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());

        NewsPushHandler_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());

        NewsPushHandler_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());

        NewsPushHandler_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());

        // This is called directly on applicationModule each time, because no provider field
        // holds the activity options provider.
        NewsPushHandler_MembersInjector.injectAndroid15ActivityOptionsProvider(instance, new Android15ActivityOptionsProvider());

        return instance;
    }

    /**
     * Both news push commands receive only the mail communicator provider.
     */
    private RegisterNewsPushCommand injectRegisterNewsPushCommand(RegisterNewsPushCommand instance) {
        RegisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());

        return instance;
    }

    private UnregisterNewsPushCommand injectUnregisterNewsPushCommand(UnregisterNewsPushCommand instance) {
        UnregisterNewsPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());

        return instance;
    }

    /**
     * The view model factory comes from newsViewModelFactory(), and the custom tabs launcher
     * comes straight from the module. Neither is cached by a field here.
     */
    private NewsFragment injectNewsFragment(NewsFragment instance) {
        NewsFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());

        // get() on the raw provider returns Object. The value is passed on unchecked by the
        // compiler.
        NewsFragment_MembersInjector.injectNewsIntentResolver(instance, newsIntentResolverProvider.get());

        NewsFragment_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());

        NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, newsViewModelFactory());

        NewsFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));

        return instance;
    }

    private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(ChangeServerSideIdentitiesCommand instance) {
      // The identity repository is not cached in a Provider field. Each injection calls the module
      // method again, so two commands share a repository only if provideIdentityRepo returns one.
      ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      return instance;
    }

    private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(PublicKeySearchDialogFragment instance) {
      PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PublicKeySearchDialogFragment_MembersInjector.injectPgpCommunicatorProvider(instance, PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
      return instance;
    }

    /**
     * onboardingFlowRepository() is called separately here and in
     * injectOnboardingViewModelFactory. The activity and the factory hold the same repository only
     * if that method returns one object each time.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      return instance;
    }

    /**
     * Ten members are set. getNetworkWatcherWrapper(), onboardingScreenRepository() and
     * onboardingFlowRepository() are evaluated per injection, and the rest come from Provider
     * fields.
     */
    private OnboardingViewModelFactory injectOnboardingViewModelFactory(OnboardingViewModelFactory instance) {
      OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
      OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, onboardingScreenRepository());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * The security notification manager is obtained by calling the module factory on every
     * injection, not by reading a provider field. How often a new object appears therefore depends
     * on that module method.
     */
    private NotificationChannelManager injectNotificationChannelManager(NotificationChannelManager instance) {
      NotificationChannelManager_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      NotificationChannelManager_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      NotificationChannelManager_MembersInjector.injectSecurityNotificationManager(instance, (SecurityNotificationManager) new SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(securityVerificationDaggerModule).get());
      return instance;
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectOneInboxPreferences(instance, oneInboxPreferences());
      DebugSettingsFragment_MembersInjector.injectMailFeedbackBuilder(instance, feedbackBuilder());
      DebugSettingsFragment_MembersInjector.injectAppSettingsModule(instance, appSettingsModule());
      DebugSettingsFragment_MembersInjector.injectLogFilesManager(instance, provideLogFilesManagerProvider.get());
      return instance;
    }

    /**
     * Supertype members from BaseActivity are set before the subclass member.
     * AccountDeletionActivity and DataPrivacyActivity repeat the same eight base calls, so a
     * change to BaseActivity injection must be made in both methods.
     */
    private AccountDeletionActivity injectAccountDeletionActivity(AccountDeletionActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      // The tracker helper here is the Tracker from provideTrackerProvider. The reach tracker is a
      // separate provider.
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      // The subclass member is set last, after all BaseActivity members.
      instance.setWebViewDayNightHandler(webviewDayNightHandlerProvider.get());
      return instance;
    }

    /**
     * This runs the same BaseActivity sequence as AccountDeletionActivity, then adds two subclass
     * members.
     */
    private DataPrivacyActivity injectDataPrivacyActivity(DataPrivacyActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      DataPrivacyActivity_MembersInjector.injectWebviewDayNightHandler(instance, webviewDayNightHandlerProvider.get());
      // The launcher comes from ApplicationModule on each injection.
      DataPrivacyActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private AttachmentGalleryActivity injectAttachmentGalleryActivity(AttachmentGalleryActivity instance) {
      AttachmentGalleryActivity_MembersInjector.injectViewModelFactory(instance, attachmentViewModelFactoryProvider.get());
      AttachmentGalleryActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      return instance;
    }

    /**
     * Only the poll controller is injected. Its value comes from a method call on each injection,
     * not from a stored provider.
     */
    private ReschedulePollWorker injectReschedulePollWorker(ReschedulePollWorker instance) {
      ReschedulePollWorker_MembersInjector.injectPollController(instance, pollController());
      return instance;
    }

    /**
     * The fragment receives a tracker, a view-model factory and a custom-tabs launcher.
     */
    private TnTSmartViewFragment injectTnTSmartViewFragment(TnTSmartViewFragment instance) {
      TnTSmartViewFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      TnTSmartViewFragment_MembersInjector.injectTnTSmartViewFragmentViewModelFactory(instance, tnTSmartViewFragmentViewModelFactory());
      TnTSmartViewFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    private PackageTrackingSettingsActivity injectPackageTrackingSettingsActivity(
        PackageTrackingSettingsActivity instance) {
      PackageTrackingSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      PackageTrackingSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
      return instance;
    }

    private SmartAdSettingsActivity injectSmartAdSettingsActivity(SmartAdSettingsActivity instance) {
      SmartAdSettingsActivity_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      SmartAdSettingsActivity_MembersInjector.injectConnectivityManagerWrapper(instance, connectivityManagerWrapperProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectSettingsViewModelFactory(instance, settingsViewModelFactory());
      SettingsActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      SettingsActivity_MembersInjector.injectPinLockManager(instance, pinLockManagerProvider.get());
      // A new helper is built on every injection, so separate SettingsActivity instances never
      // share one.
      SettingsActivity_MembersInjector.injectInAppUpdateSnackbarHelper(instance, new InAppUpdateSnackbarHelper());
      return instance;
    }

    /**
     * Base-class members are injected before the subclass's own members. Keep that order so the
     * subclass's values are written last.
     */
    private PostAviseWebviewActivity injectPostAviseWebviewActivity(PostAviseWebviewActivity instance) {
      // The tracker, preferences and feature manager come from the same providers that other
      // targets use. Whether each get() returns a shared object depends on how the binding is
      // scoped, not on anything in this class.
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      PostAviseWebviewActivity_MembersInjector.injectViewModelFactory(instance, postAviseWebviewViewModelFactory());
      PostAviseWebviewActivity_MembersInjector.injectMailAppMonProxy(instance, mailAppMonProxyProvider.get());
      return instance;
    }

    /**
     * Besides the tracker, NewsModule receives preference and account-event members, each obtained
     * through its own component method call.
     */
    private NewsModule injectNewsModule(NewsModule instance) {
      NewsModule_MembersInjector.injectAttentionMessageSharedPreferences(instance, attentionMessageSharedPreferences());
      NewsModule_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      NewsModule_MembersInjector.injectAccountEventHandler(instance, accountEventHandler());
      return instance;
    }

    /**
     * The request manager comes from a method call, while preferences and the feature manager come
     * from shared provider fields.
     */
    private PostAviseUserStateUpdateWorker injectPostAviseUserStateUpdateWorker(PostAviseUserStateUpdateWorker instance) {
      PostAviseUserStateUpdateWorker_MembersInjector.injectPostAviseRequestManager(instance, postAviseRequestManager());
      PostAviseUserStateUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PostAviseUserStateUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This repeats the base-class block used for PostAviseWebviewActivity. Base members must be
     * written here too, because only the subclass injector is called for this type.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectInjectedActivityDelegate(instance, accountAwareActivityDelegate());
      BaseActivity_MembersInjector.injectInjectedEventBusDelegate(instance, eventBusDelegate());
      BaseActivity_MembersInjector.injectInjectedTrackerHelper(instance, provideTrackerProvider.get());
      BaseActivity_MembersInjector.injectInjectedPreferences(instance, providePreferencesProvider.get());
      BaseActivity_MembersInjector.injectInjectedPinLockManagerModuleAdapter(instance, pinLockManagerModuleAdapter());
      // This assigns the tracker a second time, under the subclass field. The two get() calls are
      // separate, so any identity between the two values rests on the binding's scope.
      AboutActivity_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AboutActivity_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
      return instance;
    }

    /**
     * The view-model factory is injected before the tracker and the tabs launcher.
     */
    private AboutPreferenceFragment injectAboutPreferenceFragment(AboutPreferenceFragment instance) {
      AboutPreferenceFragment_MembersInjector.injectViewModelFactory(instance, aboutPreferencesViewModelFactory());
      AboutPreferenceFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      AboutPreferenceFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      return instance;
    }

    /**
     * This fragment receives three preference objects built by private methods and one built
     * through the compose module's factory on each injection.
     */
    private GeneralSettingsFragment injectGeneralSettingsFragment(
        GeneralSettingsFragment instance) {
      // A member named tracker helper here gets MailModuleTracker, while
      // CategoryRejectionFragment's tracker helper gets Tracker. The member name does not decide
      // which binding applies.
      instance.confirmDeletePreferences = confirmDeletePreferences();
      instance.notUndoableSwipesPreferences = deleteNotUndoableSwipesPreferences();
      // Goes through the compose module on every injection instead of a cached Provider field.
      instance.deleteDraftDialogPreferences = ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule);
      instance.attachmentsPreviewMailListPreference = attachmentsPreviewMailListPreferences();
      instance.dayAndNightModeHelper = dayAndNightModeHelper();
      return instance;
    }

    /**
     * The application context goes to MailModule through the Context binding, not the
     * MailApplication one used by AndroidAccountUpdateHandlerCommand.
     */
    private MailModule injectMailModule(MailModule instance) {
      MailModule_MembersInjector.injectStepFactory(instance, mailLoginWizardStepFactory());
      MailModule_MembersInjector.injectIapConfigurationProvider(instance, iAPConfigurationProvider.get());
      MailModule_MembersInjector.injectAppContext(instance, provideApplicationContextProvider.get());
      return instance;
    }

    /**
     * Nine members; the factory needs all of them set before it creates view models, since member
     * injection happens only after construction.
     */
    private EnterPasswordViewModelFactory injectEnterPasswordViewModelFactory(
        EnterPasswordViewModelFactory instance) {
      EnterPasswordViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      // This calls the private method named mailRefresherProvider(), not get() on the Provider
      // field of the same name. Renaming either one must keep the two apart.
      EnterPasswordViewModelFactory_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      EnterPasswordViewModelFactory_MembersInjector.injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      EnterPasswordViewModelFactory_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      // The crash manager comes from getCrashManager(), the same accessor used for
      // AndroidAccountUpdateHandlerCommand, CorruptedAccountDialogFragment and
      // AccountDataCleanerPostWorker.
      EnterPasswordViewModelFactory_MembersInjector.injectCrashManager(instance, getCrashManager());
      EnterPasswordViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      // The grant handler is produced by the application module on each injection of this factory.
      EnterPasswordViewModelFactory_MembersInjector.injectAuthorizationCodeGrantHandler(instance, ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory.provideAuthorizationCodeGrantHandler(applicationModule));
      return instance;
    }

    private AndroidAccountUpdateHandlerCommand injectAndroidAccountUpdateHandlerCommand(
        AndroidAccountUpdateHandlerCommand instance) {
      // The context member is filled from the MailApplication binding, so the command receives the
      // application object typed as its context.
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectContext(instance, provideMailApplicationProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      AndroidAccountUpdateHandlerCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }


    /**
     * Takes the plain Tracker rather than MailModuleTracker.
     */
    private CategoryRejectionFragment injectCategoryRejectionFragment(
        CategoryRejectionFragment instance) {
      CategoryRejectionFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      CategoryRejectionFragment_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactory());
      return instance;
    }

    /**
     * The poll controller is the only member and is built by a private method on each injection.
     */
    private PollWorker injectPollWorker(PollWorker instance) {
      PollWorker_MembersInjector.injectPollController(instance, pollController());
      return instance;
    }

    private CorruptedAccountDialogFragment injectCorruptedAccountDialogFragment(
        CorruptedAccountDialogFragment instance) {
      CorruptedAccountDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      CorruptedAccountDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    /**
     * Shares the day and night mode helper source with GeneralSettingsFragment.
     */
    private BaseStatusIndicatorItem injectBaseStatusIndicatorItem(BaseStatusIndicatorItem instance) {
      BaseStatusIndicatorItem_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * Mixes Provider fields with private-method sources; feedback data repository and login wizard
     * storage come from method calls made for each injected worker.
     */
    private AccountDataCleanerPostWorker injectAccountDataCleanerPostWorker(
        AccountDataCleanerPostWorker instance) {
      AccountDataCleanerPostWorker_MembersInjector.injectPayMailManager(instance, providePayMailManagerProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      return instance;
    }

    /**
     * This override and the other empty inject overrides below set nothing on their argument.
     * Calling them has no effect on the passed object, and none of them return a value.
     */
    @Override
    public void inject(RestUiController restUiController) {}

    @Override
    public void inject(ConfigUpdater configUpdater) {}

    @Override
    public void inject(CommandFactory commandFactory) {}

    @Override
    public void inject(LoadMoreMailsCommand loadMoreMailsCommand) {}

    @Override
    public void inject(RefreshFolderUseCase refreshFolderUseCase) {}

    @Override
    public void inject(DownloadInlineAttachmentsCommand downloadInlineAttachmentsCommand) {
    }

    @Override
    public void inject(EmptySpamOrTrashFolderUseCase emptySpamOrTrashFolderUseCase) {
    }

    @Override
    public void inject(MailFolderTreeRefresher mailFolderTreeRefresher) {}

    @Override
    public void inject(TextBodyDownloader textBodyDownloader) {}

    @Override
    public void inject(VirtualFolder virtualFolder) {}

    @Override
    public void inject(BadgesModule badgesModule) {}

    @Override
    public void inject(OneInboxModule oneInboxModule) {}

    @Override
    public void inject(ProcessHelper processHelper) {}

    @Override
    public void inject(MailCommunicatorProvider mailCommunicatorProvider) {}

    @Override
    public void inject(NewsViewModelFactory newsViewModelFactory) {}

    @Override
    public void inject(PollController pollController) {}

    @Override
    public void inject(UserActionServiceHelper userActionServiceHelper) {}

    @Override
    public void inject(ChooseFolderDialogFragment chooseFolderDialogFragment) {}

    @Override
    public void inject(LogoutEventManager logoutEventManager) {}

    @Override
    public void inject(MailTimeFormatter mailTimeFormatter) {}

    /**
     * Sets the overlay's members and returns the same object it was given. That lets a caller
     * inject and use the result in one expression.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(
            MailSpotLightOverlay instance) {
        MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
        // The text provider comes from a component method rather than a stored Provider field.
        // Each injection therefore goes through that method again.
        MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
        return instance;
    }

    /**
     * Supplies the two helper members of PgpWorker, then returns the same worker instance.
     */
    private PgpWorker injectPgpWorker(PgpWorker instance) {
        PgpWorker_MembersInjector.injectPgpWorkerHelper(instance, pgpWorkerHelper());
        PgpWorker_MembersInjector.injectExpeditedWorkerHelper(instance, expeditedWorkerHelper());
        return instance;
    }


    /**
     * Needs the application context, not an activity context, because it reads from
     * provideApplicationContextProvider.
     */
    private CategoryRejectionFragmentViewModelFactory injectCategoryRejectionFragmentViewModelFactory(
            CategoryRejectionFragmentViewModelFactory instance) {
        CategoryRejectionFragmentViewModelFactory_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
        // Mail list module adapter is taken from getMailListModuleAdapter() at injection time.
        CategoryRejectionFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
        CategoryRejectionFragmentViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
        CategoryRejectionFragmentViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
        CategoryRejectionFragmentViewModelFactory_MembersInjector.injectSelectedStateRepository(instance, provideSelectedStateRepositoryProvider.get());
        return instance;
    }

    /**
     * The custom tabs launcher is created through the application module's provide method at
     * each injection. It is not stored in a Provider field.
     */
    private EnterPasswordActivity injectEnterPasswordActivity(EnterPasswordActivity instance) {
        EnterPasswordActivity_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
        return instance;
    }

    /**
     * The view model factory member is supplied by calling newsDrawerViewModelFactory() each
     * time a fragment is injected.
     */
    private NewsDrawerFragment injectNewsDrawerFragment(NewsDrawerFragment instance) {
        NewsDrawerFragment_MembersInjector.injectViewModelFactory(instance, newsDrawerViewModelFactory());
        return instance;
    }

    private DevSettingsActivity injectDevSettingsActivity(DevSettingsActivity instance) {
        // A fresh DevSettingsViewModelFactory is constructed per injected activity. It takes
        // no arguments from this component.
        instance.setRootFactory(new DevSettingsViewModelFactory());
        return instance;
    }

    /**
     * Nested Provider for a CoroutineContext. It is static, so it holds no implicit reference
     * to the enclosing component, only the DispatcherComponent passed to its constructor.
     *
     * Supplies the main-thread coroutine context from the DispatcherComponent.
     */
    public static final class MainDispatcherProvider implements dagger.internal.Provider<CoroutineContext> {

      private final DispatcherComponent dispatcherComponent;

      /**
       * Keeps a reference to the given DispatcherComponent. The reference is final and is
       * not replaced after construction.
       */
      MainDispatcherProvider(DispatcherComponent dispatcherComponent) {
          this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public CoroutineContext get() {
          // checkNotNullFromComponent throws NullPointerException if the dispatcher
          // component returns null. get() asks the component again on every call and does
          // not cache the result.
          return Preconditions.checkNotNullFromComponent(dispatcherComponent.mainDispatcher());
      }
    }

    /**
     * Supplies the IO coroutine context from the DispatcherComponent.
     */
    public static final class IoDispatcherProvider implements dagger.internal.Provider<CoroutineContext> {

      private final DispatcherComponent dispatcherComponent;

      IoDispatcherProvider(DispatcherComponent dispatcherComponent) {
          this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public CoroutineContext get() {
          // Same null check as the main dispatcher. Each get() delegates to ioDispatcher()
          // anew.
          return Preconditions.checkNotNullFromComponent(dispatcherComponent.ioDispatcher());
      }
    }

    /**
     * Supplies the default coroutine context from the DispatcherComponent.
     */
    public static final class DefaultDispatcherProvider implements dagger.internal.Provider<CoroutineContext> {

      private final DispatcherComponent dispatcherComponent;

      DefaultDispatcherProvider(DispatcherComponent dispatcherComponent) {
          this.dispatcherComponent = dispatcherComponent;
      }

      @Override
      public CoroutineContext get() {
          // Same null check. Each get() delegates to defaultDispatcher() anew.
          return Preconditions.checkNotNullFromComponent(dispatcherComponent.defaultDispatcher());
      }
    }
  }

  /**
   * Collects the modules and the dispatcher component before build(). Setters may be called in
   * any order, and calling one twice keeps the last value.
   */
  private static final class Builder implements LiveApplicationComponent.Builder {

    private AlertCenterDaggerModule alertCenterDaggerModule;

    private AppWidgetModule appWidgetModule;

    private ApplicationModule applicationModule;

    private DataStorageModule dataStorageModule;

    private DeveloperModule developerModule;

    private DispatcherComponent dispatcherComponent;

    private DraftSyncDaggerModule draftSyncDaggerModule;

    private EsimDaggerModule esimDaggerModule;

    private LoginDaggerModule loginDaggerModule;

    private NetworkModule networkModule;

    private TrackAndTraceModule trackAndTraceModule;

    private TrackerModule trackerModule;

    private Tracking2DaggerModule tracking2DaggerModule;

    /**
     * Setters reject null immediately with NullPointerException. A module can therefore be
     * left at its default only by not calling its setter, never by passing null.
     */
    @Override
    public Builder applicationModule(ApplicationModule module) {
        this.applicationModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder networkModule(NetworkModule module) {
        this.networkModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder appWidgetModule(AppWidgetModule module) {
        this.appWidgetModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder trackerModule(TrackerModule module) {
        this.trackerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder developerModule(DeveloperModule module) {
        this.developerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder draftSyncDaggerModule(DraftSyncDaggerModule module) {
        this.draftSyncDaggerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder trackAndTraceModule(TrackAndTraceModule module) {
        this.trackAndTraceModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder loginDaggerModule(LoginDaggerModule module) {
        this.loginDaggerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder esimDaggerModule(EsimDaggerModule module) {
        this.esimDaggerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder tracking2DaggerModule(Tracking2DaggerModule module) {
        this.tracking2DaggerModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public Builder alertCenterDaggerModule(AlertCenterDaggerModule module) {
        this.alertCenterDaggerModule = Preconditions.checkNotNull(module);
        return this;
    }

    /**
     * The dispatcher component has no default and must be set before build().
     */
    @Override
    public Builder dispatcherComponent(DispatcherComponent component) {
        this.dispatcherComponent = Preconditions.checkNotNull(component);
        return this;
    }

    @Override
    public Builder dataStorageModule(DataStorageModule module) {
        this.dataStorageModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public LiveApplicationComponent build() {
        // Only ApplicationModule and DispatcherComponent have no fallback.
        // checkBuilderRequirement throws IllegalStateException when either was never passed to
        // its setter, so a caller must always supply both before build().
        Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
        // Each optional module falls back to a new default instance. A module passed in
        // through its setter therefore replaces only that default and leaves the others
        // untouched.
        if (networkModule == null) {
            networkModule = new NetworkModule();
        }
        if (appWidgetModule == null) {
            appWidgetModule = new AppWidgetModule();
        }
        if (trackerModule == null) {
            trackerModule = new TrackerModule();
        }
        if (developerModule == null) {
            developerModule = new DeveloperModule();
        }
        if (draftSyncDaggerModule == null) {
            draftSyncDaggerModule = new DraftSyncDaggerModule();
        }
        if (trackAndTraceModule == null) {
            trackAndTraceModule = new TrackAndTraceModule();
        }
        if (loginDaggerModule == null) {
            loginDaggerModule = new LoginDaggerModule();
        }
        if (esimDaggerModule == null) {
            esimDaggerModule = new EsimDaggerModule();
        }
        if (tracking2DaggerModule == null) {
            tracking2DaggerModule = new Tracking2DaggerModule();
        }
        if (alertCenterDaggerModule == null) {
            alertCenterDaggerModule = new AlertCenterDaggerModule();
        }
        Preconditions.checkBuilderRequirement(dispatcherComponent, DispatcherComponent.class);
        if (dataStorageModule == null) {
            dataStorageModule = new DataStorageModule();
        }
        // The argument order must match the LiveApplicationComponentImpl constructor position
        // by position, since several neighbouring parameters are module types passed side by
        // side. Modules without a builder setter, such as CocosModule or ComposeDaggerModule,
        // are always created fresh here and cannot be replaced from outside.
        return new LiveApplicationComponentImpl(applicationModule, networkModule, appWidgetModule, trackerModule, developerModule, new CocosModule(), new OnboardingWizardCocosModule(), new MailSearchModule(), new ComposeDaggerModule(), new PgpDaggerModule(), draftSyncDaggerModule, new MailOperationQueueModule(), new AppMonModule(), trackAndTraceModule, loginDaggerModule, new OutboxSyncDaggerModule(), new MailSyncDaggerModule(), new MailListExtensionModule(), new SecurityVerificationDaggerModule(), tracking2DaggerModule, new Smadi2DaggerModule(), alertCenterDaggerModule, esimDaggerModule, dataStorageModule, new AuthenticationDaggerModule(), new HelpAndFeedbackModule(), new ScopeComponent.Module(), new RemoteConfigsDaggerModule(), dispatcherComponent);
    }
  }

  /**
   * Per-account subcomponent. It keeps its own AccountCleanupModule and reaches into the parent
   * component for shared repositories, preferences and the application context.
   */
  private static final class AccountCleanupComponentImpl implements AccountCleanupComponent {

    /**
     * Holds a reference to this same instance.
     */
    private final AccountCleanupComponentImpl accountCleanupComponentImpl = this;

    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private final AccountCleanupModule accountCleanupModule;

    private AccountCleanupComponentImpl(LiveApplicationComponentImpl liveApplicationComponentImpl,
            AccountCleanupModule accountCleanupModuleParam) {
        this.liveApplicationComponentImpl = liveApplicationComponentImpl;
        this.accountCleanupModule = accountCleanupModuleParam;
    }

    private AccountDataHolder provideTracoConsentStorage() {
        return AccountCleanupModule_ProvideTracoConsentStorageFactory.provideTracoConsentStorage(accountCleanupModule, liveApplicationComponentImpl.tracoUserConsentStorage());
    }

    private AccountDataHolder provideMailQuotaPreferences() {
        return AccountCleanupModule_ProvideMailQuotaPreferencesFactory.provideMailQuotaPreferences(accountCleanupModule, liveApplicationComponentImpl.mailQuotaUpsellPreferences());
    }

    private AccountDataHolder provideSecurityPushPreferences() {
        // The parent provider's value is cast to the exact type the factory expects. A
        // provider that yields another type fails here with ClassCastException, not when the
        // component is built.
        return AccountCleanupModule_ProvideSecurityPushPreferencesFactory.provideSecurityPushPreferences(accountCleanupModule, (SecurityPushPreferences) liveApplicationComponentImpl.securityPushPreferencesProvider.get());
    }

    private AccountDataHolder provideLogFilesManager() {
        return AccountCleanupModule_ProvideLogFilesManagerFactory.provideLogFilesManager(accountCleanupModule, (LogFilesManager) liveApplicationComponentImpl.provideLogFilesManagerProvider.get());
    }

    /**
     * Builds the per-account cleanup targets, six passed directly plus two through the
     * varargs array, eight in total. Guava's ImmutableSet.of throws NullPointerException if any
     * provider returns null. Elements that are equal collapse into one, and iteration follows
     * the order listed here.
     */
    private Set<AccountDataHolder> setOfAccountDataHolder() {
        return ImmutableSet.of(
                AccountCleanupModule_ProvideRestPushRegistrarFactory.provideRestPushRegistrar(accountCleanupModule),
                AccountCleanupModule_ProvideTrackAndTraceDbCleanerFactory.provideTrackAndTraceDbCleaner(accountCleanupModule),
                AccountCleanupModule_ProvideDraftsDbCleanerFactory.provideDraftsDbCleaner(accountCleanupModule),
                AccountCleanupModule_ProvideOutboxAccountCleanerFactory.provideOutboxAccountCleaner(accountCleanupModule),
                provideTracoConsentStorage(),
                provideMailQuotaPreferences(),
                new AccountDataHolder[]{provideSecurityPushPreferences(), provideLogFilesManager()});
    }

    /** The suspending per-account cleanups: the local remote configs and the user info that UserInfoModule holds. */
    private Set<CleanAccountData> setOfCleanAccountData() {
        return ImmutableSet.of(
                AccountCleanupModule_ProvideLocalConfigsCleanerFactory.provideLocalConfigsCleaner(accountCleanupModule),
                UserInfoModule.INSTANCE.getUserInfoComponent().userInfoAccountCleanerProvider.get());
    }

    /**
     * Built from the parent's application Context, so no Activity context is held by the
     * notification manager.
     */
    private NotificationManagerCompat notificationManagerCompat() {
        return AccountCleanupModule_ProvideNotificationManagerFactory.provideNotificationManager(accountCleanupModule, (Context) liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    /**
     * A new Enqueuer per call, bound to the application Context from the parent.
     */
    private AccountDataCleanerPostWorker.Enqueuer enqueuer() {
        return new AccountDataCleanerPostWorker.Enqueuer((Context) liveApplicationComponentImpl.provideApplicationContextProvider.get());
    }

    /**
     * Takes the account manager straight from the parent's ApplicationModule factory, so a new
     * instance is produced on each call.
     */
    private MobileContextCacheCleaner mobileContextCacheCleaner() {
        return new MobileContextCacheCleaner(ApplicationModule_ProvideAccountManagerFactory.provideAccountManager(liveApplicationComponentImpl.applicationModule));
    }

    @Override
    public AccountDataCleaner accountDataCleaner() {
        // Every call builds a new AccountDataCleaner from a fresh holder set, notification
        // manager, enqueuer and cache cleaner. Only the objects read from the parent
        // component's providers can be shared between calls. The account UUID comes from the
        // AccountCleanupModule that this component was built with.
        Context context = (Context) liveApplicationComponentImpl.provideApplicationContextProvider.get();
        return AccountCleanupModule_ProvideAccountDataCleanerFactory.provideAccountDataCleaner(accountCleanupModule, (MailApplication) liveApplicationComponentImpl.provideMailApplicationProvider.get(), (Preferences) liveApplicationComponentImpl.providePreferencesProvider.get(), AccountCleanupModule_ProvideAccountUuidFactory.provideAccountUuid(accountCleanupModule), setOfAccountDataHolder(), setOfCleanAccountData(), liveApplicationComponentImpl.pushManager(), (NewsPushAccountManager) liveApplicationComponentImpl.newsPushAccountManagerProvider.get(), new NewsPreferenceManager(), notificationManagerCompat(), (NotificationChannelManager) liveApplicationComponentImpl.notificationChannelManagerProvider.get(), AuthenticationDaggerModule_ProvideOAuth2AuthenticatorFactory.provideOAuth2Authenticator(liveApplicationComponentImpl.authenticationDaggerModule), AccountCleanupModule_ProvideAccountDeletionHelperFactory.provideAccountDeletionHelper(accountCleanupModule), liveApplicationComponentImpl.provideBackgroundDispatcherProvider.get(), enqueuer(), ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(liveApplicationComponentImpl.composeDaggerModule), (FolderRepository) liveApplicationComponentImpl.provideFolderRepositoryProvider.get(), (VirtualFolderRepository) liveApplicationComponentImpl.provideVirtualFolderRepositoryProvider.get(), (MailRepository) liveApplicationComponentImpl.provideMailRepositoryProvider.get(), (AttachmentRepository) liveApplicationComponentImpl.provideAttachmentRepositoryProvider.get(), AdvertisingModule.getComponent().provideInboxAdDaoProvider.get(), SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory.provideSecurityPushSubscriber(liveApplicationComponentImpl.securityVerificationDaggerModule), liveApplicationComponentImpl.getCrashManager(), new com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepositoryImpl(context), mobileContextCacheCleaner(), new CameraHelper(new BitmapFactoryWrapper(), context), liveApplicationComponentImpl.provideNetworkCommunicatorProvider.get());
    }
  }

  /**
   * Builder for the cleanup subcomponent. It is tied to one parent component at construction and
   * needs only the cleanup module.
   */
  private static final class AccountCleanupComponentBuilder implements AccountCleanupComponent.Builder {

    private AccountCleanupModule accountCleanupModule;

    private final LiveApplicationComponentImpl liveApplicationComponentImpl;

    private AccountCleanupComponentBuilder(LiveApplicationComponentImpl liveApplicationComponentImpl) {
        this.liveApplicationComponentImpl = liveApplicationComponentImpl;
    }

    @Override
    public AccountCleanupComponentBuilder accountCleanupModule(AccountCleanupModule module) {
        // Null is rejected at once, so a missing module shows up at the setter and not later
        // in build().
        this.accountCleanupModule = Preconditions.checkNotNull(module);
        return this;
    }

    @Override
    public AccountCleanupComponent build() {
        // The cleanup module is required because it carries the account being cleaned. Calling
        // build() without accountCleanupModule(...) throws IllegalStateException.
        Preconditions.checkBuilderRequirement(accountCleanupModule, AccountCleanupModule.class);
        // The new component shares the parent LiveApplicationComponentImpl, so parent-level
        // objects are reused and only the cleanup module differs per build.
        return new AccountCleanupComponentImpl(liveApplicationComponentImpl, accountCleanupModule);
    }
  }
}
