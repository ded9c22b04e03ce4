/*
 * Fills the 23 dependency fields of an existing ComposeViewModelFactory from javax.inject
 * Providers. The providers are captured once, through the constructor or create, and are not
 * called until injectMembers runs. Each injectMembers call then asks every provider for a value
 * with get() and passes it to the matching static inject method, which assigns one field of the
 * factory directly. The static inject methods also work alone, so a single field can be set
 * without touching the others, for example with a test double. Whether two factories end up
 * sharing an instance depends only on what each provider returns from get(), not on this class.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.android.pgp.controller.key.KeyManagerHelper;
import com.meltarix.android.pgp.db.PGPProviderClientHelper;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.draft.ContactLoader;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler;
import com.meltarix.portal.android.mail.compose.draft.DraftLoader;
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter;
import com.meltarix.portal.android.mail.compose.draft.MailLoader;
import com.meltarix.portal.android.mail.compose.draft.MailSender;
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader;
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper;
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ComposeViewModelFactory_MembersInjector implements MembersInjector<ComposeViewModelFactory> {
  /**
   * Every provider field is final, set only by the constructor and read only by injectMembers,
   * which calls get() on it once per injection.
   */
  private final Provider<MailSender> mailSenderProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<EmailAddressValidator> emailAddressValidatorProvider;

  private final Provider<QuoteMailLoader> quoteMailLoaderProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<ContactLoader> contactLoaderProvider;

  private final Provider<AttachmentHandler> attachmentHandlerProvider;

  private final Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  /**
   * ComposeModulePlugin is a type nested in ComposeModule; its provider is handled exactly like
   * the others, with no special casing.
   */
  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  private final Provider<DraftHandler> draftHandlerProvider;

  private final Provider<IdentityFilter> identityFilterProvider;

  private final Provider<DraftLoader> draftLoaderProvider;

  private final Provider<ComposeRepo> composeRepoProvider;

  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider;

  private final Provider<KeyManagerHelper> keyManagerHelperProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider;

  /**
   * Unlike its neighbours, this field's name does not end in an extra Provider suffix, yet it
   * still holds a Provider<ComposeCommunicatorProvider>; the ComposeCommunicatorProvider value
   * itself exists only after get() is called in injectMembers.
   */
  private final Provider<ComposeCommunicatorProvider> composeCommunicatorProvider;

  private final Provider<MailLoader> mailLoaderProvider;

  private final Provider<MailEntityToDraftConverter> mailEntityToDraftConverterProvider;

  /**
   * The constructor only stores references and calls no get(), so building the injector creates
   * none of the dependencies. No null checks are made, so a null provider shows up later as a
   * NullPointerException at its get() call inside injectMembers.
   */
  public ComposeViewModelFactory_MembersInjector(
      Provider<MailSender> mailSenderProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<EmailAddressValidator> emailAddressValidatorProvider,
      Provider<QuoteMailLoader> quoteMailLoaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DraftHandler> draftHandlerProvider,
      Provider<IdentityFilter> identityFilterProvider,
      Provider<DraftLoader> draftLoaderProvider,
      Provider<ComposeRepo> composeRepoProvider,
      Provider<FileWrapper> fileWrapperProvider,
      Provider<Tracker> trackerProvider,
      Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider,
      Provider<KeyManagerHelper> keyManagerHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider,
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider,
      Provider<MailLoader> mailLoaderProvider,
      Provider<MailEntityToDraftConverter> mailEntityToDraftConverterProvider) {
    // Each assignment pairs a parameter with the field of the same name; keep this pairing in step
    // with the parameter list when a dependency is added or removed.
    this.mailSenderProvider = mailSenderProvider;
    this.addressParserProvider = addressParserProvider;
    this.emailAddressValidatorProvider = emailAddressValidatorProvider;
    this.quoteMailLoaderProvider = quoteMailLoaderProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.contactLoaderProvider = contactLoaderProvider;
    this.attachmentHandlerProvider = attachmentHandlerProvider;
    this.attachmentIntentHelperProvider = attachmentIntentHelperProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
    this.draftHandlerProvider = draftHandlerProvider;
    this.identityFilterProvider = identityFilterProvider;
    this.draftLoaderProvider = draftLoaderProvider;
    this.composeRepoProvider = composeRepoProvider;
    this.fileWrapperProvider = fileWrapperProvider;
    this.trackerProvider = trackerProvider;
    this.pgpProviderClientHelperProvider = pgpProviderClientHelperProvider;
    this.keyManagerHelperProvider = keyManagerHelperProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.validationTimeOutWrapperProvider = validationTimeOutWrapperProvider;
    this.composeCommunicatorProvider = composeCommunicatorProvider;
    this.mailLoaderProvider = mailLoaderProvider;
    this.mailEntityToDraftConverterProvider = mailEntityToDraftConverterProvider;
  }

  /**
   * Static entry point that forwards the 23 providers in the same order to the constructor. It
   * returns the MembersInjector interface type, so callers hold only
   * MembersInjector<ComposeViewModelFactory> and never depend on this concrete class.
   */
  public static MembersInjector<ComposeViewModelFactory> create(
      Provider<MailSender> mailSenderProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<EmailAddressValidator> emailAddressValidatorProvider,
      Provider<QuoteMailLoader> quoteMailLoaderProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<ContactLoader> contactLoaderProvider,
      Provider<AttachmentHandler> attachmentHandlerProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DraftHandler> draftHandlerProvider,
      Provider<IdentityFilter> identityFilterProvider,
      Provider<DraftLoader> draftLoaderProvider,
      Provider<ComposeRepo> composeRepoProvider,
      Provider<FileWrapper> fileWrapperProvider,
      Provider<Tracker> trackerProvider,
      Provider<PGPProviderClientHelper> pgpProviderClientHelperProvider,
      Provider<KeyManagerHelper> keyManagerHelperProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<ValidationTimeOutWrapper> validationTimeOutWrapperProvider,
      Provider<ComposeCommunicatorProvider> composeCommunicatorProvider,
      Provider<MailLoader> mailLoaderProvider,
      Provider<MailEntityToDraftConverter> mailEntityToDraftConverterProvider) {
    // Arguments are passed positionally; each provider has a distinct type parameter, so passing
    // two of them in swapped positions fails to compile rather than silently mixing fields.
    return new ComposeViewModelFactory_MembersInjector(mailSenderProvider, addressParserProvider, emailAddressValidatorProvider, quoteMailLoaderProvider, mailDatabaseProvider, resourceWrapperProvider, contactLoaderProvider, attachmentHandlerProvider, attachmentIntentHelperProvider, composeModulePluginProvider, draftHandlerProvider, identityFilterProvider, draftLoaderProvider, composeRepoProvider, fileWrapperProvider, trackerProvider, pgpProviderClientHelperProvider, keyManagerHelperProvider, identityRepoProvider, validationTimeOutWrapperProvider, composeCommunicatorProvider, mailLoaderProvider, mailEntityToDraftConverterProvider);
  }

  /**
   * Sets the fields one by one in declaration order, calling each provider's get() just before its
   * own assignment. If a get() throws, for example the one for the mail database, every field
   * before it is already set and every field after it keeps its previous value, so the instance is
   * left partly injected. Calling this twice on the same instance runs all 23 get() calls again
   * and overwrites every field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(ComposeViewModelFactory instance) {
    // First step: mailSender is assigned before any other provider is asked for a value.
    injectMailSender(instance, mailSenderProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectEmailAddressValidator(instance, emailAddressValidatorProvider.get());
    injectQuoteMailLoader(instance, quoteMailLoaderProvider.get());
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectContactLoader(instance, contactLoaderProvider.get());
    injectAttachmentHandler(instance, attachmentHandlerProvider.get());
    injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    // The plugin is fetched from its provider like every other dependency, at this point in the
    // order between the attachment helper and the draft handler.
    injectComposeModulePlugin(instance, composeModulePluginProvider.get());
    injectDraftHandler(instance, draftHandlerProvider.get());
    injectIdentityFilter(instance, identityFilterProvider.get());
    injectDraftLoader(instance, draftLoaderProvider.get());
    injectComposeRepo(instance, composeRepoProvider.get());
    injectFileWrapper(instance, fileWrapperProvider.get());
    injectTracker(instance, trackerProvider.get());
    // The PGP provider client helper is set before the key manager helper; since each value comes
    // from its own provider, nothing here passes one to the other.
    injectPgpProviderClientHelper(instance, pgpProviderClientHelperProvider.get());
    injectKeyManagerHelper(instance, keyManagerHelperProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectValidationTimeOutWrapper(instance, validationTimeOutWrapperProvider.get());
    // get() on this Provider yields the ComposeCommunicatorProvider value that is then stored in
    // the factory's field of the same name.
    injectComposeCommunicatorProvider(instance, composeCommunicatorProvider.get());
    injectMailLoader(instance, mailLoaderProvider.get());
    // Last step: once this assignment returns, all 23 fields hold the values from this run.
    injectMailEntityToDraftConverter(instance, mailEntityToDraftConverterProvider.get());
  }

  /**
   * The annotation records the fully qualified target field as metadata; the method body does not
   * read it. This method and its siblings write to the instance field directly, so each target
   * field of ComposeViewModelFactory must stay visible from this package.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.mailSender")
  public static void injectMailSender(ComposeViewModelFactory instance, MailSender mailSender) {
    // Plain field write with no null check and no guard against overwriting, so the most recent
    // call wins.
    instance.mailSender = mailSender;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.addressParser")
  public static void injectAddressParser(ComposeViewModelFactory instance,
      AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  /**
   * Same pattern as the other setters: one argument, one field, no validation of the value passed.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.emailAddressValidator")
  public static void injectEmailAddressValidator(ComposeViewModelFactory instance,
      EmailAddressValidator emailAddressValidator) {
    instance.emailAddressValidator = emailAddressValidator;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.quoteMailLoader")
  public static void injectQuoteMailLoader(ComposeViewModelFactory instance,
      QuoteMailLoader quoteMailLoader) {
    instance.quoteMailLoader = quoteMailLoader;
  }

  /**
   * Replaces the factory's database reference without touching the previous value; whatever held
   * the old reference keeps it.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.mailDatabase")
  public static void injectMailDatabase(ComposeViewModelFactory instance,
      MailDatabase mailDatabase) {
    instance.mailDatabase = mailDatabase;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.resourceWrapper")
  public static void injectResourceWrapper(ComposeViewModelFactory instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.contactLoader")
  public static void injectContactLoader(ComposeViewModelFactory instance,
      ContactLoader contactLoader) {
    instance.contactLoader = contactLoader;
  }

  /**
   * Attachment handling is split between this field and the intent helper set by the next method;
   * each is injected on its own and either can be swapped on its own.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.attachmentHandler")
  public static void injectAttachmentHandler(ComposeViewModelFactory instance,
      AttachmentHandler attachmentHandler) {
    instance.attachmentHandler = attachmentHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.attachmentIntentHelper")
  public static void injectAttachmentIntentHelper(ComposeViewModelFactory instance,
      AttachmentIntentHelper attachmentIntentHelper) {
    instance.attachmentIntentHelper = attachmentIntentHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.composeModulePlugin")
  public static void injectComposeModulePlugin(ComposeViewModelFactory instance,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    instance.composeModulePlugin = composeModulePlugin;
  }

  /**
   * Assigns the draft handler alone; the draft loader and the converter are separate fields with
   * their own inject methods further down.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.draftHandler")
  public static void injectDraftHandler(ComposeViewModelFactory instance,
      DraftHandler draftHandler) {
    instance.draftHandler = draftHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.identityFilter")
  public static void injectIdentityFilter(ComposeViewModelFactory instance,
      IdentityFilter identityFilter) {
    instance.identityFilter = identityFilter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.draftLoader")
  public static void injectDraftLoader(ComposeViewModelFactory instance, DraftLoader draftLoader) {
    instance.draftLoader = draftLoader;
  }

  /**
   * Sets the repository field only; any other fields that the factory may use alongside it are not
   * checked here.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.composeRepo")
  public static void injectComposeRepo(ComposeViewModelFactory instance, ComposeRepo composeRepo) {
    instance.composeRepo = composeRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.fileWrapper")
  public static void injectFileWrapper(ComposeViewModelFactory instance, FileWrapper fileWrapper) {
    instance.fileWrapper = fileWrapper;
  }

  /**
   * Can be called directly after injectMembers to replace just the tracker, leaving the other 22
   * fields unchanged.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.tracker")
  public static void injectTracker(ComposeViewModelFactory instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.pgpProviderClientHelper")
  public static void injectPgpProviderClientHelper(ComposeViewModelFactory instance,
      PGPProviderClientHelper pgpProviderClientHelper) {
    instance.pgpProviderClientHelper = pgpProviderClientHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.keyManagerHelper")
  public static void injectKeyManagerHelper(ComposeViewModelFactory instance,
      KeyManagerHelper keyManagerHelper) {
    instance.keyManagerHelper = keyManagerHelper;
  }

  /**
   * Identity repo and identity filter are independent fields; setting one here has no effect on
   * the other.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.identityRepo")
  public static void injectIdentityRepo(ComposeViewModelFactory instance, IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.validationTimeOutWrapper")
  public static void injectValidationTimeOutWrapper(ComposeViewModelFactory instance,
      ValidationTimeOutWrapper validationTimeOutWrapper) {
    instance.validationTimeOutWrapper = validationTimeOutWrapper;
  }

  /**
   * Here the parameter is the ComposeCommunicatorProvider value already obtained from the Provider
   * field, not the Provider itself.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.composeCommunicatorProvider")
  public static void injectComposeCommunicatorProvider(ComposeViewModelFactory instance,
      ComposeCommunicatorProvider composeCommunicatorProvider) {
    instance.composeCommunicatorProvider = composeCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.mailLoader")
  public static void injectMailLoader(ComposeViewModelFactory instance, MailLoader mailLoader) {
    instance.mailLoader = mailLoader;
  }

  /**
   * Final setter, matching the last step of injectMembers; when a new dependency is added, it
   * needs a field, a constructor and create parameter, a line in injectMembers and a method like
   * this one.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.ComposeViewModelFactory.mailEntityToDraftConverter")
  public static void injectMailEntityToDraftConverter(ComposeViewModelFactory instance,
      MailEntityToDraftConverter mailEntityToDraftConverter) {
    instance.mailEntityToDraftConverter = mailEntityToDraftConverter;
  }
}
