/*
 * Builds the mail list module adapter for dependency injection: the constructor only stores the
 * module and one Provider per dependency, and each get() call assembles a new
 * MailListModuleAdapterImpl from them. Inside get(), some dependencies are resolved at once with
 * Provider.get(), while the others are wrapped with DoubleCheck.lazy so they are created only when
 * the adapter first asks for them. The factory keeps no cache of its own, so two get() calls
 * produce two separate adapters. Any sharing between adapters comes only from whatever the
 * individual providers themselves return.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.adapter.RestUiController_Factory;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdPlacementManager_Factory;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences;
import com.meltarix.portal.android.mail.advertising.data.preferences.AdsPreferences_Factory;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.advertising.domain.port.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.android.mail.advertising.domain.port.inboxad.EndlessIbaApi;
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.consents.ConsentStatusProvider;
import com.meltarix.portal.consents.ConsentStatusProvider_Factory;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider_Factory;
import com.meltarix.portal.helper.AdvertisementHelperProvider;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.refresh.MailRefresherProvider_Factory;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.InAppRatingManager_Factory;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater_Factory;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider_Factory;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper_Factory;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences_Factory;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Implements Dagger's Factory without a type argument, so get() is declared to return Object
 * rather than the adapter type.
 */
public final class ApplicationModule_ProvideMailListModuleAdapterFactory implements Factory {
    /**
     * Used only in get(), to read the MailApplication passed to the adapter; no other member of
     * the module is called here.
     */
    public final ApplicationModule module;

    /**
     * Read only through a lazy in get(), so this provider is not called when an adapter is built,
     * only when that adapter first reads the database.
     */
    public final Provider<MailDatabase> mailDatabaseProvider;

    public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

    /**
     * Passed in as a DelegateFactory, the Dagger type used to close a dependency cycle. Its
     * delegate must be set before the lazy built from it is first read, or DelegateFactory.get
     * throws IllegalStateException.
     */
    public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    public final Provider<DraftRepo> draftRepoProvider;

    public final Provider<OutboxRepo> outboxRepoProvider;

    public final Provider<FolderRepository> folderRepoProvider;

    public final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;

    public final Provider<MailModuleTracker> trackerProvider;

    public final Provider<FolderManager> folderManagerProvider;

    public final Provider<MailRefresherProvider> mailRefresherProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<MailListActionProvider> mailListActionProvider;

    public final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;

    public final Provider<MailComposeStarter> mailComposeStarterProvider;

    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public final Provider<Context> contextProvider;

    public final Provider<AdsPreferences> adsPreferencesProvider;

    public final Provider<FeatureManager> featureManagerProvider;

    public final Provider<EntryPointManager> entryPointManagerProvider;

    public final Provider<CrashManager> crashManagerProvider;

    public final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

    /**
     * Also a DelegateFactory, but get() reads it eagerly rather than through a lazy. Its delegate
     * must therefore already be set whenever this factory's get() runs, not just before the
     * adapter uses it.
     */
    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    public final Provider<PayMailManager> payMailManagerProvider;

    public final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    public final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;

    public final Provider<RestUiController> restUiControllerProvider;

    public final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

    public final Provider<InAppRatingManager> inAppRatingManagerProvider;

    public final Provider<MailPclMessageProvider> mailPclMessageProvider;

    public final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;

    public final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;

    public final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    public final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

    public final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;

    public final Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;

    public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    public final Provider<AddressParser> addressParserProvider;

    public final Provider<FolderNameExtractor> folderNameExtractorProvider;

    public final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

    public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

    public final Provider<AdController> adControllerProvider;

    public final Provider<ConsentStatusProvider> consentStatusProvider;

    public final Provider<AdPlacementManager> adPlacementManagerProvider;

    /**
     * Comes from the module's own EndlessIbaApi factory and is only read through a lazy in get(),
     * so no EndlessIbaApi is created while the adapter is built.
     */
    public final Provider<EndlessIbaApi> endlessIbaApiProvider;

    public final Provider<AdvertisementHelperProvider> advertisementHelperProvider;

    public final Provider<AnaGeneralResolver> anaGeneralResolverProvider;

