/*
 * Fills the five dependency fields of a DeleteFolderRestCommand that already exists. The
 * constructor or create stores one javax.inject Provider per field, and injectMembers asks each
 * provider for a value and passes it to the matching static setter, which assigns the command's
 * field directly. One injector can be reused on many commands, and it asks every provider again
 * for each one. The setters write the fields by plain assignment, so those fields must be
 * reachable from this package.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier list means each injected field is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeleteFolderRestCommand_MembersInjector implements
        MembersInjector<DeleteFolderRestCommand> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Holds a javax.inject Provider whose get() returns a MailCommunicatorProvider. The command's
   * field of the same name receives that returned object, not this wrapper.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  public DeleteFolderRestCommand_MembersInjector(
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  /**
   * Has the same effect as the constructor, but hands the injector back typed only as its
   * MembersInjector interface.
   */
  public static MembersInjector<DeleteFolderRestCommand> create(
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new DeleteFolderRestCommand_MembersInjector(folderRepositoryProvider, contextProvider, mailCommunicatorProvider, preferencesProvider, persistentCommandEnqueuerProvider);
  }

  /**
   * Sets the fields in a fixed order, from the folder repository to the command enqueuer. Earlier
   * assignments are not undone: if the third provider's get() throws, the first two fields stay
   * set and the last three keep their old values. No value is checked, so a null returned by a
   * provider is stored as it is.
   */
  @Override
  public void injectMembers(DeleteFolderRestCommand instance) {
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  /**
   * This setter is static, so a caller can set this one field without building the injector. The
   * annotation names the command field it writes.
   */
  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.folderRepository")
  public static void injectFolderRepository(DeleteFolderRestCommand instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.context")
  public static void injectContext(DeleteFolderRestCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(DeleteFolderRestCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.preferences")
  public static void injectPreferences(DeleteFolderRestCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.DeleteFolderRestCommand.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(DeleteFolderRestCommand instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
