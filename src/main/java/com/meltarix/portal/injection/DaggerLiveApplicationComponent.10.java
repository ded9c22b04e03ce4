package com.meltarix.portal.injection;

import android.content.Context;
import android.content.SharedPreferences;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleteTracker;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.di.async.DispatcherComponent;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider;
import com.meltarix.portal.core.controller.rest.CommandsProvider_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.FavoritesFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.UnifiedInboxFolder_Factory;
import com.meltarix.portal.core.restmail.sync.virtualfolder.folders.VirtualFolder;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider_Factory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helpandfeedback.di.HelpAndFeedbackModule;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.injection.modules.AppMonModule;
import com.meltarix.portal.injection.modules.AppMonModule_ProvideAppMonFactory;
import com.meltarix.portal.injection.modules.AppWidgetModule;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCommandExecutorFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCrashReporterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideFolderRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideInboxAdDaoFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailApplicationFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailProviderClientFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideMailRepositoryFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvidePreferencesFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideRoomMailDatabaseFactory;
import com.meltarix.portal.injection.modules.AuthenticationDaggerModule;
import com.meltarix.portal.injection.modules.CocosModule;
import com.meltarix.portal.injection.modules.CocosModule_ProvideConfigHandlerSharedPreferencesFactory;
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
import com.meltarix.portal.injection.modules.NetworkModule_ProvideNetworkCommunicatorProviderFactory;
import com.meltarix.portal.injection.modules.NetworkModule_ProvidesBaseOkHttpClientFactory;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule;
import com.meltarix.portal.injection.modules.OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.SecurityVerificationDaggerModule;
import com.meltarix.portal.injection.modules.Smadi2DaggerModule;
import com.meltarix.portal.injection.modules.TrackAndTraceModule;
import com.meltarix.portal.injection.modules.TrackerModule;
import com.meltarix.portal.injection.modules.Tracking2DaggerModule;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.AdvertisementConfigBlock_Factory;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper_Factory;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import com.meltarix.portal.manager.SmartInboxConfigBlock_Factory;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock_Factory;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import okhttp3.OkHttpClient;

