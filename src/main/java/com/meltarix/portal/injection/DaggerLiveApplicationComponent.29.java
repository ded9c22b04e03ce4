package com.meltarix.portal.injection;
import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.network.doubleclick.DoubleclickNetwork;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker;
import com.meltarix.portal.commands.mail.rest.ChangeFolderExpireDaysRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand;
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand;
import com.meltarix.portal.commands.mail.rest.DownloadBodyRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand;
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand_MembersInjector;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand;
import com.meltarix.portal.commands.mail.rest.RenameFolderRestCommand_MembersInjector;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helpandfeedback.ui.HelpAndFeedbackActivity;
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay;
import com.meltarix.portal.modules.MailModule;
import com.meltarix.portal.modules.di.MailHostApiComponent;
import com.meltarix.portal.modules.di.MailHostApiModule;
import com.meltarix.portal.navigationDrawer.viewmodel.NavigationDrawerViewModelFactory;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.NewsDrawerFragment;
import com.meltarix.portal.news.NewsModule;
import com.meltarix.portal.poll.PollWorker;
import com.meltarix.portal.poll.ReschedulePollWorker;
import com.meltarix.portal.push.PushController;
import com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment;
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment;
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory;
import com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment;
import com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker;
import com.meltarix.portal.ui.dialog.EmptyFolderConfirmationDialog;
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity;
import com.meltarix.portal.ui.login.MfARedirectActivity;
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment;
import com.meltarix.portal.ui.login.reenter.EnterPasswordActivity;
import com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory;
import com.meltarix.portal.ui.maildetails.EncryptedMailDecider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.preferences.AboutActivity;
import com.meltarix.portal.ui.preferences.AboutPreferenceFragment;
import com.meltarix.portal.ui.preferences.DataPrivacyActivity;
import com.meltarix.portal.ui.preferences.GeneralSettingsFragment;
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity;
import com.meltarix.portal.ui.preferences.devsettings.DevSettingsActivity;
import com.meltarix.portal.ui.settings.SettingsActivity;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;
import com.meltarix.portal.worker.CleanMailDatabaseWorker;
import com.meltarix.portal.worker.DownloadFAQConfigWorker;
import com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;
import com.meltarix.portal.worker.SmartInboxPermissionsReloadWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry holder for the application-wide Dagger component; callers only ever see it through the
 * LiveApplicationComponent interface, since the implementing class is private.
 */
@DaggerGenerated
public final class DaggerLiveApplicationComponent {

  /**
   * Implements every inject(...) overload of LiveApplicationComponent by forwarding to a private
   * helper for that target type, and creates the mail host sub-component on request.
   */
  private static final class LiveApplicationComponentImpl implements LiveApplicationComponent {
    /**
     * Self-reference handed to sub-components so they can reach this component's providers; it is
     * always the same object as this.
     */
    private final LiveApplicationComponentImpl liveApplicationComponentImpl = this;

    /**
     * Dependencies are held as Provider fields rather than as instances, so each injection calls
     * get() at that moment and takes whatever the provider yields then.
     */
    private Provider<Context> provideApplicationContextProvider;

    private Provider<MailAppMonProxy> mailAppMonProxyProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailProviderClient> provideMailProviderClientProvider;

    private Provider<MailRepository> provideMailRepositoryProvider;

    private Provider<MailCommunicatorProvider> provideMailCommunicatorProvider;

    private Provider<EncryptedMailDecider> encryptedMailDeciderProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<FolderRepository> provideFolderRepositoryProvider;

    private Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

    private Provider<VirtualFolderRepository> provideVirtualFolderRepositoryProvider;

    /**
     * Java chooses among these inject overloads by the static type at the call site, not the
     * runtime class. A subclass passed through a variable of one of these types only gets the
     * members of that declared type injected.
     */
    @Override
    public void inject(MfARedirectActivity mfARedirectActivity) {
      injectMfARedirectActivity(mfARedirectActivity);
    }

    @Override
    public void inject(PacsRequestWorker pacsRequestWorker) {
      injectPacsRequestWorker(pacsRequestWorker);
    }

    @Override
    public void inject(SmartInboxPrivacyActivity smartInboxPrivacyActivity) {
      injectSmartInboxPrivacyActivity(smartInboxPrivacyActivity);
    }

