/*
 * Fills the four injected fields of AddFolderRestCommand: folder repository, mail communicator
 * provider, preferences and persistent command enqueuer. The providers are stored at construction,
 * and injectMembers resolves each one once and passes the value to a matching static setter. Each
 * setter assigns the field directly, so those fields in the command must be non-private and stay
 * in this package. Single setters can also be called alone to replace one dependency.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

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
public final class AddFolderRestCommand_MembersInjector implements MembersInjector<AddFolderRestCommand> {
  // Holds the four providers for the lifetime of the injector; their values are not read until
  // injectMembers runs.
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  // Parameter order here matches the order of the fields and of the calls in injectMembers.
  public AddFolderRestCommand_MembersInjector(Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<AddFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new AddFolderRestCommand_MembersInjector(folderRepositoryProvider, mailCommunicatorProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  // Resolves and assigns the fields in declaration order. Each call gets a value from every
  // provider again, so injecting two commands may give them different instances unless the binding
  // is scoped.
  @Override
  public void injectMembers(AddFolderRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  // Assigns with no null check, so a null argument leaves the command's folderRepository null.
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.folderRepository")
  public static void injectFolderRepository(AddFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(AddFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.preferences")
  public static void injectPreferences(AddFolderRestCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.AddFolderRestCommand.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(AddFolderRestCommand instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // The enqueuer is the only dependency this command has that the folder expiry command lacks.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