/**
 * Wires the application-wide object graph. Scoped bindings live as long as this component does.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Providers are assigned in initialize after construction, so the fields cannot be final. Only
   * the module passed in stays fixed.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;
    private Provider<CommandsProvider> commandsProvider;
    private Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;
    private Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;
    private Provider<Map<Integer, VirtualFolder>> mapOfIntegerAndVirtualFolderProvider;
    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;
    private Provider<AccountManager> provideAccountManagerProvider;
    private Provider<AppMon> provideAppMonProvider;
    private Provider<Context> provideApplicationContextProvider;
    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;
    private Provider<RxCommandExecutor> provideCommandExecutorProvider;
    private Provider<SharedPreferences> provideConfigHandlerSharedPreferencesProvider;
    private Provider<CrashManager> provideCrashReporterProvider;
    private Provider<FeatureManager> provideFeatureManagerProvider;
    private Provider<FolderHelperWrapper> provideFolderHelperWrapperProvider;
    private Provider<FolderRepository> provideFolderRepositoryProvider;
    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;
    private Provider<MailApplication> provideMailApplicationProvider;
    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;
    private Provider<MailProviderClient> provideMailProviderClientProvider;
    private Provider<MailRepository> provideMailRepositoryProvider;
    private Provider<NetworkCommunicatorProvider> provideNetworkCommunicatorProvider;
    private Provider<SharedPreferences> provideOnboardingWizardConfigHandlerSharedPreferencesProvider;
    private Provider<Preferences> providePreferencesProvider;
    private Provider<MailDatabase> provideRoomMailDatabaseProvider;
    private Provider<SelectedStateRepository> provideSelectedStateRepositoryProvider;
    private Provider<Tracker> provideTrackerProvider;
    private Provider<OkHttpClient> providesBaseOkHttpClientProvider;
    private Provider<SmartInboxAccountBrandMatcher> smartInboxAccountBrandMatcherProvider;
    private Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;
    private Provider<VirtualFolderQueryProvider> virtualFolderQueryProvider;
    private final ApplicationModule applicationModule;

    /**
     * Creates a new helper on every call. The inbox ad DAO comes straight from the module each
     * time instead of through a cached provider.
     */
    private InboxAdTrackerHelper inboxAdTrackerHelper() {
      return new InboxAdTrackerHelper(
          provideTrackerProvider.get(), ApplicationModule_ProvideInboxAdDaoFactory.provideInboxAdDao(applicationModule), provideFolderHelperWrapperProvider.get(), provideFeatureManagerProvider.get());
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
      // The lazy wrapper defers opening the database until the repository first uses it. It
      // returns the provider's shared instance, not a new database.
      return new BannerAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
    }

    private NewsDrawerViewModelFactory newsDrawerViewModelFactory() {
      return new NewsDrawerViewModelFactory(navigationDrawerManagerProvider.get());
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
        final ScopeComponent.Module scopeComponentModuleParam,
        final DispatcherComponent dispatcherComponentParam) {
      // DoubleCheck keeps one instance for the component's lifetime and locks, so concurrent first
      // calls still create only one.
      this.provideApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationContextFactory.create(applicationModuleParam));
      this.provideMailApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideMailApplicationFactory.create(applicationModuleParam));
      // Depends on the application provider, so it must stay after the line above.
      this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, provideMailApplicationProvider));
      // Unscoped, so every get() creates new opt-out preferences over the shared context.
      this.crashTrackingOptOutPreferencesProvider = CrashTrackingOptOutPreferences_Factory.create(provideApplicationContextProvider);
      // Unscoped, so the module method runs again on every get(). Consumers cannot assume they
      // share one account manager.
      this.provideAccountManagerProvider = ApplicationModule_ProvideAccountManagerFactory.create(applicationModuleParam);
      // Cached so that all crash reporters read the same config block and opt-out state.
      this.crashTrackingConfigBlockProvider = DoubleCheck.provider(CrashTrackingConfigBlock_Factory.create(provideMailApplicationProvider, crashTrackingOptOutPreferencesProvider, provideAccountManagerProvider));
      // Unscoped crash reporter: each get() calls the module again, while the config block it
      // receives stays one cached instance.
      this.provideCrashReporterProvider = ApplicationModule_ProvideCrashReporterFactory.create(applicationModuleParam, provideMailApplicationProvider, crashTrackingConfigBlockProvider, provideAccountManagerProvider);
      this.provideNetworkCommunicatorProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkCommunicatorProviderFactory.create(networkModuleParam));
      // One shared client, built from context and preferences. AppMon below reuses it rather than
      // opening its own connection pool.
      this.providesBaseOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesBaseOkHttpClientFactory.create(networkModuleParam, provideApplicationContextProvider, providePreferencesProvider));
      this.provideAppMonProvider = DoubleCheck.provider(AppMonModule_ProvideAppMonFactory.create(appMonModuleParam, provideApplicationContextProvider, providesBaseOkHttpClientProvider));
      // Both config blocks below read this one cached preferences instance, so their changes are
      // visible to each other.
      this.provideConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(CocosModule_ProvideConfigHandlerSharedPreferencesFactory.create(cocosModuleParam, provideApplicationContextProvider));
      // SingleCheck caches the first instance without locking, so under concurrent first access
      // the block may be built more than once. Use DoubleCheck instead if it must be strictly one.
      this.smartInboxConfigBlockProvider = SingleCheck.provider(SmartInboxConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider));
      this.smartInboxAccountBrandMatcherProvider = SingleCheck.provider(SmartInboxAccountBrandMatcher_Factory.create());
      this.provideOnboardingWizardConfigHandlerSharedPreferencesProvider = DoubleCheck.provider(OnboardingWizardCocosModule_ProvideOnboardingWizardConfigHandlerSharedPreferencesFactory.create(onboardingWizardCocosModuleParam, provideApplicationContextProvider));
      // Onboarding settings use their own preferences handle, separate from the one above.
      this.onboardingWizardConfigSharedPrefWrapperProvider = SingleCheck.provider(OnboardingWizardConfigSharedPrefWrapper_Factory.create(provideOnboardingWizardConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
      this.provideRoomMailDatabaseProvider = DoubleCheck.provider(ApplicationModule_ProvideRoomMailDatabaseFactory.create(applicationModuleParam));
      // Folder and mail repositories share the single Room database instance from the line above.
      this.provideFolderRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFolderRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      this.provideCommandExecutorProvider = DoubleCheck.provider(ApplicationModule_ProvideCommandExecutorFactory.create(applicationModuleParam));
      // Keys are fixed virtual-folder ids: looking up 9 yields a FavoritesFolder and -1 a
      // UnifiedInboxFolder, and any other key yields null. The capacity 2 matches the two entries,
      // so adding a folder means raising it. The raw Provider casts are needed because each
      // factory is typed to its concrete folder class, not VirtualFolder.
      this.mapOfIntegerAndVirtualFolderProvider = MapFactory.<Integer, VirtualFolder>builder(2).put(9, (Provider) FavoritesFolder_Factory.create()).put(-1, (Provider) UnifiedInboxFolder_Factory.create()).build();
      // MapFactory keeps no instance and builds a fresh map on every get(). Caching the query
      // provider keeps that to normally one map, though SingleCheck does not lock and two racing
      // threads may each build one.
      this.virtualFolderQueryProvider = SingleCheck.provider(VirtualFolderQueryProvider_Factory.create(mapOfIntegerAndVirtualFolderProvider));
      this.provideMailProviderClientProvider = DoubleCheck.provider(ApplicationModule_ProvideMailProviderClientFactory.create(applicationModuleParam, provideApplicationContextProvider, virtualFolderQueryProvider));
      this.provideMailRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMailRepositoryFactory.create(applicationModuleParam, provideApplicationContextProvider, provideRoomMailDatabaseProvider));
      // Placeholder that lets commandsProvider below take the mail communicator before the real
      // binding exists. It must receive its delegate before anything calls get(); until then get()
      // throws IllegalStateException, so commands must not be resolved during initialize.
      this.provideMailCommunicatorProvider = new DelegateFactory<MailCommunicatorProvider>();
      // Built now but resolves the communicator only when get() is first called on it.
      this.commandsProvider = SingleCheck.provider(CommandsProvider_Factory.create(provideMailCommunicatorProvider, provideMailProviderClientProvider));
      this.advertisementConfigBlockProvider = SingleCheck.provider(AdvertisementConfigBlock_Factory.create(provideConfigHandlerSharedPreferencesProvider, provideApplicationContextProvider));
    }
  }
}
