/*
 * Builds a FolderLastVisitDateUpdater from the folder, virtual-folder and mail repositories. The
 * constructor stores the three providers. Each get() asks each provider for its current value and
 * hands the values by position to a new updater, returned as Object through the raw Factory type.
 */
package com.meltarix.portal.oneinbox;

import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FolderLastVisitDateUpdater_Factory implements Factory {
  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public final Provider<MailRepository> mailRepositoryProvider;

  public FolderLastVisitDateUpdater_Factory(Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The provider calls run left to right, in the updater constructor's parameter order.
    return new FolderLastVisitDateUpdater(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get());
  }
}
