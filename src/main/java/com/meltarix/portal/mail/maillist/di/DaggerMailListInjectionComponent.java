/*
 * Builds the mail list's object graph and hands it out to screens and view model factories. The
 * nested component class takes a module plus five outside objects and wires every provider once in
 * its constructor. Its inject methods then fill fields of a view model factory, the list fragment,
 * a spotlight overlay and a boarding dialog from those providers. Providers wrapped in DoubleCheck
 * or SingleCheck keep one instance for the component's life. The rest, and the private helper
 * methods, return a fresh object or ask the module again on every call. The ad side is a chain:
 * DAOs and a positioning repository feed a fallback handler, that handler feeds the Google and
 * Meta loaders, and both loaders feed one wrapper; interstitial and banner providers branch off
 * the same context, ad-dependency and dispatcher providers.
 */
package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import com.meltarix.android.pcl.validation.CocosPCLValidator;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.interstitial.DoubleClickInterstitialManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialController;
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialController_Factory;
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialFactory_Factory;
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.InboxAdManager;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository_Factory;
import com.meltarix.portal.android.mail.advertising.di.AdvertisingModule;
import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder;
import com.meltarix.portal.android.mail.advertising.domain.AdRequestBuilder_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoader;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleMobileAdsClient_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader_Factory;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper_Factory;
import com.meltarix.portal.android.mail.advertising.domain.usecase.interstitial.InterstitialUseCase_Factory;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerWebViewClientProvider_Factory;
import com.meltarix.portal.android.mail.advertising.presentation.banner.LoadedBannerProvider;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.mail.commons.util.AtomQuoter;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.featuretoggle.features.interstitial.InterstitialFeatureFlagsManager_Factory;
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.ucl.domain.UclUseCase;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter_Factory;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences_Factory;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellHelper;
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.mail.maillist.usecase.GetOneInboxDropdownVisibilityUseCase;
import com.meltarix.portal.mail.maillist.usecase.UndoSendUseCase;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory;
import com.meltarix.portal.mail.maillist.view.MailListFragment_MembersInjector;
import com.meltarix.portal.mail.maillist.view.SmadiBannerUseCase;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiStateProvider;
import com.meltarix.portal.mail.maillist.view.oneinbox.OneInboxBoardingDialogFragmentBase;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxDropdownStateRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.search.domain.usecase.IsSmartSearchAvailableUseCase;
import com.meltarix.portal.tracking.AccountIdHelper;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider_Factory;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The mail list's component. The application builds its impl from the list's module and the
 * objects that other graphs own, and sets it on MailListModule, where the list's screens read it.
 * The list builds its own inbox-ad loaders, interstitials and banners.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMailListInjectionComponent {
  // No instance of the outer class is ever made; it only encloses the component class.
  private DaggerMailListInjectionComponent() {
  }

  // Holds every provider as a field so the graph is wired once per component. All inject methods
  // draw from these same fields, so two injected objects share whatever a memoizing provider
  // returns.
  public static final class MailListInjectionComponentImpl implements MailListInjectionComponent {
    /**
     * Kept because the inject methods read its fields directly, not through providers: the
     * one-inbox repository, the search adapter, the app-bar carrier and the avatar repository.
     */
    public final MailListInjectionModule mailListInjectionModule;

    public final AlertCenterDaggerModule alertCenterDaggerModule;

    /**
     * Passed unchanged to every view model factory this component injects.
     */
    public final UclUseCase uclUseCase;

    /**
     * Goes straight into the avatar state provider, and, wrapped in an instance factory, into the
     * programmatic ad-loader wrapper.
     */
    public final AccountManager accountManager;

    /**
     * One instance reaches the Meta loader, the loader wrapper and the interstitial flags, and
     * also several objects built per injection.
     */
    public final RemoteConfigsRepository remoteConfigsRepository;

    public final PremiumProvisionNavigationFactory provisionNavigationFactory;

    /**
     * DoubleCheck memoizes under a lock. The module is asked for the adapter at most once, and
     * every later moduleAdapter() call returns that same object, even across threads.
     */
    public final Provider<MailListModuleAdapter> provideModuleAdapterProvider;

    public final Provider<Context> provideAppContextProvider;

    public final Provider<CoCosConfigModuleAdapter> provideCoCosConfigProviderInterfaceProvider;

    public final Provider<FeatureManagerModuleAdapter> provideFeatureManagerProvider;

    /**
     * Unscoped, so every get() goes back to the module's tracker method and nothing is cached in
     * this component.
     */
    public final Provider<Tracker> provideTrackerProvider;

    /**
     * Not wrapped, so each get() asks the factory again instead of reusing a stored dispatcher.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    /**
     * SingleCheck keeps the first instance without locking. On one thread every get() returns the
     * same retriever, so the outbox converter, the Piba provider and both ad loaders all hold one
     * object.
     */
    public final Provider<TimeRetriever> timeRetrieverProvider;

    private final Provider<AddressWrapper> addressWrapperProvider;

    private final Provider<Contacts> contactsProvider;

    /**
     * One cached helper goes to the view model factory, to its mail-list use case and to the
     * fragment. Badge data built through one of them is therefore held in the object the others
     * use.
     */
    public final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    public final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

    public final Provider<DraftItemConverter> provideDraftItemConverterProvider;

    public final Provider<OutboxItemConverter> outboxItemConverterProvider;

    private final Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    public final Provider<LoadedPibaProvider> provideLoadedPibaProvider;

    public final Provider<LoadedBannerProvider> provideLoadedBannerProvider;

    public final Provider<PibaFallbackHandler> pibaFallbackHandlerProvider;

    public final Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    public final Provider<AdRequestBuilder> adRequestBuilderProvider;

    public final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    public final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private final Provider<InterstitialController> interstitialControllerProvider;

    /**
     * Held as the bare factory, not wrapped, so each get() produces a new use case. Only the
     * interstitial controller deeper in its chain is cached.
     */
    public final InterstitialUseCase_Factory interstitialUseCaseProvider;

    /**
     * DoubleCheck-cached, so every fragment injected by this component receives the same banner
     * provider.
     */
    public final Provider<BannerAdProvider> provideBannerProvider;

    /**
     * Order matters: a provider must be assigned before a later line passes it in.
     */
    public MailListInjectionComponentImpl(MailListInjectionModule mailListInjectionModuleParam,
        AlertCenterDaggerModule alertCenterDaggerModuleParam, UclUseCase uclUseCaseParam,
        AccountManager accountManagerParam, RemoteConfigsRepository remoteConfigsRepositoryParam,
        PremiumProvisionNavigationFactory provisionNavigationFactoryParam) {
      this.mailListInjectionModule = mailListInjectionModuleParam;
      this.alertCenterDaggerModule = alertCenterDaggerModuleParam;
      this.uclUseCase = uclUseCaseParam;
      this.accountManager = accountManagerParam;
      this.remoteConfigsRepository = remoteConfigsRepositoryParam;
      this.provisionNavigationFactory = provisionNavigationFactoryParam;
      // The four module-backed adapters are DoubleCheck-wrapped, and so is the context below. Each
      // of those module methods therefore runs at most once per component.
      this.provideModuleAdapterProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideModuleAdapterFactory(mailListInjectionModuleParam));
      this.provideAppContextProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideAppContextFactory(mailListInjectionModuleParam));
      this.provideCoCosConfigProviderInterfaceProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory(mailListInjectionModuleParam));
      this.provideFeatureManagerProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideFeatureManagerProviderFactory(mailListInjectionModuleParam));
      // The raw cast only widens the factory to the field's Provider type. Unlike the adapters
      // above, the tracker is left unscoped.
      this.provideTrackerProvider = (Provider) new MailListInjectionModule_ProvideTrackerFactory(mailListInjectionModuleParam);
      this.backgroundDispatcherProvider = new MailListInjectionModule_ProvideBackgroundDispatcherFactory();
      // Kept local because only the two ad loaders, the DoubleClick interstitial manager and the
      // banner provider need the main dispatcher. All of them get this same unscoped factory.
      MailListInjectionModule_ProvideMainDispatcherFactory mainDispatcherProvider = new MailListInjectionModule_ProvideMainDispatcherFactory();
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // Must stay above the contacts and badge-helper assignments, which read this field; Java
      // rejects reading a final field before it is assigned.
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.InstanceHolder.INSTANCE);
      this.contactsProvider = SingleCheck.provider(new Contacts_Factory(provideAppContextProvider, addressWrapperProvider));
      // Takes the cached contacts and address wrapper, so the helper and contacts share one
      // address wrapper.
      this.contactBadgeHelperProvider = SingleCheck.provider(new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, provideAppContextProvider));
      this.endlessScrollDeciderProvider = SingleCheck.provider(EndlessScrollDecider_Factory.InstanceHolder.INSTANCE);
      this.provideDraftItemConverterProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideDraftItemConverterFactory());
      // Receives the cached time retriever assigned above; moving this line above that assignment
      // would not compile.
      this.outboxItemConverterProvider = SingleCheck.provider(new OutboxItemConverter_Factory(timeRetrieverProvider));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(new Swipe2UpsellDebugPreferences_Factory(provideAppContextProvider));
      // Both inbox-ad loaders later receive this one cached Piba provider.
      this.provideLoadedPibaProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideLoadedPibaProviderFactory(mailListInjectionModuleParam, timeRetrieverProvider));
      this.provideLoadedBannerProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideLoadedBannerProviderFactory());
      // The inbox-ad DAOs come from whichever database the module adapter hands out at that moment.
      MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory inboxAdRoomDatabaseProvider = new MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory(mailListInjectionModuleParam);
      // The DAO factories are left unscoped, so the fallback handler and both loaders each fetch
      // DAOs through their own get() calls.
      MailListInjectionModule_ProvideInboxAdDaoFactory inboxAdDaoProvider = new MailListInjectionModule_ProvideInboxAdDaoFactory(mailListInjectionModuleParam, inboxAdRoomDatabaseProvider);
      MailListInjectionModule_ProvideEndlessInboxAdDaoFactory endlessInboxAdDaoProvider = new MailListInjectionModule_ProvideEndlessInboxAdDaoFactory(mailListInjectionModuleParam, inboxAdRoomDatabaseProvider);
      // Unscoped. The view model factory injection calls the module's static provide method
      // directly rather than this provider.
      MailListInjectionModule_ProvideAdDependencyProviderFactory adDependencyProvider = new MailListInjectionModule_ProvideAdDependencyProviderFactory(mailListInjectionModuleParam);
      // Local because only the fallback handler takes it. That handler is itself
      // SingleCheck-cached, so in practice it reads this repository through one cached provider.
      Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider = SingleCheck.provider(new InboxAdPositioningRepository_Factory(new MailListInjectionModule_ProvideInboxAdPositioningDaoFactory(mailListInjectionModuleParam, inboxAdRoomDatabaseProvider), backgroundDispatcherProvider));
      // Must precede both loaders and the wrapper, which all receive this one cached handler.
      this.pibaFallbackHandlerProvider = SingleCheck.provider(new PibaFallbackHandler_Factory(inboxAdDaoProvider, endlessInboxAdDaoProvider, inboxAdPositioningRepositoryProvider, adDependencyProvider, provideTrackerProvider));
      // The ads client comes from a holder singleton. This cached helper is reused by the Google
      // loader, the DoubleClick interstitial manager and the banner provider.
      this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(new GoogleInboxAdLoaderHelper_Factory(provideAppContextProvider, adDependencyProvider, GoogleMobileAdsClient_Factory.InstanceHolder.INSTANCE, backgroundDispatcherProvider));
      MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory adManagerBuilderExtensionProvider = new MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory(mailListInjectionModuleParam);
      // Wraps the extension factory. Both are unscoped, so the request builder and the DoubleClick
      // manager each reach the module through their own get().
      MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory adManagerBuilderExtensionInterfaceProvider = new MailListInjectionModule_ProvideAdManagerBuilderExtensionInterfaceFactory(mailListInjectionModuleParam, adManagerBuilderExtensionProvider);
      // Not cached: each get() on this factory constructs a new builder, so the Google loader and
      // the banner provider do not share one.
      this.adRequestBuilderProvider = new AdRequestBuilder_Factory(adManagerBuilderExtensionInterfaceProvider, new MailListInjectionModule_ProvidePersonalizedAdsBundleProviderFactory(mailListInjectionModuleParam));
      this.googleInboxAdLoaderProvider = SingleCheck.provider(new GoogleInboxAdLoader_Factory(googleInboxAdLoaderHelperProvider, adDependencyProvider, timeRetrieverProvider, inboxAdDaoProvider, endlessInboxAdDaoProvider, backgroundDispatcherProvider, mainDispatcherProvider, provideLoadedPibaProvider, adRequestBuilderProvider, pibaFallbackHandlerProvider));
      // Raw and local because only the wrapper takes it. Unlike the Google loader, it receives
      // remote configs but no request builder or loader helper.
      Provider metaInboxAdLoaderProvider = SingleCheck.provider(new MetaInboxAdLoader_Factory(provideAppContextProvider, adDependencyProvider, timeRetrieverProvider, inboxAdDaoProvider, endlessInboxAdDaoProvider, backgroundDispatcherProvider, mainDispatcherProvider, provideLoadedPibaProvider, pibaFallbackHandlerProvider, InstanceFactory.create(remoteConfigsRepositoryParam)));
      // DoubleCheck keeps one wrapper around both loaders. The two get() calls during a view model
      // factory injection, and those in later injections, all return this same wrapper.
      this.programmaticInboxAdLoaderWrapperProvider = DoubleCheck.provider(new ProgrammaticInboxAdLoaderWrapper_Factory(adDependencyProvider, googleInboxAdLoaderProvider, metaInboxAdLoaderProvider, backgroundDispatcherProvider, InstanceFactory.create(accountManagerParam), InstanceFactory.create(remoteConfigsRepositoryParam), pibaFallbackHandlerProvider));
      // The cast only matches the factory's parameter type. The flags manager stays unscoped, so
      // each consumer's get() builds its own.
      InterstitialFeatureFlagsManager_Factory interstitialFeatureFlagsManagerProvider = new InterstitialFeatureFlagsManager_Factory(provideAppContextProvider, (InstanceFactory) InstanceFactory.create(remoteConfigsRepositoryParam));
      // The cached controller is handed both to the interstitial factory and to the interstitial
      // manager.
      this.interstitialControllerProvider = SingleCheck.provider(new InterstitialController_Factory(provideAppContextProvider, adDependencyProvider, interstitialFeatureFlagsManagerProvider));
      DoubleClickInterstitialManager_Factory doubleClickInterstitialManagerProvider = new DoubleClickInterstitialManager_Factory(provideAppContextProvider, adManagerBuilderExtensionInterfaceProvider, adDependencyProvider, googleInboxAdLoaderHelperProvider, backgroundDispatcherProvider, mainDispatcherProvider, new MailListInjectionModule_ProvideInterstitialAdLoaderFactory());
      InterstitialFactory_Factory interstitialFactoryProvider = new InterstitialFactory_Factory(provideAppContextProvider, interstitialControllerProvider, doubleClickInterstitialManagerProvider, adDependencyProvider, interstitialFeatureFlagsManagerProvider);
      // Traced through: each interstitialUseCaseProvider.get() asks the gateway method again with
      // a freshly built manager. That manager gets a new interstitial factory and DoubleClick
      // manager, yet every one of them holds the single cached controller.
      this.interstitialUseCaseProvider = new InterstitialUseCase_Factory(new MailListInjectionModule_ProvideInterstitialDisplayGatewayFactory(mailListInjectionModuleParam, new InterstitialManager_Factory(interstitialFactoryProvider, interstitialControllerProvider)));
      // Reuses the cached loaded-banner provider, which the Smadi banner use case also receives,
      // and gets its own web-view client provider.
      this.provideBannerProvider = DoubleCheck.provider(new MailListInjectionModule_ProvideBannerProviderFactory(mailListInjectionModuleParam, provideLoadedBannerProvider, new BannerWebViewClientProvider_Factory(provideAppContextProvider), adRequestBuilderProvider, googleInboxAdLoaderHelperProvider, backgroundDispatcherProvider, mainDispatcherProvider));
    }

    private MailListModuleAdapter moduleAdapter() {
      // Every helper below goes through this, so all of them see the one adapter cached in the
      // DoubleCheck provider.
      return provideModuleAdapterProvider.get();
    }

    private SelectedStateRepository selectedStateRepository() {
      // Asks the adapter on each call; whether repeated calls return one repository is up to the
      // adapter.
      return moduleAdapter().provideSelectedStateRepository();
    }

    private MailListRepository mailListRepository() {
      // Builds a new repository per call. Code that needs one repository shared across objects
      // must call this once and pass the result along, as the view model factory injection does.
      return new MailListRepository(moduleAdapter().provideMailDatabase(), provideAppContextProvider.get(), backgroundDispatcherProvider.get());
    }

    private BannerAdsRepository bannerAdsRepository() {
      // Read from the advertising component on every call, not from this component's providers.
      return AdvertisingModule.getComponent().bannerAdsRepositoryProvider.get();
    }

    private OneInboxTextProvider oneInboxTextProvider() {
      return new OneInboxTextProvider(provideAppContextProvider.get());
    }

    private SwipeToUpsellHelper swipeToUpsellHelper() {
      // Both the helper and its preference provider are new per call. Only the debug preferences,
      // the feature manager and the config adapter inside them are cached.
      return new SwipeToUpsellHelper(provideFeatureManagerProvider.get(), moduleAdapter(), new SwipeToUpsellPreferenceProvider(provideAppContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), provideCoCosConfigProviderInterfaceProvider.get()), backgroundDispatcherProvider.get());
    }

    private ProfileAvatarUiStateProvider profileAvatarUiStateProvider() {
      // The alert-center repository comes from a direct call to the module's static provide method
      // each time, so it is not cached here.
      return new ProfileAvatarUiStateProvider(accountManager, selectedStateRepository(), mailListInjectionModule.accountAvatarRepository, AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterDaggerModule), moduleAdapter());
    }

    @Override
    public void inject(Tracker tracker) {
    }

    /**
     * The dialog takes the module adapter from provideModuleAdapterProvider itself.
     */
    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
    }

    /**
     * Each injection builds new repositories and use cases; the ad loaders, the badge helper and
     * the converters are the instances shared across this component.
     */
    @Override
    public void inject(MailListFragmentViewModelFactory instance) {
      // Both are fetched once and reused below. The use cases and the factory thus share one
      // adapter reference and one MailListRepository, which the trusted-image definer, the
      // folder-selection use case and mailListRepo all receive.
      MailListModuleAdapter moduleAdapter = moduleAdapter();
      MailListRepository mailListRepository = mailListRepository();
      // Calls the module method directly, bypassing the unscoped provider. The inbox-ad manager
      // below reads this field back, so this assignment must come first.
      instance.adDependencyProvider = MailListInjectionModule_ProvideAdDependencyProviderFactory.provideAdDependencyProvider(mailListInjectionModule);
      instance.markInboxAdReadUseCase = AdvertisingModule.getComponent().provideMarkInboxAdReadUseCaseAppCoreAdvertisingProvider.get();
      // Assigned before the mail-list use case because that use case is handed
      // instance.inboxAdsRepository, reading the field back.
      instance.inboxAdsRepository = moduleAdapter.provideInboxAdsRepository().get();
      // A new use case per injection, though its interstitial controller is the shared one.
      instance.interstitialApi = interstitialUseCaseProvider.get();
      instance.contactBadgeHelper = contactBadgeHelperProvider.get();
      instance.coCosConfigModuleAdapter = provideCoCosConfigProviderInterfaceProvider.get();
      instance.notificationCanceler = new CocosPCLValidator(provideAppContextProvider.get());
      instance.context = provideAppContextProvider.get();
      // Receives the cached draft and outbox converters, the loader wrapper and the badge helper,
      // so two injected factories share those objects. The trusted-image definer and the time
      // formatter are new for this injection.
      instance.collectMailListUseCase = new CollectMailListUseCase(mailListRepository, moduleAdapter.provideDraftRepo().get(), moduleAdapter.provideOutboxRepo().get(), moduleAdapter, mailListInjectionModule.oneInboxRepository, provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), instance.inboxAdsRepository, new TrustedImageVisibilityDefiner(moduleAdapter, timeRetrieverProvider.get(), mailListRepository), programmaticInboxAdLoaderWrapperProvider.get(), contactBadgeHelperProvider.get(), mailListInjectionModule.searchModuleAdapter, new MailTimeFormatter(provideAppContextProvider.get()));
      instance.upsellTrackingUseCase = new UpsellTrackingUseCase(provideFeatureManagerProvider.get(), moduleAdapter, backgroundDispatcherProvider.get());
      instance.oneInboxModuleAdapter = mailListInjectionModule.oneInboxModuleAdapter;
      instance.mailListModuleAdapter = moduleAdapter;
      instance.searchModuleAdapter = mailListInjectionModule.searchModuleAdapter;
      instance.oneInboxRepository = mailListInjectionModule.oneInboxRepository;
      instance.selectedStateRepository = selectedStateRepository();
      // Gets the same cached converters as the mail-list use case. It asks the adapter for the
      // outbox and draft repositories again rather than reusing the ones fetched above.
      instance.undoSendUseCase = new UndoSendUseCase(moduleAdapter.provideOutboxRepo().get(), moduleAdapter.provideDraftRepo().get(), provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), moduleAdapter);
      instance.featureManagerModuleAdapter = provideFeatureManagerProvider.get();
      instance.selectCorrectFolderInDrawerUseCase = new SelectCorrectFolderInDrawerUseCase(moduleAdapter, mailListRepository, selectedStateRepository(), provideTrackerProvider.get());
      // bannerAdsRepository() is called here and again on the next line. Both calls read the
      // advertising component's provider, so they yield one object only if that provider caches.
      instance.smadiBannerUseCase = new SmadiBannerUseCase(provideFeatureManagerProvider.get(), bannerAdsRepository(), provideLoadedBannerProvider.get(), moduleAdapter);
      instance.bannerAdsRepository = bannerAdsRepository();
      instance.endlessIbaApi = moduleAdapter.provideEndlessIbaApi().get();
      instance.getOneInboxDropdownVisibilityUseCase = new GetOneInboxDropdownVisibilityUseCase(mailListInjectionModule.oneInboxRepository);
      instance.uclUseCase = uclUseCase;
      instance.isSmartSearchAvailableUseCase = new IsSmartSearchAvailableUseCase(remoteConfigsRepository, selectedStateRepository(), moduleAdapter);
      // Builds a one-off factory and calls get() at once, so the module method runs on every
      // injection.
      instance.premiumLookAndFeelDialogRepository = new MailListInjectionModule_ProvidePremiumLookAndFeelDialogRepositoryFactory(mailListInjectionModule).get();
      instance.accountIdHelper = new AccountIdHelper(moduleAdapter);
      // Relies on adDependencyProvider having been assigned earlier in this method.
      instance.inboxAdManager = new InboxAdManager(remoteConfigsRepository, instance.adDependencyProvider);
      instance.remoteConfigsRepository = remoteConfigsRepository;
      instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapperProvider.get();
      instance.mailListRepo = mailListRepository;
      instance.trackerHelper = provideTrackerProvider.get();
      instance.endlessScrollDecider = endlessScrollDeciderProvider.get();
      instance.timeRetriever = timeRetrieverProvider.get();
    }

    @Override
    public void inject(MailListFragment instance) {
      // Shares the badge helper with the view model factory. The formatter, the two preference
      // objects and several later helpers are built new for each fragment.
      MailListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailListFragment_MembersInjector.injectMailTimeFormatter(instance, new MailTimeFormatter(provideAppContextProvider.get()));
      MailListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, new AttachmentsPreviewMailListPreferences(provideAppContextProvider.get()));
      MailListFragment_MembersInjector.injectMailListModuleAdapter(instance, moduleAdapter());
      MailListFragment_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
      MailListFragment_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
      MailListFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      MailListFragment_MembersInjector.injectConfirmDeletePreferences(instance, new ConfirmDeletePreferences(provideAppContextProvider.get()));
      MailListFragment_MembersInjector.injectBackgroundDispatcher(instance, backgroundDispatcherProvider.get());
      MailListFragment_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      // The custom tabs launcher is the one that the advertising graph keeps.
      MailListFragment_MembersInjector.injectCustomTabsLauncher(instance, AdvertisingModule.getComponent().provideCustomTabsLauncherProvider.get());
      // The address parser and its tokenizer and quoter are plain new objects on every injection.
      MailListFragment_MembersInjector.injectAddressParser(instance, new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter()));
      // The permission launcher is new per fragment but wraps the one cached adapter.
      MailListFragment_MembersInjector.injectAutoUploadPermissionLauncher(instance, new AutoUploadPermissionLauncher(moduleAdapter()));
      // Each fragment gets its own upsell helper, built by the private helper method above.
      MailListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      // Builds a new app-bar factory each time, with a new dropdown state repository and avatar
      // provider. moduleAdapter() runs twice in this statement and returns the cached adapter both
      // times.
      MailListFragment_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance, new LooksDropDownAppBarViewModelFactory(new OneInboxDropdownStateRepository(provideAppContextProvider.get()), selectedStateRepository(), mailListInjectionModule.oneInboxRepository, mailListInjectionModule.appBarInteractionCarrier, new AccountIdHelper(moduleAdapter()), profileAvatarUiStateProvider()));
      MailListFragment_MembersInjector.injectSpotlightControllerViewModelFactory(instance, new SpotlightControllerViewModelFactory(provideTrackerProvider.get()));
      // The DoubleCheck banner provider is component-wide, so a recreated fragment receives the
      // same one.
      MailListFragment_MembersInjector.injectBannerAdProvider(instance, provideBannerProvider.get());
    }

    @Override
    public void inject(MailSpotLightOverlay instance) {
      // The tracker comes from the unscoped provider, so each overlay triggers another module
      // call. The text provider is built new per overlay.
      MailSpotLightOverlay_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
    }

    @Override
    public void inject(OneInboxBoardingDialogFragmentBase instance) {
      // Only these two fields are set. The adapter is the cached one, while the tracker is
      // requested from the module again.
      instance.mailListModuleAdapter = moduleAdapter();
      instance.trackerHelper = provideTrackerProvider.get();
    }
  }
}
