package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AditionTargetingProvider;
import com.meltarix.portal.ads.AditionTargetingProvider_Factory;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cleaning.AccountRemover_Factory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.cocosconfig.ConfigUpdater_Factory;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand_Factory;
import com.meltarix.portal.core.BodyFileHelper;
import com.meltarix.portal.core.BodyFileHelper_Factory;
import com.meltarix.portal.core.controller.rest.PushManager;
import com.meltarix.portal.core.controller.rest.PushManager_Factory;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.AdvertisementHelperProvider_Factory;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCriteoProductMediaHelperFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailTimeFormatterFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.DataStorageModule;
import com.meltarix.portal.injection.modules.DeveloperModule;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule;
import com.meltarix.portal.injection.modules.FAQCocosModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule;
import com.meltarix.portal.injection.modules.LoginDaggerModule_ProvideLoginWizardHelperFactory;
import com.meltarix.portal.injection.modules.MailListExtensionModule;
import com.meltarix.portal.injection.modules.MailOperationQueueModule;
import com.meltarix.portal.injection.modules.MailSearchModule;
import com.meltarix.portal.injection.modules.MailSyncDaggerModule;
import com.meltarix.portal.injection.modules.NetworkModule;
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNonRedirectOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.ConfigHandler_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager_Factory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.premium.PremiumTrackerAdapterImpl;
import com.meltarix.portal.premium.PremiumTrackerAdapterImpl_Factory;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.service.UserActionServiceHelper_Factory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper_Factory;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider_Factory;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider_Factory;
import com.meltarix.portal.ui.post.PostAviseRequestManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager_Factory;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.TimeTracker_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Holds the generated component for the live application graph; bindings are wired once into
 * provider fields and resolved lazily when a provider's get() is first called.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Each field holds the provider for one binding; the wrapper chosen for it (DoubleCheck,
   * SingleCheck or none) decides whether get() returns a shared instance or a new one.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider2;

    private Provider<OkHttpClient> provideNonRedirectOkHttpClientProvider;

    private Provider<CocosCommandProvider> cocosCommandProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailSyncer> mailSyncerProvider;

    private Provider<ConfigHandler> configHandlerProvider;

    private Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

    private Provider<ApplicationHelper> applicationHelperProvider;

    private Provider<AditionTargetingProvider> aditionTargetingProvider;

    private Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionInterfaceProvider;

    private Provider<LoginWizardHelper> provideLoginWizardHelperProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<TimeTracker> timeTrackerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<PremiumTrackerAdapter> bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider;

    private Provider<PremiumTrackerAdapterImpl> premiumTrackerAdapterImplProvider;

    private Provider<BodyFileHelper> bodyFileHelperProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<AppWidgetUpdater> provideAppWidgetUpdaterProvider;

    private Provider<CompactAppWidgetUpdater> provideComapctAppWidgetUpdaterProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<PushManager> pushManagerProvider;

    private Provider<UserActionServiceHelper> userActionServiceHelperProvider;

    private Provider<ConfigUpdater> configUpdaterProvider;

    private Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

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
        final FAQCocosModule fAQCocosModuleParam, final MailSearchModule mailSearchModuleParam,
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
      this.configHandlerProvider = SingleCheck.provider(ConfigHandler_Factory.create());
      // SingleCheck caches the first instance it sees but does not lock, so concurrent first calls
      // may each run the factory; only DoubleCheck guarantees a single construction.
      this.loadMoreMailsCommandProvider = SingleCheck.provider(LoadMoreMailsCommand_Factory.create(providePreferencesProvider,
          provideFolderRepositoryProvider, mailSyncerProvider));
      this.navigationDrawerManagerProvider = SingleCheck.provider(NavigationDrawerManager_Factory.create(providePreferencesProvider,
          provideFeatureManagerProvider, provideSelectedStateRepositoryProvider,
          provideBackgroundDispatcherProvider, provideFolderHelperWrapperProvider));
      this.aditionTargetingProvider = SingleCheck.provider(AditionTargetingProvider_Factory.create(deviceTargetingHelperProvider,
          applicationHelperProvider));
      this.advertisementHelperProvider = SingleCheck.provider(AdvertisementHelperProvider_Factory.create());
      // DoubleCheck locks on first access, so exactly one instance is ever built, even when
      // several threads ask at once.
      this.provideAdManagerBuilderExtensionInterfaceProvider = DoubleCheck.provider(ApplicationModule_ProvideAdManagerBuilderExtensionInterfaceFactory.create(applicationModuleParam,
          aditionTargetingProvider, advertisementHelperProvider));
      // Unwrapped factory: every get() calls the module's provide method again and may return a
      // new object.
      this.provideLoginWizardHelperProvider = LoginDaggerModule_ProvideLoginWizardHelperFactory.create(loginDaggerModuleParam);
      this.provideCriteoProductMediaHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideCriteoProductMediaHelperFactory.create(applicationModuleParam));
      this.virtualFolderProvider = SingleCheck.provider(VirtualFolderProvider_Factory.create(provideVirtualFolderRepositoryProvider));
      this.timeTrackerProvider = DoubleCheck.provider(TimeTracker_Factory.create(timeRetrieverProvider));
      // Unscoped, so each injection site gets its own helper built from the current providers.
      this.inAppPurchaseTrackingHelperProvider = InAppPurchaseTrackingHelper_Factory.create(provideApplicationContextProvider,
          provideTrackerProvider, providePreferencesProvider, providePayMailManagerProvider);
      // Left unscoped on purpose here; sharing comes from the DoubleCheck wrapper in the next
      // statement, so the interface binding yields one instance. Asking this provider directly
      // still yields a new one each time.
      this.premiumTrackerAdapterImplProvider = PremiumTrackerAdapterImpl_Factory.create(provideTrackerProvider,
          providePreferencesProvider);
      // The implementation provider is bound to its interface type.
      this.bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider = DoubleCheck.provider((Provider) premiumTrackerAdapterImplProvider);
      // Must be assigned before encryptedMailDeciderProvider, which captures it.
      this.bodyFileHelperProvider = SingleCheck.provider(BodyFileHelper_Factory.create());
      this.encryptedMailDeciderProvider = SingleCheck.provider(EncryptedMailDecider_Factory.create(bodyFileHelperProvider));
      // Builds on the shared client provider passed in; DoubleCheck keeps the derived client to
      // one instance for the whole component.
      this.provideNonRedirectOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideNonRedirectOkHttpClientFactory.create(networkModuleParam,
          provideOkHttpClientProvider2));
      // Full and compact widget updaters come from the same module instance but are cached in
      // separate wrappers, so each type has its own single instance.
      this.provideAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideAppWidgetUpdaterFactory.create(appWidgetModuleParam));
      this.provideComapctAppWidgetUpdaterProvider = DoubleCheck.provider(AppWidgetModule_ProvideComapctAppWidgetUpdaterFactory.create(appWidgetModuleParam));
      // The context provider is captured here and only queried on first get(), not at wiring time.
      this.provideMailTimeFormatterProvider = DoubleCheck.provider(ApplicationModule_ProvideMailTimeFormatterFactory.create(applicationModuleParam,
          provideApplicationContextProvider));
      // Unscoped: each get() creates a PushManager. UserActionServiceHelper, being cached, keeps
      // whatever instance it received when it was first built.
      this.pushManagerProvider = PushManager_Factory.create(providePreferencesProvider);
      this.userActionServiceHelperProvider = SingleCheck.provider(UserActionServiceHelper_Factory.create(pushManagerProvider,
          providePreferencesProvider));
      // Depends on configHandlerProvider and the background dispatcher provider; all four inputs
      // must be assigned before this line runs.
      this.configUpdaterProvider = SingleCheck.provider(ConfigUpdater_Factory.create(cocosCommandProvider,
          timeRetrieverProvider, configHandlerProvider, provideBackgroundDispatcherProvider));
      // Unscoped; every request for this manager builds a new one over the shared communicator
      // provider.
      this.postAviseRequestManagerProvider = PostAviseRequestManager_Factory.create(provideMailCommunicatorProvider);
      // DoubleCheck, so all callers share one remover and the background dispatcher provider it
      // was built with.
      this.accountRemoverProvider = DoubleCheck.provider(AccountRemover_Factory.create(provideBackgroundDispatcherProvider));
      // Unscoped; whether callers see the same repository depends on what the module's provide
      // method returns on each call.
      this.provideIdentityRepoProvider = ComposeDaggerModule_ProvideIdentityRepoFactory.create(composeDaggerModuleParam);
    }
  }
}
