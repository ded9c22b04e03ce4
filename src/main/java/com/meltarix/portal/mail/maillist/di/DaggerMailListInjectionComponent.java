package com.meltarix.portal.mail.maillist.di;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.advertising.presentation.banner.BannerAdProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider;
import com.meltarix.portal.android.mail.commons.ads.BannerWebViewClientProvider_Factory;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.commons.ads.LoadedPibaProvider;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.CriteoInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper;
import com.meltarix.portal.mail.maillist.ads.CriteoWrapper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoaderHelper_Factory;
import com.meltarix.portal.mail.maillist.ads.GoogleInboxAdLoader_Factory;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper_Factory;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.AutoUploadPermissionLauncher;
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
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
import com.meltarix.portal.mail.maillist.usecase.UndoSendUseCase;
import com.meltarix.portal.mail.maillist.view.MailListFragment;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory;
import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mail.maillist.view.MailListFragment_MembersInjector;
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModelFactory;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay_MembersInjector;
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightControllerViewModelFactory;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxDropdownStateRepository;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog_MembersInjector;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider_Factory;
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner;
import com.meltarix.portal.ui.utils.MailTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Entry point to the mail-list object graph. Call builder(), pass a MailListInjectionModule, then
 * call build(). Every component built this way keeps its own cached instances.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMailListInjectionComponent {
  private DaggerMailListInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required module. build() may be called more than once, and each call
  // returns an independent component.
  public static final class Builder {
    private MailListInjectionModule mailListInjectionModule;

    private Builder() {
    }

    public Builder mailListInjectionModule(MailListInjectionModule mailListInjectionModule) {
      // Rejects null right away with a NullPointerException, rather than letting build() fail
      // later.
      this.mailListInjectionModule = Preconditions.checkNotNull(mailListInjectionModule);
      return this;
    }

    public MailListInjectionComponent build() {
      // Throws IllegalStateException naming MailListInjectionModule when the setter was never
      // called. There is no default module.
      Preconditions.checkBuilderRequirement(mailListInjectionModule, MailListInjectionModule.class);
      return new MailListInjectionComponentImpl(mailListInjectionModule);
    }
  }

  // Memoized providers live as long as this object. Instances from two components built by the
  // builder are never shared, even for providers wrapped in DoubleCheck.
  public static final class MailListInjectionComponentImpl implements MailListInjectionComponent {
    private final MailListInjectionComponentImpl mailListInjectionComponentImpl = this;

    public Provider<Context> provideAppContextProvider;

    public Provider<MailListModuleAdapter> provideModuleAdapterProvider;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<CoroutineDispatcher> provideCoroutineDispatcherProvider;

    private Provider<CoCosConfigModuleAdapter> provideCoCosConfigProviderInterfaceProvider;

    private Provider<FeatureManagerModuleAdapter> provideFeatureManagerProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

    private Provider<TimeRetriever> timeRetrieverProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<InboxAdRoomDatabase> provideInboxAdRoomDatabaseProvider;

    private Provider<CriteoProductMediaHelper> provideCriteoProductMediaHelperProvider;

    private Provider<LoadedPibaProvider> provideLoadedPibaProvider;

    private Provider<CriteoWrapper> criteoWrapperProvider;

    private Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

    private Provider<GoogleInboxAdLoaderHelper> googleInboxAdLoaderHelperProvider;

    private Provider<AdManagerBuilderExtensionInterface> provideAdManagerBuilderExtensionProvider;

    private Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

    private Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

    private Provider<DraftItemConverter> provideDraftItemConverterProvider;

    private Provider<OutboxItemConverter> outboxItemConverterProvider;

    private Provider<SearchModuleAdapter> provideSearchModuleAdapterProvider;

    private Provider<OneInboxModuleAdapter> provideOneInboxModuleAdapterProvider;

    private Provider<LoadedBannerProvider> provideLoadedBannerProvider;

    private Provider<Swipe2UpsellDebugPreferences> swipe2UpsellDebugPreferencesProvider;

    private Provider<BannerWebViewClientProvider> bannerWebViewClientProvider;

    private Provider<BannerAdProvider> provideBannerProvider;

    private final MailListInjectionModule mailListInjectionModule;

    /**
     * Order matters: initialize2 reads provideAppContextProvider, which initialize assigns, so the
     * two calls must stay in this order. The module field is set first because the helper methods
     * below read the field rather than the parameter.
     */
    public MailListInjectionComponentImpl(MailListInjectionModule mailListInjectionModuleParam) {
      this.mailListInjectionModule = mailListInjectionModuleParam;
      initialize(mailListInjectionModuleParam);
      initialize2(mailListInjectionModuleParam);
    }

    /**
     * Builds a new repository on every call. The view-model factory therefore holds four separate
     * repositories: one injected directly, two inside collectMailListUseCase (one of them via
     * trustedImageVisibilityDefiner) and one inside selectCorrectFolderInDrawerUseCase.
     * DoubleCheck.lazy waits to ask for the database until the repository first needs it, and each
     * repository's Lazy caches its own result. Because the database provider is unscoped, the
     * module is asked once per repository that touches it.
     */
    private MailListRepository mailListRepository() {
      return new MailListRepository(DoubleCheck.lazy(provideMailDatabaseProvider), provideAppContextProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    private NotificationCanceler notificationCanceler() {
      return new NotificationCanceler(provideAppContextProvider.get());
    }

    private TrustedImageVisibilityDefiner trustedImageVisibilityDefiner() {
      return new TrustedImageVisibilityDefiner(provideModuleAdapterProvider.get(), timeRetrieverProvider.get(), mailListRepository());
    }

    /**
     * The draft, outbox and inbox-ads repositories come from direct module calls. They are made
     * again each time this use case is built and are not shared with undoSendUseCase or the
     * view-model factory.
     */
    private CollectMailListUseCase collectMailListUseCase() {
      return new CollectMailListUseCase(mailListRepository(), MailListInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(mailListInjectionModule), MailListInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(mailListInjectionModule), provideModuleAdapterProvider.get(), provideFeatureManagerProvider.get(), provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule), trustedImageVisibilityDefiner(), programmaticInboxAdLoaderWrapperProvider.get(), contactBadgeHelperProvider.get(), provideSearchModuleAdapterProvider.get());
    }

    private UpsellTrackingUseCase upsellTrackingUseCase() {
      return new UpsellTrackingUseCase(provideFeatureManagerProvider.get(), provideModuleAdapterProvider.get(), provideCoroutineDispatcherProvider.get());
    }

    /**
     * Takes the outbox repository before the draft repository, the reverse of
     * collectMailListUseCase. Each is a fresh module call, so the argument order matches this
     * constructor only.
     */
    private UndoSendUseCase undoSendUseCase() {
      return new UndoSendUseCase(MailListInjectionModule_ProvideOutboxRepoFactory.provideOutboxRepo(mailListInjectionModule), MailListInjectionModule_ProvideDraftRepoFactory.provideDraftRepo(mailListInjectionModule), provideDraftItemConverterProvider.get(), outboxItemConverterProvider.get(), provideModuleAdapterProvider.get());
    }

    private SelectCorrectFolderInDrawerUseCase selectCorrectFolderInDrawerUseCase() {
      return new SelectCorrectFolderInDrawerUseCase(provideModuleAdapterProvider.get(), mailListRepository(), MailListInjectionModule_ProvideSelectedStateRepositoryFactory.provideSelectedStateRepository(mailListInjectionModule), MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
    }

    private BannerAdsRepository bannerAdsRepository() {
      return new BannerAdsRepository(DoubleCheck.lazy(provideInboxAdRoomDatabaseProvider));
    }

    private MailTimeFormatter mailTimeFormatter() {
      return new MailTimeFormatter(provideAppContextProvider.get());
    }

    private AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences() {
      return new AttachmentsPreviewMailListPreferences(provideAppContextProvider.get());
    }

    private ConfirmDeletePreferences confirmDeletePreferences() {
      return new ConfirmDeletePreferences(provideAppContextProvider.get());
    }

    private OneInboxTextProvider oneInboxTextProvider() {
      return new OneInboxTextProvider(provideCoCosConfigProviderInterfaceProvider.get(), provideAppContextProvider.get());
    }

    /**
     * Every parser gets its own tokenizer and quoter, and nothing here is cached between calls.
     */
    private AddressParser addressParser() {
      return new AddressParser(new Rfc822TokenizerWrapper(), new AtomQuoter());
    }

    private AutoUploadPermissionLauncher autoUploadPermissionLauncher() {
      return new AutoUploadPermissionLauncher(provideModuleAdapterProvider.get());
    }

    private SwipeToUpsellPreferenceProvider swipeToUpsellPreferenceProvider() {
      return new SwipeToUpsellPreferenceProvider(provideAppContextProvider.get(), swipe2UpsellDebugPreferencesProvider.get(), provideCoCosConfigProviderInterfaceProvider.get());
    }

    /**
     * A new SwipeToUpsellPreferenceProvider is built per helper. The Swipe2UpsellDebugPreferences
     * inside it comes from a SingleCheck provider, so all helpers see the same debug preferences.
     */
    private SwipeToUpsellHelper swipeToUpsellHelper() {
      return new SwipeToUpsellHelper(provideFeatureManagerProvider.get(), provideModuleAdapterProvider.get(), swipeToUpsellPreferenceProvider(), provideCoroutineDispatcherProvider.get());
    }

    private OneInboxDropdownStateRepository oneInboxDropdownStateRepository() {
      return new OneInboxDropdownStateRepository(provideAppContextProvider.get());
    }

    private LooksDropDownAppBarViewModelFactory looksDropDownAppBarViewModelFactory() {
      return new LooksDropDownAppBarViewModelFactory(MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule), oneInboxDropdownStateRepository());
    }

    private SpotlightControllerViewModelFactory spotlightControllerViewModelFactory() {
      return new SpotlightControllerViewModelFactory(MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
    }

    /**
     * Assignment order matters here. Each factory keeps the Provider fields it is handed at this
     * moment, so a field must be assigned before any line that passes it on. If the app context
     * line were moved below the contacts line, Contacts_Factory would receive a null provider.
     * Providers wrapped in DoubleCheck keep one instance per component and lock while creating it.
     * Providers wrapped in SingleCheck also keep one result but without locking, so concurrent
     * first calls may each build one. Unwrapped factories build a new object on every get().
     */
    private void initialize(final MailListInjectionModule mailListInjectionModuleParam) {
      this.provideModuleAdapterProvider = DoubleCheck.provider(MailListInjectionModule_ProvideModuleAdapterFactory.create(mailListInjectionModuleParam));
      this.provideAppContextProvider = DoubleCheck.provider(MailListInjectionModule_ProvideAppContextFactory.create(mailListInjectionModuleParam));
      // Unscoped, so every get() calls the module again. Callers reach it only through
      // DoubleCheck.lazy, which caches the result per caller.
      this.provideMailDatabaseProvider = MailListInjectionModule_ProvideMailDatabaseFactory.create(mailListInjectionModuleParam);
      this.provideCoroutineDispatcherProvider = DoubleCheck.provider(MailListInjectionModule_ProvideCoroutineDispatcherFactory.create(mailListInjectionModuleParam));
      this.provideCoCosConfigProviderInterfaceProvider = DoubleCheck.provider(MailListInjectionModule_ProvideCoCosConfigProviderInterfaceFactory.create(mailListInjectionModuleParam));
      this.provideFeatureManagerProvider = DoubleCheck.provider(MailListInjectionModule_ProvideFeatureManagerProviderFactory.create(mailListInjectionModuleParam));
      // Shared, so Contacts and ContactBadgeHelper below both receive this same AddressWrapper
      // instance.
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideAppContextProvider, addressWrapperProvider));
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideAppContextProvider));
      this.endlessScrollDeciderProvider = SingleCheck.provider(EndlessScrollDecider_Factory.create());
      this.timeRetrieverProvider = SingleCheck.provider(TimeRetriever_Factory.create());
      // Unscoped, so the Criteo loader and the Google loader each ask the module separately. The
      // direct provideTracker calls in the helper and inject methods below also call the module
      // again on every use.
      this.provideTrackerProvider = MailListInjectionModule_ProvideTrackerFactory.create(mailListInjectionModuleParam);
      this.provideInboxAdRoomDatabaseProvider = MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory.create(mailListInjectionModuleParam);
      this.provideCriteoProductMediaHelperProvider = MailListInjectionModule_ProvideCriteoProductMediaHelperFactory.create(mailListInjectionModuleParam);
      // Memoized with locking. The Criteo and Google loaders share this one instance, just as they
      // share the SingleCheck time retriever.
      this.provideLoadedPibaProvider = DoubleCheck.provider(MailListInjectionModule_ProvideLoadedPibaProviderFactory.create(mailListInjectionModuleParam, timeRetrieverProvider));
      // Unscoped, so each get() builds a new wrapper. It is reached only through the Criteo loader
      // factory below.
      this.criteoWrapperProvider = CriteoWrapper_Factory.create(provideAppContextProvider, provideCoCosConfigProviderInterfaceProvider, provideFeatureManagerProvider);
      this.criteoInboxAdLoaderProvider = SingleCheck.provider(CriteoInboxAdLoader_Factory.create(provideModuleAdapterProvider, timeRetrieverProvider, provideTrackerProvider, provideInboxAdRoomDatabaseProvider, provideCoroutineDispatcherProvider, provideCriteoProductMediaHelperProvider, provideLoadedPibaProvider, criteoWrapperProvider));
      this.googleInboxAdLoaderHelperProvider = SingleCheck.provider(GoogleInboxAdLoaderHelper_Factory.create(provideAppContextProvider, provideInboxAdRoomDatabaseProvider, provideModuleAdapterProvider, provideCoroutineDispatcherProvider));
      this.provideAdManagerBuilderExtensionProvider = MailListInjectionModule_ProvideAdManagerBuilderExtensionFactory.create(mailListInjectionModuleParam);
      this.googleInboxAdLoaderProvider = SingleCheck.provider(GoogleInboxAdLoader_Factory.create(provideAppContextProvider, googleInboxAdLoaderHelperProvider, provideModuleAdapterProvider, timeRetrieverProvider, provideInboxAdRoomDatabaseProvider, provideTrackerProvider, provideCoroutineDispatcherProvider, provideAdManagerBuilderExtensionProvider, provideLoadedPibaProvider, provideFeatureManagerProvider));
      // Memoized with locking. The same wrapper goes into the use case built by
      // collectMailListUseCase and directly into the view-model factory, so both work with one
      // Criteo loader and one Google loader.
      this.programmaticInboxAdLoaderWrapperProvider = DoubleCheck.provider(ProgrammaticInboxAdLoaderWrapper_Factory.create(provideModuleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, provideCoroutineDispatcherProvider, provideFeatureManagerProvider));
      this.provideDraftItemConverterProvider = DoubleCheck.provider(MailListInjectionModule_ProvideDraftItemConverterFactory.create(mailListInjectionModuleParam));
      this.outboxItemConverterProvider = SingleCheck.provider(OutboxItemConverter_Factory.create(timeRetrieverProvider));
      this.provideSearchModuleAdapterProvider = DoubleCheck.provider(MailListInjectionModule_ProvideSearchModuleAdapterFactory.create(mailListInjectionModuleParam));
      this.provideOneInboxModuleAdapterProvider = DoubleCheck.provider(MailListInjectionModule_ProvideOneInboxModuleAdapterFactory.create(mailListInjectionModuleParam));
    }

    /**
     * Must run after initialize, because Swipe2UpsellDebugPreferences_Factory and
     * BannerWebViewClientProvider_Factory receive the provideAppContextProvider assigned there.
     */
    private void initialize2(final MailListInjectionModule mailListInjectionModuleParam) {
      this.provideLoadedBannerProvider = DoubleCheck.provider(MailListInjectionModule_ProvideLoadedBannerProviderFactory.create(mailListInjectionModuleParam));
      this.swipe2UpsellDebugPreferencesProvider = SingleCheck.provider(Swipe2UpsellDebugPreferences_Factory.create(provideAppContextProvider));
      this.bannerWebViewClientProvider = BannerWebViewClientProvider_Factory.create(provideAppContextProvider);
      // This banner provider is built from the same memoized loaded-banner provider that is
      // injected into the view-model factory, so both see one loaded-banner instance.
      this.provideBannerProvider = DoubleCheck.provider(MailListInjectionModule_ProvideBannerProviderFactory.create(mailListInjectionModuleParam, provideLoadedBannerProvider, bannerWebViewClientProvider));
    }

    /**
     * The body is empty, so passing a Tracker here sets nothing on it.
     */
    @Override
    public void inject(Tracker tracker) {
    }

    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
      injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
    }

    @Override
    public void inject(MailListFragmentViewModelFactory mailListFragmentViewModelFactory) {
      injectMailListFragmentViewModelFactory(mailListFragmentViewModelFactory);
    }

    @Override
    public void inject(MailListFragment mailListFragment) {
      injectMailListFragment(mailListFragment);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
      injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    private EmptyFolderConfirmationDialog injectEmptyFolderConfirmationDialog(
        EmptyFolderConfirmationDialog instance) {
      EmptyFolderConfirmationDialog_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      return instance;
    }

    /**
     * Each call reruns the unscoped helper methods, so every injected factory gets fresh
     * repositories, use cases and a fresh NotificationCanceler. The memoized providers hand over
     * the same instances for the component's whole lifetime. None of these setters depends on
     * another, so their order carries no meaning.
     */
    private MailListFragmentViewModelFactory injectMailListFragmentViewModelFactory(
        MailListFragmentViewModelFactory instance) {
      MailListFragmentViewModelFactory_MembersInjector.injectContext(instance, provideAppContextProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectMailListRepo(instance, mailListRepository());
      MailListFragmentViewModelFactory_MembersInjector.injectInboxAdsRepository(instance, MailListInjectionModule_ProvideInboxAdsRepoFactory.provideInboxAdsRepo(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectTimeRetriever(instance, timeRetrieverProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectNotificationCanceler(instance, notificationCanceler());
      MailListFragmentViewModelFactory_MembersInjector.injectCollectMailListUseCase(instance, collectMailListUseCase());
      MailListFragmentViewModelFactory_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectUpsellTrackingUseCase(instance, upsellTrackingUseCase());
      MailListFragmentViewModelFactory_MembersInjector.injectOneInboxModuleAdapter(instance, provideOneInboxModuleAdapterProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectSearchModuleAdapter(instance, provideSearchModuleAdapterProvider.get());
      MailListFragmentViewModelFactory_MembersInjector.injectSelectedStateRepository(instance, MailListInjectionModule_ProvideSelectedStateRepositoryFactory.provideSelectedStateRepository(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectOneInboxRepository(instance, MailListInjectionModule_ProvideOneInboxRepositoryFactory.provideOneInboxRepository(mailListInjectionModule));
      MailListFragmentViewModelFactory_MembersInjector.injectUndoSendUseCase(instance, undoSendUseCase());
      MailListFragmentViewModelFactory_MembersInjector.injectSelectCorrectFolderInDrawerUseCase(instance, selectCorrectFolderInDrawerUseCase());
      MailListFragmentViewModelFactory_MembersInjector.injectBannerAdsRepository(instance, bannerAdsRepository());
      MailListFragmentViewModelFactory_MembersInjector.injectLoadedBannerProvider(instance, provideLoadedBannerProvider.get());
      return instance;
    }

    /**
     * A new MailTimeFormatter, preference wrappers, OneInboxTextProvider, AddressParser,
     * permission launcher, SwipeToUpsellHelper and both view-model factories are created on every
     * injection. ContactBadgeHelper, the module adapters, the dispatcher and the banner provider
     * are shared across the component.
     */
    private MailListFragment injectMailListFragment(MailListFragment instance) {
      MailListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailListFragment_MembersInjector.injectMailTimeFormatter(instance, mailTimeFormatter());
      MailListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferences());
      MailListFragment_MembersInjector.injectMailListModuleAdapter(instance, provideModuleAdapterProvider.get());
      MailListFragment_MembersInjector.injectFeatureManagerModuleAdapter(instance, provideFeatureManagerProvider.get());
      MailListFragment_MembersInjector.injectCoCosConfigModuleAdapter(instance, provideCoCosConfigProviderInterfaceProvider.get());
      MailListFragment_MembersInjector.injectTrackerHelper(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailListFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      MailListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideCoroutineDispatcherProvider.get());
      MailListFragment_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      MailListFragment_MembersInjector.injectCustomTabsLauncher(instance, MailListInjectionModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(mailListInjectionModule));
      MailListFragment_MembersInjector.injectAddressParser(instance, addressParser());
      MailListFragment_MembersInjector.injectAutoUploadPermissionLauncher(instance, autoUploadPermissionLauncher());
      MailListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      MailListFragment_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactory());
      MailListFragment_MembersInjector.injectSpotlightControllerViewModelFactory(instance, spotlightControllerViewModelFactory());
      MailListFragment_MembersInjector.injectBannerAdProvider(instance, provideBannerProvider.get());
      return instance;
    }

    /**
     * The tracker and the text provider are obtained again for every overlay injected. Neither is
     * cached between overlays.
     */
    private MailSpotLightOverlay injectMailSpotLightOverlay(MailSpotLightOverlay instance) {
      MailSpotLightOverlay_MembersInjector.injectTracker(instance, MailListInjectionModule_ProvideTrackerFactory.provideTracker(mailListInjectionModule));
      MailSpotLightOverlay_MembersInjector.injectOneInboxTextProvider(instance, oneInboxTextProvider());
      return instance;
    }
  }
}