    @Override
    public void inject(AccountDeletionActivity accountDeletionActivity) {
      injectAccountDeletionActivity(accountDeletionActivity);
    }

    @Override
    public void inject(DataPrivacyActivity dataPrivacyActivity) {
      injectDataPrivacyActivity(dataPrivacyActivity);
    }

    @Override
    public void inject(AttachmentPreviewFragment attachmentPreviewFragment) {
      injectAttachmentPreviewFragment(attachmentPreviewFragment);
    }

    @Override
    public void inject(AttachmentGalleryActivity attachmentGalleryActivity) {
      injectAttachmentGalleryActivity(attachmentGalleryActivity);
    }

    @Override
    public void inject(DownloadMessageRFCHeaderCommand downloadMessageRFCHeaderCommand) {
      injectDownloadMessageRFCHeaderCommand(downloadMessageRFCHeaderCommand);
    }

    @Override
    public void inject(EmptyFolderConfirmationDialog emptyFolderConfirmationDialog) {
      injectEmptyFolderConfirmationDialog(emptyFolderConfirmationDialog);
    }

    @Override
    public void inject(CleanMailDatabaseWorker cleanMailDatabaseWorker) {
      injectCleanMailDatabaseWorker(cleanMailDatabaseWorker);
    }

    @Override
    public void inject(DownloadOnboardingWizardConfigWorker downloadOnboardingWizardConfigWorker) {
      injectDownloadOnboardingWizardConfigWorker(downloadOnboardingWizardConfigWorker);
    }

    @Override
    public void inject(NewsletterTeaserSmartViewFragment newsletterTeaserSmartViewFragment) {
      injectNewsletterTeaserSmartViewFragment(newsletterTeaserSmartViewFragment);
    }

    @Override
    public void inject(DownloadFAQConfigWorker downloadFAQConfigWorker) {
      injectDownloadFAQConfigWorker(downloadFAQConfigWorker);
    }

    @Override
    public void inject(HelpAndFeedbackActivity activity) {
      injectHelpAndFeedbackActivity(activity);
    }

    @Override
    public void inject(ReschedulePollWorker reschedulePollWorker) {
      injectReschedulePollWorker(reschedulePollWorker);
    }

    @Override
    public void inject(PushController pushController) {
      injectPushController(pushController);
    }

    @Override
    public void inject(TnTSmartViewFragment tnTSmartViewFragment) {
      injectTnTSmartViewFragment(tnTSmartViewFragment);
    }

    @Override
    public void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory) {
      injectSmartInboxSettingsViewModelFactory(smartInboxSettingsViewModelFactory);
    }

