/*
 * Assembles a MailListModuleAdapterImpl from 48 stored providers plus two values not held in
 * fields: IapWrapper_Factory's shared instance and AnaDispatcher.INSTANCE. The constructor only
 * stores references, and nothing is resolved until get() runs. Inside get(), some dependencies are
 * fetched at once, and the rest are wrapped with DoubleCheck.lazy so the adapter resolves each one
 * on first use, at most once per wrapper. Two providers are DelegateFactory placeholders, so
 * whoever owns this factory must set their delegates before the matching value is requested.
 */
package com.meltarix.portal.ui.maillist;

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
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideEndlessIbaApiFactory;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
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
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo_Factory;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions_Factory;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.FolderNameExtractor_Factory;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every get() call produces a separate adapter with its own fresh Lazy wrappers, so memoisation
 * through DoubleCheck.lazy holds per adapter instance. Whether two adapters share an underlying
 * object depends only on what each stored provider returns.
 */
public final class MailListModuleAdapterImpl_Factory implements Factory {
    public final Provider<AddressParser> addressParserProvider;
    public final Provider<AdManagerBuilderExtensionInterface> adManagerBuilderExtensionProvider;
    public final Provider<AdPlacementManager> adPlacementManagerProvider;
    public final Provider<AdsPreferences> adsPreferencesProvider;
    /**
     * Supplied by ApplicationModule_ProvideEndlessIbaApiFactory and only ever used through
     * DoubleCheck.lazy, so no EndlessIbaApi is requested until the adapter first reads it.
     */
    public final Provider<EndlessIbaApi> endlessIbaApiProvider;
    public final Provider<AdvertisementHelperProvider> advertisementHelperProvider;
    public final Provider<ActionModeMenuActions> actionModeMenuActionsProvider;
    /**
     * Resolved eagerly and passed just before AnaDispatcher.INSTANCE, the final constructor
     * argument, which is a fixed singleton and not a stored provider.
     */
    public final Provider<AnaGeneralResolver> anaGeneralResolverProvider;
    public final Provider<AdController> adControllerProvider;
    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;
    public final Provider<ConsentStatusProvider> consentStatusProvider;
    /**
     * Resolved eagerly in get(), like every field not passed through DoubleCheck.lazy, so a
     * provider that throws here stops the adapter from being created at all.
     */
    public final Provider<Context> contextProvider;
    /**
     * The dispatcher is fetched while the adapter is built and handed over directly, not behind a
     * Lazy.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;
    public final Provider<CrashManager> crashManagerProvider;
    /**
     * Resolved eagerly, unlike inboxAdRoomDatabaseProvider and inboxAdsRepositoryProvider, which
     * stay behind Lazy wrappers; moving a field between the two styles changes when its object is
     * created.
     */
    public final Provider<InboxAdDbInserter> inboxAdDbInserterProvider;
    public final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
    public final Provider<MailRefresherProvider> mailRefresherProvider;
    public final Provider<DraftRepo> draftRepoProvider;
    /**
     * Lazily wrapped; in get() it directly follows the IapWrapper slot, which has no stored
     * provider and is filled from IapWrapper_Factory's shared instance.
     */
    public final Provider<EntryPointManager> entryPointManagerProvider;
    /**
     * Wrapped lazily, so the feature manager is first requested only when the adapter calls get()
     * on its Lazy, not during construction.
     */
    public final Provider<FeatureManager> featureManagerProvider;
    public final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;
    public final Provider<FolderNameExtractor> folderNameExtractorProvider;
    /**
     * Fetched eagerly, while the draft, outbox, virtual-folder and one-inbox mail list
     * repositories are passed as Lazy.
     */
    public final Provider<FolderRepository> folderRepoProvider;
    public final Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;
    public final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;
    public final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;
    public final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
    /**
     * Arrives as a DelegateFactory and is only used through DoubleCheck.lazy, so its delegate may
     * still be unset when get() runs; it must be set before the adapter first reads the
     * repository, or that read throws IllegalStateException.
     */
    public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;
    public final Provider<InAppRatingManager> ratingManagerProvider;
    /**
     * Lazily wrapped, so a LoadMoreMailsCommand is obtained from this provider at most once per
     * adapter, on its first use.
     */
    public final Provider<LoadMoreMailsCommand> loadMoreMailsCommandProvider;
    public final Provider<MailApplication> mailApplicationProvider;
    public final Provider<MailComposeStarter> mailComposeStarterProvider;
    /**
     * Wrapped lazily, so the MailDatabase is requested from its provider only when the adapter
     * first uses it.
     */
    public final Provider<MailDatabase> mailDatabaseProvider;
    public final Provider<MailListActionProvider> mailListActionProvider;
    public final Provider<FolderManager> folderManagerProvider;
    public final Provider<MailPclMessageProvider> mailPclMessageProvider;
    public final Provider<MailModuleTracker> trackerProvider;
    public final Provider<NavigationDrawerManager> navigationDrawerManagerProvider;
    public final Provider<OneInboxMailListRepo> oneInboxMailListRepoProvider;
    public final Provider<OutboxRepo> outboxRepoProvider;
    public final Provider<PayMailManager> payMailManagerProvider;
    public final Provider<Preferences> preferencesProvider;
    /**
     * Also a DelegateFactory, but get() calls it directly, so its delegate has to be in place
     * before this factory's get() runs; otherwise construction fails with IllegalStateException
     * before the adapter exists.
     */
    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    public final Provider<RestUiController> restUiControllerProvider;
    public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;
    public final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;
    public final Provider<TrustedDialogPromotionProvider> trustedDialogPromotionProvider;
    public final Provider<VirtualFolderRepository> virtualFolderRepoProvider;