    /**
     * Only stores references and calls no provider, so building this factory creates no
     * dependency. Several parameters are concrete factory or DelegateFactory types but are kept in
     * Provider-typed fields, and get() uses them only through Provider.get().
     */
    public ApplicationModule_ProvideMailListModuleAdapterFactory(ApplicationModule module, Provider<MailDatabase> mailDatabaseProvider, Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider, DelegateFactory<InboxAdsRepository> inboxAdsRepositoryProvider, DraftSyncDaggerModule_ProvideDraftRepoFactory draftRepoProvider, OutboxSyncDaggerModule_ProvideOutboxRepoFactory outboxRepoProvider, Provider<FolderRepository> folderRepoProvider, OneInboxMailListRepo_Factory oneInboxMailListRepoProvider, Provider<MailModuleTracker> trackerProvider, Provider<FolderManager> folderManagerProvider, MailRefresherProvider_Factory mailRefresherProvider, Provider<Preferences> preferencesProvider, Provider<MailListActionProvider> mailListActionProvider, DeleteNotUndoableSwipesPreferences_Factory deleteNotUndoableSwipesPreferencesProvider, Provider<MailComposeStarter> mailComposeStarterProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<Context> contextProvider, AdsPreferences_Factory adsPreferencesProvider, Provider<FeatureManager> featureManagerProvider, Provider<EntryPointManager> entryPointManagerProvider, Provider<CrashManager> crashManagerProvider, InboxAdTrackerHelper_Factory inboxAdTrackerHelperProvider, DelegateFactory<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider, Provider<PayMailManager> payMailManagerProvider, Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider, Provider<InboxAdDbInserter> inboxAdDbInserterProvider, RestUiController_Factory restUiControllerProvider, FolderLastVisitDateUpdater_Factory folderLastVisitDateUpdaterProvider, InAppRatingManager_Factory inAppRatingManagerProvider, MailPclMessageProvider_Factory mailPclMessageProvider, ActionModeMenuActions_Factory actionModeMenuActionsProvider, Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider, Provider<NavigationDrawerManager> navigationDrawerManagerProvider, Provider<VirtualFolderRepository> virtualFolderRepoProvider, Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider, TrustedDialogPromotionProvider_Factory trustedDialogPromotionProvider, Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider, AddressParser_Factory addressParserProvider, FolderNameExtractor_Factory folderNameExtractorProvider, IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider, Provider<SelectedStateRepository> selectedStateRepositoryProvider, Provider<AdController> adControllerProvider, ConsentStatusProvider_Factory consentStatusProvider, AdPlacementManager_Factory adPlacementManagerProvider, ApplicationModule_ProvideEndlessIbaApiFactory endlessIbaApiProvider, Provider<AdvertisementHelperProvider> advertisementHelperProvider, Provider<AnaGeneralResolver> anaGeneralResolverProvider) {
        this.module = module;
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
        this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
        this.draftRepoProvider = draftRepoProvider;
        this.outboxRepoProvider = outboxRepoProvider;
        this.folderRepoProvider = folderRepoProvider;
        this.oneInboxMailListRepoProvider = oneInboxMailListRepoProvider;
        this.trackerProvider = trackerProvider;
        this.folderManagerProvider = folderManagerProvider;
        this.mailRefresherProvider = mailRefresherProvider;
        this.preferencesProvider = preferencesProvider;
        this.mailListActionProvider = mailListActionProvider;
        this.deleteNotUndoableSwipesPreferencesProvider = deleteNotUndoableSwipesPreferencesProvider;
        this.mailComposeStarterProvider = mailComposeStarterProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.contextProvider = contextProvider;
        this.adsPreferencesProvider = adsPreferencesProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.entryPointManagerProvider = entryPointManagerProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
        this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
        this.restUiControllerProvider = restUiControllerProvider;
        this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
        this.inAppRatingManagerProvider = inAppRatingManagerProvider;
        this.mailPclMessageProvider = mailPclMessageProvider;
        this.actionModeMenuActionsProvider = actionModeMenuActionsProvider;
        this.loadMoreMailsCommandProvider = loadMoreMailsCommandProvider;
        this.navigationDrawerManagerProvider = navigationDrawerManagerProvider;
        this.virtualFolderRepoProvider = virtualFolderRepoProvider;
        this.adManagerBuilderExtensionProvider = adManagerBuilderExtensionProvider;
        this.trustedDialogPromotionProvider = trustedDialogPromotionProvider;
        this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
        this.addressParserProvider = addressParserProvider;
        this.folderNameExtractorProvider = folderNameExtractorProvider;
        this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
        this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
        this.adControllerProvider = adControllerProvider;
        this.consentStatusProvider = consentStatusProvider;
        this.adPlacementManagerProvider = adPlacementManagerProvider;
        this.endlessIbaApiProvider = endlessIbaApiProvider;
        this.advertisementHelperProvider = advertisementHelperProvider;
        this.anaGeneralResolverProvider = anaGeneralResolverProvider;
    }

