/*
 * Fills the three injected fields of ClearNewRestCommand: virtual folder repository, mail
 * repository and mail communicator provider. Each provider is stored at construction and resolved
 * once per injectMembers call, and the value goes to a static setter that assigns the field
 * directly. That direct assignment requires the command's fields to be non-private and in this
 * package. The setters can also be called one at a time to supply a single dependency.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class ClearNewRestCommand_MembersInjector implements MembersInjector<ClearNewRestCommand> {
  // Kept unresolved until injectMembers runs, so building the injector does not create any
  // repository.
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public ClearNewRestCommand_MembersInjector(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<ClearNewRestCommand> create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new ClearNewRestCommand_MembersInjector(virtualFolderRepositoryProvider, mailRepositoryProvider, mailCommunicatorProvider);
  }

  // Assigns the fields in declaration order; each call gets a value from every provider again
  // rather than reusing earlier ones.
  @Override
  public void injectMembers(ClearNewRestCommand instance) {
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  // Writes the field directly with no null check, so a null argument leaves the command without a
  // virtual folder repository.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.virtualFolderRepository")
  public static void injectVirtualFolderRepository(ClearNewRestCommand instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.mailRepository")
  public static void injectMailRepository(ClearNewRestCommand instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ClearNewRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(ClearNewRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
