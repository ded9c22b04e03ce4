package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.android.inapppurchase.analytics.PremiumTrackerAdapter;
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModuleAdapter;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.ads.GetInterceptionUrlCommand;
import com.meltarix.portal.commands.mail.rest.AddFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.core.store.CloudNameABTestStore;
import com.meltarix.portal.database.MailProviderBatchOperation;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.GetBannerDebugCommand;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.ConversionHelper;
import com.meltarix.portal.injection.modules.ApplicationModule;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAlertCenterModuleAdapterFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCoCosConfigModuleAdapterFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.modules.ModuleCrashReporter;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.news.NewsFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.push.NewsPushHandler;
import com.meltarix.portal.news.push.RegisterNewsPushCommand;
import com.meltarix.portal.news.push.UnregisterNewsPushCommand;
import com.meltarix.portal.notifications.NotificationChannelManager;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.push.MailFirebaseMessagingService;
import com.meltarix.portal.receiver.OnAppUpdatedReceiver;
import com.meltarix.portal.service.MessageNotificationIntentHandlingService;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.tracking.InAppPurchaseTrackingHelper;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.AbstractRemoteViewFactory;
import com.meltarix.portal.ui.appwidget.AppWidgetProvider;
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetProvider;
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater;
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.foldermanagement.view.EditFolderNameFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.view.ActionModeMenuActions;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PGPKeysListActivity;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.setup.PGPEnterCodeFragment;
import com.meltarix.portal.ui.pgp.setup.PGPSetupActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.preferences.AccountSettingsActivity;
import com.meltarix.portal.ui.preferences.DebugSettingsFragment;
import com.meltarix.portal.ui.preferences.GeneralSettingsActivity;
import com.meltarix.portal.ui.preferences.PinPreferenceFragment;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.RefreshFolderWorker;
import com.meltarix.portal.worker.RetryOperationsWorker;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerLiveApplicationComponent {


  /**
   * Each interface method either builds a value from the module objects and providers below, or
   * fills the injectable members of an object that was created elsewhere.
   */
  private static final class LiveApplicationComponentImpl implements
      LiveApplicationComponent {

    /**
     * Kept because the module's provide methods take the module instance as their first argument,
     * as in getCoCosConfigModuleAdapter and getAlertCenterModuleAdapter.
     */
    private final ApplicationModule applicationModule;

    /**
     * Passed into the PGP communicator factory on every call to getPgpCommunicatorProvider.
     */
    private final PgpDaggerModule pgpDaggerModule;

    /**
     * These provider fields are not final and every accessor reads them, so all of them must be
     * assigned before any method of this component is called, or get() fails with a
     * NullPointerException.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

    private Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

    private Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<VirtualFolderProvider> virtualFolderProvider;

    private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

    private Provider<InAppPurchaseTrackingHelper> inAppPurchaseTrackingHelperProvider;

    private Provider<PremiumTrackerAdapter> bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider;

    @Override
    public CoCosConfigModuleAdapter getCoCosConfigModuleAdapter() {
      // Nothing is cached here, so every call runs the module method again with the current config
      // blocks. The arguments go in the module method's parameter order (swipe-to-upsell,
      // advertisement, one-inbox text), which differs from the order the fields are declared in.
      return ApplicationModule_ProvideCoCosConfigModuleAdapterFactory.provideCoCosConfigModuleAdapter(applicationModule, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
    }

    @Override
    public VirtualFolderProvider getVirtualFolderProvider() {
      // Whether callers share one instance depends on how virtualFolderProvider is bound; this
      // method adds no caching of its own.
      return virtualFolderProvider.get();
    }

    @Override
    public PgpCommunicatorProvider getPgpCommunicatorProvider() {
      // Each call goes back to the module method, so any reuse of the communicator provider is up
      // to PgpDaggerModule.
      return PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule);
    }

    @Override
    public AlertCenterModuleAdapter getAlertCenterModuleAdapter() {
      // The three helpers are obtained through this component's own methods on every call, and the
      // preferences come from the shared provider. The argument order must match the module
      // method's parameter list.
      return ApplicationModule_ProvideAlertCenterModuleAdapterFactory.provideAlertCenterModuleAdapter(applicationModule, permissionPlayOutHelper(), inAppUpdateHelper(), providePreferencesProvider.get(), dayAndNightModeHelper());
    }

    @Override
    public OneInboxRepository getOneInboxRepository() {
      // Returns whatever the provider yields; any sharing of the repository comes from the
      // binding, not from this accessor.
      return provideOneInboxRepositoryProvider.get();
    }

    @Override
    public CloudNameABTestStore getCloudNameABTestStore() {
      // A new CloudNameABTestStore is built on every call with the application context. Two
      // callers therefore never hold the same object.
      return new CloudNameABTestStore(provideApplicationContextProvider.get());
    }

    @Override
    public Lazy<InAppPurchaseTrackingHelper> trackIapActionListener() {
      // DoubleCheck.lazy defers creating the helper until get() is first called on the returned
      // Lazy, then keeps that value for later get() calls on the same Lazy. Separate calls to this
      // method return separate Lazy wrappers unless the provider is already a Lazy.
      return DoubleCheck.lazy(inAppPurchaseTrackingHelperProvider);
    }

    @Override
    public PremiumTrackerAdapter premiumTrackerAdapter() {
      // The field name is used exactly as it stands; changing it requires changing the binding it
      // refers to as well.
      return bindsPremiumTrackerAdapter$mail_mailcomReleaseProvider.get();
    }

    /**
     * Every inject overload only forwards to a matching private helper that fills the target's
     * injectable members. The overload is picked by the argument's compile-time type, so adding a
     * new injectable class needs its own overload here and in LiveApplicationComponent.
     */
    @Override
    public void inject(DownloadBodyRestCommand downloadBodyRestCommand) {
      injectDownloadBodyRestCommand(downloadBodyRestCommand);
    }

    @Override
    public void inject(DeleteFolderRestCommand command) {
      injectDeleteFolderRestCommand(command);
    }

    @Override
    public void inject(RenameFolderRestCommand command) {
      injectRenameFolderRestCommand(command);
    }

    @Override
    public void inject(MoveMessagesRestCommand command) {
      injectMoveMessagesRestCommand(command);
    }

    @Override
    public void inject(ClearNewRestCommand command) {
      injectClearNewRestCommand(command);
    }

    @Override
    public void inject(SetFlagRestCommand command) {
      injectSetFlagRestCommand(command);
    }

    @Override
    public void inject(DeleteMessagesCommand command) {
      injectDeleteMessagesCommand(command);
    }

    @Override
    public void inject(GetInterceptionUrlCommand checkInterstitialCommand) {
      injectGetInterceptionUrlCommand(checkInterstitialCommand);
    }

    @Override
    public void inject(GetBannerDebugCommand getBannerDebugCommand) {
      injectGetBannerDebugCommand(getBannerDebugCommand);
    }

    /**
     * RESTStore is created outside the graph, so its dependencies only arrive through this call.
     * Any use of them before this call sees unset fields.
     */
    @Override
    public void inject(RESTStore restStore) {
      injectRESTStore(restStore);
    }

    @Override
    public void inject(AppWidgetController appWidgetProvider) {
      injectAppWidgetController(appWidgetProvider);
    }

    @Override
    public void inject(AppWidgetProvider appWidgetProvider) {
      injectAppWidgetProvider(appWidgetProvider);
    }

    @Override
    public void inject(CompactAppWidgetProvider appWidgetProvider) {
      injectCompactAppWidgetProvider(appWidgetProvider);
    }

    @Override
    public void inject(AbstractRemoteViewFactory remoteViewFactory) {
      injectAbstractRemoteViewFactory(remoteViewFactory);
    }

    /**
     * There are separate overloads for the abstract updater and for its two concrete types. An
     * updater passed through its abstract type only gets the members that AbstractAppWidgetUpdater
     * declares, and not those that a subclass adds.
     */
    @Override
    public void inject(AbstractAppWidgetUpdater appWidgetUpdater) {
      injectAbstractAppWidgetUpdater(appWidgetUpdater);
    }

    @Override
    public void inject(CompactAppWidgetUpdater appWidgetUpdater) {
      injectCompactAppWidgetUpdater(appWidgetUpdater);
    }

    @Override
    public void inject(AppWidgetUpdater appWidgetUpdater) {
      injectAppWidgetUpdater(appWidgetUpdater);
    }

    /**
     * The same rule applies to activities: an activity passed as BaseActivity only gets
     * BaseActivity's members. That is why the overloads for specific activities such as
     * HostActivity or SearchMailActivity must be called with the concrete type.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(GeneralSettingsActivity generalSettingsActivity) {
      injectGeneralSettingsActivity(generalSettingsActivity);
    }

    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
      injectAccountSettingsActivity(accountSettingsActivity);
    }

    @Override
    public void inject(SearchMailActivity searchMailActivity) {
      injectSearchMailActivity(searchMailActivity);
    }

    @Override
    public void inject(HostActivity hostActivity) {
      injectHostActivity(hostActivity);
    }

    @Override
    public void inject(LockScreenActivity lockScreenActivity) {
      injectLockScreenActivity(lockScreenActivity);
    }

    /**
     * Configuration activities are injected through their abstract base. Fields that a concrete
     * subclass declares are therefore not filled by this overload.
     */
    @Override
    public void inject(AbstractAppWidgetConfigurationActivity abstractAppWidgetConfigurationActivity) {
      injectAbstractAppWidgetConfigurationActivity(abstractAppWidgetConfigurationActivity);
    }

    @Override
    public void inject(PGPKeysListActivity pgpKeysListActivity) {
      injectPGPKeysListActivity(pgpKeysListActivity);
    }

    @Override
    public void inject(NavigationDrawerFragment navigationDrawerFragment) {
      injectNavigationDrawerFragment(navigationDrawerFragment);
    }

    @Override
    public void inject(MessageNotificationIntentHandlingService messageNotificationIntentHandlingService) {
      injectMessageNotificationIntentHandlingService(messageNotificationIntentHandlingService);
    }

    @Override
    public void inject(PinPreferenceFragment pinPreferenceFragment) {
      injectPinPreferenceFragment(pinPreferenceFragment);
    }

    @Override
    public void inject(ActionModeMenuActions actionModeMenuActions) {
      injectActionModeMenuActions(actionModeMenuActions);
    }

    @Override
    public void inject(ActivatePGPOnMobileDialogFragment activatePGPOnMobileDialogFragment) {
      injectActivatePGPOnMobileDialogFragment(activatePGPOnMobileDialogFragment);
    }

    @Override
    public void inject(PGPEnterCodeFragment pgpEnterCodeFragment) {
      injectPGPEnterCodeFragment(pgpEnterCodeFragment);
    }

    @Override
    public void inject(PGPSetupActivity activity) {
      injectPGPSetupActivity(activity);
    }

    /**
     * Account instances receive their dependencies through this call rather than through a
     * constructor. Accounts that never pass through here keep their injectable fields unset.
     */
    @Override
    public void inject(Account account) {
      injectAccount(account);
    }

    @Override
    public void inject(MailProviderBatchOperation mailProviderBatchOperation) {
      injectMailProviderBatchOperation(mailProviderBatchOperation);
    }

    @Override
    public void inject(OnAppUpdatedReceiver onAppUpdatedReceiver) {
      injectOnAppUpdatedReceiver(onAppUpdatedReceiver);
    }

    @Override
    public void inject(ConversionHelper conversionHelper) {
      injectConversionHelper(conversionHelper);
    }

    @Override
    public void inject(AddFolderRestCommand addFolderRestCommand) {
      injectAddFolderRestCommand(addFolderRestCommand);
    }

    @Override
    public void inject(EditFolderNameFragment editFolderNameFragment) {
      injectEditFolderNameFragment(editFolderNameFragment);
    }

    /**
     * The application object is injected after the system has created it. Members it reads must
     * not be used before this call has run.
     */
    @Override
    public void inject(MailApplication mailApplication) {
      injectMailApplication(mailApplication);
    }

    @Override
    public void inject(FirebasePushPreferences firebasePushPreferences) {
      injectFirebasePushPreferences(firebasePushPreferences);
    }

    @Override
    public void inject(DoubleClickInterstitialManager doubleClickInterstitialManager) {
      injectDoubleClickInterstitialManager(doubleClickInterstitialManager);
    }

    @Override
    public void inject(InterstitialFactory interstitialFactory) {
      injectInterstitialFactory(interstitialFactory);
    }

    /**
     * Messaging services and receivers are created by the platform, so field injection here is
     * their only route to dependencies from this component.
     */
    @Override
    public void inject(MailFirebaseMessagingService mailFirebaseMessagingService) {
      injectMailFirebaseMessagingService(mailFirebaseMessagingService);
    }

    @Override
    public void inject(RESTPushRegistrar restPushRegistrar) {
      injectRESTPushRegistrar(restPushRegistrar);
    }

    @Override
    public void inject(NewsPushHandler newsPushHandler) {
      injectNewsPushHandler(newsPushHandler);
    }

    @Override
    public void inject(RegisterNewsPushCommand newsPushCommand) {
      injectRegisterNewsPushCommand(newsPushCommand);
    }

    @Override
    public void inject(UnregisterNewsPushCommand newsPushCommand) {
      injectUnregisterNewsPushCommand(newsPushCommand);
    }

    @Override
    public void inject(NewsFragment newsFragment) {
      injectNewsFragment(newsFragment);
    }

    @Override
    public void inject(NewsPreferenceFragment newsPreferenceFragment) {
      injectNewsPreferenceFragment(newsPreferenceFragment);
    }

    @Override
    public void inject(
        SendDispositionNotificationRestCommand sendDispositionNotificationRestCommand) {
      injectSendDispositionNotificationRestCommand(sendDispositionNotificationRestCommand);
    }

    @Override
    public void inject(
        SendDenyDispositionNotificationRestCommand sendDenyDispositionNotificationRestCommand) {
      injectSendDenyDispositionNotificationRestCommand(sendDenyDispositionNotificationRestCommand);
    }

    @Override
    public void inject(GetSpamSettingCommand getSpamSettingCommand) {
      injectGetSpamSettingCommand(getSpamSettingCommand);
    }

    @Override
    public void inject(DownloadUserDataCommand downloadUserDataCommand) {
      injectDownloadUserDataCommand(downloadUserDataCommand);
    }

    @Override
    public void inject(RegisterPushCommand registerPushCommand) {
      injectRegisterPushCommand(registerPushCommand);
    }

    @Override
    public void inject(UnRegisterPushCommand unRegisterPushCommand) {
      injectUnRegisterPushCommand(unRegisterPushCommand);
    }

    @Override
    public void inject(DownloadAttachmentRestCommand downloadAttachmentRestCommand) {
      injectDownloadAttachmentRestCommand(downloadAttachmentRestCommand);
    }

    @Override
    public void inject(ChangeServerSideIdentitiesCommand changeServerSideIdentitiesCommand) {
      injectChangeServerSideIdentitiesCommand(changeServerSideIdentitiesCommand);
    }

    @Override
    public void inject(ChangeSenderNameProgressFragment changeSenderNameProgressFragment) {
      injectChangeSenderNameProgressFragment(changeSenderNameProgressFragment);
    }

    @Override
    public void inject(PublicKeySearchDialogFragment publicKeySearchDialogFragment) {
      injectPublicKeySearchDialogFragment(publicKeySearchDialogFragment);
    }

    @Override
    public void inject(LoginFailedDialogFragment loginFailedDialogFragment) {
      injectLoginFailedDialogFragment(loginFailedDialogFragment);
    }

    @Override
    public void inject(DoAdditionalServiceCommand doAdditionalServiceCommand) {
      injectDoAdditionalServiceCommand(doAdditionalServiceCommand);
    }

    @Override
    public void inject(DownloadAttachmentThumbnailCommand downloadAttachmentThumbnailCommand) {
      injectDownloadAttachmentThumbnailCommand(downloadAttachmentThumbnailCommand);
    }

    @Override
    public void inject(DownloadMessagesHeadersCommand command) {
      injectDownloadMessagesHeadersCommand(command);
    }

    @Override
    public void inject(GetMessagesIdsCommand command) {
      injectGetMessagesIdsCommand(command);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(OnboardingViewModelFactory onboardingViewModelFactory) {
      injectOnboardingViewModelFactory(onboardingViewModelFactory);
    }

    @Override
    public void inject(DebugSmartInboxWizardConfigActivity debugSmartInboxWizardConfigActivity) {
      injectDebugSmartInboxWizardConfigActivity(debugSmartInboxWizardConfigActivity);
    }

    @Override
    public void inject(NotificationChannelManager notificationChannelManager) {
      injectNotificationChannelManager(notificationChannelManager);
    }

    @Override
    public void inject(AdvertisementHelper advertisementHelper) {
      injectAdvertisementHelper(advertisementHelper);
    }

    /**
     * Workers are injected after the platform builds them. Each worker class has its own overload,
     * so a worker passed as a supertype would miss its own fields.
     */
    @Override
    public void inject(LocalPCLWorker localPCLWorker) {
      injectLocalPCLWorker(localPCLWorker);
    }

    @Override
    public void inject(RequestPCLWorker requestPCLWorker) {
      injectRequestPCLWorker(requestPCLWorker);
    }

    @Override
    public void inject(ModuleCrashReporter moduleCrashReporter) {
      injectModuleCrashReporter(moduleCrashReporter);
    }

    @Override
    public void inject(RetryOperationsWorker retryOperationsWorker) {
      injectRetryOperationsWorker(retryOperationsWorker);
    }

    @Override
    public void inject(RefreshFolderWorker refreshFolderWorker) {
      injectRefreshFolderWorker(refreshFolderWorker);
    }

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }
  }
}
