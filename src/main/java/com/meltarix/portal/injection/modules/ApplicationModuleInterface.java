/*
 * Declares the provider methods for application-wide objects: each method returns one object, and
 * its parameters name the objects it is built from, so every parameter's object must exist before
 * the method can run. Several chains follow from these signatures. FolderRepository and
 * VirtualFolderRepository feed FolderHelperWrapper, which feeds SelectedStateRepository, which
 * OneInboxRepository needs before OneInboxModuleAdapter or Smadi2ModuleAdapter can be made. A
 * parameter typed dagger.Lazy is not created when its consumer is; its object is built on the
 * first get() of that Lazy, which lets the mail database and many mail-list collaborators be
 * deferred. Context, Preferences, FeatureManager and the background CoroutineDispatcher appear in
 * many of the signatures.
 */
package com.meltarix.portal.injection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.meltarix.DavSyncInitializer;
import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.IsInstrumentationTest;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.ads.AdManagerBuilderExtensionInterface;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.ads.DeviceTargetingHelper;
import com.meltarix.portal.ads.inboxad.AdPlacementManager;
import com.meltarix.portal.ads.inboxad.AdRequestRatioTracking;
import com.meltarix.portal.ads.inboxad.InboxAdDbInserter;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.database.room.dao.InboxAdDao;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate;
import com.meltarix.portal.android.mail.commons.EventBusDelegate;
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate;
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter;
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider;
import com.meltarix.portal.android.mail.commons.util.AppLanguageProvider;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper;
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;
import com.meltarix.portal.android.mail.smadi2.data.local.Smadi2XDataStoreManager;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.mail.LoadMoreMailsCommand;
import com.meltarix.portal.commands.mail.rest.MailViewAttachmentNetworkExecutor;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.providers.clients.VirtualFolderQueryProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.FeatureProvider;
import com.meltarix.portal.featuretoggle.features.TrustedDialogPromotionProvider;
import com.meltarix.portal.helper.DeviceInfoHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.helper.update.InAppUpdateHelper;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.InAppRatingManager;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceManager;
import com.meltarix.portal.notifications.launcher.LauncherBadge;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailSettingsRepository;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;
import com.meltarix.portal.repository.SearchSuggestionsRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.smadi2.MobsiManagerProvider;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.tracking.foldermanagement.FolderManagementTrackerManager;
import com.meltarix.portal.tracking.foldermanagement.PixelFolderManagementTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import com.meltarix.portal.ui.attachment.preview.PgpKeyImport;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.login.reenter.LogoutEventManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.oneinbox.OneInboxMailListRepo;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.search.FolderNameExtractor;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.Lazy;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public interface ApplicationModuleInterface {
    /**
     * Needs no other binding, so it can be supplied before anything else declared here.
     */
    Application provideApplication();

    /**
     * Supplies the Context type that provideDisplayMetrics, providePCLProvider,
     * provideLauncherBadge, the repository methods and others below take as a parameter.
     */
    Context provideApplicationContext();

    /**
     * MailApplication is an input to providePreferences, provideCrashReporter and
     * provideSmadi2ModuleAdapter.
     */
    MailApplication provideMailApplication();

    /**
     * Preferences is built from MailApplication and then passed into many of the other methods
     * here, so it has to be available early.
     */
    Preferences providePreferences(MailApplication mailApplication);

    /**
     * Returned as a primitive boolean, so a consumer holds the value it was given at injection and
     * does not see later changes through it.
     */
    @IsInstrumentationTest
    boolean provideIsInstrumentationTest();

    /**
     * Its generated factory resolves all three config blocks on each get() before calling the
     * provider.
     */
    CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(
            final Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
            final AdvertisementConfigBlock advertisementConfigBlock,
            final OneInboxTextConfigBlock oneInboxTextConfigBlock
    );

    PclHandler providePclHandler();

    DisplayMetrics provideDisplayMetrics(Context context);

    NewsPreferenceManager provideNewsPreferenceManager();

    SharedPreferences provideTrafficControlSharedPreferences(Context context);

    PCLProvider providePCLProvider(Context context);

    /**
     * Depends on MailProviderClient, which in turn needs a VirtualFolderQueryProvider; the
     * resulting badge is an input to provideAccountAwareActivityDelegate.
     */
    LauncherBadge provideLauncherBadge(
            final Context context,
            final MailProviderClient mailProviderClient,
            final Preferences preferences
    );

    /**
     * Collects crash reporting, device info, forced update, feature toggles, user actions, the
     * launcher badge and config updates into one delegate, so building it forces all seven inputs
     * to be created first.
     */
    AccountAwareActivityDelegate provideAccountAwareActivityDelegate(
            final CrashManager crashManager,
            final DeviceInfoHelper deviceInfoHelper,
            final ForceAppUpdateHelper forceAppUpdateHelper,
            final FeatureManager featureManager,
            final UserActionServiceHelper userActionService,
            final LauncherBadge launcherBadge,
            final ConfigUpdater configUpdater
    );

    EventBusDelegate provideEventBusDelegate(
            final LogoutEventManager logoutEventManager,
            final Preferences preferences
    );

    CustomTabsLauncher provideCustomTabsLauncher();

    CoroutineScope provideMainScope();

    /**
     * Takes no inputs; this dispatcher is passed into provideOneInboxRepository,
     * provideAttachmentRepository, provideFolderHelperWrapper and provideSelectedStateRepository.
     */
    CoroutineDispatcher provideBackgroundDispatcher();

    ExecutorService provideExecutorService();

    UserInventoryDelegate provideUserInventoryDelegate(BillingUserInventory userInventory);

    /**
     * FeatureManager is made from a FeatureProvider and is then needed by
     * provideAccountAwareActivityDelegate, provideFeatureManagerModuleAdapter and
     * provideSmadi2ModuleAdapter.
     */
    FeatureManager provideFeatureManager(FeatureProvider featureProvider);

    /**
     * Returns the CrashManager type despite the method name. AccountManager arrives as a Lazy, so
     * no account manager is built along with the crash manager, only on that Lazy's first get().
     */
    CrashManager provideCrashReporter(MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock, Lazy<AccountManager> accountManager);

    /**
     * Combines Preferences, FeatureManager, PayMailManager and the Smadi2 data store.
     * OneInboxRepository takes this adapter, so it must be buildable before that repository.
     */
    FeatureManagerModuleAdapter provideFeatureManagerModuleAdapter(
            final Preferences preferences,
            final FeatureManager featureManager,
            final PayMailManager payMailManager,
            final Smadi2XDataStoreManager smadi2DataStoreManager
    );

    /**
     * OneInboxRepository and FolderRepository are direct, non-Lazy parameters, so both are
     * constructed whenever this adapter is.
     */
    Smadi2ModuleAdapter provideSmadi2ModuleAdapter(
            final Preferences preferences,
            final MailCommunicatorProvider mailCommunicatorProvider,
            final DeviceTargetingHelper deviceTargetingHelper,
            final ApplicationHelper applicationHelper,
            final MailApplication mailApplication,
            final FeatureManager featureManager,
            final AdvertisementConfigBlock advertisementConfigBlock,
            final Smadi2XDataStoreManager smadi2XDataStoreManager,
            final FolderRepository folderRepository,
            final MobsiManagerProvider mobsiManagerProvider,
            final OneInboxRepository oneInboxRepository,
            final AppLanguageProvider appLanguageProvider
    );

    PinLockManagerModuleAdapter providePinLockManagerModuleAdapter(final PinLockManager pinLockManager);

    /**
     * The Tracker is Lazy while OneInboxRepository is direct, so creating the adapter builds the
     * repository but defers the tracker.
     */
    OneInboxModuleAdapter provideOneInboxModuleAdapter(
            final Preferences preferences,
            final MailSettingsRepository mailSettingsRepository,
            final Lazy<Tracker> tracker,
            final OneInboxRepository oneInboxRepository
    );

    /**
     * Needs FeatureManagerModuleAdapter, so building this repository also pulls in FeatureManager,
     * PayMailManager and the Smadi2 data store through that adapter.
     */
    OneInboxRepository provideOneInboxRepository(
            FeatureManagerModuleAdapter featureManagerModuleAdapter,
            TimeRetriever timeRetriever,
            Preferences preferences,
            MailSettingsRepository mailSettingsRepository,
            SelectedStateRepository selectedStateRepository,
            SmartInboxPermissionStore permissionStore,
            CoroutineDispatcher backgroundDispatcher
    );

    AlertCenterModuleAdapter provideAlertCenterModuleAdapter(
            final PermissionPlayOutHelper permissionPlayOutHelper,
            final InAppUpdateHelper inAppUpdateHelper,
            final Preferences preferences,
            final DayAndNightModeHelper dayAndNightModeHelper);

    DavSyncInitializer provideDavSyncInitializer(Context context);

    /**
     * Takes no parameters. The repository methods below receive the database only through Lazy, so
     * it is created on a Lazy's first get(), not when a repository is constructed.
     */
    MailDatabase provideRoomMailDatabase();

    /**
     * Combines the lazily supplied database with the network communicator, the attachment network
     * executor, PGP key import, the tracking plugin and the background dispatcher.
     */
    AttachmentRepository provideAttachmentRepository(
        final Context context,
        final Lazy<MailDatabase> mailDatabase,
        final MailCommunicatorProvider mailCommunicatorProvider,
        final Preferences preferences,
        final MailViewAttachmentNetworkExecutor mailViewAttachmentNetworkExecutor,
        final PgpKeyImport pgpKeyImport,
        final CoroutineDispatcher backgroundDispatcher,
        final TrackingModulePlugin trackingPlugin
    );

    /**
     * This method and the next two take the same two inputs, a Context and a Lazy MailDatabase.
     */
    MailRepository provideMailRepository(
        final Context context,
        final Lazy<MailDatabase> mailDatabase
    );

    FolderRepository provideFolderRepository(
        final Context context,
        final Lazy<MailDatabase> mailDatabase
    );

    VirtualFolderRepository provideVirtualFolderRepository(
        final Context context,
        final Lazy<MailDatabase> mailDatabase
    );

    /**
     * Many parameters are Lazy and are only created on their first get(), while the rest, such as
     * FolderRepository, Preferences, CrashManager and the ad placement objects, are built with the
     * adapter. The Lazy on VirtualFolderRepository does not stop one from being constructed here,
     * because FolderHelperWrapper, a direct parameter, needs a VirtualFolderRepository as input.
     */
    MailListModuleAdapter provideMailListModuleAdapter(
            final Lazy<MailDatabase> mailDatabase,
            final Lazy<InboxAdRoomDatabase> inboxAdRoomDatabase,
            final Lazy<InboxAdsRepository> inboxAdsRepository,
            final Lazy<DraftRepo> draftRepo,
            final Lazy<OutboxRepo> outboxRepo,
            final FolderRepository folderRepository,
            final Lazy<OneInboxMailListRepo> oneInboxMailListRepo,
            final Lazy<MailModuleTracker> mailModuleTracker,
            final FolderHelperWrapper folderHelperWrapper,
            final Lazy<MailRefresherProvider> mailRefresherProvider,
            final Preferences preferences,
            final Lazy<MailListActionProvider> mailListActionProvider,
            final DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences,
            final MailComposeStarter mailComposeStarter,
            final ConnectivityManagerWrapper connectivityManagerWrapper,
            final Context context,
            final InboxAdPreferences inboxAdPreferences,
            final Lazy<IapWrapper> iapWrapper,
            final CrashManager crashManager,
            final Lazy<InboxAdTrackerHelper> inboxAdTrackerHelper,
            final PersistentCommandEnqueuer persistentCommandEnqueuer,
            final PayMailManager payMailManager,
            final GooglePersonalizedAdsStatusProvider googlePersonalizedAdsStatusProvider,
            final InboxAdDbInserter inboxAdDbInserter,
            final RestUiController restUiController,
            final FolderLastVisitDateUpdater folderLastVisitDateUpdater,
            final InAppRatingManager inAppRatingManager,
            final Lazy<MailPclMessageProvider> mailPclMessageProvider,
            final Lazy<ActionModeMenuActions> actionModeMenuActions,
            final AdPlacementProvider adPlacementProvider,
            final ConfigHandler configHandler,
            final Lazy<LoadMoreMailsCommand> loadMoreMailsCommand,
            final NavigationDrawerManager navigationDrawerManager,
            final Lazy<VirtualFolderRepository> virtualFolderRepository,
            final Lazy<AdManagerBuilderExtensionInterface> adManagerBuilderExtension,
            final Lazy<LoginWizardHelper> loginWizardHelper,
            final TrustedDialogPromotionProvider trustedDialogPromotionProvider,
            final SmartInboxPermissionStore permissionStore,
            final Lazy<CriteoProductMediaHelper> criteoProductMediaHelper,
            final AddressParser addressParser,
            final FolderNameExtractor folderNameExtractor,
            final InboxAdsRetriever inboxAdsRetriever,
            final AdRequestRatioTracking adRequestRatioTracking,
            final IAPEntryPointDataCreator iapEntryPointDataCreator,
            final SelectedStateRepository selectedStateRepository,
            final Smadi2XDataStoreManager smadi2XDataStoreManager,
            final AdPlacementManager adPlacementManager,
            final PremiumProvisioningDataStorage premiumProvisioningDataStorage
    );

    SearchModuleAdapter provideSearchModuleAdapter(
            final SearchSuggestionsRepository searchSuggestionsRepository,
            final SearchRepo searchRepo);

    RxCommandExecutor provideCommandExecutor();

    /**
     * Takes no inputs; provideMailListModuleAdapter receives the helper only through a Lazy.
     */
    CriteoProductMediaHelper provideCriteoProductMediaHelper();

    /**
     * Needs both folder repositories plus the background dispatcher;
     * provideSelectedStateRepository and provideMailListModuleAdapter take the result.
     */
    FolderHelperWrapper provideFolderHelperWrapper(
        final FolderRepository folderRepository,
        final VirtualFolderRepository virtualFolderRepository,
        final CoroutineDispatcher backgroundDispatcher
    );

    FolderManagementTrackerManager provideFolderManagementTrackerManager(
            final PixelFolderManagementTracker pixelFolderManagementTracker
    );

    /**
     * Built from FolderHelperWrapper and Preferences; provideOneInboxRepository and
     * provideMailListModuleAdapter both depend on it.
     */
    SelectedStateRepository provideSelectedStateRepository(
            Context context,
            FolderHelperWrapper folderHelperWrapper,
            Preferences preferences,
            CoroutineDispatcher coroutineDispatcher
    );

    AccountPickerStateManager provideAccountPickerStateManager(Context context);

    Android15ActivityOptionsProvider provideAndroid15ActivityOptionsProvider();

    /**
     * Takes no parameters; provideCrashReporter asks for the account manager only lazily.
     */
    AccountManager provideAccountManager();

    /**
     * Has no parameters; its generated factory obtains the handler from the authentication
     * component instead of constructing one.
     */
    AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler();

    InboxAdDao provideInboxAdDao();

    /**
     * The DAO above and this database are each supplied with no inputs;
     * provideMailListModuleAdapter receives the database lazily.
     */
    InboxAdRoomDatabase provideInboxAdRoomDatabase();

    /**
     * PayMailManager needs Context and Preferences, and is then passed into
     * provideFeatureManagerModuleAdapter and provideMailListModuleAdapter.
     */
    PayMailManager providePayMailManager(
        Context context,
        Preferences preferences
    );

    /**
     * Takes a VirtualFolderQueryProvider besides the Context; within this interface,
     * provideLauncherBadge is the method that consumes the client.
     */
    MailProviderClient provideMailProviderClient(
            Context context,
            VirtualFolderQueryProvider virtualFolderQueryProvider
    );
}
