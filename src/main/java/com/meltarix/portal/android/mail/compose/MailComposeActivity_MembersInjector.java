/*
 * Fills the eight dependency fields of a MailComposeActivity from eight Providers held since
 * construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers once it has an activity. injectMembers asks each Provider for one value and hands
 * it to the matching static inject method, which assigns the field directly. The static inject
 * methods keep no state, so they can also set a single field on an activity without any injector.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.attachment.AttachmentIntentHelper;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.emig.DomainRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailComposeActivity_MembersInjector implements MembersInjector<MailComposeActivity> {
  // Each Provider is kept as given and read only inside injectMembers, so no dependency is fetched
  // until an activity is actually injected.
  private final Provider<DomainRepo> domainRepoProvider;

  private final Provider<AddressParser> addressParserProvider;

  private final Provider<AttachmentIntentHelper> attachmentIntentHelperProvider;

  private final Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ComposeAndroidPermissions> composePermissionsProvider;

  private final Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider;

  // Stores the providers without calling or null-checking them; a null Provider surfaces only
  // later, as a NullPointerException when injectMembers calls get on it.
  public MailComposeActivity_MembersInjector(Provider<DomainRepo> domainRepoProvider,
      Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    this.domainRepoProvider = domainRepoProvider;
    this.addressParserProvider = addressParserProvider;
    this.attachmentIntentHelperProvider = attachmentIntentHelperProvider;
    this.composeModulePluginProvider = composeModulePluginProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.trackerProvider = trackerProvider;
    this.composePermissionsProvider = composePermissionsProvider;
    this.outboxSyncModuleAdapterProvider = outboxSyncModuleAdapterProvider;
  }

  // Static entry point that forwards the eight providers, in the same order, to the constructor;
  // each call yields a new injector.
  public static MembersInjector<MailComposeActivity> create(
      Provider<DomainRepo> domainRepoProvider, Provider<AddressParser> addressParserProvider,
      Provider<AttachmentIntentHelper> attachmentIntentHelperProvider,
      Provider<ComposeModule.ComposeModulePlugin> composeModulePluginProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<Tracker> trackerProvider, Provider<ComposeAndroidPermissions> composePermissionsProvider,
      Provider<OutboxSyncModuleAdapter> outboxSyncModuleAdapterProvider) {
    return new MailComposeActivity_MembersInjector(domainRepoProvider, addressParserProvider, attachmentIntentHelperProvider, composeModulePluginProvider, deleteDraftDialogPreferencesProvider, trackerProvider, composePermissionsProvider, outboxSyncModuleAdapterProvider);
  }

  @Override
  public void injectMembers(MailComposeActivity instance) {
    // Fields are set one at a time in the order below, with one get call per provider per
    // injection; if a get throws, the fields before it stay assigned and the ones after it keep
    // whatever values they held.
    injectDomainRepo(instance, domainRepoProvider.get());
    injectAddressParser(instance, addressParserProvider.get());
    injectAttachmentIntentHelper(instance, attachmentIntentHelperProvider.get());
    injectComposeModulePlugin(instance, composeModulePluginProvider.get());
    injectDeleteDraftDialogPreferences(instance, deleteDraftDialogPreferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectComposePermissions(instance, composePermissionsProvider.get());
    injectOutboxSyncModuleAdapter(instance, outboxSyncModuleAdapterProvider.get());
  }

  // Assigns the field directly, so MailComposeActivity.domainRepo must be visible from this
  // package; the annotation records that target field by its full name.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.domainRepo")
  public static void injectDomainRepo(MailComposeActivity instance, DomainRepo domainRepo) {
    instance.domainRepo = domainRepo;
  }

  // Like every inject method here, it overwrites any value the field already held, so calling
  // injectMembers twice replaces all eight fields.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.addressParser")
  public static void injectAddressParser(MailComposeActivity instance, AddressParser addressParser) {
    instance.addressParser = addressParser;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.attachmentIntentHelper")
  public static void injectAttachmentIntentHelper(MailComposeActivity instance,
      AttachmentIntentHelper attachmentIntentHelper) {
    instance.attachmentIntentHelper = attachmentIntentHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.composeModulePlugin")
  public static void injectComposeModulePlugin(MailComposeActivity instance,
      ComposeModule.ComposeModulePlugin composeModulePlugin) {
    instance.composeModulePlugin = composeModulePlugin;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.deleteDraftDialogPreferences")
  public static void injectDeleteDraftDialogPreferences(MailComposeActivity instance,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences) {
    instance.deleteDraftDialogPreferences = deleteDraftDialogPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.tracker")
  public static void injectTracker(MailComposeActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.composePermissions")
  public static void injectComposePermissions(MailComposeActivity instance,
      ComposeAndroidPermissions composePermissions) {
    instance.composePermissions = composePermissions;
  }

  // Last in injectMembers order, so outboxSyncModuleAdapter is the final field an activity
  // receives; it stores whatever value it is given, null included.
  @InjectedFieldSignature("com.meltarix.portal.android.mail.compose.MailComposeActivity.outboxSyncModuleAdapter")
  public static void injectOutboxSyncModuleAdapter(MailComposeActivity instance,
      OutboxSyncModuleAdapter outboxSyncModuleAdapter) {
    instance.outboxSyncModuleAdapter = outboxSyncModuleAdapter;
  }
}
