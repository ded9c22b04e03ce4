/*
 * Fills the preferences, mail communicator and attachment repository fields of an existing
 * UpdateAttachmentPreviewSupportedFileTypesWorker from Dagger providers. The worker is not created
 * here. injectMembers takes a worker that already exists, pulls one value from each provider and
 * passes it to a static setter that assigns the field directly. The static setters also let one
 * field be set on its own.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector implements MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * Unlike the other two fields, this name carries no extra Provider suffix. Its get returns a
   * MailCommunicatorProvider, which is what the worker's field receives.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Stores the three providers as given, and none is queried until injectMembers runs.
   */
  public UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(preferencesProvider, mailCommunicatorProvider, attachmentRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
    // Fields are written in the order preferences, mail communicator, attachment repository. A
    // throwing provider stops the sequence and leaves the later fields as they were.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.preferences")
  public static void injectPreferences(UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(
      UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // The worker's field receives the MailCommunicatorProvider instance itself, not the
    // javax.inject.Provider that wraps it.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.UpdateAttachmentPreviewSupportedFileTypesWorker.attachmentRepository")
  public static void injectAttachmentRepository(
      UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      AttachmentRepository attachmentRepository) {
    // Assigned without a null check, so whatever the provider returned, including null, is stored.
    instance.attachmentRepository = attachmentRepository;
  }
}
