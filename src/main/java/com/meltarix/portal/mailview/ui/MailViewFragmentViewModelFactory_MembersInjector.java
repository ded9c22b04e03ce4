/*
 * Fills the ten dependency fields of an already built MailViewFragmentViewModelFactory through the
 * Dagger MembersInjector contract. The constructor and create only store one Provider per field,
 * and nothing is resolved at that point. When injectMembers runs, it calls each provider's get
 * once and passes the value to the matching static inject method. Each static method writes
 * straight into a field of the target, so those fields must stay reachable from this package. Any
 * one of them can also be called alone to set a single field.
 */
package com.meltarix.portal.mailview.ui;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.mailview.MailViewModuleAdapter;
import com.meltarix.portal.mailview.newsletter.domain.NewsletterUrlJumpRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "SuppressWarnings",
    "WeakerAccess"
})
public final class MailViewFragmentViewModelFactory_MembersInjector implements MembersInjector<MailViewFragmentViewModelFactory> {
  // Each provider is kept instead of its value, so creating an ExternalContentManager is put off
  // until injectMembers runs. Every provider field below follows the same pattern.
  private final Provider<ExternalContentManager> externalContentManagerProvider;

  private final Provider<InlineResourceConverter> inlineResourceConverterProvider;

  private final Provider<PgpInviteDelegate> pgpInviteDelegateProvider;

  private final Provider<PgpBodyDelegate> pgpBodyDelegateProvider;

  private final Provider<MailPrinter> mailPrinterProvider;

  private final Provider<MailViewItemConverter> mailViewItemConverterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NewsletterUrlJumpRepository> newsletterUrlJumpRepositoryProvider;

  // Stores the ten providers without calling any of them and without checking for null, so
  // building the injector never creates a dependency. A null provider only fails later, when
  // injectMembers calls get on it.
  public MailViewFragmentViewModelFactory_MembersInjector(
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider,
      Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NewsletterUrlJumpRepository> newsletterUrlJumpRepositoryProvider) {
    this.externalContentManagerProvider = externalContentManagerProvider;
    this.inlineResourceConverterProvider = inlineResourceConverterProvider;
    this.pgpInviteDelegateProvider = pgpInviteDelegateProvider;
    this.pgpBodyDelegateProvider = pgpBodyDelegateProvider;
    this.mailPrinterProvider = mailPrinterProvider;
    this.mailViewItemConverterProvider = mailViewItemConverterProvider;
    this.preferencesProvider = preferencesProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.newsletterUrlJumpRepositoryProvider = newsletterUrlJumpRepositoryProvider;
  }

  // Forwards its arguments unchanged to the constructor. Each call returns a new injector that
  // holds nothing but the given providers.
  public static MembersInjector<MailViewFragmentViewModelFactory> create(
      Provider<ExternalContentManager> externalContentManagerProvider,
      Provider<InlineResourceConverter> inlineResourceConverterProvider,
      Provider<PgpInviteDelegate> pgpInviteDelegateProvider,
      Provider<PgpBodyDelegate> pgpBodyDelegateProvider,
      Provider<MailPrinter> mailPrinterProvider,
      Provider<MailViewItemConverter> mailViewItemConverterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<MailViewModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NewsletterUrlJumpRepository> newsletterUrlJumpRepositoryProvider) {
    return new MailViewFragmentViewModelFactory_MembersInjector(externalContentManagerProvider, inlineResourceConverterProvider, pgpInviteDelegateProvider, pgpBodyDelegateProvider, mailPrinterProvider, mailViewItemConverterProvider, preferencesProvider, moduleAdapterProvider, accountManagerProvider, newsletterUrlJumpRepositoryProvider);
  }

  // Resolves and assigns the fields in a fixed order, with one get call per provider on each run.
  // If the fifth provider, mailPrinterProvider, throws, the first four fields are already set and
  // the last six keep their previous values. A provider that returns null has that null stored,
  // since no step checks the value. Calling this twice on the same instance calls every provider
  // again and overwrites each field.
  @Override
  public void injectMembers(MailViewFragmentViewModelFactory instance) {
    injectExternalContentManager(instance, externalContentManagerProvider.get());
    injectInlineResourceConverter(instance, inlineResourceConverterProvider.get());
    injectPgpInviteDelegate(instance, pgpInviteDelegateProvider.get());
    injectPgpBodyDelegate(instance, pgpBodyDelegateProvider.get());
    injectMailPrinter(instance, mailPrinterProvider.get());
    injectMailViewItemConverter(instance, mailViewItemConverterProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectNewsletterUrlJumpRepository(instance, newsletterUrlJumpRepositoryProvider.get());
  }

  // The annotation names the exact field this method writes. If the field is renamed, the string
  // and the assignment must change together, and the same holds for every inject method below.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.externalContentManager")
  public static void injectExternalContentManager(MailViewFragmentViewModelFactory instance,
      ExternalContentManager externalContentManager) {
    // A direct field write with no check, so it replaces any value assigned earlier, including one
    // set before injection.
    instance.externalContentManager = externalContentManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.inlineResourceConverter")
  public static void injectInlineResourceConverter(MailViewFragmentViewModelFactory instance,
      InlineResourceConverter inlineResourceConverter) {
    instance.inlineResourceConverter = inlineResourceConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.pgpInviteDelegate")
  public static void injectPgpInviteDelegate(MailViewFragmentViewModelFactory instance,
      PgpInviteDelegate pgpInviteDelegate) {
    instance.pgpInviteDelegate = pgpInviteDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.pgpBodyDelegate")
  public static void injectPgpBodyDelegate(MailViewFragmentViewModelFactory instance,
      PgpBodyDelegate pgpBodyDelegate) {
    instance.pgpBodyDelegate = pgpBodyDelegate;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.mailPrinter")
  public static void injectMailPrinter(MailViewFragmentViewModelFactory instance,
      MailPrinter mailPrinter) {
    instance.mailPrinter = mailPrinter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.mailViewItemConverter")
  public static void injectMailViewItemConverter(MailViewFragmentViewModelFactory instance,
      MailViewItemConverter mailViewItemConverter) {
    instance.mailViewItemConverter = mailViewItemConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.preferences")
  public static void injectPreferences(MailViewFragmentViewModelFactory instance,
      PreferencesInterface preferences) {
    instance.preferences = preferences;
  }

  // This MailViewModuleAdapter field is set from its own provider, separate from the one
  // MailViewFragment_MembersInjector uses. Whether the two receive the same object depends on how
  // each provider was bound.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.moduleAdapter")
  public static void injectModuleAdapter(MailViewFragmentViewModelFactory instance,
      MailViewModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.accountManager")
  public static void injectAccountManager(MailViewFragmentViewModelFactory instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  // The last field injectMembers sets, so it is still unassigned if any earlier provider throws.
  @InjectedFieldSignature("com.meltarix.portal.mailview.ui.MailViewFragmentViewModelFactory.newsletterUrlJumpRepository")
  public static void injectNewsletterUrlJumpRepository(MailViewFragmentViewModelFactory instance,
      NewsletterUrlJumpRepository newsletterUrlJumpRepository) {
    instance.newsletterUrlJumpRepository = newsletterUrlJumpRepository;
  }
}