    /**
     * Parameter order mirrors the argument order of MailListModuleAdapterImpl's constructor, with
     * the IapWrapper and AnaDispatcher slots filled inside get() instead. The field declarations
     * use a different order, so match them by name, not position. Many parameters are raw
     * Provider, so the element type each field claims is not checked here. A provider wired to the
     * wrong type surfaces as a ClassCastException when get() unwraps it, or, for lazily wrapped
     * fields, when the adapter first reads the Lazy.
     */
    public MailListModuleAdapterImpl_Factory(Provider mailDatabaseProvider, Provider inboxAdRoomDatabaseProvider, DelegateFactory inboxAdsRepositoryProvider, DraftSyncDaggerModule_ProvideDraftRepoFactory draftRepoProvider, OutboxSyncDaggerModule_ProvideOutboxRepoFactory outboxRepoProvider, Provider folderRepoProvider, OneInboxMailListRepo_Factory oneInboxMailListRepoProvider, Provider trackerProvider, Provider folderManagerProvider, MailRefresherProvider_Factory mailRefresherProvider, Provider preferencesProvider, Provider mailListActionProvider, DeleteNotUndoableSwipesPreferences_Factory deleteNotUndoableSwipesPreferencesProvider, Provider mailComposeStarterProvider, Provider connectivityManagerWrapperProvider, Provider contextProvider, AdsPreferences_Factory adsPreferencesProvider, Provider featureManagerProvider, Provider entryPointManagerProvider, Provider crashManagerProvider, InboxAdTrackerHelper_Factory inboxAdTrackerHelperProvider, DelegateFactory persistentCommandEnqueuerProvider, Provider googlePersonalizedAdsStatusProvider, Provider inboxAdDbInserterProvider, RestUiController_Factory restUiControllerProvider, FolderLastVisitDateUpdater_Factory folderLastVisitDateUpdaterProvider, InAppRatingManager_Factory ratingManagerProvider, MailPclMessageProvider_Factory mailPclMessageProvider, ActionModeMenuActions_Factory actionModeMenuActionsProvider, Provider loadMoreMailsCommandProvider, Provider navigationDrawerManagerProvider, Provider virtualFolderRepoProvider, Provider adManagerBuilderExtensionProvider, TrustedDialogPromotionProvider_Factory trustedDialogPromotionProvider, Provider smartInboxPermissionStoreProvider, AddressParser_Factory addressParserProvider, FolderNameExtractor_Factory folderNameExtractorProvider, Provider mailApplicationProvider, Provider backgroundDispatcherProvider, IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider, Provider selectedStateRepositoryProvider, Provider payMailManagerProvider, Provider adControllerProvider, ConsentStatusProvider_Factory consentStatusProvider, AdPlacementManager_Factory adPlacementManagerProvider, ApplicationModule_ProvideEndlessIbaApiFactory endlessIbaApiProvider, Provider advertisementHelperProvider, Provider anaGeneralResolverProvider) {
        // No provider is called during construction, which lets this factory be created before any
        // DelegateFactory delegate is filled in.
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
        // The DelegateFactory itself is kept, so a delegate set on it later is still seen through
        // this field.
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
        // This is the same reference the caller holds, so setting its delegate after this
        // constructor is enough as long as that happens before get().
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.googlePersonalizedAdsStatusProvider = googlePersonalizedAdsStatusProvider;
        this.inboxAdDbInserterProvider = inboxAdDbInserterProvider;
        this.restUiControllerProvider = restUiControllerProvider;
        this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
        this.ratingManagerProvider = ratingManagerProvider;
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
        this.mailApplicationProvider = mailApplicationProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
        this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
        this.payMailManagerProvider = payMailManagerProvider;
        this.adControllerProvider = adControllerProvider;
        this.consentStatusProvider = consentStatusProvider;
        this.adPlacementManagerProvider = adPlacementManagerProvider;
        this.endlessIbaApiProvider = endlessIbaApiProvider;
        this.advertisementHelperProvider = advertisementHelperProvider;
        this.anaGeneralResolverProvider = anaGeneralResolverProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so the eager get() calls run in constructor
        // order, and the first one that throws aborts the rest; lazy slots cost nothing here. For
        // example, folderRepoProvider.get() runs before folderManagerProvider.get(), while the
        // databases, the tracker and the feature manager stay unresolved until the adapter asks
        // for them. IapWrapper_Factory.InstanceHolder.INSTANCE is wrapped lazily just like a
        // stored provider, and AnaDispatcher.INSTANCE is passed as it is.
        return new MailListModuleAdapterImpl(dagger.internal.DoubleCheck.lazy(mailDatabaseProvider), dagger.internal.DoubleCheck.lazy(inboxAdRoomDatabaseProvider), dagger.internal.DoubleCheck.lazy(inboxAdsRepositoryProvider), dagger.internal.DoubleCheck.lazy(draftRepoProvider), dagger.internal.DoubleCheck.lazy(outboxRepoProvider), folderRepoProvider.get(), dagger.internal.DoubleCheck.lazy(oneInboxMailListRepoProvider), dagger.internal.DoubleCheck.lazy(trackerProvider), folderManagerProvider.get(), dagger.internal.DoubleCheck.lazy(mailRefresherProvider), preferencesProvider.get(), dagger.internal.DoubleCheck.lazy(mailListActionProvider), deleteNotUndoableSwipesPreferencesProvider.get(), mailComposeStarterProvider.get(), connectivityManagerWrapperProvider.get(), contextProvider.get(), adsPreferencesProvider.get(), dagger.internal.DoubleCheck.lazy(featureManagerProvider), dagger.internal.DoubleCheck.lazy(IapWrapper_Factory.InstanceHolder.INSTANCE), dagger.internal.DoubleCheck.lazy(entryPointManagerProvider), crashManagerProvider.get(), dagger.internal.DoubleCheck.lazy(inboxAdTrackerHelperProvider), persistentCommandEnqueuerProvider.get(), googlePersonalizedAdsStatusProvider.get(), inboxAdDbInserterProvider.get(), restUiControllerProvider.get(), folderLastVisitDateUpdaterProvider.get(), ratingManagerProvider.get(), dagger.internal.DoubleCheck.lazy(mailPclMessageProvider), dagger.internal.DoubleCheck.lazy(actionModeMenuActionsProvider), dagger.internal.DoubleCheck.lazy(loadMoreMailsCommandProvider), navigationDrawerManagerProvider.get(), dagger.internal.DoubleCheck.lazy(virtualFolderRepoProvider), dagger.internal.DoubleCheck.lazy(adManagerBuilderExtensionProvider), trustedDialogPromotionProvider.get(), smartInboxPermissionStoreProvider.get(), addressParserProvider.get(), folderNameExtractorProvider.get(), mailApplicationProvider.get(), backgroundDispatcherProvider.get(), iapEntryPointDataCreatorProvider.get(), selectedStateRepositoryProvider.get(), payMailManagerProvider.get(), adControllerProvider.get(), consentStatusProvider.get(), adPlacementManagerProvider.get(), dagger.internal.DoubleCheck.lazy(endlessIbaApiProvider), advertisementHelperProvider.get(), anaGeneralResolverProvider.get(), AnaDispatcher.INSTANCE);
    }
}
