package com.meltarix.portal.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.tracking.ReachTracker;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.cloud.CloudPluginImpl;
import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.consents.ConsentStorage_Factory;
import com.meltarix.portal.consents.GoogleConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.consents.TracoUserConsentStorage_Factory;
import com.meltarix.portal.core.store.CloudNameABTestStore;
import com.meltarix.portal.core.store.CloudNameABTestStore_Factory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAttachmentRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideIsInstrumentationTestFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideAdvertisementConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCalDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCardDavConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideCrashTrackingConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideInterceptionsConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideModulesConfigBlockFactory;
import com.meltarix.portal.injection.modules.CocosModule_ProvideTrackAndTraceConfigBlockFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule_ProvideCollectorFactory;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CalDavConfigBlock_Factory;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock_Factory;
import com.meltarix.portal.manager.CloudNameConfigBlock;
import com.meltarix.portal.manager.CloudNameConfigBlock_Factory;
import com.meltarix.portal.manager.InterceptionsConfigBlock;
import com.meltarix.portal.manager.InterceptionsConfigBlock_Factory;
import com.meltarix.portal.manager.ModulesConfigBlock;
import com.meltarix.portal.manager.ModulesConfigBlock_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.manager.SpamSettingsConfigBlock_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;
import com.meltarix.portal.news.preferences.NewsAccountFilter_Factory;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager_Factory;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper_Factory;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.tracking.IndexPixelParameters;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.TrackingModulePlugin_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.pinlock.PinLockManager_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger component type. The whole binding graph lives in the nested implementation class.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Every binding is held in a Provider field. Factories keep the Provider reference they receive
   * at creation time, because Java passes the field's current value. A field must therefore be
   * assigned before any line that hands it on; reassigning it later does not reach factories
   * already built.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * This single preferences binding is the source for the CardDav, CalDav, modules,
     * interceptions and spam settings config blocks in initialize8.
     */
    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;

    private Provider<ModulesConfigBlock> modulesConfigBlockProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<CloudNameABTestStore> cloudNameABTestStoreProvider;

    private Provider<CloudNameConfigBlock> cloudNameConfigBlockProvider;

    private Provider<CloudPluginImpl> cloudPluginImplProvider;

    private Provider<IndexPixelParameters> indexPixelParametersProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<VersionCodeProvider> versionCodeProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<GoogleConsentStorage> googleConsentStorageProvider;

    private Provider<ReachTracker> provideReachTrackerProvider;

    private Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

    private Provider<ConsentStorage> consentStorageProvider;

    private Provider<ConsentStatusProvider> consentStatusProvider;

    /**
     * Wrapped in DoubleCheck in initialize8, so the module method runs once and every consumer
     * sees the same Boolean.
     */
    private Provider<Boolean> provideIsInstrumentationTestProvider;

    private Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

    private Provider<Collector> provideCollectorProvider;

    private Provider<CrashManager> provideCrashReporterProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<TrackingModulePlugin> trackingModulePluginProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<MailDatabase> provideRoomMailDatabaseProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<MailViewAttachmentNetworkExecutor> mailViewAttachmentNetworkExecutorProvider;

    private Provider<PgpKeyImport> pgpKeyImportProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<NewsAccountFilter> newsAccountFilterProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    private Provider<PinLockManager> pinLockManagerProvider;

    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

    private Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

    private Provider<CalDavConfigBlock> calDavConfigBlockProvider;

    private Provider<InterceptionsConfigBlock> interceptionsConfigBlockProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    /**
     * All ConfigBlock<ConfigDocument> fields share one type. Only the factory assigned to each one
     * ties it to a block, so swapping two arguments still compiles but serves the wrong block.
     */
    private Provider<ConfigBlock<ConfigDocument>> provideCrashTrackingConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideModulesConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideAdvertisementConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideTrackAndTraceConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCardDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideCalDavConfigBlockProvider;

    private Provider<ConfigBlock<ConfigDocument>> provideInterceptionsConfigBlockProvider;

    // Wires consent, tracking, attachment, news, pin lock and config block providers.
    private void initialize8(final ApplicationModule applicationModuleParam, final NetworkModule networkModuleParam, final AppWidgetModule appWidgetModuleParam, final TrackerModule trackerModuleParam, final DeveloperModule developerModuleParam, final CocosModule cocosModuleParam, final OnboardingWizardCocosModule onboardingWizardCocosModuleParam, final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam, final ComposeDaggerModule composeDaggerModuleParam, final PgpDaggerModule pgpDaggerModuleParam, final DraftSyncDaggerModule draftSyncDaggerModuleParam, final MailOperationQueueModule mailOperationQueueModuleParam, final AppMonModule appMonModuleParam, final TrackAndTraceModule trackAndTraceModuleParam, final LoginDaggerModule loginDaggerModuleParam, final OutboxSyncDaggerModule outboxSyncDaggerModuleParam, final MailSyncDaggerModule mailSyncDaggerModuleParam, final MailListExtensionModule mailListExtensionModuleParam, final SecurityVerificationDaggerModule securityVerificationDaggerModuleParam, final Tracking2DaggerModule tracking2DaggerModuleParam, final Smadi2DaggerModule smadi2DaggerModuleParam, final AlertCenterDaggerModule alertCenterDaggerModuleParam, final EsimDaggerModule esimDaggerModuleParam, final DataStorageModule dataStorageModuleParam, final AuthenticationDaggerModule authenticationDaggerModuleParam, final HelpAndFeedbackModule helpAndFeedbackModuleParam, final ScopeComponent.Module scopeModule, final DispatcherComponent dispatcherComponentParam) {
      // This must stay ahead of 204 and 205, because both capture this field's value at creation.
      // provideApplicationContextProvider and the other inputs not assigned in this method must
      // already be set when initialize8 runs. The binding is unscoped, so each get() builds a new
      // storage.
      this.tracoUserConsentStorageProvider = TracoUserConsentStorage_Factory.create(provideApplicationContextProvider);
      // SingleCheck caches the first instance without locking. If two threads make the first call
      // at the same time, each may construct one, and only one is kept.
      this.consentStorageProvider = SingleCheck.provider(ConsentStorage_Factory.create(providePreferencesProvider, googleConsentStorageProvider, provideReachTrackerProvider, provideMailApplicationProvider, tracoUserConsentStorageProvider));
      // Unscoped, so each get() creates a new status provider, while all of them share the
      // ConsentStorage cached at 204.
      this.consentStatusProvider = ConsentStatusProvider_Factory.create(providePreferencesProvider, consentStorageProvider, tracoUserConsentStorageProvider);
      // DoubleCheck synchronises the first access, so the module method runs at most once for this
      // component.
      this.provideIsInstrumentationTestProvider = DoubleCheck.provider(ApplicationModule_ProvideIsInstrumentationTestFactory.create(applicationModuleParam));
      this.playStoreAvailabilityHelperProvider = PlayStoreAvailabilityHelper_Factory.create(providePreferencesProvider, provideApplicationContextProvider);
      this.provideCollectorProvider = Tracking2DaggerModule_ProvideCollectorFactory.create(tracking2DaggerModuleParam);
      // Unscoped, so each get() creates a new store.
      this.cloudNameABTestStoreProvider = CloudNameABTestStore_Factory.create(provideApplicationContextProvider);
      // Assigned before 211 because the tracking plugin captures this provider.
      this.cloudNameConfigBlockProvider = CloudNameConfigBlock_Factory.create(cloudNameABTestStoreProvider);
      // Several inputs are never assigned in this method, among them cloudPluginImplProvider,
      // advertisementConfigBlockProvider, provideCrashReporterProvider and
      // provideSelectedStateRepositoryProvider. They must already hold their final providers here.
      // The plugin itself is unscoped, so each get() creates a new one.
      this.trackingModulePluginProvider = TrackingModulePlugin_Factory.create(provideApplicationContextProvider, cloudPluginImplProvider, providePreferencesProvider, versionCodeProvider, provideMailApplicationProvider, indexPixelParametersProvider, applicationHelperProvider, consentStatusProvider, provideIsInstrumentationTestProvider, playStoreAvailabilityHelperProvider, providePayMailManagerProvider, provideCollectorProvider, advertisementConfigBlockProvider, cloudNameConfigBlockProvider, provideCrashReporterProvider, provideSelectedStateRepositoryProvider);
      // This must follow 211 because it captures trackingModulePluginProvider. The repository is
      // cached by DoubleCheck, so it keeps the plugin instance obtained when it was first built,
      // even though the plugin binding creates a new one on every get().
      this.provideAttachmentRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideAttachmentRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider, provideMailCommunicatorProvider, providePreferencesProvider, mailViewAttachmentNetworkExecutorProvider, pgpKeyImportProvider, provideBackgroundDispatcherProvider, trackingModulePluginProvider));
      // Cached with SingleCheck, so one filter may be built more than once under a concurrent
      // first call, but only one is kept.
      this.newsAccountFilterProvider = SingleCheck.provider(NewsAccountFilter_Factory.create(provideApplicationProvider, providePreferencesProvider, providePayMailManagerProvider));
      // This must follow 213, and it shares the cached filter from there.
      this.newsPushAccountManagerProvider = SingleCheck.provider(NewsPushAccountManager_Factory.create(newsAccountFilterProvider));
      // DoubleCheck gives one PinLockManager per component, with thread-safe first creation.
      this.pinLockManagerProvider = DoubleCheck.provider(PinLockManager_Factory.create(provideApplicationContextProvider, provideMailApplicationProvider));
      // crashTrackingConfigBlockProvider is not assigned in this method, so it must already be set
      // at this point.
      this.provideCrashTrackingConfigBlockProvider = CocosModule_ProvideCrashTrackingConfigBlockFactory.create(cocosModuleParam, crashTrackingConfigBlockProvider);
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
  }
}
