package com.meltarix.portal.mailview.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper;
import com.meltarix.portal.mail.maillist.helper.AddressWrapper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeCharacterExtractor_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper_Factory;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts;
import com.meltarix.portal.mail.maillist.helper.contacts.Contacts_Factory;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment;
import com.meltarix.portal.mailview.mailheader.RfcHeaderDialogFragment_MembersInjector;
import com.meltarix.portal.mailview.mailheader.RfcHeaderFragmentViewModelFactory;
import com.meltarix.portal.mailview.newsletter.domain.NewsletterUrlJumpRepository;
import com.meltarix.portal.mailview.ui.ExternalContentManager;
import com.meltarix.portal.mailview.ui.FolderManagerOpener;
import com.meltarix.portal.mailview.ui.InlineResourceConverter;
import com.meltarix.portal.mailview.ui.MailPrinter;
import com.meltarix.portal.mailview.ui.MailPrinter_Factory;
import com.meltarix.portal.mailview.ui.MailViewActivity;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewActivityViewModelFactory_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewActivity_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewFragment;
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory;
import com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewFragment_MembersInjector;
import com.meltarix.portal.mailview.ui.MailViewItemConverter;
import com.meltarix.portal.mailview.ui.MailViewItemConverter_Factory;
import com.meltarix.portal.mailview.ui.PgpBodyDelegate;
import com.meltarix.portal.mailview.ui.PgpInviteDelegate;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment;
import com.meltarix.portal.mailview.ui.UnsubscribeConsentDialogFragment_MembersInjector;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds no state of its own. The only way in is builder(), which yields a component backed by
 * exactly one MailViewInjectionModule.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMailViewInjectionComponent {
  private DaggerMailViewInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MailViewInjectionModule mailViewInjectionModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException, before build() is ever reached.
     */
    public Builder mailViewInjectionModule(MailViewInjectionModule mailViewInjectionModule) {
      this.mailViewInjectionModule = Preconditions.checkNotNull(mailViewInjectionModule);
      return this;
    }

    public MailViewInjectionComponent build() {
      // Throws IllegalStateException if mailViewInjectionModule(...) was never called, so a
      // component never exists without its module.
      Preconditions.checkBuilderRequirement(mailViewInjectionModule, MailViewInjectionModule.class);
      return new MailViewInjectionComponentImpl(mailViewInjectionModule);
    }
  }

  // Bindings wrapped in SingleCheck are kept once per component instance. Every other binding asks
  // the module again, or calls a constructor again, on each use. Two components never share cached
  // objects.
  public static final class MailViewInjectionComponentImpl implements MailViewInjectionComponent {
    private final MailViewInjectionModule mailViewInjectionModule;

    private final MailViewInjectionComponentImpl mailViewInjectionComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<MailViewModuleAdapter> provideMailViewModuleAdapterProvider;

    private Provider<AddressWrapper> addressWrapperProvider;

    private Provider<Contacts> contactsProvider;

    private Provider<ContactBadgeHelper> contactBadgeHelperProvider;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<MailPrinter> mailPrinterProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<MailViewItemConverter> mailViewItemConverterProvider;

    /**
     * initialize runs inside the constructor so that no inject method can ever see an unset
     * provider field.
     */
    public MailViewInjectionComponentImpl(MailViewInjectionModule mailViewInjectionModuleParam) {
      this.mailViewInjectionModule = mailViewInjectionModuleParam;
      initialize(mailViewInjectionModuleParam);

    }

    /**
     * Builds a new factory on every call; nothing here is cached.
     */
    private RfcHeaderFragmentViewModelFactory rfcHeaderFragmentViewModelFactory() {
      return new RfcHeaderFragmentViewModelFactory(provideMailViewModuleAdapterProvider.get());
    }

    private ConfirmDeletePreferences confirmDeletePreferences() {
      return new ConfirmDeletePreferences(provideContextProvider.get());
    }

    private FolderManagerOpener folderManagerOpener() {
      return new FolderManagerOpener(provideContextProvider.get(), provideMailViewModuleAdapterProvider.get());
    }

    private VirtualFolderRepository virtualFolderRepository() {
      // The database is not requested until the repository first uses the Lazy, which then keeps
      // that instance. Each repository gets its own Lazy, so each one asks the module once.
      return new VirtualFolderRepository(DoubleCheck.lazy(provideMailDatabaseProvider));
    }

    private ExternalContentManager externalContentManager() {
      // Preferences come straight from the module on every call, not through a cached provider.
      return new ExternalContentManager(MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule), provideMailViewModuleAdapterProvider.get());
    }

    private InlineResourceConverter inlineResourceConverter() {
      return new InlineResourceConverter(provideContextProvider.get(), MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule));
    }

    private PgpInviteDelegate pgpInviteDelegate() {
      // Reads the tracker straight from the module rather than through provideTrackerProvider.
      // Both paths reach the same unwrapped module method.
      return new PgpInviteDelegate(MailViewInjectionModule_ProvideTrackerFactory.provideTracker(mailViewInjectionModule), provideMailViewModuleAdapterProvider.get());
    }

    private PgpBodyDelegate pgpBodyDelegate() {
      return new PgpBodyDelegate(provideMailViewModuleAdapterProvider.get(), provideContextProvider.get());
    }

    private NewsletterUrlJumpRepository newsletterUrlJumpRepository() {
      return new NewsletterUrlJumpRepository(MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory.provideNewsletterUrlValidationConfigStore(mailViewInjectionModule), MailViewInjectionModule_ProvideOneTimeTokenProviderFactory.provideOneTimeTokenProvider(mailViewInjectionModule), MailViewInjectionModule_ProvideOkHttpClientFactory.provideOkHttpClient(mailViewInjectionModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailViewInjectionModule mailViewInjectionModuleParam) {
      // Order matters: each create(...) captures the provider fields as they are at that moment. A
      // provider must be assigned before any later line passes it in, or the dependent factory
      // would hold null.
      this.provideContextProvider = SingleCheck.provider(MailViewInjectionModule_ProvideContextFactory.create(mailViewInjectionModuleParam));
      // SingleCheck keeps the first value it gets. If first requested from several threads at
      // once, it may call the factory more than once.
      this.provideMailViewModuleAdapterProvider = SingleCheck.provider(MailViewInjectionModule_ProvideMailViewModuleAdapterFactory.create(mailViewInjectionModuleParam));
      this.addressWrapperProvider = SingleCheck.provider(AddressWrapper_Factory.create());
      this.contactsProvider = SingleCheck.provider(Contacts_Factory.create(provideContextProvider, addressWrapperProvider));
      this.contactBadgeHelperProvider = SingleCheck.provider(ContactBadgeHelper_Factory.create(addressWrapperProvider, contactsProvider, ContactBadgeCharacterExtractor_Factory.create(), provideContextProvider));
      // Not wrapped in SingleCheck, so every get() calls the module again.
      this.provideMailDatabaseProvider = MailViewInjectionModule_ProvideMailDatabaseFactory.create(mailViewInjectionModuleParam);
      this.mailPrinterProvider = SingleCheck.provider(MailPrinter_Factory.create());
      this.provideTrackerProvider = MailViewInjectionModule_ProvideTrackerFactory.create(mailViewInjectionModuleParam);
      // Once built, this same converter is handed to every view model factory this component
      // injects.
      this.mailViewItemConverterProvider = SingleCheck.provider(MailViewItemConverter_Factory.create(provideContextProvider, addressWrapperProvider, contactBadgeHelperProvider, provideTrackerProvider, provideMailViewModuleAdapterProvider));
    }

    @Override
    public Context getContext() {
      // Returns the one Context kept by this component.
      return provideContextProvider.get();
    }

    @Override
    public void inject(RfcHeaderDialogFragment injectedFragment) {
      injectRfcHeaderDialogFragment(injectedFragment);
    }

    @Override
    public void inject(UnsubscribeConsentDialogFragment unsubscribeConsentDialogFragment) {
      injectUnsubscribeConsentDialogFragment(unsubscribeConsentDialogFragment);
    }

    @Override
    public void inject(MailViewActivity mailViewActivity) {
      injectMailViewActivity(mailViewActivity);
    }

    @Override
    public void inject(MailViewFragment mailViewFragment) {
      injectMailViewFragment(mailViewFragment);
    }

    @Override
    public void inject(MailViewActivityViewModelFactory mailViewActivityViewModelFactory) {
      injectMailViewActivityViewModelFactory(mailViewActivityViewModelFactory);
    }

    @Override
    public void inject(MailViewFragmentViewModelFactory mailViewFragmentViewModelFactory) {
      injectMailViewFragmentViewModelFactory(mailViewFragmentViewModelFactory);
    }

    /**
     * Each injection receives a new RfcHeaderFragmentViewModelFactory, and the tracker is fetched
     * from the module on every call.
     */
    private RfcHeaderDialogFragment injectRfcHeaderDialogFragment(RfcHeaderDialogFragment instance) {
      RfcHeaderDialogFragment_MembersInjector.injectRfcHeaderFragmentViewModelFactory(instance, rfcHeaderFragmentViewModelFactory());
      RfcHeaderDialogFragment_MembersInjector.injectTracker(instance, MailViewInjectionModule_ProvideTrackerFactory.provideTracker(mailViewInjectionModule));
      return instance;
    }

    private UnsubscribeConsentDialogFragment injectUnsubscribeConsentDialogFragment(UnsubscribeConsentDialogFragment instance) {
      UnsubscribeConsentDialogFragment_MembersInjector.injectModuleAdapter(instance, provideMailViewModuleAdapterProvider.get());
      return instance;
    }

    private MailViewActivity injectMailViewActivity(MailViewActivity instance) {
      MailViewActivity_MembersInjector.injectModuleAdapter(instance, provideMailViewModuleAdapterProvider.get());
      MailViewActivity_MembersInjector.injectInjectedTrackerHelper(instance, MailViewInjectionModule_ProvideTrackerFactory.provideTracker(mailViewInjectionModule));
      MailViewActivity_MembersInjector.injectInjectedPreferences(instance, MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule));
      MailViewActivity_MembersInjector.injectInjectedReachTracker(instance, MailViewInjectionModule_ProvideReachTrackerFactory.provideReachTracker(mailViewInjectionModule));
      return instance;
    }

    /**
     * ConfirmDeletePreferences and FolderManagerOpener are new for every fragment. Context,
     * Contacts, ContactBadgeHelper and the module adapter are the instances shared across this
     * component.
     */
    private MailViewFragment injectMailViewFragment(MailViewFragment instance) {
      MailViewFragment_MembersInjector.injectContext(instance, provideContextProvider.get());
      MailViewFragment_MembersInjector.injectContacts(instance, contactsProvider.get());
      MailViewFragment_MembersInjector.injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
      MailViewFragment_MembersInjector.injectPreferences(instance, MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule));
      MailViewFragment_MembersInjector.injectConfirmDeletePreferences(instance, confirmDeletePreferences());
      MailViewFragment_MembersInjector.injectFolderManagerOpener(instance, folderManagerOpener());
      MailViewFragment_MembersInjector.injectCollector(instance, MailViewInjectionModule_ProvideCollectorFactory.provideCollector(mailViewInjectionModule));
      MailViewFragment_MembersInjector.injectModuleAdapter(instance, provideMailViewModuleAdapterProvider.get());
      MailViewFragment_MembersInjector.injectMailViewWebHelper(instance, MailViewInjectionModule_ProvideMailViewWebHelperFactory.provideMailViewWebHelper(mailViewInjectionModule));
      MailViewFragment_MembersInjector.injectConfigStore(instance, MailViewInjectionModule_ProvideNewsletterUrlValidationConfigStoreFactory.provideNewsletterUrlValidationConfigStore(mailViewInjectionModule));
      return instance;
    }

    private MailViewActivityViewModelFactory injectMailViewActivityViewModelFactory(MailViewActivityViewModelFactory instance) {
      // A fresh VirtualFolderRepository, and with it a fresh lazy database handle, is made for
      // each injected factory.
      MailViewActivityViewModelFactory_MembersInjector.injectVirtualFolderRepository(instance, virtualFolderRepository());
      MailViewActivityViewModelFactory_MembersInjector.injectPreferences(instance, MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule));
      MailViewActivityViewModelFactory_MembersInjector.injectModuleAdapter(instance, provideMailViewModuleAdapterProvider.get());
      return instance;
    }

    private MailViewFragmentViewModelFactory injectMailViewFragmentViewModelFactory(MailViewFragmentViewModelFactory instance) {
      MailViewFragmentViewModelFactory_MembersInjector.injectExternalContentManager(instance, externalContentManager());
      MailViewFragmentViewModelFactory_MembersInjector.injectInlineResourceConverter(instance, inlineResourceConverter());
      MailViewFragmentViewModelFactory_MembersInjector.injectPgpInviteDelegate(instance, pgpInviteDelegate());
      MailViewFragmentViewModelFactory_MembersInjector.injectPgpBodyDelegate(instance, pgpBodyDelegate());
      // The printer and item converter are shared by every factory this component injects. The
      // delegates above are new per injection.
      MailViewFragmentViewModelFactory_MembersInjector.injectMailPrinter(instance, mailPrinterProvider.get());
      MailViewFragmentViewModelFactory_MembersInjector.injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
      MailViewFragmentViewModelFactory_MembersInjector.injectPreferences(instance, MailViewInjectionModule_ProvidePreferencesInterfaceFactory.providePreferencesInterface(mailViewInjectionModule));
      MailViewFragmentViewModelFactory_MembersInjector.injectModuleAdapter(instance, provideMailViewModuleAdapterProvider.get());
      // Fetched from the module on every injection; no instance is kept here.
      MailViewFragmentViewModelFactory_MembersInjector.injectAccountManager(instance, MailViewInjectionModule_ProvideAccountManager$mailview_mailcomReleaseFactory.provideAccountManager$mailview_mailcomRelease(mailViewInjectionModule));
      MailViewFragmentViewModelFactory_MembersInjector.injectNewsletterUrlJumpRepository(instance, newsletterUrlJumpRepository());
      return instance;
    }
  }
}
