package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.CocosOnboardingWizardConfigHandler_Factory;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker_Enqueuer_Factory;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper_Factory;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory_Factory;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosBucketProvider_Factory;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.CocosConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler_Factory;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.CocosCommandProvider_Factory;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider_Factory;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQConfigBlockFactory;
import com.meltarix.portal.injection.modules.FAQCocosModule_ProvideFAQDaoFactory;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.manager.FAQConfigBlock;
import com.meltarix.portal.manager.FAQConfigBlock_Factory;
import com.meltarix.portal.manager.NotificationConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock;
import com.meltarix.portal.manager.OnBoardingWizardConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl;
import com.meltarix.portal.service.AuthorityConfigServiceStubImpl_Factory;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager_Factory;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper;
import com.meltarix.portal.ui.maillist.view.CategoryNavigationHelper_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker_Enqueuer_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Component entry point. The only wiring it carries is the nested LiveApplicationComponentImpl,
 * whose provider fields make up the object graph.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Holds one Provider field per binding. A field must be assigned before any factory that depends
   * on it is created. Each factory keeps the Provider reference it receives at creation, so
   * assigning the field afterwards is never seen by that factory.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<Context> provideApplicationContextProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<Set<ConfigBlock<ConfigDocument>>> setOfConfigBlockOfConfigDocumentProvider;

    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<CocosConfigHandler> cocosConfigHandlerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<OnBoardingWizardConfigBlock> onBoardingWizardConfigBlockProvider;

    private Provider<ConfigBlock<OnboardingWizardConfigDocument>> provideOnBoardingUIConfigBlockProvider;

    private Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

    private Provider<FAQDao> provideFAQDaoProvider;

    private Provider<FAQConfigBlock> fAQConfigBlockProvider;

    private Provider<ConfigBlock<FAQConfigDocument>> provideFAQConfigBlockProvider;

    private Provider<FAQConfigHandler> fAQConfigHandlerProvider;

    private Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

    private Provider<AuthorityConfigServiceStubImpl> authorityConfigServiceStubImplProvider;

    private Provider<CocosBucketProvider> cocosBucketProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<BillingUserInventory> billingUserInventoryProvider;

    private Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> enqueuerProvider4;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    private Provider<CategoryNavigationHelper> categoryNavigationHelperProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<PushProblemTracker> pushProblemTrackerProvider;

    private Provider<MessageNotificationBuilder> messageNotificationBuilderProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<NetworkStateTrackingHelper> networkStateTrackingHelperProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<OutboxSyncWorker.Enqueuer> enqueuerProvider5;

    private Provider<MailFolderTreeRefresher> mailFolderTreeRefresherProvider;

    private Provider<NotificationConfigBlock> notificationConfigBlockProvider;

    private Provider<NotificationDelayProvider> notificationDelayProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<ListSmartFolderOperation> provideListSmartFolderOperationProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<CustomTabsLauncher> provideCustomTabsLauncherProvider;

    private Provider<Android15ActivityOptionsProvider> provideAndroid15ActivityOptionsProvider;

    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<ESimRepository> provideEsimRepositoryProvider;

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
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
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
      this.cocosConfigHandlerProvider = SingleCheck.provider(CocosConfigHandler_Factory.create(setOfConfigBlockOfConfigDocumentProvider, provideConfigHandlerSharedPreferencesProvider));
      // The inner assignments set onBoardingWizardConfigBlockProvider and
      // provideOnBoardingUIConfigBlockProvider inside the same expression. The module-provided
      // config block therefore wraps the cached OnBoardingWizardConfigBlock rather than a fresh
      // one per call. The handler itself is cached on top of that.
      this.cocosOnboardingWizardConfigHandlerProvider = SingleCheck.provider(CocosOnboardingWizardConfigHandler_Factory.create(provideOnBoardingUIConfigBlockProvider = OnboardingWizardCocosModule_ProvideOnBoardingUIConfigBlockFactory.create(onboardingWizardCocosModuleParam,onBoardingWizardConfigBlockProvider = SingleCheck.provider(OnBoardingWizardConfigBlock_Factory.create(onboardingWizardConfigSharedPrefWrapperProvider)))));
      // DoubleCheck gives exactly one FAQDao per component, built under a lock on the first get().
      // It must be assigned before the next line, because the FAQConfigBlock factory captures it.
      this.provideFAQDaoProvider = DoubleCheck.provider(FAQCocosModule_ProvideFAQDaoFactory.create(fAQCocosModuleParam, provideApplicationContextProvider));
      // Same nesting as the onboarding handler above. The FAQConfigBlock is cached, the module's
      // config block delegates to it, and the FAQConfigHandler is cached last. All three field
      // assignments happen here.
      this.fAQConfigHandlerProvider = SingleCheck.provider(FAQConfigHandler_Factory.create(provideFAQConfigBlockProvider = FAQCocosModule_ProvideFAQConfigBlockFactory.create(fAQCocosModuleParam,fAQConfigBlockProvider = SingleCheck.provider(FAQConfigBlock_Factory.create(provideApplicationContextProvider, provideFAQDaoProvider)))));
      // Not wrapped in a caching provider, so every get() builds a new CocosBucketProvider from
      // the context.
      this.cocosBucketProvider = CocosBucketProvider_Factory.create(provideApplicationContextProvider);
      this.enqueuerProvider4 = SingleCheck.provider(NewsPushSubscriptionUpdateWorker_Enqueuer_Factory.create(provideApplicationContextProvider));
      // Takes twelve providers, and each must be non-null at this point. Four of them are built
      // just above: the config handler, the onboarding handler, the FAQ handler and the news-push
      // enqueuer. The rest, such as pay-mail, version code, app monitoring, billing and the OkHttp
      // client, come from fields assigned outside this method.
      this.cocosCommandProvider = SingleCheck.provider(CocosCommandProvider_Factory.create(provideApplicationContextProvider, cocosConfigHandlerProvider, cocosOnboardingWizardConfigHandlerProvider, fAQConfigHandlerProvider, providePayMailManagerProvider, providePreferencesProvider, versionCodeProvider, cocosBucketProvider, mailAppMonProxyProvider, billingUserInventoryProvider, provideOkHttpClientProvider2, enqueuerProvider4));
      this.enterPasswordNotificationManagerProvider = SingleCheck.provider(EnterPasswordNotificationManager_Factory.create(provideApplicationContextProvider, provideTrackerProvider, provideAndroid15ActivityOptionsProvider));
      // The JsonAuthorityConfigFactoryFactory provider is assigned inline and left uncached, so
      // each get() builds a new factory object. The stub implementation built from it is held once
      // by DoubleCheck.
      this.authorityConfigServiceStubImplProvider = DoubleCheck.provider(AuthorityConfigServiceStubImpl_Factory.create(jsonAuthorityConfigFactoryFactoryProvider = JsonAuthorityConfigFactoryFactory_Factory.create(provideApplicationContextProvider), providePreferencesProvider));
      // Unscoped module binding; each get() calls the module method again.
      this.provideOutboxRepoProvider = OutboxSyncDaggerModule_ProvideOutboxRepoFactory.create(outboxSyncDaggerModuleParam);
      // DoubleCheck makes this one shared CategoryNavigationHelper. Both the OneInboxMailListRepo
      // and the MailModuleTracker below see the same instance, so this line must stay above both.
      this.categoryNavigationHelperProvider = DoubleCheck.provider(CategoryNavigationHelper_Factory.create());
      // Unscoped, so a new OneInboxMailListRepo is built per get(), while its category helper
      // stays shared.
      this.oneInboxMailListRepoProvider = OneInboxMailListRepo_Factory.create(provideVirtualFolderRepositoryProvider, providePreferencesProvider, categoryNavigationHelperProvider);
      // One MailModuleTracker per component. Its ten dependencies are read lazily on its first
      // get(), so only their fields need to be set by then, not their instances built.
      this.mailModuleTrackerProvider = DoubleCheck.provider(MailModuleTracker_Factory.create(provideTrackerProvider, trackingModulePluginProvider, provideFeatureManagerProvider, provideFolderHelperWrapperProvider, categoryNavigationHelperProvider, providePreferencesProvider, provideFolderRepositoryProvider, provideVirtualFolderRepositoryProvider, provideMailRepositoryProvider, provideBackgroundDispatcherProvider));
      this.networkStateTrackingHelperProvider = SingleCheck.provider(NetworkStateTrackingHelper_Factory.create(provideApplicationContextProvider));
      // Needs networkStateTrackingHelperProvider from the line above. The enqueuer is cached via
      // SingleCheck and feeds the MailRefresherProvider below.
      this.enqueuerProvider5 = SingleCheck.provider(OutboxSyncWorker_Enqueuer_Factory.create(provideApplicationContextProvider, provideTrackerProvider, networkStateTrackingHelperProvider));
      this.mailFolderTreeRefresherProvider = SingleCheck.provider(MailFolderTreeRefresher_Factory.create(provideListSmartFolderOperationProvider));
      // Unscoped, so a new NotificationDelayProvider is built on each get(). Its config block
      // provider is assigned outside this method.
      this.notificationDelayProvider = NotificationDelayProvider_Factory.create(notificationConfigBlockProvider);
      // Unscoped and built on every get(). Three of its inputs are created just above and must
      // stay above: the outbox enqueuer, the folder-tree refresher and the notification delay
      // provider. The other ten are fields assigned elsewhere.
      this.mailRefresherProvider = MailRefresherProvider_Factory.create(provideApplicationContextProvider, providePreferencesProvider, provideFolderRepositoryProvider, persistentCommandEnqueuerProvider, connectivityManagerWrapperProvider, messageNotificationBuilderProvider, provideVirtualFolderRepositoryProvider, enqueuerProvider5, mailFolderTreeRefresherProvider, notificationDelayProvider, smartInboxPermissionStoreProvider, timeRetrieverProvider, pushProblemTrackerProvider);
      // Unscoped module binding; the module method runs on every get().
      this.provideCustomTabsLauncherProvider = ApplicationModule_ProvideCustomTabsLauncherFactory.create(applicationModuleParam);
      // Unscoped module binding; the module method runs on every get().
      this.provideEsimRepositoryProvider = EsimDaggerModule_ProvideEsimRepositoryFactory.create(esimDaggerModuleParam);
    }

  }
}
