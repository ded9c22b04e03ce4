/*
 * Dagger factory that builds a new LoadMoreMailsCommand on each get() call from the three injected
 * providers.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.core.restmail.sync.MailSyncer;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("checkstyle:Generated")
public final class LoadMoreMailsCommand_Factory implements Factory<LoadMoreMailsCommand> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<MailSyncer> mailSyncerProvider;

  public LoadMoreMailsCommand_Factory(Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailSyncer> mailSyncerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.mailSyncerProvider = mailSyncerProvider;
  }

  /**
   * Each provider is queried on every call, so every command receives whatever instances the
   * providers yield at that moment. They are passed in constructor order: preferences, folder
   * repository, mail syncer.
   */
  @Override
  public LoadMoreMailsCommand get() {
    return new LoadMoreMailsCommand(preferencesProvider.get(), folderRepositoryProvider.get(), mailSyncerProvider.get());
  }
}