    /**
     * Builds a new adapter on every call. Each call first resolves or wraps all dependencies,
     * reads the application from the module, and only then runs the adapter constructor.
     */
    @Override
    public final Object get() {
        // DoubleCheck.lazy wraps a provider so that the first Lazy.get() calls it and caches the
        // result under double-checked locking, and later calls return that same object. These
        // wrappers are created anew on each call of this method, so each cache belongs to one
        // adapter and is not shared with adapters from other calls.
        Lazy<MailDatabase> mailDatabase = DoubleCheck.lazy(mailDatabaseProvider);
        Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase = DoubleCheck.lazy(inboxAdRoomDatabaseProvider);
        Lazy<InboxAdsRepository> inboxAdsRepository = DoubleCheck.lazy(inboxAdsRepositoryProvider);
        Lazy<DraftRepo> draftRepo = DoubleCheck.lazy(draftRepoProvider);
        Lazy<OutboxRepo> outboxRepo = DoubleCheck.lazy(outboxRepoProvider);
        // Plain Provider.get() calls run immediately and in this order, so these dependencies, and
        // any work their providers do, happen before the adapter exists. If any of these providers
        // throws, the exception leaves get() and no adapter is returned.
        FolderRepository folderRepository = folderRepoProvider.get();
        Lazy<OneInboxMailListRepo> oneInboxMailListRepo = DoubleCheck.lazy(oneInboxMailListRepoProvider);
        Lazy<MailModuleTracker> mailModuleTracker = DoubleCheck.lazy(trackerProvider);
        FolderManager folderManager = folderManagerProvider.get();
        Lazy<MailRefresherProvider> mailRefresher = DoubleCheck.lazy(mailRefresherProvider);
        Preferences preferences = preferencesProvider.get();
        Lazy<MailListActionProvider> mailListActions = DoubleCheck.lazy(mailListActionProvider);
        DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences = deleteNotUndoableSwipesPreferencesProvider.get();
        MailComposeStarter mailComposeStarter = mailComposeStarterProvider.get();
        ConnectivityManagerWrapper connectivityManagerWrapper = connectivityManagerWrapperProvider.get();
        Context context = contextProvider.get();
        AdsPreferences adsPreferences = adsPreferencesProvider.get();
        Lazy<FeatureManager> featureManager = DoubleCheck.lazy(featureManagerProvider);
        // IapWrapper has no provider field or constructor parameter. Its factory's shared holder
        // instance is wrapped directly, and the Lazy is raw, so the compiler does not check its
        // type argument where it is passed below.
        Lazy iapWrapper = DoubleCheck.lazy(IapWrapper_Factory.InstanceHolder.INSTANCE);
        Lazy<EntryPointManager> entryPointManager = DoubleCheck.lazy(entryPointManagerProvider);
        CrashManager crashManager = crashManagerProvider.get();
        Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper = DoubleCheck.lazy(inboxAdTrackerHelperProvider);
        // This is the eager read of a DelegateFactory. It is what ties every call of this get() to
        // the dependency cycle having been closed first.
        PersistentCommandEnqueuer persistentCommandEnqueuer = persistentCommandEnqueuerProvider.get();
        PayMailManager payMailManager = payMailManagerProvider.get();
        GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatus = googlePersonalizedAdsStatusProvider.get();
        InboxAdDbInserter inboxAdDbInserter = inboxAdDbInserterProvider.get();
        RestUiController restUiController = restUiControllerProvider.get();
        FolderLastVisitDateUpdater folderLastVisitDateUpdater = folderLastVisitDateUpdaterProvider.get();
        InAppRatingManager inAppRatingManager = inAppRatingManagerProvider.get();
        // From here to the end, lazies and eager reads are interleaved. Moving a dependency from
        // one style to the other changes when its provider runs: at adapter construction for
        // get(), or at first use for a lazy.
        Lazy<MailPclMessageProvider> mailPclMessages = DoubleCheck.lazy(mailPclMessageProvider);
        Lazy<ActionModeMenuActions> actionModeMenuActions = DoubleCheck.lazy(actionModeMenuActionsProvider);
        Lazy<LoadMoreMailsCommand> loadMoreMailsCommand = DoubleCheck.lazy(loadMoreMailsCommandProvider);
        NavigationDrawerManager navigationDrawerManager = navigationDrawerManagerProvider.get();
        Lazy<VirtualFolderRepository> virtualFolderRepository = DoubleCheck.lazy(virtualFolderRepoProvider);
        Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension = DoubleCheck.lazy(adManagerBuilderExtensionProvider);
        TrustedDialogPromotionProvider trustedDialogPromotion = trustedDialogPromotionProvider.get();
        SmartInboxPermissionStore smartInboxPermissionStore = smartInboxPermissionStoreProvider.get();
        AddressParser addressParser = addressParserProvider.get();
        FolderNameExtractor folderNameExtractor = folderNameExtractorProvider.get();
        IAPEntryPointDataCreator iapEntryPointDataCreator = iapEntryPointDataCreatorProvider.get();
        SelectedStateRepository selectedStateRepository = selectedStateRepositoryProvider.get();
        AdController adController = adControllerProvider.get();
        ConsentStatusProvider consentStatus = consentStatusProvider.get();
        AdPlacementManager adPlacementManager = adPlacementManagerProvider.get();
        // Only the lazy wrapper is made here. The EndlessIbaApi factory is not called until the
        // adapter first reads this value.
        Lazy<EndlessIbaApi> endlessIbaApi = DoubleCheck.lazy(endlessIbaApiProvider);
        AdvertisementHelperProvider advertisementHelper = advertisementHelperProvider.get();
        AnaGeneralResolver anaGeneralResolver = anaGeneralResolverProvider.get();
        // The dispatcher is a single object, shared by every adapter.
        AnaDispatcher anaDispatcher = AnaDispatcher.INSTANCE;
        // Read from the module on every call. This factory does not cache it.
        MailApplication mailApplication = module.getMailApplication();
        // Arguments are matched by position, and their order differs from the order in which they
        // were resolved above. For example, payMailManager is resolved early but passed after
        // selectedStateRepository. A new or moved dependency must go where
        // MailListModuleAdapterImpl's constructor expects it. Dispatchers.getIO() is the Java
        // accessor for the kotlinx.coroutines IO dispatcher, a single shared object that is handed
        // over as it is.
        return new MailListModuleAdapterImpl(mailDatabase, inboxAdRoomDatabase, inboxAdsRepository, draftRepo, outboxRepo, folderRepository, oneInboxMailListRepo, mailModuleTracker, folderManager, mailRefresher, preferences, mailListActions, deleteNotUndoableSwipesPreferences, mailComposeStarter, connectivityManagerWrapper, context, adsPreferences, featureManager, iapWrapper, entryPointManager, crashManager, inboxAdTrackerHelper, persistentCommandEnqueuer, googlePersonalizedAdsStatus, inboxAdDbInserter, restUiController, folderLastVisitDateUpdater, inAppRatingManager, mailPclMessages, actionModeMenuActions, loadMoreMailsCommand, navigationDrawerManager, virtualFolderRepository, adManagerBuilderExtension, trustedDialogPromotion, smartInboxPermissionStore, addressParser, folderNameExtractor, mailApplication, Dispatchers.getIO(), iapEntryPointDataCreator, selectedStateRepository, payMailManager, adController, consentStatus, adPlacementManager, endlessIbaApi, advertisementHelper, anaGeneralResolver, anaDispatcher);
    }
}