    @Override
    public void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity) {
      injectSmartInboxSettingsOverviewActivity(smartInboxSettingsOverviewActivity);
    }

    @Override
    public void inject(SmartInboxSettingsActivity smartInboxSettingsActivity) {
      injectSmartInboxSettingsActivity(smartInboxSettingsActivity);
    }

    @Override
    public void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity) {
      injectPackageTrackingSettingsActivity(packageTrackingSettingsActivity);
    }

    @Override
    public void inject(SmartAdSettingsActivity smartAdSettingsActivity) {
      injectSmartAdSettingsActivity(smartAdSettingsActivity);
    }

    @Override
    public void inject(ChangeFolderExpireDaysRestCommand changeFolderExpireDaysRestCommand) {
      injectChangeFolderExpireDaysRestCommand(changeFolderExpireDaysRestCommand);
    }

    @Override
    public void inject(FolderManagementActivity folderManagementActivity) {
      injectFolderManagementActivity(folderManagementActivity);
    }

    @Override
    public void inject(PermissionPlayOutDialogFragment permissionPlayOutDialogFragment) {
      injectPermissionPlayOutDialogFragment(permissionPlayOutDialogFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(PostAviseWebviewActivity activity) {
      injectPostAviseWebviewActivity(activity);
    }

    /**
     * Modules are injected like any other target, so their members are set after they were
     * constructed, never inside their constructors.
     */
    @Override
    public void inject(NewsModule newsModule) {
      injectNewsModule(newsModule);
    }

    @Override
    public void inject(PostAviseUserStateUpdateWorker postAviseUserStateUpdateJob) {
      injectPostAviseUserStateUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(NewsPushSubscriptionUpdateWorker postAviseUserStateUpdateJob) {
      injectNewsPushSubscriptionUpdateWorker(postAviseUserStateUpdateJob);
    }

    @Override
    public void inject(AboutActivity aboutActivity) {
      injectAboutActivity(aboutActivity);
    }

    @Override
    public void inject(AboutPreferenceFragment aboutPreferenceFragment) {
      injectAboutPreferenceFragment(aboutPreferenceFragment);
    }

    @Override
    public void inject(SmartInboxPermissionsReloadWorker smartInboxPermissionsReloadWorker) {
      injectSmartInboxPermissionsReloadWorker(smartInboxPermissionsReloadWorker);
    }

    @Override
    public void inject(StorageQuotaLocalPclWorker storageQuotaLocalPclWorker) {
      injectStorageQuotaLocalPclWorker(storageQuotaLocalPclWorker);
    }

    @Override
    public void inject(DoubleclickNetwork doubleclickNetwork) {
      injectDoubleclickNetwork(doubleclickNetwork);
    }

    @Override
    public void inject(TracoUpdateWorker tracoUpdateWorker) {
      injectTracoUpdateWorker(tracoUpdateWorker);
    }

    @Override
    public void inject(SmartInboxHeaderFragment smartInboxHeaderFragment) {
      injectSmartInboxHeaderFragment(smartInboxHeaderFragment);
    }

    @Override
    public void inject(GeneralSettingsFragment generalSettingsFragment) {
      injectGeneralSettingsFragment(generalSettingsFragment);
    }

    @Override
    public void inject(
        PermissionPlayOutLogicFragment permissionPlayOutLogicFragment) {
      injectPermissionPlayOutLogicFragment(permissionPlayOutLogicFragment);
    }

    @Override
    public void inject(
        PermissionPlayOutProgressFragment permissionPlayOutProgressFragment) {
      injectPermissionPlayOutProgressFragment(permissionPlayOutProgressFragment);
    }

    @Override
    public void inject(MailModule mailModule) {
      injectMailModule(mailModule);
    }

    @Override
    public void inject(EnterPasswordViewModelFactory enterPasswordViewModelFactory) {
      injectEnterPasswordViewModelFactory(enterPasswordViewModelFactory);
    }

    @Override
    public void inject(AndroidAccountUpdateHandlerCommand androidAccountUpdateHandlerCommand) {
      injectAndroidAccountUpdateHandlerCommand(androidAccountUpdateHandlerCommand);
    }

    @Override
    public void inject(ShoppingListFragment shoppingListFragment) {
      injectShoppingListFragment(shoppingListFragment);
    }

    @Override
    public void inject(CategoryRejectionFragment categoryRejectionFragment) {
      injectCategoryRejectionFragment(categoryRejectionFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    @Override
    public void inject(
        UpdateAttachmentPreviewSupportedFileTypesWorker updateAttachmentPreviewSupportedFileTypesWorker) {
      injectUpdateAttachmentPreviewSupportedFileTypesWorker(updateAttachmentPreviewSupportedFileTypesWorker);
    }

    @Override
    public void inject(PollWorker pollWorker) {
      injectPollWorker(pollWorker);
    }

    @Override
    public void inject(CorruptedAccountDialogFragment corruptedAccountDialogFragment) {
      injectCorruptedAccountDialogFragment(corruptedAccountDialogFragment);
    }

    /**
     * Called with a subclass of BaseStatusIndicatorItem, this overload still runs only the
     * base-type helper, so members declared only on the subclass stay unset.
     */
    @Override
    public void inject(BaseStatusIndicatorItem baseStatusIndicatorItem) {
      injectBaseStatusIndicatorItem(baseStatusIndicatorItem);
    }

    @Override
    public void inject(AccountDataCleanerPostWorker accountDataCleanerPostWorker) {
      injectAccountDataCleanerPostWorker(accountDataCleanerPostWorker);
    }

    @Override
    public void inject(MailSpotLightOverlay mailSpotlightOverlay) {
      injectMailSpotLightOverlay(mailSpotlightOverlay);
    }

    @Override
    public void inject(NavigationDrawerViewModelFactory navigationDrawerViewModelFactory) {
      injectNavigationDrawerViewModelFactory(navigationDrawerViewModelFactory);
    }

    @Override
    public void inject(PgpWorker pgpWorker) {
      injectPgpWorker(pgpWorker);
    }

    @Override
    public void inject(ShoppingListViewModelFactory shoppingListViewModelFactory) {
      injectShoppingListViewModelFactory(shoppingListViewModelFactory);
    }

    @Override
    public void inject(
        CategoryRejectionFragmentViewModelFactory categoryRejectionFragmentViewModelFactory) {
      injectCategoryRejectionFragmentViewModelFactory(categoryRejectionFragmentViewModelFactory);
    }

    @Override
    public void inject(EnterPasswordActivity enterPasswordActivity) {
      injectEnterPasswordActivity(enterPasswordActivity);
    }

    @Override
    public void inject(NewsDrawerFragment newsDrawerFragment) {
      injectNewsDrawerFragment(newsDrawerFragment);
    }

    @Override
    public void inject(DevSettingsActivity activity) {
      injectDevSettingsActivity(activity);
    }

    /**
     * Fills the command's members after it has been constructed, so nothing in its constructor may
     * rely on them. Returns the same instance it was given, which lets a caller inject and use it
     * in one expression.
     */
    private DownloadBodyRestCommand injectDownloadBodyRestCommand(
        DownloadBodyRestCommand instance) {
      // Each call asks its provider separately, so providers are consulted in exactly this order.
      // A provider that fails here leaves the members set on earlier lines assigned and the rest
      // unset.
      DownloadBodyRestCommand_MembersInjector.injectMailProviderClient(instance, provideMailProviderClientProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      // The context comes from the application-context provider, so the command holds an
      // application-wide context rather than one tied to a screen.
      DownloadBodyRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectAppMonProxy(instance, mailAppMonProxyProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
      DownloadBodyRestCommand_MembersInjector.injectEncryptedMailDecider(instance, encryptedMailDeciderProvider.get());
      return instance;
    }

    /**
     * Same pattern as the download-body helper: members are assigned one by one after
     * construction, and the instance passed in is returned. A failure in a later get() leaves the
     * earlier members already set.
     */
    private DeleteFolderRestCommand injectDeleteFolderRestCommand(DeleteFolderRestCommand instance) {
      // The folder repository is requested before the communicator and preferences, so its
      // provider runs first for this command.
      DeleteFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectContext(instance, provideApplicationContextProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      DeleteFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      // The enqueuer is requested last, after the repository, context, communicator and
      // preferences have already been assigned.
      DeleteFolderRestCommand_MembersInjector.injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
      return instance;
    }

    /**
     * Needs only the communicator, preferences and folder repository; unlike the delete helper it
     * receives no context or enqueuer.
     */
    private RenameFolderRestCommand injectRenameFolderRestCommand(RenameFolderRestCommand instance) {
      RenameFolderRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      RenameFolderRestCommand_MembersInjector.injectPreferences(instance, providePreferencesProvider.get());
      RenameFolderRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      return instance;
    }

    /**
     * Assigns the folder repository, mail repository and communicator in that order, then returns
     * the same command it was given.
     */
    private MoveMessagesRestCommand injectMoveMessagesRestCommand(MoveMessagesRestCommand instance) {
      MoveMessagesRestCommand_MembersInjector.injectFolderRepository(instance, provideFolderRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      MoveMessagesRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }

    /**
     * The virtual-folder repository is requested before the mail repository and communicator, so
     * its provider runs first for this command.
     */
    private ClearNewRestCommand injectClearNewRestCommand(ClearNewRestCommand instance) {
      ClearNewRestCommand_MembersInjector.injectVirtualFolderRepository(instance, provideVirtualFolderRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailRepository(instance, provideMailRepositoryProvider.get());
      ClearNewRestCommand_MembersInjector.injectMailCommunicatorProvider(instance, provideMailCommunicatorProvider.get());
      return instance;
    }


    /**
     * Every call builds a separate MailHostApiComponentImpl bound to the given module. Nothing is
     * cached here, so two calls yield two independent sub-components.
     */
    @Override
    public MailHostApiComponent plusMailModuleComponent(MailHostApiModule module) {
      // A null module throws a NullPointerException here, at the call, instead of surfacing later
      // inside the sub-component.
      Preconditions.checkNotNull(module);
      // The parent is passed together with the module so the sub-component can resolve bindings
      // from both this component's providers and the module.
      return new MailHostApiComponentImpl(liveApplicationComponentImpl, module);
    }

  }
}
