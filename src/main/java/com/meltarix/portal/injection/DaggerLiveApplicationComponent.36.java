package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork_MembersInjector;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.commons.ads.BannerAdProvider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker_MembersInjector;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;
import com.meltarix.portal.consents.GooglePersonalizedAdsStatusProvider;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_DeleteDraftDialogPreferencesFactory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.MailModule_MembersInjector;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.PollWorker_MembersInjector;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand_MembersInjector;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment_MembersInjector;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment_MembersInjector;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem_MembersInjector;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.EnterPasswordNotificationManager;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.MainFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment_MembersInjector;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment_MembersInjector;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker_MembersInjector;
import com.meltarix.portal.worker.TracoUpdateWorker;
import com.meltarix.portal.worker.TracoUpdateWorker_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {
  /**
   * Holds the bindings for the live application graph. A Provider field is read again with get()
   * on every injection, so whether two injected objects share an instance depends on that
   * provider's scope, not on this class.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    private Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<MailRefresherProvider> mailRefresherProvider;

    private Provider<PayMailManager> providePayMailManagerProvider;

    private Provider<GooglePersonalizedAdsStatusProvider> googlePersonalizedAdsStatusProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<MailApplication> provideMailApplicationProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<BannerAdProvider> bannerAdProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<MailListActionProvider> mailListActionProvider;

    private Provider<MailModuleTracker> mailModuleTrackerProvider;

    private Provider<MailIntentResolver> mailIntentResolverProvider;

    private Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<SmartInboxHeaderViewModelFactory> smartInboxHeaderViewModelFactoryProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailTimeFormatter> provideMailTimeFormatterProvider;

    private Provider<IAPConfigurationProvider> iAPConfigurationProvider;

    private Provider<MailPclMessageProvider> mailPclMessageProvider;

    /**
     * Kept as an instance rather than a provider: the static factory methods below take it on
     * every injection and run the module's provide method again each time, so any reuse must come
     * from the module itself.
     */
    private final ApplicationModule applicationModule;

    private final ComposeDaggerModule composeDaggerModule;

    /**
     * Member injection runs after the instance is constructed, so none of these members can be
     * read from the worker's constructor. The same instance is returned to allow chaining.
     */
    private StorageQuotaLocalPclWorker injectStorageQuotaLocalPclWorker(
        StorageQuotaLocalPclWorker instance) {
      StorageQuotaLocalPclWorker_MembersInjector.injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclScheduler());
      // The background dispatcher binding is injected under several member names here: I/O
      // dispatcher, coroutine context and background dispatcher. Changing that one binding moves
      // all of them.
      StorageQuotaLocalPclWorker_MembersInjector.injectIoDispatcher(instance, provideBackgroundDispatcherProvider.get());
      return instance;
    }

    /**
     * The ads status provider comes from a shared Provider, while the builder extension is built
     * by a private method on each call.
     */
    private DoubleclickNetwork injectDoubleclickNetwork(DoubleclickNetwork instance) {
      DoubleclickNetwork_MembersInjector.injectGooglePersonalizedAdsStatusProvider(instance, googlePersonalizedAdsStatusProvider.get());
      DoubleclickNetwork_MembersInjector.injectAdManagerBuilderExtension(instance, adManagerBuilderExtension());
      return instance;
    }

    /**
     * The consent updater is taken from a private method rather than a Provider field, so it is
     * requested anew for each injected worker.
     */
    private TracoUpdateWorker injectTracoUpdateWorker(TracoUpdateWorker instance) {
      TracoUpdateWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      TracoUpdateWorker_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      TracoUpdateWorker_MembersInjector.injectTracoConsentUpdater(instance, tracoConsentUpdater());
      return instance;
    }

    /**
     * This injects the MailModuleTracker binding into a member named tracker. The plain Tracker
     * binding is a different type and would not satisfy it.
     */
    private SmartInboxHeaderFragment injectSmartInboxHeaderFragment(
        SmartInboxHeaderFragment instance) {
      SmartInboxHeaderFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      SmartInboxHeaderFragment_MembersInjector.injectCounter(instance, smartInboxViewCounter());
      SmartInboxHeaderFragment_MembersInjector.injectViewModelFactory(instance, smartInboxHeaderViewModelFactoryProvider.get());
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
      GeneralSettingsFragment_MembersInjector.injectTrackerHelper(instance, mailModuleTrackerProvider.get());
      GeneralSettingsFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      GeneralSettingsFragment_MembersInjector.injectNotUndoableSwipesPreferences(instance, deleteNotUndoableSwipesPreferences());
      // Goes through the compose module on every injection instead of a cached Provider field.
      GeneralSettingsFragment_MembersInjector.injectDeleteDraftDialogPreferences(instance, ComposeDaggerModule_DeleteDraftDialogPreferencesFactory.deleteDraftDialogPreferences(composeDaggerModule));
      GeneralSettingsFragment_MembersInjector.injectAttachmentsPreviewMailListPreference(instance, attachmentsPreviewMailListPreferences());
      GeneralSettingsFragment_MembersInjector.injectDayAndNightModeHelper(instance, dayAndNightModeHelper());
      return instance;
    }

    /**
     * Unlike SmartInboxHeaderFragment, the tracker here is the plain Tracker binding.
     */
    private PermissionPlayOutLogicFragment injectPermissionPlayOutLogicFragment(
        PermissionPlayOutLogicFragment instance) {
      PermissionPlayOutLogicFragment_MembersInjector.injectViewModelFactory(instance, permissionPlayOutLogicViewModelFactory());
      PermissionPlayOutLogicFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      return instance;
    }

    private PermissionPlayOutProgressFragment injectPermissionPlayOutProgressFragment(
        PermissionPlayOutProgressFragment instance) {
      PermissionPlayOutProgressFragment_MembersInjector.injectPermissionPlayOutHelper(instance, permissionPlayOutHelper());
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
     * The largest member set in this component, with 16 members. Several come from private methods
     * shared with other targets: mail refresher, attachment preview preferences and the drop-down
     * app bar view model factory.
     */
    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
      ShoppingListFragment_MembersInjector.injectMailModuleTracker(instance, mailModuleTrackerProvider.get());
      ShoppingListFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      ShoppingListFragment_MembersInjector.injectMailPclMessageProvider(instance, mailPclMessageProvider());
      ShoppingListFragment_MembersInjector.injectOrderConverter(instance, orderConverter());
      ShoppingListFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      ShoppingListFragment_MembersInjector.injectMailTimeFormatter(instance, provideMailTimeFormatterProvider.get());
      ShoppingListFragment_MembersInjector.injectMailRefresherProvider(instance, mailRefresherProvider());
      ShoppingListFragment_MembersInjector.injectAttachmentsPreviewMailListPreferences(instance, attachmentsPreviewMailListPreferences());
      ShoppingListFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The custom tabs launcher is produced by the application module per injection, as is the
      // grant handler for EnterPasswordViewModelFactory.
      ShoppingListFragment_MembersInjector.injectCustomTabsLauncher(instance, ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(applicationModule));
      ShoppingListFragment_MembersInjector.injectMailListActionProvider(instance, mailListActionProvider.get());
      ShoppingListFragment_MembersInjector.injectBackgroundDispatcher(instance, provideBackgroundDispatcherProvider.get());
      ShoppingListFragment_MembersInjector.injectSwipeToUpsellHelper(instance, swipeToUpsellHelper());
      ShoppingListFragment_MembersInjector.injectMailListModuleAdapter(instance, getMailListModuleAdapter());
      ShoppingListFragment_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactory());
      ShoppingListFragment_MembersInjector.injectBannerAdProvider(instance, bannerAdProvider.get());
      return instance;
    }

    /**
     * Shares the drop-down app bar view model factory source with ShoppingListFragment but takes
     * the plain Tracker rather than MailModuleTracker.
     */
    private CategoryRejectionFragment injectCategoryRejectionFragment(
        CategoryRejectionFragment instance) {
      CategoryRejectionFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      CategoryRejectionFragment_MembersInjector.injectLooksDropDownAppBarViewModelFactory(instance, looksDropDownAppBarViewModelFactory());
      return instance;
    }

    /**
     * Receives the adapter implementation from its own Provider field. ShoppingListFragment
     * instead gets the adapter through getMailListModuleAdapter().
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      MainFragment_MembersInjector.injectTracker(instance, mailModuleTrackerProvider.get());
      MainFragment_MembersInjector.injectMailIntentResolver(instance, mailIntentResolverProvider.get());
      MainFragment_MembersInjector.injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactory());
      MainFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      MainFragment_MembersInjector.injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
      MainFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      MainFragment_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    /**
     * All three members come from Provider fields, so nothing here is built per call by a private
     * method.
     */
    private UpdateAttachmentPreviewSupportedFileTypesWorker injectUpdateAttachmentPreviewSupportedFileTypesWorker(
        UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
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
      AccountDataCleanerPostWorker_MembersInjector.injectFeedbackDataRepository(instance, getFeedbackDataRepo());
      AccountDataCleanerPostWorker_MembersInjector.injectCrashManager(instance, getCrashManager());
      AccountDataCleanerPostWorker_MembersInjector.injectPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      AccountDataCleanerPostWorker_MembersInjector.injectLoginWizardStorage(instance, loginWizardStorage());
      return instance;
    }
  }
}
