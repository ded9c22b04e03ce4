package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.commands.DoAdditionalServiceCommand_MembersInjector;
import com.meltarix.portal.commands.DownloadUserDataCommand;
import com.meltarix.portal.commands.DownloadUserDataCommand_MembersInjector;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand;
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand;
import com.meltarix.portal.commands.mail.rest.DownloadAttachmentThumbnailCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand;
import com.meltarix.portal.commands.mail.rest.DownloadMessagesHeadersCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand;
import com.meltarix.portal.commands.mail.rest.GetMessagesIdsCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand;
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDenyDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand;
import com.meltarix.portal.commands.mail.rest.SendDispositionNotificationRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.RegisterPushCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand;
import com.meltarix.portal.commands.mail.rest.push.UnRegisterPushCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity;
import com.meltarix.portal.debug.DebugSmartInboxWizardConfigActivity_MembersInjector;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.injection.modules.ComposeDaggerModule;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.PgpDaggerModule;
import com.meltarix.portal.injection.modules.PgpDaggerModule_ProvidePgpCommunicatorProviderFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment;
import com.meltarix.portal.news.preferences.NewsPreferenceFragment_MembersInjector;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity_MembersInjector;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingTrackerHelper;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory_MembersInjector;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment;
import com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment_MembersInjector;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment;
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment_MembersInjector;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment;
import com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment_MembersInjector;
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Only holds the component implementation; code outside can reach LiveApplicationComponentImpl
 * only through the LiveApplicationComponent interface.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Each inject method fills the members of an instance created elsewhere and hands back that same
   * instance. Values come from three sources: Provider fields read with get(), module methods
   * called directly, and helper methods of this class called once per injection.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Kept for the whole component lifetime because provideIdentityRepo is called on it at every
     * injection of ChangeServerSideIdentitiesCommand and DoAdditionalServiceCommand, not once up
     * front.
     */
    private final ComposeDaggerModule composeDaggerModule;

    /**
     * providePgpCommunicatorProvider is likewise called on this module each time a
     * PublicKeySearchDialogFragment is injected.
     */
    private final PgpDaggerModule pgpDaggerModule;

    /**
     * None of the Provider fields is final or set where it is declared. Every one must be assigned
     * before the first inject call, or get() throws NullPointerException. Whether get() returns a
     * shared object or a new one is up to each binding, not to the inject methods.
     */
    private Provider<Preferences> providePreferencesProvider;

    private Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

    private Provider<RxCommandExecutor> provideCommandExecutorProvider;

    private Provider<CommandFactory> commandFactoryProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<FeatureManager> provideFeatureManagerProvider;

    private Provider<AccountCapabilities> accountCapabilitiesProvider;

    private Provider<AccountRemover> accountRemoverProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<AttachmentRepository> provideAttachmentRepositoryProvider;

    private Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

    private Provider<OneInboxRepository> provideOneInboxRepositoryProvider;

    private Provider<SmartInboxAccountProvider> smartInboxAccountProvider;

    private Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

    private Provider<NavigationDrawerManager> navigationDrawerManagerProvider;

    private Provider<OnboardingWizardConfigSharedPrefWrapper> onboardingWizardConfigSharedPrefWrapperProvider;

    private Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

    /**
     * playStoreAvailabilityHelper() is a method call, not a Provider field, so it runs again for
     * every fragment injected.
     */
    private NewsPreferenceFragment injectNewsPreferenceFragment(NewsPreferenceFragment instance) {
      NewsPreferenceFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectRxCommandExecutor(instance, provideCommandExecutorProvider.get());
      NewsPreferenceFragment_MembersInjector.injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
      NewsPreferenceFragment_MembersInjector.injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelper());
      NewsPreferenceFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * The send and deny variants take the same two dependencies in the same order. A dependency
     * added to one should be checked against the other.
     */
    private SendDispositionNotificationRestCommand injectSendDispositionNotificationRestCommand(SendDispositionNotificationRestCommand instance) {
      SendDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private SendDenyDispositionNotificationRestCommand injectSendDenyDispositionNotificationRestCommand(SendDenyDispositionNotificationRestCommand instance) {
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      SendDenyDispositionNotificationRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private GetSpamSettingCommand injectGetSpamSettingCommand(GetSpamSettingCommand instance) {
      GetSpamSettingCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      GetSpamSettingCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      GetSpamSettingCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      GetSpamSettingCommand_MembersInjector.injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
      return instance;
    }

    private DownloadUserDataCommand injectDownloadUserDataCommand(DownloadUserDataCommand instance) {
      DownloadUserDataCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadUserDataCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private RegisterPushCommand injectRegisterPushCommand(RegisterPushCommand instance) {
      RegisterPushCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      RegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private UnRegisterPushCommand injectUnRegisterPushCommand(UnRegisterPushCommand instance) {
      UnRegisterPushCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private DownloadAttachmentRestCommand injectDownloadAttachmentRestCommand(DownloadAttachmentRestCommand instance) {
      DownloadAttachmentRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectAttachmentRepository(instance, provideAttachmentRepositoryProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    private ChangeServerSideIdentitiesCommand injectChangeServerSideIdentitiesCommand(ChangeServerSideIdentitiesCommand instance) {
      // The identity repository is not cached in a Provider field. Each injection calls the module
      // method again, so two commands share a repository only if provideIdentityRepo returns one.
      ChangeServerSideIdentitiesCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      return instance;
    }

    /**
     * The fragment gets the CommandFactory itself, not a command, so the commands it builds are
     * not injected here.
     */
    private ChangeSenderNameProgressFragment injectChangeSenderNameProgressFragment(ChangeSenderNameProgressFragment instance) {
      ChangeSenderNameProgressFragment_MembersInjector.injectCommandFactory(instance, commandFactoryProvider.get());
      ChangeSenderNameProgressFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      return instance;
    }

    private PublicKeySearchDialogFragment injectPublicKeySearchDialogFragment(PublicKeySearchDialogFragment instance) {
      PublicKeySearchDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      PublicKeySearchDialogFragment_MembersInjector.injectPgpCommunicatorProvider(instance, PgpDaggerModule_ProvidePgpCommunicatorProviderFactory.providePgpCommunicatorProvider(pgpDaggerModule));
      return instance;
    }

    /**
     * getCrashManager() is called per injection, like the other non-Provider helpers, while the
     * other five members come from Provider fields.
     */
    private LoginFailedDialogFragment injectLoginFailedDialogFragment(LoginFailedDialogFragment instance) {
      LoginFailedDialogFragment_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectTrackerHelper(instance, provideTrackerProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectAccountRemover(instance, accountRemoverProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectCoroutineContext(instance, provideBackgroundDispatcherProvider.get());
      LoginFailedDialogFragment_MembersInjector.injectCrashManager(instance, getCrashManager());
      LoginFailedDialogFragment_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * This is the widest injection in the component, with eleven members.
     * pclLocalDisplayFilterManager(), mailQuotaRepo(), pGPRemoteStatusUpdater(),
     * oneInboxRampUpManager() and the identity repository are all obtained by direct calls made
     * every time a command is injected. Adding a member here adds its cost to every
     * DoAdditionalServiceCommand.
     */
    private DoAdditionalServiceCommand injectDoAdditionalServiceCommand(DoAdditionalServiceCommand instance) {
      DoAdditionalServiceCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManager());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectMailQuotaRepo(instance, mailQuotaRepo());
      DoAdditionalServiceCommand_MembersInjector.injectPgpRemoteStatusUpdater(instance, pGPRemoteStatusUpdater());
      // This is the same module call as in injectChangeServerSideIdentitiesCommand. The two
      // commands receive results of separate calls.
      DoAdditionalServiceCommand_MembersInjector.injectIdentityRepo(instance, ComposeDaggerModule_ProvideIdentityRepoFactory.provideIdentityRepo(composeDaggerModule));
      DoAdditionalServiceCommand_MembersInjector.injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
      DoAdditionalServiceCommand_MembersInjector.injectOneInboxRampUpManager(instance, oneInboxRampUpManager());
      DoAdditionalServiceCommand_MembersInjector.injectOneInboxRepository(instance, provideOneInboxRepositoryProvider.get());
      return instance;
    }

    private DownloadAttachmentThumbnailCommand injectDownloadAttachmentThumbnailCommand(DownloadAttachmentThumbnailCommand instance) {
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadAttachmentThumbnailCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    /**
     * getCrashManager() is called again here. Sharing with LoginFailedDialogFragment depends on
     * what that method returns, not on this code.
     */
    private DownloadMessagesHeadersCommand injectDownloadMessagesHeadersCommand(DownloadMessagesHeadersCommand instance) {
      DownloadMessagesHeadersCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DownloadMessagesHeadersCommand_MembersInjector.injectCrashManager(instance, getCrashManager());
      return instance;
    }

    private GetMessagesIdsCommand injectGetMessagesIdsCommand(GetMessagesIdsCommand instance) {
      GetMessagesIdsCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    /**
     * onboardingFlowRepository() is called separately here and in
     * injectOnboardingViewModelFactory. The activity and the factory hold the same repository only
     * if that method returns one object each time.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectSmartInboxAccountProvider(instance, smartInboxAccountProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      OnboardingActivity_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      return instance;
    }

    /**
     * Ten members are set. getNetworkWatcherWrapper(), onboardingScreenRepository() and
     * onboardingFlowRepository() are evaluated per injection, and the rest come from Provider
     * fields.
     */
    private OnboardingViewModelFactory injectOnboardingViewModelFactory(OnboardingViewModelFactory instance) {
      OnboardingViewModelFactory_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectNetworkWatcherWrapper(instance, getNetworkWatcherWrapper());
      OnboardingViewModelFactory_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
      // The same provider field feeds DebugSmartInboxWizardConfigActivity. Both read the wizard
      // config through whatever that provider yields.
      OnboardingViewModelFactory_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingScreenRepository(instance, onboardingScreenRepository());
      OnboardingViewModelFactory_MembersInjector.injectOnboardingFlowRepository(instance, onboardingFlowRepository());
      OnboardingViewModelFactory_MembersInjector.injectNavigationDrawerManager(instance, navigationDrawerManagerProvider.get());
      OnboardingViewModelFactory_MembersInjector.injectFeatureManager(instance, provideFeatureManagerProvider.get());
      return instance;
    }

    /**
     * The debug activity needs only the wizard config wrapper. Any other member it declares for
     * injection would stay unset.
     */
    private DebugSmartInboxWizardConfigActivity injectDebugSmartInboxWizardConfigActivity(DebugSmartInboxWizardConfigActivity instance) {
      DebugSmartInboxWizardConfigActivity_MembersInjector.injectOnboardingWizardConfigSharedPrefWrapper(instance, onboardingWizardConfigSharedPrefWrapperProvider.get());
      return instance;
    }
  }
}
