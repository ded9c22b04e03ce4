/*
 * Fills the injected fields of MailProviderBatchOperation objects for Dagger: the mail repository,
 * attachment repository, mail database and application context. The constructor and create only
 * store four providers. injectMembers resolves each provider once per call and passes each value
 * to a static inject method, and that method writes the value straight into the target's field.
 * Because the static methods take the target and the value directly, code that already holds
 * dependencies can set a single field without any provider.
 */
package com.meltarix.portal.database;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailProviderBatchOperation_MembersInjector implements MembersInjector<MailProviderBatchOperation> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Context> applicationContextProvider;

  public MailProviderBatchOperation_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider, Provider<Context> applicationContextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  public static MembersInjector<MailProviderBatchOperation> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<MailDatabase> mailDatabaseProvider, Provider<Context> applicationContextProvider) {
    return new MailProviderBatchOperation_MembersInjector(mailRepositoryProvider, attachmentRepositoryProvider, mailDatabaseProvider, applicationContextProvider);
  }

  // Each call overwrites all four fields, so injecting the same object twice replaces earlier
  // values with whatever the providers return now.
  @Override
  public void injectMembers(MailProviderBatchOperation instance) {
    // Fields are written one after another with no rollback; if a later provider throws, the
    // fields set before it keep their new values.
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  // The annotation names the exact field this method writes, linking the method to that field
  // declaration.
  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.mailRepository")
  public static void injectMailRepository(MailProviderBatchOperation instance,
      MailRepository mailRepository) {
    // Direct assignment needs the field to be non-private and visible from this package; if it
    // were made private, this line would no longer compile.
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.attachmentRepository")
  public static void injectAttachmentRepository(MailProviderBatchOperation instance,
      AttachmentRepository attachmentRepository) {
    // Same direct write as above, for the attachment repository field.
    instance.attachmentRepository = attachmentRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.mailDatabase")
  public static void injectMailDatabase(MailProviderBatchOperation instance,
      MailDatabase mailDatabase) {
    // Same direct write, for the mail database field.
    instance.mailDatabase = mailDatabase;
  }

  @InjectedFieldSignature("com.meltarix.portal.database.MailProviderBatchOperation.applicationContext")
  public static void injectApplicationContext(MailProviderBatchOperation instance,
      Context applicationContext) {
    // Last of the four writes; the context stored here is whatever applicationContextProvider
    // returned.
    instance.applicationContext = applicationContext;
  }
}
